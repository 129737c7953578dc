/*
 * Feeds a fixed list of email suffix strings to a dropdown, one inflated row per entry. The first
 * row gets rounded top corners and the last row gets rounded bottom corners. Its filter ignores
 * the typed text and reports the whole list, and getCount and getItem read the list directly, so
 * every suffix is offered. A null or empty list gives zero rows and a null filter.
 */
package com.welvarix.php.yahu.ui.widget.autocompleteemailtextview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.welvarix.yahu.R;

import java.util.List;

public class AutoCompleteEmailEditTextAdapter extends BaseAdapter implements Filterable {
    private final Context mContext;
    private final List<String> mEmailPostfixArray;

    public AutoCompleteEmailEditTextAdapter(Context context, List<String> array) {
        mContext = context;
        mEmailPostfixArray = array;
    }

    @Override
    public int getCount() {
        if (mEmailPostfixArray == null) return 0;
        else return mEmailPostfixArray.size();
    }

    @Override
    public String getItem(int position) {
        if (mEmailPostfixArray == null) return null;
        else return mEmailPostfixArray.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder viewHolder;
        // Rows are inflated once and then recycled; the ViewHolder stored in the tag saves a
        // findViewById on each reuse.
        if (convertView == null) {
            view = LayoutInflater.from(mContext).inflate(com.welvarix.yahu.R.layout.auto_complete_email_edittext_pop_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.setTv((TextView) view.findViewById(com.welvarix.yahu.R.id.auto_complete_email_edittext_pop_item_tv));
            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (ViewHolder) view.getTag();
        }

        viewHolder.getTv().setText(mEmailPostfixArray.get(position));

        // A new drawable on every bind stops the corner radii of a recycled first or last row from
        // showing on middle rows.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(0xFF475277);
        if (0 == position) {
            float radius = SizeUtils.dp2px(15);
            // Radii come in x/y pairs for top-left, top-right, bottom-right and bottom-left, so
            // only the top corners get 15dp here.
            float[] radiusArray = new float[]{radius, radius, radius, radius, 0, 0, 0, 0};
            gradientDrawable.setCornerRadii(radiusArray);
        } else if ((getCount() - 1) == position) {
            float radius = SizeUtils.dp2px(15);
            float[] radiusArray = new float[]{0, 0, 0, 0, radius, radius, radius, radius};
            gradientDrawable.setCornerRadii(radiusArray);
        }
        viewHolder.getTv().setBackgroundDrawable(gradientDrawable);
        return view;
    }

    public static class ViewHolder {
        private TextView tv;

        public TextView getTv() {
            return tv;
        }

        public void setTv(TextView tv) {
            this.tv = tv;
        }
    }

    @Override
    public Filter getFilter() {
        if (mEmailPostfixArray != null && mEmailPostfixArray.size() > 0) {
            return new MyFilter();
        } else {
            return null;
        }
    }

    public class MyFilter extends Filter {
        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            // The constraint is never consulted; the results always carry the full list.
            FilterResults filterResults = new MyFilterResults();
            return filterResults;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {

        }

        public class MyFilterResults extends FilterResults {
            public MyFilterResults() {
                values = mEmailPostfixArray;
                count = mEmailPostfixArray.size();
            }
        }
    }
}

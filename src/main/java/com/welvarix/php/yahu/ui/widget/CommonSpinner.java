/*
 * A text view that opens a drop-down list of string items in a PopupWindow. The constructor reads
 * all styling from XML attributes once. onFinishInflate sets the arrow drawable and builds the
 * popup, its RecyclerView and its adapter, and onSizeChanged sets the list width. setData fills
 * the adapter, showPop opens the popup only when there is data, and tapping a row or calling
 * setCurrentItem reports the item to the listener. The popup and the list exist only after
 * onFinishInflate, so the view must be inflated from a layout before it is sized, shown or
 * dismissed.
 */
package com.welvarix.php.yahu.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welvarix.yahu.R;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CommonSpinner<T extends CommonSpinner.CommonSpinnerItem> extends AppCompatTextView {

    @SuppressWarnings("WeakerAccess")
    public interface OnPopupItemClickListener<K extends CommonSpinnerItem> {
       void onPopupItemClick(K item, int position);
    }
    
    /**
     * Gravity attribute values: 1 (the default) puts the arrow on the right and -1 on the left;
     * any other value leaves the compound drawables from the layout unchanged.
     */
    private static final int POPUP_DRAWABLE_DEFAULT_GRAVITY = 1;

    private static final int POPUP_DRAWABLE_GRAVITY_LEFT = -1;

    private static final int POPUP_DRAWABLE_GRAVITY_RIGHT = 1;

    private static final int ITEM_TV_CONTENT_DEFAULT_GRAVITY = Gravity.CENTER|Gravity.LEFT;

    /**
     * When true, the list is as wide as the root view; otherwise it is as wide as this spinner.
     * The width is applied in onSizeChanged.
     */
    private final boolean mPopContentFillWindow;

    private final boolean mShowPopupDrawable;

    private final int mPopupDrawable;

    private final int mPopupDrawableGravity;

    private final int mPopContentRvBgRes;

    private final int mPopContentRvBgColor;

    private final int mPopContentRvDividerColor;

    private final int mPopContentRvDividerHeight;

    private final int mItemTvBgRes;

    private final int mItemTvBgColor;

    /**
     * These are pixel values from getDimensionPixelOffset stored as floats; the height is cast
     * back to int for the row, and the text size is applied in pixels.
     */
    private final float mItemTvHeight;

    private final float mItemTvTxtSize;

    private final int mItemTvTxtColor;

    private final int mItemTvPaddingLeft;

    private final int mItemTvPaddingRight;

    private final int mItemTvGravity;

    private final Context mContext;

    /**
     * The list and the popup are created only in onFinishInflate; the adapter may be created
     * earlier, by setData.
     */
    private RecyclerView mPopContentRv;

    private CommonSpinnerAdapter mAdapter;

    private PopupWindow mPopupWindow;

    private OnPopupItemClickListener mOnPopupItemClickListener;

    /**
     * An item only has to supply the text shown in its row.
     */
    public interface CommonSpinnerItem {

        @NonNull
        String getItem();
    }

    public CommonSpinner(Context context) {
        this(context,null);
    }

    public CommonSpinner(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CommonSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext =  context;
        // Attributes are read here so the styling fields can be final, and the array is recycled
        // once read. Defaults include a 36dp row height, 15dp text and 1dp dividers.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonSpinner);
        mPopContentFillWindow = typedArray.getBoolean(R.styleable.CommonSpinner_css_pop_content_fill_window,false);
        mShowPopupDrawable = typedArray.getBoolean(R.styleable.CommonSpinner_css_popup_drawable_show,true);
        mPopupDrawable = typedArray.getResourceId(R.styleable.CommonSpinner_css_popup_drawable, R.drawable.common_downward_solid_triangle);
        mPopupDrawableGravity = typedArray.getInteger(R.styleable.CommonSpinner_css_popup_drawable_gravity,POPUP_DRAWABLE_DEFAULT_GRAVITY);
        mPopContentRvBgRes = typedArray.getResourceId(R.styleable.CommonSpinner_css_pop_content_bg_res,R.drawable.common_spinner_pop_content_bg);
        mPopContentRvBgColor = typedArray.getColor(R.styleable.CommonSpinner_css_pop_content_bg_color, Color.WHITE);
        mPopContentRvDividerColor = typedArray.getColor(R.styleable.CommonSpinner_css_pop_content_divider_color, 0xFF474D6E);
        mPopContentRvDividerHeight = typedArray.getDimensionPixelOffset(R.styleable.CommonSpinner_css_pop_content_divider_height, SizeUtils.dp2px(1f));
        // -1 means no row background resource, so convert falls back to the color check.
        mItemTvBgRes = typedArray.getResourceId(R.styleable.CommonSpinner_css_item_bg_res,-1);
        mItemTvBgColor = typedArray.getColor(R.styleable.CommonSpinner_css_item_bg_color,Color.WHITE);
        mItemTvHeight = typedArray.getDimensionPixelOffset(R.styleable.CommonSpinner_css_item_height,SizeUtils.dp2px(36));
        mItemTvTxtSize = typedArray.getDimensionPixelOffset(R.styleable.CommonSpinner_css_item_text_size,SizeUtils.dp2px(15));
        mItemTvTxtColor = typedArray.getColor(R.styleable.CommonSpinner_css_item_text_color,0xFFDDDDDD);
        mItemTvPaddingLeft = typedArray.getDimensionPixelOffset(R.styleable.CommonSpinner_css_item_text_padding_left,0);
        mItemTvPaddingRight = typedArray.getDimensionPixelOffset(R.styleable.CommonSpinner_css_item_text_padding_right,0);
        mItemTvGravity = typedArray.getInteger(R.styleable.CommonSpinner_css_item_gravity, ITEM_TV_CONTENT_DEFAULT_GRAVITY);
        typedArray.recycle();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        if (mShowPopupDrawable) {
            if (POPUP_DRAWABLE_GRAVITY_RIGHT == mPopupDrawableGravity) {
                setCompoundDrawablesWithIntrinsicBounds(0, 0, mPopupDrawable, 0);
            } else if (POPUP_DRAWABLE_GRAVITY_LEFT == mPopupDrawableGravity) {
                setCompoundDrawablesWithIntrinsicBounds(mPopupDrawable, 0, 0, 0);
            }
        } else {
            // Clears any compound drawables set in the layout when the arrow is turned off.
            setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }

        @SuppressLint("InflateParams")
        LinearLayout parent = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.common_spinner, null);
        mPopContentRv = parent.findViewById(R.id.common_spinner_rv);
        mPopContentRv.setLayoutManager(new LinearLayoutManager(mContext));
        // The background resource takes priority; the color is used only when the resource id is
        // -1.
        if (mPopContentRvBgRes != -1) {
            mPopContentRv.setBackgroundResource(mPopContentRvBgRes);
        } else if (mPopContentRvBgColor != -1) {
            mPopContentRv.setBackgroundColor(mPopContentRvBgColor);
        }
        mPopContentRv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext)
                .size(mPopContentRvDividerHeight)
                .color(mPopContentRvDividerColor)
                .build());
        // A new adapter is always made here, so data given to setData before inflation finishes is
        // replaced.
        mAdapter = new CommonSpinnerAdapter();
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Looks up the row in the adapter's current data by the clicked position; nothing is
            // reported when no listener is set.
            CommonSpinnerItem item = (CommonSpinnerItem) adapter.getData().get(position);
            if (mOnPopupItemClickListener != null) {
                mOnPopupItemClickListener.onPopupItemClick(item,position);
            }
        });
        mPopContentRv.setAdapter(mAdapter);
        mPopupWindow = new PopupWindow(parent, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable together with outside touch lets a tap outside the popup close it,
        // and focusable lets the popup take key events such as back.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.update();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only the layout params change; the new width is used when the popup content is next laid
        // out. For example, a 120-pixel spinner in a 1080-pixel window gets a 120- or 1080-pixel
        // list.
        final LinearLayout.LayoutParams contentRvParam = (LinearLayout.LayoutParams) mPopContentRv.getLayoutParams();
        if (mPopContentFillWindow) {
            contentRvParam.width =  getRootView().getWidth();
        } else {
            contentRvParam.width = w;
        }
    }

    public void setData(@Nullable Collection<T> dataCollection){
        if (mAdapter == null){
            mAdapter = new CommonSpinnerAdapter();
        }
        // Copies the items into a new list for the adapter; null or empty input leaves the popup
        // with no rows.
        List<CommonSpinnerItem> dataList = new ArrayList<>();
        if (dataCollection !=null && !dataCollection.isEmpty()){
            dataList.addAll(dataCollection);
        }
        mAdapter.setNewData(dataList);
    }

    public T getItem(int position) {
        // These are unchecked casts: the adapter stores CommonSpinnerItem, so the T values given
        // to setData come back out.
        return (T) mAdapter.getItem(position);
    }

    public List<T> getData() {
        return (List<T>) mAdapter.getData();
    }

    public void setOnPopupItemClickListener(OnPopupItemClickListener onPopupItemClickListener) {
        this.mOnPopupItemClickListener = onPopupItemClickListener;
    }

    public void showPop(){
        if (!mPopupWindow.isShowing() && mAdapter != null && mAdapter.getData().size()>0) {
            // Opens below this view with the left edges aligned, 10dp lower; calling it while the
            // popup is showing or has no data does nothing.
            mPopupWindow.showAsDropDown(this, 0, SizeUtils.dp2px(10));
        }
    }

    public void dismissPop() {
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    public boolean isShowing() {
        return mPopupWindow.isShowing();
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener) {
        // A null listener is ignored, so passing null cannot clear a listener already set.
        if (onDismissListener != null) {
            mPopupWindow.setOnDismissListener(onDismissListener);
        }
    }

    public void setCurrentItem(int position) {
        // Marks no selection; it only sends the item at the position to the listener, as a tap
        // would. A position at or past the data size throws from List.get, and without a listener
        // nothing happens.
        if (position >= 0 && mOnPopupItemClickListener != null) {
            CommonSpinnerItem item = (CommonSpinnerItem) getData().get(position);
            mOnPopupItemClickListener.onPopupItemClick(item,position);
        }
    }

    /**
     * Each bind restyles its row from the attribute fields read in the constructor.
     */
    public class CommonSpinnerAdapter extends BaseQuickAdapter<CommonSpinnerItem, BaseViewHolder>{

        public CommonSpinnerAdapter(){
            super(R.layout.common_spinner_item);
        }

        @Override
        public void convert(BaseViewHolder helper, CommonSpinnerItem item) {
            TextView contentTv = helper.getView(R.id.common_spinner_item_tv);

            if (mItemTvBgRes != -1) {
                contentTv.setBackgroundResource(mItemTvBgRes);
            } else if (mItemTvBgColor != -1) {
                contentTv.setBackgroundColor(mItemTvBgColor);
            }

            contentTv.setText(item.getItem());

            // Uses COMPLEX_UNIT_PX because the size was already read in pixels.
            contentTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mItemTvTxtSize);
            contentTv.setTextColor(mItemTvTxtColor);

            contentTv.setPadding(mItemTvPaddingLeft, 0, mItemTvPaddingRight, 0);

            contentTv.setGravity(mItemTvGravity);
        }

        @Override
        public BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {

            BaseViewHolder helper = super.onCreateDefViewHolder(parent, viewType);
            // The height is set once when the row view is created, not on each bind. The cast
            // needs the TextView to be the row layout's root, so its params come from the
            // RecyclerView.
            TextView contentTv = helper.getView(R.id.common_spinner_item_tv);
            ((RecyclerView.LayoutParams) contentTv.getLayoutParams()).height = (int) mItemTvHeight;
            return helper;
        }
    }
}

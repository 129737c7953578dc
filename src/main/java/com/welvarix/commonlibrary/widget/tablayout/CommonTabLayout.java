/*
 * Builds one TextView per tab entry inside a horizontal LinearLayout and draws a 2 dp bar under
 * the selected child in onDraw. setTabData rebuilds the children and clamps the current index;
 * clicks go through onTabClick to setCurrentTab, which restyles titles, redraws the bar and, when
 * fragments were supplied, asks FragmentChangeManager to show the matching one. setTabData keeps
 * children and tabEntities in the same order and count, which updateTabs and getTitleView rely on.
 * The theme's accent colour marks the selected title, gray the others.
 */
package com.welvarix.commonlibrary.widget.tablayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.welvarix.commonlibrary.widget.tablayout.listener.CustomTabEntity;
import com.welvarix.commonlibrary.widget.tablayout.listener.OnTabSelectListener;
import com.welvarix.commonlibrary.widget.tablayout.utils.FragmentChangeManager;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of title tabs of equal width with a bar under the current one. With fragments
 * ({@link #setTabData(ArrayList, FragmentActivity, int, ArrayList)}) the current tab's fragment
 * is shown in the container.
 */
public class CommonTabLayout extends LinearLayout {

    private final List<CustomTabEntity> tabEntities = new ArrayList<>();
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int indicatorHeight;
    private final int selectedColor;
    private final int unselectedColor;
    private boolean equalWidth = true;
    private int currentTab;
    private OnTabSelectListener listener;
    private FragmentChangeManager fragmentChangeManager;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // A layout skips onDraw by default; clearing this flag lets the indicator bar be drawn.
        setWillNotDraw(false);
        // Reads colorAccent from the context's theme, falling back to black when the theme has
        // none.
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        selectedColor = a.getColor(0, Color.BLACK);
        a.recycle();
        unselectedColor = Color.GRAY;
        indicatorPaint.setColor(selectedColor);
        // 2 dp in pixels, cast down: at density 2.625 it is 5.25, giving a 5 px bar.
        indicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
    }

    /** Tabs are sized to their titles instead of sharing the width (used by SlidingTabLayout). */
    void setEqualWidth(boolean equalWidth) {
        // Only affects the layout params chosen by the next setTabData; tabs already built keep
        // their width.
        this.equalWidth = equalWidth;
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntities) {
        this.tabEntities.clear();
        // The entries are copied, so later changes to the caller's list do not reach this layout.
        this.tabEntities.addAll(tabEntities);
        removeAllViews();
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        for (int i = 0; i < tabEntities.size(); i++) {
            TextView title = new TextView(getContext());
            title.setGravity(Gravity.CENTER);
            title.setPadding(padding, 0, padding, 0);
            title.setText(tabEntities.get(i).getTabTitle());
            final int position = i;
            title.setOnClickListener(v -> onTabClick(position));
            // Zero width with weight 1 splits the row evenly: three tabs on a 900 px row get 300
            // px each.
            LayoutParams params = equalWidth
                    ? new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                    : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            addView(title, params);
        }
        // The old index is kept when it still fits: with two tabs an index of 4 becomes 1, and
        // with no tabs min gives -1, which max lifts to 0; no fragment switch happens here.
        currentTab = Math.max(0, Math.min(currentTab, tabEntities.size() - 1));
        updateTabs();
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntities, FragmentActivity activity, int containerViewId,
                           ArrayList<Fragment> fragments) {
        // Replaces any earlier manager; only later setCurrentTab calls ask it to switch, since
        // setTabData itself does not.
        fragmentChangeManager = new FragmentChangeManager(activity.getSupportFragmentManager(), containerViewId, fragments);
        setTabData(tabEntities);
    }

    public int getTabCount() {
        return tabEntities.size();
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public void setCurrentTab(int currentTab) {
        // Out-of-range indices, including any index before tabs are set, are ignored without
        // notice.
        if (currentTab < 0 || currentTab >= tabEntities.size()) {
            return;
        }
        this.currentTab = currentTab;
        updateTabs();
        // Fragments switch only when the tab data came with fragments.
        if (fragmentChangeManager != null) {
            fragmentChangeManager.setFragments(currentTab);
        }
    }

    public TextView getTitleView(int position) {
        // The cast assumes the child is a title view from setTabData; a position outside the
        // children gives null.
        return (TextView) getChildAt(position);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    private void onTabClick(int position) {
        // Tapping the current tab only reports a reselect; another tab is selected before the
        // listener runs, so it sees the new state.
        if (position != currentTab) {
            setCurrentTab(position);
            if (listener != null) {
                listener.onTabSelect(position);
            }
        } else if (listener != null) {
            listener.onTabReselect(position);
        }
    }

    private void updateTabs() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView title = (TextView) getChildAt(i);
            // Index i into tabEntities relies on the children matching the entries one for one.
            CustomTabEntity entity = tabEntities.get(i);
            boolean selected = i == currentTab;
            title.setSelected(selected);
            title.setTextColor(selected ? selectedColor : unselectedColor);
            title.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
            // The entity's icon is drawn above the title; a resource id of 0 means no drawable
            // there.
            int icon = selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon();
            title.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
        }
        // Redraws so onDraw moves the bar to the new current tab.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no tabs there is no child at index 0, so no bar is drawn.
        View tab = getChildAt(currentTab);
        if (tab != null) {
            // The bar spans the tab's left and right edges in this layout's coordinates, along the
            // bottom indicatorHeight pixels.
            canvas.drawRect(tab.getLeft(), getHeight() - indicatorHeight, tab.getRight(), getHeight(), indicatorPaint);
        }
    }
}

/*
 * Lays out LottieTabView children in a horizontal, centred row and keeps one of them selected.
 * `init` runs after inflation and after each `addItem`. It rebuilds the item list and gives each
 * child a click listener holding its index. Every selection change goes through `updateSelect`,
 * which asks the listener first. The change happens only when the listener returns true, so with
 * no listener set, taps and `setSelect` have no effect.
 */
package com.welvarix.php.yahu.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class LottieTabBar extends LinearLayout {
    /**
     * Index into `items` of the selected tab; it starts at 0 and `init` does not reset it.
     */
    private int nowSelect;
    private final List<LottieTabView> items = new ArrayList<>();
    private OnItemSelectListener mOnItemSelectListener;
    private int itemCount;

    public interface OnItemSelectListener {
        boolean onItemSelect(int current, int old);
    }

    public LottieTabBar(Context context) {
        this(context, null);
    }

    public LottieTabBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LottieTabBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }


    /**
     * Rebuilds `items` from all current children on each call and re-creates every click listener.
     * Any child that is not a LottieTabView throws.
     */
    private void init() {
        items.clear();
        itemCount = getChildCount();
        if (itemCount == 0) return;
        for (int i = 0; i < itemCount; i++) {
            if (!(getChildAt(i) instanceof LottieTabView))
                throw new IllegalArgumentException("LottieTabBar的子View必须是LottieTabView");
            LottieTabView imageTextView = (LottieTabView) getChildAt(i);
            // Sets only the View selected flag; it does not call `selected()`, so no animation or
            // colour change happens here.
            if (i == 0) imageTextView.setSelected(true);
            items.add(imageTextView);
            imageTextView.setOnClickListener(new OnItemClickListener(i));
        }
    }

    /**
     * `position` is not range-checked, so an index outside `items` throws from `items.get`.
     */
    private void updateSelect(int position) {
        if (mOnItemSelectListener == null) return;
        // For example, tapping tab 2 while tab 0 is selected calls `onItemSelect(2, 0)`; a false
        // return leaves tab 0 selected.
        boolean update = mOnItemSelectListener.onItemSelect(position, nowSelect);
        if (!update) return;
        LottieTabView nowItemOld = items.get(nowSelect);
        nowItemOld.unSelected();
        LottieTabView nowItemNew = items.get(position);
        nowItemNew.selected();
        nowSelect = position;
    }

    public void addItem(LottieTabView lottieTabView) {
        LayoutParams linearParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Weight 1 on every tab splits the bar's spare width among the tabs.
        linearParams.weight = 1;
        lottieTabView.setLayoutParams(linearParams);
        addView(lottieTabView);
        init();
    }

    public int getCurrentTab() {
        return nowSelect;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        init();
    }

    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        this.mOnItemSelectListener = onItemSelectListener;
    }

    /**
     * Unlike a click, this does not skip the current index. Selecting the same tab, if the
     * listener agrees, unselects and then reselects it, which replays its animation.
     */
    public void setSelect(int position) {
        updateSelect(position);
    }

    public class OnItemClickListener implements OnClickListener {
        private final int currentIndex;

        public OnItemClickListener(int index) {
            currentIndex = index;
        }

        @Override
        public void onClick(View v) {
            // Tapping the tab that is already selected is ignored without asking the listener.
            if (currentIndex == nowSelect) return;
            updateSelect(currentIndex);
        }
    }
}

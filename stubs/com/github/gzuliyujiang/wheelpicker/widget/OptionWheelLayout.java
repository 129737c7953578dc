// Stand-in for AndroidPicker's option wheel (com.github.gzuliyujiang.wheelpicker, not served by any
// registry), written from the chat module's MsgSaveDaysPicker: the platform NumberPicker showing the
// options' text; the selected text colour and the divider height are applied where the platform
// allows it (API 29+). The row count, row spacing, other-row colour and divider colour are kept
// only: NumberPicker draws three rows in its own style.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.List;

public class OptionWheelLayout extends LinearLayout {
    private final NumberPicker wheel;
    private int visibleItemCount = 5;
    private int itemSpace;
    private int textColor;
    private int indicatorColor;

    public OptionWheelLayout(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(false);
        addView(wheel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setData(List<?> data) {
        String[] labels = new String[Math.max(data.size(), 1)];
        labels[0] = "";
        for (int i = 0; i < data.size(); i++) {
            labels[i] = String.valueOf(data.get(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
    }

    public int getSelectedPosition() {
        return wheel.getValue();
    }

    public void setVisibleItemCount(int count) {
        visibleItemCount = count;
    }

    public void setItemSpace(int space) {
        itemSpace = space;
    }

    public void setSelectedTextColor(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            wheel.setTextColor(color);
        }
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public void setIndicatorColor(int color) {
        indicatorColor = color;
    }

    public void setIndicatorSize(int size) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            wheel.setSelectionDividerHeight(size);
        }
    }
}

// Stand-in for AndroidPicker's option picker (com.github.gzuliyujiang.wheelpicker, not served by any
// registry), written from the chat module's MsgSaveDaysPicker: a bottom dialog of the subclass's
// header, top line, an option wheel of provideData() and footer. The title, cancel and ok views are
// the header's or footer's views named dialog_modal_title/_cancel/_ok, else plain ones in a row on
// top; cancel and ok close the dialog (no pick listener is registered by the app). initView() runs
// once the views exist, for the subclass to style them.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;

import java.util.Collections;
import java.util.List;

public class OptionPicker extends Dialog {
    protected final Activity activity;
    protected LinearLayout contentView;
    protected LinearLayout defaultHeader;
    protected TextView titleView;
    protected TextView cancelView;
    protected TextView okView;
    protected OptionWheelLayout wheelLayout;

    public OptionPicker(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        contentView = new LinearLayout(activity);
        contentView.setOrientation(LinearLayout.VERTICAL);
        contentView.setBackgroundColor(0xffffffff);
        View header = createHeaderView();
        View topLine = createTopLineView();
        View footer = createFooterView();
        if (header != null) contentView.addView(header);
        if (topLine != null) contentView.addView(topLine);
        wheelLayout = new OptionWheelLayout(activity);
        contentView.addView(wheelLayout);
        if (footer != null) contentView.addView(footer);
        cancelView = find("dialog_modal_cancel");
        titleView = find("dialog_modal_title");
        okView = find("dialog_modal_ok");
        setContentView(contentView);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        initView();
        wheelLayout.setData(provideData());
    }

    private TextView find(String name) {
        int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
        View view = id == 0 ? null : contentView.findViewById(id);
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (defaultHeader == null) {
            defaultHeader = new LinearLayout(activity);
            defaultHeader.setGravity(Gravity.CENTER_VERTICAL);
            contentView.addView(defaultHeader, 0);
        }
        TextView text = new TextView(activity);
        text.setGravity(Gravity.CENTER);
        defaultHeader.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, name.endsWith("title") ? 2f : 1f));
        return text;
    }

    public View createHeaderView() {
        return null;
    }

    public View createTopLineView() {
        return null;
    }

    public View createFooterView() {
        return null;
    }

    /** Runs once the views exist; the base wires cancel and ok. */
    public void initView() {
        cancelView.setOnClickListener(v -> dismiss());
        okView.setOnClickListener(v -> dismiss());
    }

    public List<?> provideData() {
        return Collections.emptyList();
    }

    @Override
    public void setTitle(CharSequence title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    @Override
    public void setTitle(int titleId) {
        setTitle(activity.getText(titleId));
    }

    /** Background [color]; with a [style] other than 0, top corners rounded by [cornerRadius] dp. */
    public void setBackgroundColor(int style, int cornerRadius, int color) {
        GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        if (style != 0) {
            float r = cornerRadius * activity.getResources().getDisplayMetrics().density;
            background.setCornerRadii(new float[]{r, r, r, r, 0, 0, 0, 0});
        }
        contentView.setBackground(background);
    }
}

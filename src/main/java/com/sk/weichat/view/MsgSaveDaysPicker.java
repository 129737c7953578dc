/*
 * Wheel dialog for picking how long messages are kept before they are deleted automatically,
 * chosen from a fixed list of time spans. The overridden factory methods supply custom header,
 * footer and divider views. initView restyles the title, buttons and wheel, and provideData feeds
 * the wheel its items.
 */
package com.sk.weichat.view;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.github.gzuliyujiang.wheelpicker.OptionPicker;
import com.bradetix.mtchat.R;

import java.util.Arrays;
import java.util.List;

public class MsgSaveDaysPicker extends OptionPicker {
    /**
     * The order is part of the meaning: index 0 is the keep-forever option, and the entries after
     * it run from one hour up to one year.
     */
    public static final List<String> DATA_TIMES = Arrays.asList("永久", "一小时", "1天", "1周", "1月", "1季", "1年");

    public MsgSaveDaysPicker(Activity activity) {
        super(activity);
    }

    @Override
    public View createFooterView() {
        return View.inflate(getContext(), R.layout.dialog_picker_common_footer, null);
    }

    @Override
    public View createHeaderView() {
        return View.inflate(getContext(), R.layout.dialog_picker_common_header, null);
    }

    @Override
    public View createTopLineView() {
        View topLineView = new View(activity);
        // The divider spans the full width, and its 0.5dp height is converted to pixels for the
        // screen density.
        ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(0.5f));
        topLineView.setLayoutParams(layoutParams);
        topLineView.setBackgroundColor(0xffeeeeee);
        return topLineView;
    }

    @Override
    public void initView() {
        // The base set-up runs first, and this method then overrides its colours and text.
        super.initView();
        setTitle(R.string.message_auto_delete);
        titleView.setTextColor(0xff333333);
        cancelView.setTextColor(0xff1479D7);
        okView.setTextColor(0xffffffff);
        setBackgroundColor(1, 12, 0xffffffff);

        // 滚轮的相关属性，属性支持请查阅 WheelView 的属性
        wheelLayout.setVisibleItemCount(3);
        wheelLayout.setItemSpace(SizeUtils.dp2px(56));
        wheelLayout.setSelectedTextColor(0xff333333);
        wheelLayout.setTextColor(0xffD8D8D8);
        wheelLayout.setIndicatorColor(0xffF1F1F1);
        wheelLayout.setIndicatorSize(SizeUtils.dp2px(0.5f));
    }

    @Override
    public List<?> provideData() {
        // Returns the shared static list itself, so the wheel shows these labels in this exact
        // order.
        return DATA_TIMES;
    }

}

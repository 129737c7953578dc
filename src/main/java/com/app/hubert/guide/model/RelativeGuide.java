/*
 * Builds the tip view for one highlight and places it beside that highlight inside a parent. a
 * inflates layout b without attaching it and runs hooks d and e. It then computes margins through
 * b from side d and offset c, passes them to hook c, adds them to the view's margins and sets its
 * gravity. Field a must hold the highlight before a runs, since b reads its rectangle; GuidePage.b
 * sets it. The hooks are empty here so that subclasses can override them.
 */
package com.app.hubert.guide.model;

import android.graphics.RectF;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.util.LogUtil;

public class RelativeGuide {

    /**
     * 布局id
     */
    public int b;

    /**
     * 指定相对于高亮视图的位置，显示在高亮视图的上下左右哪边
     */
    public int d;

    /**
     * 指定相对于高亮视图的偏移
     */
    public int c;

    public HighLight a;

    /**
     * 生成提示视图
     *
     * @param parent parent
     */
    public final View a(ViewGroup parent, Controller controller) {
        //创建布局
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Passing the parent with attachToRoot false gives the view layout params from the parent
        // without adding it, and the FrameLayout.LayoutParams cast below relies on those params.
        final View userGuideLayout = inflater.inflate(b, parent, false);

        d(userGuideLayout);

        e(userGuideLayout, controller);

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) userGuideLayout.getLayoutParams();

        MarginInfo marginInfo = b(d, parent, userGuideLayout);
        LogUtil.b(marginInfo.toString());
        // Runs after the margins are computed and before they are applied, so an override can
        // change marginInfo in place.
        c(marginInfo, parent, userGuideLayout);

        params.gravity = marginInfo.gravity;
        // Margins are added to those from the layout file rather than replacing them, while
        // gravity is overwritten.
        params.leftMargin += marginInfo.leftMargin;
        params.topMargin += marginInfo.topMargin;
        params.rightMargin += marginInfo.rightMargin;
        params.bottomMargin += marginInfo.bottomMargin;
        userGuideLayout.setLayoutParams(params);
        return userGuideLayout;
    }

    /**
     * 计算相对于高亮视图的margin
     */
    public final MarginInfo b(int gravity, ViewGroup parent, View userGuideLayout) {
        MarginInfo marginInfo = new MarginInfo();
        RectF rectF = a.a(parent);
        // The tip is anchored to the side that faces the highlight. For TOP, a parent height of
        // 1000, rect top 200 and c 20 give bottomMargin 820, so the tip's bottom edge sits at 180,
        // 20 above the highlight. Any other gravity leaves every margin and the gravity at 0.
        switch (gravity) {
            case Gravity.BOTTOM:
                marginInfo.topMargin = (int) (rectF.bottom + c);
                marginInfo.leftMargin = (int) (rectF.left);
                break;
            case Gravity.TOP:
                marginInfo.gravity = Gravity.BOTTOM;
                marginInfo.bottomMargin = (int) (parent.getHeight() - rectF.top + c);
                marginInfo.leftMargin = (int) (rectF.left);
                break;
            case Gravity.LEFT:
                marginInfo.gravity = Gravity.RIGHT;
                marginInfo.rightMargin = (int) (parent.getWidth() - rectF.left + c);
                marginInfo.topMargin = (int) (rectF.top);
                break;
            case Gravity.RIGHT:
                marginInfo.leftMargin = (int) (rectF.right + c);
                marginInfo.topMargin = (int) (rectF.top);
                break;
        }
        return marginInfo;
    }

    /***
     * margin 计算完成、应用到引导视图之前回调此方法
     *
     * @param marginInfo        marginInfo
     * @param parent            parent
     * @param userGuideLayout userGuideLayout
     */
    public void c(MarginInfo marginInfo, ViewGroup parent, View userGuideLayout) {

    }

    /**
     * 引导视图创建后回调此方法
     *
     * @param guideLayout
     */
    @Deprecated
    public void d(View guideLayout) {

    }


    public void e(View guideLayout,  Controller controller) {

    }

    public static class MarginInfo {
        public int leftMargin;
        public int topMargin;
        public int rightMargin;
        public int bottomMargin;
        public int gravity;

        @Override
        public String toString() {
            return "MarginInfo{" +
                    "leftMargin=" + leftMargin +
                    ", topMargin=" + topMargin +
                    ", rightMargin=" + rightMargin +
                    ", bottomMargin=" + bottomMargin +
                    ", gravity=" + gravity +
                    '}';
        }
    }

}

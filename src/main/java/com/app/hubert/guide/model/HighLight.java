/*
 * Describes a highlighted area: its radius, shape, corner value c, its rectangle inside a
 * container view, and its options.
 */
package com.app.hubert.guide.model;

import android.graphics.RectF;
import android.view.View;

/**
 * 高亮视图
 */
public interface HighLight {

    /**
     * 高亮半径
     */
    float e();

    /**
     * 高亮形状
     */
    Shape d();

    int c();

    /**
     * 高亮区域在容器中的位置
     */
    RectF a(View container);

    /**
     * 高亮选项
     */
    HighlightOptions b();

    enum Shape {
        CIRCLE, RECTANGLE, OVAL, ROUND_RECTANGLE
    }
}

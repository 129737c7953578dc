/*
 * Collects one guide page's settings: the highlights in list a, background color c, layout
 * resource d with extra ids e, animations f and g, and flag b. The setters and addHighLight return
 * this so calls can chain. b wraps each view in a HighlightView and, when a RelativeGuide is
 * given, links the two before appending. j later gathers those guides back from the highlights'
 * options.
 */
package com.app.hubert.guide.model;

import android.view.View;
import android.view.animation.Animation;

import com.app.hubert.guide.listener.OnLayoutInflatedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 指导页面
 * <p>
 * 支持在页面中添加多个高亮视图及其提示视图，可以指定提示视图相对高亮视图的位置
 */
public class GuidePage {
    public int c;
    public int[] e;
    public Animation f;
    public Animation g;
    public List<HighLight> a = new ArrayList<>();
    public int d;
    public boolean b = true;

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    /**
     * 添加高亮
     *
     * @param view    view
     * @param shape   shape
     * @param padding padding
     * @return 当前GuidePage
     */
    public GuidePage addHighLight(View view, HighLight.Shape shape, int padding) {
        // Uses corner radius 0 and attaches no relative guide.
        return b(view, shape, 0, padding, null);
    }

    /**
     * 添加高亮并且指定相对定位的提示视图
     *
     * @param view          view
     * @param shape         shape
     * @param cornerRadius  cornerRadius
     * @param padding       padding
     * @param relativeGuide relativeGuide
     * @return 当前GuidePage
     */
    public GuidePage b(View view, HighLight.Shape shape, int cornerRadius, int padding, RelativeGuide relativeGuide) {
        HighlightView highlightView = new HighlightView(view, shape, cornerRadius, padding);
        if (relativeGuide != null) {
            // The guide keeps a back reference so that RelativeGuide.b can read this highlight's
            // rectangle when it places its view.
            relativeGuide.a = highlightView;
            highlightView.g(new HighlightOptions.Builder().b(relativeGuide).a());
        }
        // Highlights are appended in call order, so adding the same view twice gives two separate
        // entries.
        a.add(highlightView);
        return this;
    }

    public int c() {
        return c;
    }

    public int[] d() {
        return e;
    }

    public Animation e() {
        return f;
    }

    public Animation f() {
        return g;
    }

    public List<HighLight> g() {
        return a;
    }

    public int h() {
        return d;
    }

    public OnLayoutInflatedListener i() {
        return null;
    }

    /**
     * 收集所有高亮视图上设置的提示视图
     */
    public List<RelativeGuide> j() {
        List<RelativeGuide> list = new ArrayList<>();
        // Highlights with no options, or whose options hold no guide, are skipped, so a page with
        // no highlights yields an empty list.
        for (HighLight light : a) {
            HighlightOptions options = light.b();
            if (options != null) {
                RelativeGuide guide = options.b;
                if (guide != null) {
                    list.add(guide);
                }
            }
        }
        return list;
    }

    public boolean k() {
        return b;
    }

    public GuidePage setBackgroundColor(int value) {
        this.c = value;
        return this;
    }

    public GuidePage setLayoutRes(int value, int... values) {
        this.d = value;
        // With no extra ids Java passes an empty array, so e is then empty rather than null.
        this.e = values;
        return this;
    }

}

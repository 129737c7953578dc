/*
 * Connects BaseTitleLazyFragment's title bar fields to the views found in a source view. Clicks on
 * the back button and right function text are debounced and passed to onBaseViewClick. unbind
 * nulls every bound field, detaches both click listeners and drops the target, so a second call
 * throws.
 */
package com.welvarix.php.yahu.ui.base;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvarix.yahu.R;

public class BaseTitleLazyFragment_ViewBinding implements Unbinder {
    public BaseTitleLazyFragment target;

    /**
     * The back button as found, kept only so unbind can detach its listener; null when the layout
     * lacks it.
     */
    public View view;
    public View rightFunctionView;

    public BaseTitleLazyFragment_ViewBinding(final BaseTitleLazyFragment target, View source) {
        this.target = target;
        target.mStatusBarView = source.findViewById(R.id.statusbar_view);
        View view = source.findViewById(R.id.main_title_left_back_ib);
        // A missing back button yields null and no listener, while a view of the wrong type makes
        // castView throw IllegalStateException.
        target.mLeftBackIb = Utils.castView(view, R.id.main_title_left_back_ib, "field 'mLeftBackIb'", ImageButton.class);
        if (view != null) {
            this.view = view;
            // The debouncing listener ignores clicks until its reset has run after the previous
            // one, so a rapid double tap reaches onBaseViewClick once.
            DebouncingOnClickListener onClickListener = new DebouncingOnClickListener() {
                @Override
                public void doClick(View clickedView) {
                    target.onBaseViewClick(clickedView);
                }
            };
            ((View) view).setOnClickListener(onClickListener);
        }
        // Optional lookup: without this id the title field stays null and no click handling is
        // added.
        target.mCenterTitleTv = Utils.findOptionalViewAsType(source, R.id.main_title_center_title_tv, "field 'mCenterTitleTv'", TextView.class);

        view = source.findViewById(R.id.main_title_right_function_tv);
        // Same optional pattern as the back button, with the listener attached only when the view
        // exists.
        target.mRightFunctionTv = Utils.castView(view, R.id.main_title_right_function_tv, "field 'mRightFunctionTv'", TextView.class);
        if (view != null) {
            this.rightFunctionView = view;
            DebouncingOnClickListener onClickListener = new DebouncingOnClickListener() {
                @Override
                public void doClick(View clickedView) {
                    target.onBaseViewClick(clickedView);
                }
            };
            ((View) view).setOnClickListener(onClickListener);
        }
    }

    @Override
    public void unbind() {
        BaseTitleLazyFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the target first makes any repeat call fail with IllegalStateException.
        this.target = null;

        target.mStatusBarView = null;
        target.mLeftBackIb = null;
        target.mCenterTitleTv = null;
        target.mRightFunctionTv = null;
        // A null here means the constructor found no view, so there is no listener to remove.
        if (this.view != null) {
            this.view.setOnClickListener(null);
            this.view = null;
        }
        if (this.rightFunctionView != null) {
            this.rightFunctionView.setOnClickListener(null);
            this.rightFunctionView = null;
        }
    }
}

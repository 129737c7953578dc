/*
 * Connects the send view of a MomentLiveCommentEditView to its onClickView handler through a
 * debounced listener. It keeps the view so that unbind can remove the listener and drop both
 * references.
 */
package com.welvarix.php.yahu.ui.module.moment.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvarix.yahu.R;

public final class MomentLiveCommentEditView_ViewBinding implements Unbinder {
    public MomentLiveCommentEditView target;

    public View sourceView;

    public MomentLiveCommentEditView_ViewBinding(final MomentLiveCommentEditView target,
                                                 View source) {
        this.target = target;

        View view;
        // Throws an exception naming the onClickView method if the source has no layout_send_tv
        // view.
        view = Utils.findRequiredView(source, R.id.layout_send_tv, "method 'onClickView'");
        sourceView = view;
        // Rapid repeated taps are collapsed by the debouncing listener, so onClickView runs once
        // per burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickView(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        // Calling unbind twice throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Clearing the listener releases the anonymous listener's reference to target.
        sourceView.setOnClickListener(null);
        sourceView = null;
    }
}

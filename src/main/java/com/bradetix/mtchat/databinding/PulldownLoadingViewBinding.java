/*
 * Gives typed access to the pulldown_loading_view layout: its root LinearLayout, a ProgressBar and
 * a TextView. inflate builds the tree and calls bind. bind resolves the ProgressBar first and the
 * TextView second and returns an instance only if both exist; otherwise it throws a
 * NullPointerException naming the absent one.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetix.mtchat.R;

public final class PulldownLoadingViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ProgressBar pullToRefreshProgress;

    @NonNull
    public final TextView pullToRefreshTextView;

    /**
     * Called only from bind after both children were found, so the fields are never null.
     */
    private PulldownLoadingViewBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar pullToRefreshProgress,
            @NonNull TextView pullToRefreshTextView) {
        this.rootView = rootView;
        this.pullToRefreshProgress = pullToRefreshProgress;
        this.pullToRefreshTextView = pullToRefreshTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PulldownLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PulldownLoadingViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, if any, supplies layout params. Attaching waits for the explicit addView
        // below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.pulldown_loading_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PulldownLoadingViewBinding bind(@NonNull View rootView) {
        // Updated before each lookup. If the ProgressBar is absent, the TextView is never searched
        // and the message names pull_to_refresh_progress.
        int id;
        missingId: {
            id = R.id.pull_to_refresh_progress;
            ProgressBar pullToRefreshProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (pullToRefreshProgress == null) {
                break missingId;
            }

            id = R.id.pull_to_refresh_textView;
            TextView pullToRefreshTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (pullToRefreshTextView == null) {
                break missingId;
            }

            return new PulldownLoadingViewBinding((LinearLayout) rootView, pullToRefreshProgress,
                    pullToRefreshTextView);
        }
        // Builds the error from the resource name of whichever ID was set last, for example
        // pull_to_refresh_textView when only the text view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

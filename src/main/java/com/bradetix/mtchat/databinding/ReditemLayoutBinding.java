/*
 * Gives typed access to the reditem_layout tree: its root LinearLayout and seven children,
 * including a HeadView and a MarqueeTextView from other packages alongside plain TextViews and
 * LinearLayouts. inflate builds the tree and optionally adds it to a parent, then bind resolves
 * each child by ID in a fixed order. The first child not found stops the search, and bind throws a
 * NullPointerException carrying that ID's resource name. Otherwise it returns an instance whose
 * fields are all non-null.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sk.weichat.view.HeadView;
import com.norvonor.runtime.widget.MarqueeTextView;
import com.bradetix.mtchat.R;

public final class ReditemLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout bestLuckyLl;

    @NonNull
    public final TextView moneyTv;

    @NonNull
    public final TextView opentimeTv;

    @NonNull
    public final HeadView redHeadIv;

    @NonNull
    public final MarqueeTextView replyTv;

    @NonNull
    public final LinearLayout topLl;

    @NonNull
    public final TextView usernameTv;

    /**
     * Seven children plus the root, in the same order bind resolves them; bind is the only caller.
     */
    private ReditemLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bestLuckyLl,
            @NonNull TextView moneyTv, @NonNull TextView opentimeTv, @NonNull HeadView redHeadIv,
            @NonNull MarqueeTextView replyTv, @NonNull LinearLayout topLl, @NonNull TextView usernameTv) {
        this.rootView = rootView;
        this.bestLuckyLl = bestLuckyLl;
        this.moneyTv = moneyTv;
        this.opentimeTv = opentimeTv;
        this.redHeadIv = redHeadIv;
        this.replyTv = replyTv;
        this.topLl = topLl;
        this.usernameTv = usernameTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReditemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReditemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here. Attaching, when asked for, is done by addView below
        // and requires parent to be non-null.
        View root = inflater.inflate(R.layout.reditem_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReditemLayoutBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up, so that on a break the thrown message can name it.
        int id;
        missingId: {
            id = R.id.best_lucky_ll;
            LinearLayout bestLuckyLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (bestLuckyLl == null) {
                break missingId;
            }

            id = R.id.money_tv;
            TextView moneyTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (moneyTv == null) {
                break missingId;
            }

            id = R.id.opentime_tv;
            TextView opentimeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (opentimeTv == null) {
                break missingId;
            }

            id = R.id.red_head_iv;
            // Each cast relies on the view under that ID having the declared type; a different
            // type throws ClassCastException instead of the missing-view error.
            HeadView redHeadIv = (HeadView) ViewBindings.findChildViewById(rootView, id);
            if (redHeadIv == null) {
                break missingId;
            }

            id = R.id.reply_tv;
            MarqueeTextView replyTv = (MarqueeTextView) ViewBindings.findChildViewById(rootView, id);
            if (replyTv == null) {
                break missingId;
            }

            id = R.id.top_ll;
            LinearLayout topLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (topLl == null) {
                break missingId;
            }

            // Last lookup: if best_lucky_ll through top_ll were all found but this is absent, the
            // message names username_tv.
            id = R.id.username_tv;
            TextView usernameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (usernameTv == null) {
                break missingId;
            }

            return new ReditemLayoutBinding((LinearLayout) rootView, bestLuckyLl, moneyTv, opentimeTv, redHeadIv,
                    replyTv, topLl, usernameTv);
        }
        // Resolves the failing ID to its resource name for the exception, for instance red_head_iv
        // when the HeadView is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

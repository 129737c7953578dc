/*
 * Gives typed access to five child views of the activity_manager_emoji layout: three TextViews, a
 * RecyclerView and a RelativeLayout. The inflate methods build the tree and pass its root to bind.
 * bind finds each child by id in a fixed order, casts the root to LinearLayout and builds the
 * binding through the private constructor. If any lookup fails, bind throws before any binding
 * exists.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetix.mtchat.R;

public final class ActivityManagerEmojiBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView alTv;

    @NonNull
    public final TextView dlTv;

    @NonNull
    public final RecyclerView emojiRecycle;

    @NonNull
    public final RelativeLayout rlRl;

    @NonNull
    public final TextView slTv;

    /**
     * Private, so every instance comes from bind with all five views already checked as non-null.
     */
    private ActivityManagerEmojiBinding(@NonNull LinearLayout rootView, @NonNull TextView alTv,
            @NonNull TextView dlTv, @NonNull RecyclerView emojiRecycle,
            @NonNull RelativeLayout rlRl, @NonNull TextView slTv) {
        this.rootView = rootView;
        this.alTv = alTv;
        this.dlTv = dlTv;
        this.emojiRecycle = emojiRecycle;
        this.rlRl = rlRl;
        this.slTv = slTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityManagerEmojiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityManagerEmojiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false keeps the layout root as the returned view while the parent
        // still provides layout params.
        View root = inflater.inflate(R.layout.activity_manager_emoji, parent, false);
        // attachToParent true needs a non-null parent, since addView is called on it unchecked.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityManagerEmojiBinding bind(@NonNull View rootView) {
        // Leaving the block means a view was not found; id then holds its resource id.
        int id;
        // Lookups run in alphabetical order of id name: if al_tv and dl_tv are found but
        // emoji_recycle is absent, id is R.id.emoji_recycle on leaving the block, and rl_rl and
        // sl_tv are never searched.
        missingId: {
            id = R.id.al_tv;
            TextView alTv = ViewBindings.findChildViewById(rootView, id);
            if (alTv == null) {
                break missingId;
            }

            id = R.id.dl_tv;
            TextView dlTv = ViewBindings.findChildViewById(rootView, id);
            if (dlTv == null) {
                break missingId;
            }

            id = R.id.emoji_recycle;
            // The RecyclerView is only located here; any setup it needs is left to the caller.
            RecyclerView emojiRecycle = ViewBindings.findChildViewById(rootView, id);
            if (emojiRecycle == null) {
                break missingId;
            }

            id = R.id.rl_rl;
            RelativeLayout rlRl = ViewBindings.findChildViewById(rootView, id);
            if (rlRl == null) {
                break missingId;
            }

            id = R.id.sl_tv;
            TextView slTv = ViewBindings.findChildViewById(rootView, id);
            if (slTv == null) {
                break missingId;
            }

            // Reached only when all five lookups succeed; a root that is not a LinearLayout makes
            // this cast throw ClassCastException.
            return new ActivityManagerEmojiBinding((LinearLayout) rootView, alTv, dlTv,
                    emojiRecycle, rlRl, slTv);
        }
        // The message names the first missing id in package:type/entry form, e.g. one ending in
        // id/emoji_recycle in the case above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

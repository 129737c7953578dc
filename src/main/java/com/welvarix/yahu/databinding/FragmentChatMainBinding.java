/*
 * Wraps the inflated chat-main layout and gives typed access to its twelve child views plus the
 * ConstraintLayout root. Both inflate overloads load the layout and pass its root to bind. bind
 * looks up each required child by ID in a fixed order and throws on the first one that is absent,
 * so a binding only exists with every field filled. The fields are final and set once in the
 * constructor, so callers read them directly with no further lookups. The layout root must be a
 * ConstraintLayout because bind casts to it.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.welvarix.yahu.R;

/** ViewBinding class for fragment_chat_main.xml */
public final class FragmentChatMainBinding implements ViewBinding {
    /**
     * Root of the inflated layout and the value getRoot returns; every child field below was found
     * beneath it.
     */
    @NonNull public final ConstraintLayout rootView;

    @NonNull public final ViewPager2 contentVP;
    /**
     * Holds the view whose layout ID is ivContact, so the field name and the ID differ; the XML
     * must keep ivContact or bind throws.
     */
    @NonNull public final ImageView contactIcon;
    @NonNull public final ImageView ivLoading;
    @NonNull public final ImageView ivMessageIcon;
    /**
     * Holds the view whose layout ID is loading, not loadingLayout; renaming that ID in the layout
     * makes bind fail.
     */
    @NonNull public final LinearLayout loadingLayout;
    @NonNull public final View messageRedDot;
    @NonNull public final View notifyRedDot;
    @NonNull public final LinearLayout tab;
    @NonNull public final LinearLayout tabMessage;
    @NonNull public final FrameLayout tabNotify;
    @NonNull public final TextView tvMessage;
    @NonNull public final TextView tvNotify;

    /**
     * Stores the views exactly as passed. bind calls this only after every lookup has returned
     * non-null, which is what keeps the NonNull fields true.
     */
    public FragmentChatMainBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager2 contentVP,
                                   @NonNull ImageView contactIcon, @NonNull ImageView ivLoading,
                                   @NonNull ImageView ivMessageIcon, @NonNull LinearLayout loadingLayout,
                                   @NonNull View messageRedDot, @NonNull View notifyRedDot,
                                   @NonNull LinearLayout tab, @NonNull LinearLayout tabMessage,
                                   @NonNull FrameLayout tabNotify, @NonNull TextView tvMessage,
                                   @NonNull TextView tvNotify) {
        this.rootView = rootView;
        this.contentVP = contentVP;
        this.contactIcon = contactIcon;
        this.ivLoading = ivLoading;
        this.ivMessageIcon = ivMessageIcon;
        this.loadingLayout = loadingLayout;
        this.messageRedDot = messageRedDot;
        this.notifyRedDot = notifyRedDot;
        this.tab = tab;
        this.tabMessage = tabMessage;
        this.tabNotify = tabNotify;
        this.tvMessage = tvMessage;
        this.tvNotify = tvNotify;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes get no LayoutParams and the view
     * is not attached anywhere.
     */
    @NonNull
    public static FragmentChatMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChatMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build LayoutParams that suit
        // that parent, while attaching is left to the next step.
        View root = inflater.inflate(R.layout.fragment_chat_main, parent, false);
        // Attaches only when asked; in that case parent must be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentChatMainBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its ID in id before searching, so a break leaves id at the first view
        // that was not found. For example, if contentVP is found but ivContact is not, the error
        // names ivContact and no later IDs are tried.
        missingId: {
            id = R.id.contentVP;
            ViewPager2 contentVP = ViewBindings.findChildViewById(rootView, id);
            if (contentVP == null) {
                break missingId;
            }

            id = R.id.ivContact;
            ImageView contactIcon = ViewBindings.findChildViewById(rootView, id);
            if (contactIcon == null) {
                break missingId;
            }

            id = R.id.ivLoading;
            ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
            if (ivLoading == null) {
                break missingId;
            }

            id = R.id.ivMessageIcon;
            ImageView ivMessageIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivMessageIcon == null) {
                break missingId;
            }

            id = R.id.loading;
            LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
            if (loadingLayout == null) {
                break missingId;
            }

            id = R.id.messageRedDot;
            View messageRedDot = ViewBindings.findChildViewById(rootView, id);
            if (messageRedDot == null) {
                break missingId;
            }

            id = R.id.notifyRedDot;
            View notifyRedDot = ViewBindings.findChildViewById(rootView, id);
            if (notifyRedDot == null) {
                break missingId;
            }

            id = R.id.tab;
            LinearLayout tab = ViewBindings.findChildViewById(rootView, id);
            if (tab == null) {
                break missingId;
            }

            id = R.id.tabMessage;
            LinearLayout tabMessage = ViewBindings.findChildViewById(rootView, id);
            if (tabMessage == null) {
                break missingId;
            }

            id = R.id.tabNotify;
            FrameLayout tabNotify = ViewBindings.findChildViewById(rootView, id);
            if (tabNotify == null) {
                break missingId;
            }

            id = R.id.tvMessage;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.tvNotify;
            TextView tvNotify = ViewBindings.findChildViewById(rootView, id);
            if (tvNotify == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a ConstraintLayout,
            // even when every child was found.
            return new FragmentChatMainBinding((ConstraintLayout) rootView, contentVP, contactIcon, ivLoading,
                    ivMessageIcon, loadingLayout, messageRedDot, notifyRedDot, tab, tabMessage, tabNotify, tvMessage,
                    tvNotify);
        }
        // Reached only through a break. getResourceName turns the numeric ID into its full
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

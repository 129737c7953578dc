/*
 * Holds typed references to the views of the update layout: a ConstraintLayout root, a
 * LinearLayout, a Guideline, an ImageView and six TextViews. Both inflate overloads build the view
 * tree and pass its root to bind. bind can also be called on a root inflated elsewhere. It finds
 * each child by ID, in a fixed order, and either returns a fully filled instance or throws an
 * exception naming the first ID it could not find, so a returned binding never holds a null view.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

public final class UpdateBinding implements ViewBinding {
    /**
     * This is the same object as contentLayout, because bind passes the root view for both.
     */
    public final ConstraintLayout rootView;

    public final LinearLayout confirmCancelLayout;

    public final ConstraintLayout contentLayout;

    public final Guideline horizontalGuideline;

    public final TextView forceUpdateConfirmButton;

    public final TextView tipText;

    public final TextView cancelButton;

    public final TextView confirmButton;

    public final TextView contentText;

    public final ImageView titleImage;

    public final TextView versionNameText;

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    public static UpdateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static UpdateBinding inflate(LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // Always inflates detached and attaches by hand afterwards, so bind receives the same root
        // either way. If attachToParent is true, parent must be non-null or the addView call fails
        // with a NullPointerException.
        View root = inflater.inflate(R.layout.update, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Only stores references. Callers normally obtain instances from bind, which has already
     * checked every view.
     */
    public UpdateBinding(ConstraintLayout rootView1,
            LinearLayout confirmCancelLayout,
            ConstraintLayout contentLayout,
            Guideline horizontalGuideline,
            TextView forceUpdateConfirmButton,
            TextView tipText,
            TextView cancelButton,
            TextView confirmButton,
            TextView contentText,
            ImageView titleImage,
            TextView versionNameText) {
        this.rootView = rootView1;
        this.confirmCancelLayout = confirmCancelLayout;
        this.contentLayout = contentLayout;
        this.horizontalGuideline = horizontalGuideline;
        this.forceUpdateConfirmButton = forceUpdateConfirmButton;
        this.tipText = tipText;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.contentText = contentText;
        this.titleImage = titleImage;
        this.versionNameText = versionNameText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static UpdateBinding bind(View rootView) {
        int id;
        // Each step writes its ID into id before testing the lookup, so breaking out of this block
        // leaves id naming the view that was missing. The lookups run in the order written, which
        // decides which ID is reported when several are absent.
        missingId: {
            id = R.id.cl_confirm_cancel;
            LinearLayout confirmCancelLayout = ViewBindings.findChildViewById(rootView, id);
            if (confirmCancelLayout == null) {
                break missingId;
            }

            // The root itself serves as contentLayout. This cast throws ClassCastException if the
            // root is not a ConstraintLayout, before the remaining lookups run.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.guideline_horizontal;
            Guideline horizontalGuideline = ViewBindings.findChildViewById(rootView, id);
            if (horizontalGuideline == null) {
                break missingId;
            }

            id = R.id.isforce_update_confirm_btn;
            TextView forceUpdateConfirmButton = ViewBindings.findChildViewById(rootView, id);
            if (forceUpdateConfirmButton == null) {
                break missingId;
            }

            id = R.id.tvTip;
            TextView tipText = ViewBindings.findChildViewById(rootView, id);
            if (tipText == null) {
                break missingId;
            }

            id = R.id.update_cancel_btn;
            TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.update_confirm_btn;
            TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.updateContentTv;
            TextView contentText = ViewBindings.findChildViewById(rootView, id);
            if (contentText == null) {
                break missingId;
            }

            id = R.id.updateTitleTv;
            ImageView titleImage = ViewBindings.findChildViewById(rootView, id);
            if (titleImage == null) {
                break missingId;
            }

            id = R.id.updateVersionNameTv;
            TextView versionNameText = ViewBindings.findChildViewById(rootView, id);
            if (versionNameText == null) {
                break missingId;
            }

            // Reached only after all nine child lookups returned a view.
            return new UpdateBinding((ConstraintLayout) rootView, confirmCancelLayout,
                    contentLayout, horizontalGuideline, forceUpdateConfirmButton, tipText,
                    cancelButton, confirmButton, contentText, titleImage, versionNameText);
        }
        // Turns the numeric ID into its resource name for the message; for example, a missing tip
        // text reports the name of R.id.tvTip rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

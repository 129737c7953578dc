/*
 * Binds a browser action item, a LinearLayout root with an ImageView and a TextView. inflate
 * creates the tree from R.layout.item_browser and passes its root to bind. bind requires both
 * children, checking the image first, and throws a NullPointerException naming the first absent
 * ID.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetix.mtchat.R;

public final class ItemBrowserBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView ivActionImage;

    public final TextView tvActionName;

    private ItemBrowserBinding(LinearLayout rootView, ImageView ivActionImage, TextView tvActionName) {
        this.rootView = rootView;
        this.ivActionImage = ivActionImage;
        this.tvActionName = tvActionName;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemBrowserBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemBrowserBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_browser, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The IDs here are camel-case (ivActionImage, tvActionName), so the resource name in any
     * exception keeps that spelling; a tree missing both views reports only ivActionImage, because
     * the lookup stops at the first failure.
     */
    public static ItemBrowserBinding bind(View rootView) {
        // Stops at the first missing view; id then holds the ID reported in the exception.
        int id;
        missingId: {
            id = R.id.ivActionImage;
            ImageView ivActionImage = ViewBindings.findChildViewById(rootView, id);
            if (ivActionImage == null) {
                break missingId;
            }

            id = R.id.tvActionName;
            TextView tvActionName = ViewBindings.findChildViewById(rootView, id);
            if (tvActionName == null) {
                break missingId;
            }

            // The root must be a LinearLayout; this cast runs only after both lookups pass.
            return new ItemBrowserBinding((LinearLayout) rootView, ivActionImage, tvActionName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the camera item layout, whose root is a FrameLayout and which exposes no child views, so
 * the binding holds only that root.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.bradetix.mtchat.R;

public final class ItemCameraBinding implements ViewBinding {
    private final FrameLayout rootView;

    private ItemCameraBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ItemCameraBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemCameraBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_camera, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * With no children to look up, the only checks are this explicit null test, which throws
     * NullPointerException with the message rootView, and the FrameLayout cast on the next line.
     */
    public static ItemCameraBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemCameraBinding((FrameLayout) rootView);
    }
}

/*
 * Binds the fragment_webview layout: a ConstraintLayout root with a CommonWebView and three
 * exit-full-screen views, an AttachButton, an ExpandableLayout and an ImageButton. inflate builds
 * the hierarchy and passes it to bind. bind requires all four children, throwing a
 * NullPointerException that names the first missing id.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.php.yahu.ui.widget.AttachButton;
import com.welvarix.php.yahu.ui.widget.expandablelayout.ExpandableLayout;
import com.welvarix.php.yahu.ui.widget.webview.CommonWebView;
import com.welvarix.yahu.R;

public final class FragmentWebviewBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final CommonWebView webView;

    /**
     * The three exit-full-screen fields come from separate ids and have different types. Each is
     * required, and the binding does not relate one to another.
     */
    public final AttachButton exitFullScreenButton;

    public final ExpandableLayout exitFullScreenLayout;

    public final ImageButton exitFullScreenImageButton;

    public FragmentWebviewBinding(ConstraintLayout rootView, CommonWebView webView,
            AttachButton exitFullScreenButton, ExpandableLayout exitFullScreenLayout,
            ImageButton exitFullScreenImageButton) {
        this.rootView = rootView;
        this.webView = webView;
        this.exitFullScreenButton = exitFullScreenButton;
        this.exitFullScreenLayout = exitFullScreenLayout;
        this.exitFullScreenImageButton = exitFullScreenImageButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentWebviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater always receives false. When attachToParent is true the root is added
     * afterwards, so the returned binding still wraps the inflated ConstraintLayout rather than
     * the parent.
     */
    public static FragmentWebviewBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * common_webview is checked first. A layout lacking the web view reports that id even if the
     * exit-full-screen views are also absent.
     */
    public static FragmentWebviewBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.common_webview;
            CommonWebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            id = R.id.webview_exit_full_screen_ab;
            AttachButton exitFullScreenButton = ViewBindings.findChildViewById(rootView, id);
            if (exitFullScreenButton == null) {
                break missingId;
            }

            id = R.id.webview_exit_full_screen_el;
            ExpandableLayout exitFullScreenLayout = ViewBindings.findChildViewById(rootView, id);
            if (exitFullScreenLayout == null) {
                break missingId;
            }

            id = R.id.webview_exit_full_screen_ib;
            ImageButton exitFullScreenImageButton = ViewBindings.findChildViewById(rootView, id);
            if (exitFullScreenImageButton == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only here, so a layout whose root is another
            // class fails with ClassCastException after all four children have been found.
            return new FragmentWebviewBinding((ConstraintLayout) rootView, webView,
                    exitFullScreenButton, exitFullScreenLayout, exitFullScreenImageButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the fragment_gesture layout: a RelativeLayout root holding three TextViews and a
 * GestureLockLayout. Both inflate overloads hand the inflated root to bind, which returns a
 * binding only when all four children are found and otherwise throws a NullPointerException naming
 * the first absent id.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.php.yahu.ui.widget.gesturelockview.GestureLockLayout;
import com.welvarix.yahu.R;

public final class FragmentGestureBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final GestureLockLayout gestureLockLayout;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView passwordText;

    /**
     * Three parameters are TextViews, so the compiler cannot catch swapped arguments; bind passes
     * cancel, hint and password in that order, matching this signature.
     */
    public FragmentGestureBinding(@NonNull RelativeLayout rootLayout, @NonNull TextView cancelText, @NonNull TextView hintText, @NonNull TextView passwordText, @NonNull GestureLockLayout gestureLockLayout) {
        this.rootLayout = rootLayout;
        this.cancelText = cancelText;
        this.hintText = hintText;
        this.passwordText = passwordText;
        this.gestureLockLayout = gestureLockLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentGestureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGestureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; the root is added to parent below only when attachToParent is
        // true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_gesture, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGestureBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        missingId: {
            // If the layout lacks gesture_cancel_tv, the remaining three lookups never run and
            // that id is the one reported.
            id = R.id.gesture_cancel_tv;
            TextView cancelText = ViewBindings.findChildViewById(rootView, id);
            if (cancelText == null) {
                break missingId;
            }

            id = R.id.gesture_hint_tv;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = R.id.gesture_password_tv;
            TextView passwordText = ViewBindings.findChildViewById(rootView, id);
            if (passwordText == null) {
                break missingId;
            }

            // findChildViewById returns a generic type, so the cast happens at this assignment; a
            // view with this id of another class fails with ClassCastException here rather than
            // with the missing-view error.
            id = R.id.gesture_view;
            GestureLockLayout gestureLockLayout = ViewBindings.findChildViewById(rootView, id);
            if (gestureLockLayout == null) {
                break missingId;
            }

            // The root cast requires a RelativeLayout at the top of the layout.
            return new FragmentGestureBinding((RelativeLayout) rootView, cancelText, hintText,
                    passwordText, gestureLockLayout);
        }
        // Reached only after a break; id still holds the id whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

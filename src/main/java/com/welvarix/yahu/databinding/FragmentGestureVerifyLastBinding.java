/*
 * Binds the fragment_gesture_verify_last layout: a ConstraintLayout root holding two TextViews and
 * a GestureLockLayout. The inflate overloads inflate the layout and hand the root to bind. bind
 * finds the three children by id and either returns the filled binding or throws a
 * NullPointerException naming the first id not found.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.php.yahu.ui.widget.gesturelockview.GestureLockLayout;
import com.welvarix.yahu.R;

public final class FragmentGestureVerifyLastBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView forgetText;

    @NonNull
    public final GestureLockLayout gestureLockLayout;

    @NonNull
    public final TextView hintText;

    /**
     * forgetText and hintText are both TextViews; bind passes forget first and hint last, matching
     * this order, and a swap would still compile.
     */
    public FragmentGestureVerifyLastBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView forgetText, @NonNull GestureLockLayout gestureLockLayout, @NonNull TextView hintText) {
        this.rootLayout = rootLayout;
        this.forgetText = forgetText;
        this.gestureLockLayout = gestureLockLayout;
        this.hintText = hintText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentGestureVerifyLastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGestureVerifyLastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached and added to parent below only when attachToParent is
        // true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_gesture_verify_last, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGestureVerifyLastBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        missingId: {
            // The checks run forget, gesture view, then hint; if only gesture_verify_hint_tv is
            // absent, the first two succeed and the exception names that hint id.
            id = R.id.gesture_verify_forget_tv;
            TextView forgetText = ViewBindings.findChildViewById(rootView, id);
            if (forgetText == null) {
                break missingId;
            }

            id = R.id.gesture_verify_gesture_view;
            GestureLockLayout gestureLockLayout = ViewBindings.findChildViewById(rootView, id);
            if (gestureLockLayout == null) {
                break missingId;
            }

            id = R.id.gesture_verify_hint_tv;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout, or ClassCastException is
            // thrown here.
            return new FragmentGestureVerifyLastBinding((ConstraintLayout) rootView, forgetText,
                    gestureLockLayout, hintText);
        }
        // id still holds the id of the failed lookup, which getResourceName turns into a readable
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

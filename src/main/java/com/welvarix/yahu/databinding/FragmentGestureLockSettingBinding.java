/*
 * Binds the fragment_gesture_lock_setting layout: a LinearLayout root with a
 * GestureLockDisplayView, a GestureLockLayout and a hint TextView. Callers go through inflate,
 * which ends in bind, or call bind on an existing tree. bind checks the three children in a fixed
 * order and returns the binding only when each is present; otherwise it throws a
 * NullPointerException carrying the missing resource name.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.php.yahu.ui.widget.gesturelockview.GestureLockDisplayView;
import com.welvarix.php.yahu.ui.widget.gesturelockview.GestureLockLayout;
import com.welvarix.yahu.R;

public final class FragmentGestureLockSettingBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final GestureLockDisplayView displayView;

    @NonNull
    public final GestureLockLayout gestureLockLayout;

    @NonNull
    public final TextView hintText;

    /**
     * Stores the arguments without checking them, so an instance built directly here skips bind's
     * presence checks.
     */
    public FragmentGestureLockSettingBinding(@NonNull LinearLayout rootLayout, @NonNull GestureLockDisplayView displayView, @NonNull GestureLockLayout gestureLockLayout, @NonNull TextView hintText) {
        this.rootLayout = rootLayout;
        this.displayView = displayView;
        this.gestureLockLayout = gestureLockLayout;
        this.hintText = hintText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentGestureLockSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGestureLockSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params; attaching is done separately below and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_gesture_lock_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGestureLockSettingBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        missingId: {
            // Each step writes id before searching, so after a break id holds the id that failed;
            // for example, a missing hint view leaves id equal to
            // R.id.gesture_lock_setting_hint_tv.
            id = R.id.gesture_lock_setting_display_view;
            GestureLockDisplayView displayView = ViewBindings.findChildViewById(rootView, id);
            if (displayView == null) {
                break missingId;
            }

            id = R.id.gesture_lock_setting_gesture_view;
            GestureLockLayout gestureLockLayout = ViewBindings.findChildViewById(rootView, id);
            if (gestureLockLayout == null) {
                break missingId;
            }

            id = R.id.gesture_lock_setting_hint_tv;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; any other root type throws
            // ClassCastException.
            return new FragmentGestureLockSettingBinding((LinearLayout) rootView, displayView,
                    gestureLockLayout, hintText);
        }
        // getResourceName converts the failed numeric id into a resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the fragment_gesture_unlock layout: a LinearLayout root with a divider View, two
 * SwitchButtons, a reset TextView, a ConstraintLayout Group and a RelativeLayout. Both inflate
 * overloads go through bind, which resolves the six children in order and returns a binding only
 * when all of them are present. The first absent id ends the search and is reported in a
 * NullPointerException. Each field is final and set once by the constructor.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;
import com.kyleduo.switchbutton.SwitchButton;

public final class FragmentGestureUnlockBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final View dividerView;

    @NonNull
    public final SwitchButton gesturePasswordSwitch;

    @NonNull
    public final Group operateShownGroup;

    @NonNull
    public final TextView resetPasswordText;

    @NonNull
    public final RelativeLayout showTrackLayout;

    @NonNull
    public final SwitchButton showTrackSwitch;

    /**
     * The two SwitchButton parameters share a type, so swapping gesturePasswordSwitch and
     * showTrackSwitch would still compile; bind passes them in the order of this signature.
     */
    public FragmentGestureUnlockBinding(@NonNull LinearLayout rootLayout, @NonNull View dividerView, @NonNull SwitchButton gesturePasswordSwitch, @NonNull TextView resetPasswordText, @NonNull SwitchButton showTrackSwitch, @NonNull Group operateShownGroup, @NonNull RelativeLayout showTrackLayout) {
        this.rootLayout = rootLayout;
        this.dividerView = dividerView;
        this.gesturePasswordSwitch = gesturePasswordSwitch;
        this.resetPasswordText = resetPasswordText;
        this.showTrackSwitch = showTrackSwitch;
        this.operateShownGroup = operateShownGroup;
        this.showTrackLayout = showTrackLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentGestureUnlockBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the inflated root detached and without layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGestureUnlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; the root is added to parent below only when attachToParent
        // is true, and that case needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_gesture_unlock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGestureUnlockBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        missingId: {
            // divider_view is typed as a plain View, so a view of any class with that id satisfies
            // this lookup.
            id = R.id.divider_view;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = R.id.gesture_unlock_gesture_password_sb;
            SwitchButton gesturePasswordSwitch = ViewBindings.findChildViewById(rootView, id);
            if (gesturePasswordSwitch == null) {
                break missingId;
            }

            id = R.id.gesture_unlock_reset_gesture_password_tv;
            TextView resetPasswordText = ViewBindings.findChildViewById(rootView, id);
            if (resetPasswordText == null) {
                break missingId;
            }

            id = R.id.gesture_unlock_show_gesture_track_sb;
            SwitchButton showTrackSwitch = ViewBindings.findChildViewById(rootView, id);
            if (showTrackSwitch == null) {
                break missingId;
            }

            // Group is itself a View subclass, so it is found by the same child lookup as the
            // visible widgets and must exist under the root like them.
            id = R.id.operate_shown_group;
            Group operateShownGroup = ViewBindings.findChildViewById(rootView, id);
            if (operateShownGroup == null) {
                break missingId;
            }

            id = R.id.show_track_rl;
            RelativeLayout showTrackLayout = ViewBindings.findChildViewById(rootView, id);
            if (showTrackLayout == null) {
                break missingId;
            }

            // The root cast requires a LinearLayout; the arguments follow the constructor's
            // parameter order, not the field declaration order.
            return new FragmentGestureUnlockBinding((LinearLayout) rootView, dividerView,
                    gesturePasswordSwitch, resetPasswordText, showTrackSwitch, operateShownGroup,
                    showTrackLayout);
        }
        // Reached only by a break; id still holds the id whose lookup returned null, and
        // getResourceName turns it into a name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

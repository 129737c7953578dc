/*
 * Holds typed references to the usercenter_updatepwd_fragment layout: a NestedScrollView root, a
 * Button, two CheckBoxes, two ClearableEditTexts and a TextView. Both inflate overloads inflate
 * the layout detached, optionally add it to the parent, and hand the root to bind. bind finds each
 * child by ID in a fixed order and throws, naming the first absent ID, instead of returning a
 * partial binding.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.php.yahu.ui.widget.ClearableEditText;
import com.welvarix.yahu.R;

public final class UsercenterUpdatepwdFragmentBinding implements ViewBinding {
    public final NestedScrollView rootView;

    public final Button modifyButton;

    public final CheckBox confirmPwdShownCheckBox;

    public final ClearableEditText confirmPwdEditText;

    public final ClearableEditText newPwdEditText;

    public final CheckBox newPwdShownCheckBox;

    public final TextView verifyTitleText;

    public static UsercenterUpdatepwdFragmentBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root is not attached and gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    public static UsercenterUpdatepwdFragmentBinding inflate(LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // The root is always inflated unattached and added manually below. When attachToParent is
        // true, a null parent makes addView fail with a NullPointerException.
        View root = inflater.inflate(R.layout.usercenter_updatepwd_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Only stores references; bind is the path that checks each view exists before calling this.
     */
    public UsercenterUpdatepwdFragmentBinding(NestedScrollView rootView1, Button modifyButton,
            CheckBox confirmPwdShownCheckBox, ClearableEditText confirmPwdEditText,
            ClearableEditText newPwdEditText, CheckBox newPwdShownCheckBox,
            TextView verifyTitleText) {
        this.rootView = rootView1;
        this.modifyButton = modifyButton;
        this.confirmPwdShownCheckBox = confirmPwdShownCheckBox;
        this.confirmPwdEditText = confirmPwdEditText;
        this.newPwdEditText = newPwdEditText;
        this.newPwdShownCheckBox = newPwdShownCheckBox;
        this.verifyTitleText = verifyTitleText;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * id always holds the ID of the lookup in progress, so a break out of the labeled block
     * carries the missing ID down to the exception. Changing the order of lookups changes which ID
     * is reported when more than one view is absent.
     */
    public static UsercenterUpdatepwdFragmentBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.bt_modify;
            Button modifyButton = ViewBindings.findChildViewById(rootView, id);
            if (modifyButton == null) {
                break missingId;
            }

            id = R.id.confirm_pwd_shown_cb;
            CheckBox confirmPwdShownCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (confirmPwdShownCheckBox == null) {
                break missingId;
            }

            id = R.id.et_confirm_pwd;
            ClearableEditText confirmPwdEditText = ViewBindings.findChildViewById(rootView, id);
            if (confirmPwdEditText == null) {
                break missingId;
            }

            id = R.id.et_new_pwd;
            ClearableEditText newPwdEditText = ViewBindings.findChildViewById(rootView, id);
            if (newPwdEditText == null) {
                break missingId;
            }

            id = R.id.new_pwd_shown_cb;
            CheckBox newPwdShownCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (newPwdShownCheckBox == null) {
                break missingId;
            }

            id = R.id.verify_title_tv;
            TextView verifyTitleText = ViewBindings.findChildViewById(rootView, id);
            if (verifyTitleText == null) {
                break missingId;
            }

            // Reached only after all six lookups succeeded. The root cast throws
            // ClassCastException if the layout's root is not a NestedScrollView.
            return new UsercenterUpdatepwdFragmentBinding((NestedScrollView) rootView, modifyButton,
                    confirmPwdShownCheckBox, confirmPwdEditText, newPwdEditText, newPwdShownCheckBox,
                    verifyTitleText);
        }
        // Converts the ID to its resource name so the exception message is readable; for example,
        // an absent R.id.bt_modify is reported by name rather than as an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

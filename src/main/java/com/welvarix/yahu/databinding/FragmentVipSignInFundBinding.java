/*
 * Binds the fragment_vip_sign_in_fund layout, whose only required child is the goto_click_btn
 * Button under a NestedScrollView root. inflate builds the hierarchy and passes it to bind. bind
 * returns the binding, or throws a NullPointerException naming goto_click_btn when that button is
 * absent.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

public final class FragmentVipSignInFundBinding implements ViewBinding {
    public final NestedScrollView rootScrollView;

    public final Button gotoClickButton;

    public static FragmentVipSignInFundBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentVipSignInFundBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater always gets false here. A non-null parent still supplies layout params, but
        // the view is added only below. A true flag with a null parent therefore fails at
        // parent.addView with a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_vip_sign_in_fund, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public FragmentVipSignInFundBinding(NestedScrollView rootScrollView, Button gotoClickButton) {
        this.rootScrollView = rootScrollView;
        this.gotoClickButton = gotoClickButton;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootScrollView;
    }

    public static FragmentVipSignInFundBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.goto_click_btn;
            Button gotoClickButton = ViewBindings.findChildViewById(rootView, id);
            if (gotoClickButton == null) {
                break missingId;
            }

            // goto_click_btn is looked up only beneath this root. The same id used by the
            // shop-discount layout therefore binds a separate button in each hierarchy.
            return new FragmentVipSignInFundBinding((NestedScrollView) rootView, gotoClickButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

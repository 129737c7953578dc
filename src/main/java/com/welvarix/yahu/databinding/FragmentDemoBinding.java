/*
 * Binds the demo layout: a ConstraintLayout root with three RadioButtons, a RadioGroup, five
 * Buttons and two TextViews. inflate passes the root to bind, which looks up those eleven children
 * in a fixed order and throws a NullPointerException naming the first one missing. The binding
 * only exposes views; it does not wire up radio selection or clicks.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

/** ViewBinding class for fragment_demo.xml */
public final class FragmentDemoBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;

    /**
     * Each radio button is its own field, so callers can read or set one directly without going
     * through the group.
     */
    @NonNull public final RadioButton demoBackupRb;
    @NonNull public final RadioButton demoBetaRb;
    @NonNull public final RadioButton demoDebugRb;
    /**
     * The group is looked up after the three radio buttons; bind does not check that the buttons
     * are inside it.
     */
    @NonNull public final RadioGroup demoDomainRg;
    @NonNull public final Button demoFunctionEntryBtn;
    @NonNull public final Button demoFunctionSecondBtn;
    @NonNull public final Button demoFunctionThirdBtn;
    /**
     * demoRedListApi and demoRedListApi2 are separate Buttons with IDs demo_red_list_api and
     * demo_red_list_api2.
     */
    @NonNull public final Button demoRedListApi;
    @NonNull public final Button demoRedListApi2;
    @NonNull public final TextView topTv;
    @NonNull public final TextView tvTips;

    /**
     * Parameter order matches the lookup order in bind; keep both in step when adding a view.
     */
    public FragmentDemoBinding(@NonNull ConstraintLayout rootView, @NonNull RadioButton demoBackupRb,
                               @NonNull RadioButton demoBetaRb, @NonNull RadioButton demoDebugRb,
                               @NonNull RadioGroup demoDomainRg, @NonNull Button demoFunctionEntryBtn,
                               @NonNull Button demoFunctionSecondBtn, @NonNull Button demoFunctionThirdBtn,
                               @NonNull Button demoRedListApi, @NonNull Button demoRedListApi2,
                               @NonNull TextView topTv, @NonNull TextView tvTips) {
        this.rootView = rootView;
        this.demoBackupRb = demoBackupRb;
        this.demoBetaRb = demoBetaRb;
        this.demoDebugRb = demoDebugRb;
        this.demoDomainRg = demoDomainRg;
        this.demoFunctionEntryBtn = demoFunctionEntryBtn;
        this.demoFunctionSecondBtn = demoFunctionSecondBtn;
        this.demoFunctionThirdBtn = demoFunctionThirdBtn;
        this.demoRedListApi = demoRedListApi;
        this.demoRedListApi2 = demoRedListApi2;
        this.topTv = topTv;
        this.tvTips = tvTips;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDemoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDemoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching; the parent only shapes the root's
        // LayoutParams.
        View root = inflater.inflate(R.layout.fragment_demo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDemoBinding bind(@NonNull View rootView) {
        int id;
        // A break from this block means one of the eleven lookups returned null, and id then holds
        // that view's ID.
        missingId: {
            id = R.id.demo_backup_rb;
            RadioButton demoBackupRb = ViewBindings.findChildViewById(rootView, id);
            if (demoBackupRb == null) {
                break missingId;
            }

            id = R.id.demo_beta_rb;
            RadioButton demoBetaRb = ViewBindings.findChildViewById(rootView, id);
            if (demoBetaRb == null) {
                break missingId;
            }

            id = R.id.demo_debug_rb;
            RadioButton demoDebugRb = ViewBindings.findChildViewById(rootView, id);
            if (demoDebugRb == null) {
                break missingId;
            }

            // If the three radio buttons exist but demo_domain_rg does not, the break leaves id as
            // R.id.demo_domain_rg and no Button lookups run.
            id = R.id.demo_domain_rg;
            RadioGroup demoDomainRg = ViewBindings.findChildViewById(rootView, id);
            if (demoDomainRg == null) {
                break missingId;
            }

            id = R.id.demo_function_entry_btn;
            Button demoFunctionEntryBtn = ViewBindings.findChildViewById(rootView, id);
            if (demoFunctionEntryBtn == null) {
                break missingId;
            }

            id = R.id.demo_function_second_btn;
            Button demoFunctionSecondBtn = ViewBindings.findChildViewById(rootView, id);
            if (demoFunctionSecondBtn == null) {
                break missingId;
            }

            id = R.id.demo_function_third_btn;
            Button demoFunctionThirdBtn = ViewBindings.findChildViewById(rootView, id);
            if (demoFunctionThirdBtn == null) {
                break missingId;
            }

            id = R.id.demo_red_list_api;
            Button demoRedListApi = ViewBindings.findChildViewById(rootView, id);
            if (demoRedListApi == null) {
                break missingId;
            }

            id = R.id.demo_red_list_api2;
            Button demoRedListApi2 = ViewBindings.findChildViewById(rootView, id);
            if (demoRedListApi2 == null) {
                break missingId;
            }

            id = R.id.top_tv;
            TextView topTv = ViewBindings.findChildViewById(rootView, id);
            if (topTv == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException even
            // after all lookups have succeeded.
            return new FragmentDemoBinding((ConstraintLayout) rootView, demoBackupRb, demoBetaRb, demoDebugRb,
                    demoDomainRg, demoFunctionEntryBtn, demoFunctionSecondBtn, demoFunctionThirdBtn, demoRedListApi,
                    demoRedListApi2, topTv, tvTips);
        }
        // getResourceName gives the full name of the failed ID; if only the last lookup failed,
        // the name ends in id/tv_tips.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

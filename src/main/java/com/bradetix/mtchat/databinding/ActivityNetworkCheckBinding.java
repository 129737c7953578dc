/*
 * Binds the network-check screen's layout to typed fields. inflate builds the view tree and passes
 * it to bind, which looks up five required child views by ID and hands them, with the root, to the
 * private constructor. Callers then reach the views through the public fields and getRoot with no
 * further lookups.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetix.mtchat.R;

public final class ActivityNetworkCheckBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final Button btConfirm;

    /**
     * This holds the stub itself. Once the stub is inflated, Android replaces it in the hierarchy,
     * so this reference stays on the detached stub and not on the content it produced.
     */
    @NonNull
    public final ViewStub customInputVS;

    @NonNull
    public final RecyclerView rvApis;

    @NonNull
    public final TextView tvConnectTip;

    @NonNull
    public final TextView tvNetworkStatus;

    @NonNull
    public static ActivityNetworkCheckBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes are not resolved against any
        // container, and the result is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNetworkCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here, and adding the view separately below, makes the inflater return the
        // layout root rather than the parent, which is what bind needs. If attachToParent is true,
        // parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.activity_network_check, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    private ActivityNetworkCheckBinding(@NonNull android.widget.LinearLayout rootView, @NonNull Button btConfirm, @NonNull ViewStub customInputVS, @NonNull RecyclerView rvApis, @NonNull TextView tvConnectTip, @NonNull TextView tvNetworkStatus) {
        this.rootView = rootView;
        this.btConfirm = btConfirm;
        this.customInputVS = customInputVS;
        this.rvApis = rvApis;
        this.tvConnectTip = tvConnectTip;
        this.tvNetworkStatus = tvNetworkStatus;
    }

    @NonNull
    public static ActivityNetworkCheckBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its ID in id before searching. When a view is missing, the break leaves
        // id on that first missing view so the message below can name it, and later views are not
        // searched.
        missingId: {
            id = R.id.bt_confirm;
            Button btConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btConfirm == null) {
                break missingId;
            }

            id = R.id.customInputVS;
            ViewStub customInputVS = ViewBindings.findChildViewById(rootView, id);
            if (customInputVS == null) {
                break missingId;
            }

            id = R.id.rv_apis;
            RecyclerView rvApis = ViewBindings.findChildViewById(rootView, id);
            if (rvApis == null) {
                break missingId;
            }

            id = R.id.tv_connect_tip;
            TextView tvConnectTip = ViewBindings.findChildViewById(rootView, id);
            if (tvConnectTip == null) {
                break missingId;
            }

            id = R.id.tv_network_status;
            TextView tvNetworkStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvNetworkStatus == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout; any other root type throws
            // ClassCastException here.
            return new ActivityNetworkCheckBinding((android.widget.LinearLayout) rootView, btConfirm,
                    customInputVS, rvApis, tvConnectTip, tvNetworkStatus);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Gives typed access to the root LinearLayout of the popu_basicinfo layout and its five TextView
 * children. inflate builds the view tree and passes its root to bind. bind looks up each child by
 * ID in a fixed order and returns a new instance only when all are present; otherwise it throws a
 * NullPointerException naming the first absent ID.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetix.mtchat.R;

public final class PopuBasicinfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView addBlacklist;

    @NonNull
    public final TextView deleteTv;

    @NonNull
    public final TextView removeBlacklist;

    @NonNull
    public final TextView reportTv;

    @NonNull
    public final TextView setRemarkNameS;

    private PopuBasicinfoBinding(@NonNull LinearLayout rootView, @NonNull TextView addBlacklist,
            @NonNull TextView deleteTv, @NonNull TextView removeBlacklist, @NonNull TextView reportTv,
            @NonNull TextView setRemarkNameS) {
        this.rootView = rootView;
        this.addBlacklist = addBlacklist;
        this.deleteTv = deleteTv;
        this.removeBlacklist = removeBlacklist;
        this.reportTv = reportTv;
        this.setRemarkNameS = setRemarkNameS;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopuBasicinfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopuBasicinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can create layout params suited to it.
        // Attaching is left to the next step, so parent must be non-null whenever attachToParent
        // is true.
        View root = inflater.inflate(R.layout.popu_basicinfo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopuBasicinfoBinding bind(@NonNull View rootView) {
        // Keeps the ID of the latest lookup, so that after a break the message names the child
        // that was not found.
        int id;
        // Any null lookup breaks out of this labelled block, skipping the remaining lookups and
        // the return.
        missingId: {
            id = R.id.add_blacklist;
            TextView addBlacklist = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (addBlacklist == null) {
                break missingId;
            }

            id = R.id.delete_tv;
            TextView deleteTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (deleteTv == null) {
                break missingId;
            }

            id = R.id.remove_blacklist;
            TextView removeBlacklist = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (removeBlacklist == null) {
                break missingId;
            }

            id = R.id.report_tv;
            TextView reportTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (reportTv == null) {
                break missingId;
            }

            id = R.id.set_remark_nameS;
            TextView setRemarkNameS = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (setRemarkNameS == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the given root is not a LinearLayout.
            return new PopuBasicinfoBinding((LinearLayout) rootView, addBlacklist, deleteTv, removeBlacklist,
                    reportTv, setRemarkNameS);
        }
        // getResourceName turns the numeric ID into its full resource name for the message, for
        // example the one for delete_tv when that child is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

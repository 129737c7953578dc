/*
 * Binds the deposit progress dialog layout, a ConstraintLayout root with two buttons, a progress
 * bar, four text views and two divider views, to final fields. Either inflate overload builds the
 * tree from R.layout.fragment_deposit_progress_dialog and calls bind. bind finds each child by id
 * in a fixed order and constructs the binding only when all nine are present. Otherwise it throws
 * with the name of the first missing id.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

public final class FragmentDepositProgressDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    
    @NonNull
    public final Button cancelButton;
    
    @NonNull
    public final Button depositButton;
    
    @NonNull
    public final TextView errorText;
    
    @NonNull
    public final TextView messageText;
    
    @NonNull
    public final ProgressBar progressBar;
    
    @NonNull
    public final TextView progressText;
    
    /**
     * Both dividers are typed as plain View, so any view class placed under divider_hor or
     * divider_ver satisfies bind without a cast failure.
     */
    @NonNull
    public final View horizontalDivider;
    
    @NonNull
    public final View verticalDivider;
    
    @NonNull
    public final TextView titleText;
    
    /**
     * Parameter order matches the fields, and several share the TextView or Button type. A swapped
     * argument compiles but leaves a field pointing at the wrong view.
     */
    public FragmentDepositProgressDialogBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull Button cancelButton,
        @NonNull Button depositButton,
        @NonNull TextView errorText,
        @NonNull TextView messageText,
        @NonNull ProgressBar progressBar,
        @NonNull TextView progressText,
        @NonNull View horizontalDivider,
        @NonNull View verticalDivider,
        @NonNull TextView titleText) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.depositButton = depositButton;
        this.errorText = errorText;
        this.messageText = messageText;
        this.progressBar = progressBar;
        this.progressText = progressText;
        this.horizontalDivider = horizontalDivider;
        this.verticalDivider = verticalDivider;
        this.titleText = titleText;
    }
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static FragmentDepositProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static FragmentDepositProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach set to false gives the root proper layout params from it.
        // Attachment happens only through the addView below, which requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_deposit_progress_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static FragmentDepositProgressDialogBinding bind(@NonNull View rootView) {
        // Each missing view breaks out with its id for the error message.
        int id;
        // Lookups stop at the first missing view and leave id on it. If dialog_progress_pb is
        // absent, id is R.id.dialog_progress_pb, and the progress text, dividers and title are not
        // checked.
        missingId: {
            id = R.id.dialog_cancel_btn;
            Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }
            id = R.id.dialog_deposit_btn;
            Button depositButton = ViewBindings.findChildViewById(rootView, id);
            if (depositButton == null) {
                break missingId;
            }
            id = R.id.dialog_error_tv;
            TextView errorText = ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
                break missingId;
            }
            id = R.id.dialog_message_tv;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }
            id = R.id.dialog_progress_pb;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.dialog_progress_tv;
            TextView progressText = ViewBindings.findChildViewById(rootView, id);
            if (progressText == null) {
                break missingId;
            }
            // The dividers go through the same lookup as typed widgets, so removing either one
            // from the layout makes bind fail even though it only draws a line.
            id = R.id.divider_hor;
            View horizontalDivider = ViewBindings.findChildViewById(rootView, id);
            if (horizontalDivider == null) {
                break missingId;
            }
            id = R.id.divider_ver;
            View verticalDivider = ViewBindings.findChildViewById(rootView, id);
            if (verticalDivider == null) {
                break missingId;
            }
            id = R.id.title_tv;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            // The cast requires a ConstraintLayout root, and the arguments must stay in the
            // constructor's parameter order.
            return new FragmentDepositProgressDialogBinding((ConstraintLayout) rootView, cancelButton,
                    depositButton, errorText, messageText, progressBar, progressText,
                    horizontalDivider, verticalDivider, titleText);
        }
        // The message uses the full package:type/entry resource name of the failing id instead of
        // its integer value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

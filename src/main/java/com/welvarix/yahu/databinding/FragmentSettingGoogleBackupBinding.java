/*
 * Inflates R.layout.fragment_setting_google_backup and binds five required children of its
 * ConstraintLayout root into final fields. The inflate overloads only create the tree; bind does
 * the id lookups in a fixed order and gives the results to the constructor. A missing child throws
 * with the first failing id, so a binding is never returned with a field left unset.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

public final class FragmentSettingGoogleBackupBinding
		implements ViewBinding {
	@NonNull
	public final ConstraintLayout rootView;
	
	@NonNull
	public final TextView googleBackupCopyTv;
	
	/**
	 * Plain View type, so any view class under google_backup_copy_view passes the lookup.
	 */
	@NonNull
	public final View googleBackupCopyView;
	
	@NonNull
	public final Button googleBackupNextStepBtn;
	
	@NonNull
	public final TextView googleBackupPasswordTv;
	
	/**
	 * The same id name appears in the authenticator bind layout; each binding searches only its
	 * own root, so the two lookups do not interfere.
	 */
	@NonNull
	public final TextView googleBindTopTv;
	
	/**
	 * bind supplies the arguments in this order; three TextViews share a type, so a swapped order
	 * would still compile but would bind views to the wrong fields.
	 */
	public FragmentSettingGoogleBackupBinding(
			@NonNull ConstraintLayout rootView,
			@NonNull TextView googleBackupCopyTv,
			@NonNull View googleBackupCopyView,
			@NonNull Button googleBackupNextStepBtn,
			@NonNull TextView googleBackupPasswordTv,
			@NonNull TextView googleBindTopTv) {
		this.rootView = rootView;
		this.googleBackupCopyTv = googleBackupCopyTv;
		this.googleBackupCopyView = googleBackupCopyView;
		this.googleBackupNextStepBtn = googleBackupNextStepBtn;
		this.googleBackupPasswordTv = googleBackupPasswordTv;
		this.googleBindTopTv = googleBindTopTv;
	}
	
	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}
	
	@NonNull
	public static FragmentSettingGoogleBackupBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}
	
	/**
	 * A true attachToParent requires a non-null parent, since the new root is added to it before
	 * bind runs.
	 */
	@NonNull
	public static FragmentSettingGoogleBackupBinding inflate(@NonNull LayoutInflater inflater,
															 @Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.fragment_setting_google_backup, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
	
	@NonNull
	public static FragmentSettingGoogleBackupBinding bind(@NonNull View rootView) {
		int id;
		// A break leaves id on the failed lookup; for example, if google_backup_next_step_btn is
		// absent, the two earlier views are discarded and that id is reported.
		missingId:
		{
			id = R.id.google_backup_copy_tv;
			TextView googleBackupCopyTv = ViewBindings.findChildViewById(rootView, id);
			if (googleBackupCopyTv == null) {
				break missingId;
			}
			
			id = R.id.google_backup_copy_view;
			View googleBackupCopyView = ViewBindings.findChildViewById(rootView, id);
			if (googleBackupCopyView == null) {
				break missingId;
			}
			
			id = R.id.google_backup_next_step_btn;
			Button googleBackupNextStepBtn = ViewBindings.findChildViewById(rootView, id);
			if (googleBackupNextStepBtn == null) {
				break missingId;
			}
			
			id = R.id.google_backup_password_tv;
			TextView googleBackupPasswordTv = ViewBindings.findChildViewById(rootView, id);
			if (googleBackupPasswordTv == null) {
				break missingId;
			}
			
			id = R.id.google_bind_top_tv;
			TextView googleBindTopTv = ViewBindings.findChildViewById(rootView, id);
			if (googleBindTopTv == null) {
				break missingId;
			}
			
			// All five children were found; the root cast means the layout's root element must be
			// a ConstraintLayout.
			return new FragmentSettingGoogleBackupBinding((ConstraintLayout) rootView, googleBackupCopyTv,
					googleBackupCopyView, googleBackupNextStepBtn, googleBackupPasswordTv, googleBindTopTv);
		}
		// Produces the package:id/name form of the failed id for the exception text.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}

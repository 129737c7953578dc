/*
 * Inflates R.layout.fragment_security_verify_old_login_password and resolves four required
 * children of its ConstraintLayout root. Both inflate overloads end in bind, so the same lookups
 * run whether the caller inflates or passes in an existing view. The result is an immutable
 * holder; a failed lookup throws instead of returning a partly filled binding.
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

import com.welvarix.php.yahu.ui.widget.ClearableEditText;
import com.welvarix.yahu.R;

public final class FragmentSecurityVerifyOldLoginPasswordBinding
		implements ViewBinding {
	@NonNull
	public final ConstraintLayout rootView;
	
	@NonNull
	public final Button commitBtn;
	
	@NonNull
	public final TextView forgetPasswordTv;
	
	@NonNull
	public final ClearableEditText verifyPasswordCet;
	
	@NonNull
	public final TextView verifyTitleTv;
	
	/**
	 * All four views must be non-null; bind checks each one before calling this.
	 */
	public FragmentSecurityVerifyOldLoginPasswordBinding(
			@NonNull ConstraintLayout rootView,
			@NonNull Button commitBtn,
			@NonNull TextView forgetPasswordTv,
			@NonNull ClearableEditText verifyPasswordCet,
			@NonNull TextView verifyTitleTv) {
		this.rootView = rootView;
		this.commitBtn = commitBtn;
		this.forgetPasswordTv = forgetPasswordTv;
		this.verifyPasswordCet = verifyPasswordCet;
		this.verifyTitleTv = verifyTitleTv;
	}
	
	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}
	
	@NonNull
	public static FragmentSecurityVerifyOldLoginPasswordBinding inflate(
			@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}
	
	/**
	 * With attachToParent false the caller attaches the root itself, for example when a fragment
	 * returns it from onCreateView.
	 */
	@NonNull
	public static FragmentSecurityVerifyOldLoginPasswordBinding inflate(
			@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		View root = inflater.inflate(R.layout.fragment_security_verify_old_login_password, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
	
	@NonNull
	public static FragmentSecurityVerifyOldLoginPasswordBinding bind(@NonNull View rootView) {
		int id;
		// The labelled block lets any failed lookup jump straight to the shared error path below,
		// with id still holding the id that failed.
		missingId:
		{
			id = R.id.commit_btn;
			Button commitBtn = ViewBindings.findChildViewById(rootView, id);
			if (commitBtn == null) {
				break missingId;
			}
			
			id = R.id.forget_password_tv;
			TextView forgetPasswordTv = ViewBindings.findChildViewById(rootView, id);
			if (forgetPasswordTv == null) {
				break missingId;
			}
			
			id = R.id.verify_password_cet;
			// findChildViewById is generic, so this assignment casts the found view to
			// ClearableEditText; a view of another class under this id throws ClassCastException
			// instead of reaching the missing-id path.
			ClearableEditText verifyPasswordCet = ViewBindings.findChildViewById(rootView, id);
			if (verifyPasswordCet == null) {
				break missingId;
			}
			
			id = R.id.verify_title_tv;
			TextView verifyTitleTv = ViewBindings.findChildViewById(rootView, id);
			if (verifyTitleTv == null) {
				break missingId;
			}
			
			// The cast assumes the layout's root is a ConstraintLayout; any other root type fails
			// here even after every child is found.
			return new FragmentSecurityVerifyOldLoginPasswordBinding((ConstraintLayout) rootView, commitBtn,
					forgetPasswordTv, verifyPasswordCet, verifyTitleTv);
		}
		// Reports the id resource name rather than the raw int, so the missing view can be found
		// in the layout file.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}

/*
 * Inflates R.layout.fragment_setting_google_authenticator_bind, whose root is a NestedScrollView,
 * and binds two text views and two buttons found under it. Both inflate overloads create the tree
 * and hand it to bind, which looks up each id in a fixed order and passes the results to the
 * constructor. The returned object only holds final references; if any id is missing, bind throws
 * and no binding is returned.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

/**
 * 设置,谷歌验证码,绑定,进行下载手机软件
 */
public final class FragmentSettingGoogleAuthenticatorBindBinding
		implements ViewBinding {
	/**
	 * Stored as NestedScrollView because bind casts the supplied root to that type.
	 */
	@NonNull
	public final NestedScrollView rootView;
	
	@NonNull
	public final TextView doubleCheckTv;
	
	@NonNull
	public final TextView googleBindTopTv;
	
	@NonNull
	public final Button googleDownloadInstallBtn;
	
	@NonNull
	public final Button googleInstallNextBtn;
	
	/**
	 * Two TextViews and two Buttons share types, so keeping this parameter order in step with bind
	 * is what sends each view to the right field.
	 */
	public FragmentSettingGoogleAuthenticatorBindBinding(
			@NonNull NestedScrollView rootView,
			@NonNull TextView doubleCheckTv,
			@NonNull TextView googleBindTopTv,
			@NonNull Button googleDownloadInstallBtn,
			@NonNull Button googleInstallNextBtn) {
		this.rootView = rootView;
		this.doubleCheckTv = doubleCheckTv;
		this.googleBindTopTv = googleBindTopTv;
		this.googleDownloadInstallBtn = googleDownloadInstallBtn;
		this.googleInstallNextBtn = googleInstallNextBtn;
	}
	
	@Override
	@NonNull
	public NestedScrollView getRoot() {
		return rootView;
	}
	
	/**
	 * Equivalent to inflating with no parent and no attachment; the caller attaches getRoot()
	 * itself.
	 */
	@NonNull
	public static FragmentSettingGoogleAuthenticatorBindBinding inflate(
			@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}
	
	@NonNull
	public static FragmentSettingGoogleAuthenticatorBindBinding inflate(
			@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		// Passing parent with attachToRoot false builds layout params from it without attaching;
		// attachment happens just below, and only on request.
		View root = inflater.inflate(R.layout.fragment_setting_google_authenticator_bind, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
	
	@NonNull
	public static FragmentSettingGoogleAuthenticatorBindBinding bind(@NonNull View rootView) {
		int id;
		// Each assignment to id precedes its lookup, so the throw below always names the id whose
		// lookup failed, never an earlier successful one.
		missingId:
		{
			id = R.id.double_check_tv;
			TextView doubleCheckTv = ViewBindings.findChildViewById(rootView, id);
			if (doubleCheckTv == null) {
				break missingId;
			}
			
			id = R.id.google_bind_top_tv;
			TextView googleBindTopTv = ViewBindings.findChildViewById(rootView, id);
			if (googleBindTopTv == null) {
				break missingId;
			}
			
			id = R.id.google_download_install_btn;
			// The cast to Button happens at this assignment; a view of another type under this id
			// throws ClassCastException rather than reaching the missing-id path.
			Button googleDownloadInstallBtn = ViewBindings.findChildViewById(rootView, id);
			if (googleDownloadInstallBtn == null) {
				break missingId;
			}
			
			id = R.id.google_install_next_btn;
			Button googleInstallNextBtn = ViewBindings.findChildViewById(rootView, id);
			if (googleInstallNextBtn == null) {
				break missingId;
			}
			
			// The root element must be a NestedScrollView for this cast to succeed.
			return new FragmentSettingGoogleAuthenticatorBindBinding((NestedScrollView) rootView,
					doubleCheckTv, googleBindTopTv, googleDownloadInstallBtn, googleInstallNextBtn);
		}
		// The id is converted to its resource name here, only after a failed lookup.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}

/*
 * Inflates R.layout.fragment_set_withdrawal_password, whose root is a LinearLayout, and binds a
 * button, two text views and a DigitalPwdView found beneath it. inflate only creates the tree;
 * bind performs the lookups in a fixed order and passes the results to the constructor, which
 * stores them in final fields. The object keeps no state beyond those references, and a layout
 * without one of the four ids cannot produce a binding.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.php.yahu.ui.widget.DigitalPwdView;
import com.welvarix.yahu.R;

/**
 * 设置提现密码
 */
public final class FragmentSetWithdrawalPasswordBinding
		implements ViewBinding {
	/**
	 * Returned by getRoot; bind casts the supplied view to LinearLayout, so other root types fail
	 * there.
	 */
	@NonNull
	public final LinearLayout rootView;
	
	@NonNull
	public final Button modifyWithdrawalPasswordCommitBtn;
	
	@NonNull
	public final TextView operateTipTv;
	
	/**
	 * The only custom-typed field here, so the layout element under this id must be a
	 * DigitalPwdView or subclass for the cast in bind to succeed.
	 */
	@NonNull
	public final DigitalPwdView setWithdrawalPasswordDpv;
	
	@NonNull
	public final TextView setWithdrawalPasswordMsgTv;
	
	/**
	 * Expects views already checked by bind; direct callers must supply non-null views themselves.
	 */
	public FragmentSetWithdrawalPasswordBinding(
			@NonNull LinearLayout rootView,
			@NonNull Button modifyWithdrawalPasswordCommitBtn,
			@NonNull TextView operateTipTv,
			@NonNull DigitalPwdView setWithdrawalPasswordDpv,
			@NonNull TextView setWithdrawalPasswordMsgTv) {
		this.rootView = rootView;
		this.modifyWithdrawalPasswordCommitBtn = modifyWithdrawalPasswordCommitBtn;
		this.operateTipTv = operateTipTv;
		this.setWithdrawalPasswordDpv = setWithdrawalPasswordDpv;
		this.setWithdrawalPasswordMsgTv = setWithdrawalPasswordMsgTv;
	}
	
	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}
	
	@NonNull
	public static FragmentSetWithdrawalPasswordBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}
	
	/**
	 * The root is inflated with parent for layout params and added only when attachToParent is
	 * true, which then needs a non-null parent.
	 */
	@NonNull
	public static FragmentSetWithdrawalPasswordBinding inflate(@NonNull LayoutInflater inflater,
															   @Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.fragment_set_withdrawal_password, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
	
	@NonNull
	public static FragmentSetWithdrawalPasswordBinding bind(@NonNull View rootView) {
		int id;
		// The first failed lookup leaves its id in id and jumps to the throw; for example, a
		// layout missing operate_tip_tv is reported by that name even though the commit button was
		// found.
		missingId:
		{
			id = R.id.modify_withdrawal_password_commit_btn;
			Button modifyWithdrawalPasswordCommitBtn = ViewBindings.findChildViewById(rootView, id);
			if (modifyWithdrawalPasswordCommitBtn == null) {
				break missingId;
			}
			
			id = R.id.operate_tip_tv;
			TextView operateTipTv = ViewBindings.findChildViewById(rootView, id);
			if (operateTipTv == null) {
				break missingId;
			}
			
			id = R.id.set_withdrawal_password_dpv;
			DigitalPwdView setWithdrawalPasswordDpv = ViewBindings.findChildViewById(rootView, id);
			if (setWithdrawalPasswordDpv == null) {
				break missingId;
			}
			
			id = R.id.set_withdrawal_password_msg_tv;
			TextView setWithdrawalPasswordMsgTv = ViewBindings.findChildViewById(rootView, id);
			if (setWithdrawalPasswordMsgTv == null) {
				break missingId;
			}
			
			// Reached only with all four views resolved; the root cast happens last, after the
			// child lookups.
			return new FragmentSetWithdrawalPasswordBinding((LinearLayout) rootView,
					modifyWithdrawalPasswordCommitBtn, operateTipTv, setWithdrawalPasswordDpv,
					setWithdrawalPasswordMsgTv);
		}
		// Converts the failing id to its resource name so the message points at the layout entry.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}

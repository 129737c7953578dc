/*
 * Loads R.layout.fragment_security_operate_result and gathers its five required child views,
 * together with the root, into one object whose fields never change. The inflate overloads create
 * the view tree and then delegate to bind, so every path goes through the same id checks. A
 * binding is returned only when every child was found; otherwise an exception names the first id
 * that could not be resolved.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

/**
 * 安全中心,跟安全相关行为结果显示
 */
public final class FragmentSecurityOperateResultBinding
		implements ViewBinding {
	@NonNull
	public final ConstraintLayout rootView;
	
	@NonNull
	public final TextView contentTv;
	
	@NonNull
	public final Button finishBtn;
	
	@NonNull
	public final TextView onlineServiceTv;
	
	@NonNull
	public final ImageView statusIv;
	
	@NonNull
	public final TextView statusTv;
	
	/**
	 * Stores views that bind has already resolved; called directly, it leaves the non-null
	 * guarantee to the caller.
	 */
	public FragmentSecurityOperateResultBinding(
			@NonNull ConstraintLayout rootView,
			@NonNull TextView contentTv,
			@NonNull Button finishBtn,
			@NonNull TextView onlineServiceTv,
			@NonNull ImageView statusIv,
			@NonNull TextView statusTv) {
		this.rootView = rootView;
		this.contentTv = contentTv;
		this.finishBtn = finishBtn;
		this.onlineServiceTv = onlineServiceTv;
		this.statusIv = statusIv;
		this.statusTv = statusTv;
	}
	
	/**
	 * Hands back the same ConstraintLayout given to bind, which a fragment can return as its
	 * content view.
	 */
	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}
	
	/**
	 * With no parent the root gets no parent-derived layout params and stays detached.
	 */
	@NonNull
	public static FragmentSecurityOperateResultBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}
	
	@NonNull
	public static FragmentSecurityOperateResultBinding inflate(@NonNull LayoutInflater inflater,
															   @Nullable ViewGroup parent, boolean attachToParent) {
		// Giving the inflater the parent while passing false builds layout params from the parent
		// but leaves attaching to the addView below, so attachToParent true needs a non-null
		// parent.
		View root = inflater.inflate(R.layout.fragment_security_operate_result, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
	
	@NonNull
	public static FragmentSecurityOperateResultBinding bind(@NonNull View rootView) {
		int id;
		// Each lookup writes its id before searching, so breaking out leaves id on the first view
		// not found; for example, if content_tv resolves and finish_btn does not, the message
		// names finish_btn.
		missingId:
		{
			id = R.id.content_tv;
			TextView contentTv = ViewBindings.findChildViewById(rootView, id);
			if (contentTv == null) {
				break missingId;
			}
			
			id = R.id.finish_btn;
			Button finishBtn = ViewBindings.findChildViewById(rootView, id);
			if (finishBtn == null) {
				break missingId;
			}
			
			id = R.id.online_service_tv;
			TextView onlineServiceTv = ViewBindings.findChildViewById(rootView, id);
			if (onlineServiceTv == null) {
				break missingId;
			}
			
			id = R.id.status_iv;
			ImageView statusIv = ViewBindings.findChildViewById(rootView, id);
			if (statusIv == null) {
				break missingId;
			}
			
			id = R.id.status_tv;
			TextView statusTv = ViewBindings.findChildViewById(rootView, id);
			if (statusTv == null) {
				break missingId;
			}
			
			// Reached only when all five lookups succeed; the cast requires the layout's root
			// element to be a ConstraintLayout.
			return new FragmentSecurityOperateResultBinding((ConstraintLayout) rootView, contentTv, finishBtn,
					onlineServiceTv, statusIv, statusTv);
		}
		// getResourceName turns the int id into its package:id/name text for the message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}

/*
 * Inflates R.layout.fragment_self_xima_success and pulls out three text views and a button under a
 * ConstraintLayout root. Either inflate overload feeds its new tree into bind, which is also
 * usable on a view tree built elsewhere. The returned object only holds references; a missing
 * child makes bind throw instead of returning.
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

public final class FragmentSelfXimaSuccessBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout rootView;
	
	@NonNull
	public final TextView successBalanceTv;
	
	@NonNull
	public final Button successFinishBtn;
	
	@NonNull
	public final TextView successPlatformTv;
	
	@NonNull
	public final TextView successTopTitleTv;
	
	/**
	 * bind passes views in the same order as these parameters; three are TextViews, so order alone
	 * keeps them apart.
	 */
	public FragmentSelfXimaSuccessBinding(
			@NonNull ConstraintLayout rootView,
			@NonNull TextView successBalanceTv,
			@NonNull Button successFinishBtn,
			@NonNull TextView successPlatformTv,
			@NonNull TextView successTopTitleTv) {
		this.rootView = rootView;
		this.successBalanceTv = successBalanceTv;
		this.successFinishBtn = successFinishBtn;
		this.successPlatformTv = successPlatformTv;
		this.successTopTitleTv = successTopTitleTv;
	}
	
	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}
	
	@NonNull
	public static FragmentSelfXimaSuccessBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}
	
	/**
	 * Inflates against parent for layout params but attaches only when attachToParent is true,
	 * which then requires parent to be non-null.
	 */
	@NonNull
	public static FragmentSelfXimaSuccessBinding inflate(@NonNull LayoutInflater inflater,
														 @Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.fragment_self_xima_success, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
	
	@NonNull
	public static FragmentSelfXimaSuccessBinding bind(@NonNull View rootView) {
		int id;
		// id is overwritten before each lookup, so after a break it holds exactly the id that
		// failed; for example, a missing success_platform_tv is reported even though the two
		// earlier views were found.
		missingId:
		{
			id = R.id.success_balance_tv;
			TextView successBalanceTv = ViewBindings.findChildViewById(rootView, id);
			if (successBalanceTv == null) {
				break missingId;
			}
			
			id = R.id.success_finish_btn;
			Button successFinishBtn = ViewBindings.findChildViewById(rootView, id);
			if (successFinishBtn == null) {
				break missingId;
			}
			
			id = R.id.success_platform_tv;
			TextView successPlatformTv = ViewBindings.findChildViewById(rootView, id);
			if (successPlatformTv == null) {
				break missingId;
			}
			
			id = R.id.success_top_title_tv;
			TextView successTopTitleTv = ViewBindings.findChildViewById(rootView, id);
			if (successTopTitleTv == null) {
				break missingId;
			}
			
			// All four lookups passed; the root is cast, so the layout's root element must be a
			// ConstraintLayout.
			return new FragmentSelfXimaSuccessBinding((ConstraintLayout) rootView, successBalanceTv,
					successFinishBtn, successPlatformTv, successTopTitleTv);
		}
		// Builds the message from the resource name rather than the int value.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}

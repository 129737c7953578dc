/*
 * Inflates R.layout.fragment_self_xima_record and checks that it contains a RecyclerView under
 * common_paging_rv, exposing it alongside the ConstraintLayout root.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

/**
 * Holds the root and a single list view, set once in the constructor and never reassigned.
 */
public final class FragmentSelfXimaRecordBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout rootView;
	
	@NonNull
	public final RecyclerView commonPagingRv;
	
	public FragmentSelfXimaRecordBinding(
			@NonNull ConstraintLayout rootView,
			@NonNull RecyclerView commonPagingRv) {
		this.rootView = rootView;
		this.commonPagingRv = commonPagingRv;
	}
	
	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}
	
	@NonNull
	public static FragmentSelfXimaRecordBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}
	
	/**
	 * Needs a non-null parent when attachToParent is true, since the root is added to it before
	 * binding.
	 */
	@NonNull
	public static FragmentSelfXimaRecordBinding inflate(@NonNull LayoutInflater inflater,
														@Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.fragment_self_xima_record, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
	
	@NonNull
	public static FragmentSelfXimaRecordBinding bind(@NonNull View rootView) {
		int id;
		// With one lookup the label still routes a miss to the shared throw, where id holds
		// common_paging_rv.
		missingId:
		{
			id = R.id.common_paging_rv;
			RecyclerView commonPagingRv = ViewBindings.findChildViewById(rootView, id);
			if (commonPagingRv == null) {
				break missingId;
			}
			
			// The cast requires the layout's root element to be a ConstraintLayout.
			return new FragmentSelfXimaRecordBinding((ConstraintLayout) rootView, commonPagingRv);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}

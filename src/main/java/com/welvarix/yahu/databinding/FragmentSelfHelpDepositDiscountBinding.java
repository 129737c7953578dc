/*
 * Inflates R.layout.fragment_self_help_deposit_discount and binds fourteen required children of a
 * NestedScrollView root into one final-field holder. Data flows one way: inflate creates the tree,
 * bind searches it in a fixed order, and the constructor stores what bind found. The holder keeps
 * no other state and does no work after construction, so callers read and wire the public fields
 * directly. If any one of the fourteen ids is absent, nothing is returned and the exception names
 * the first missing id in lookup order.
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

import com.welvarix.php.yahu.ui.widget.ClearableEditText;
import com.welvarix.yahu.R;

/**
 *自助存款,优惠
 */
public final class FragmentSelfHelpDepositDiscountBinding
		implements ViewBinding {
	/**
	 * Typed as NestedScrollView because bind casts the inflated root to that class; getRoot
	 * returns this same object.
	 */
	@NonNull
	public final NestedScrollView rootView;
	
	/**
	 * Declared as plain View, so the layout may use any view class under divider1 without failing
	 * the lookup's cast.
	 */
	@NonNull
	public final View divider1;
	
	@NonNull
	public final View divider2;
	
	@NonNull
	public final TextView rmbSymbolTv;
	
	@NonNull
	public final TextView selfDepositActualBalanceTv;
	
	@NonNull
	public final TextView selfDepositAllTv;
	
	@NonNull
	public final Button selfDepositCommitBtn;
	
	@NonNull
	public final TextView selfDepositDiscountNoticeTitleTv;
	
	/**
	 * Also a plain View; only its presence under the id is checked.
	 */
	@NonNull
	public final View selfDepositDiscountPlaceView;
	
	@NonNull
	public final TextView selfDepositDiscountTv;
	
	@NonNull
	public final TextView selfDepositErrorTv;
	
	/**
	 * Unlike the View-typed fields, this lookup casts to ClearableEditText, so the layout element
	 * under this id must be that class or a subclass.
	 */
	@NonNull
	public final ClearableEditText selfDepositInputAmountCet;
	
	@NonNull
	public final TextView selfDepositMainBalanceTv;
	
	@NonNull
	public final Button selfDepositReturnOverBtn;
	
	@NonNull
	public final View selfDepositTopPlaceView;
	
	/**
	 * The parameter order must match the argument order in bind; several arguments share the
	 * TextView or View type, so a swap would still compile but bind views to the wrong fields.
	 */
	public FragmentSelfHelpDepositDiscountBinding(
			@NonNull NestedScrollView rootView,
			@NonNull View divider1,
			@NonNull View divider2,
			@NonNull TextView rmbSymbolTv,
			@NonNull TextView selfDepositActualBalanceTv,
			@NonNull TextView selfDepositAllTv,
			@NonNull Button selfDepositCommitBtn,
			@NonNull TextView selfDepositDiscountNoticeTitleTv,
			@NonNull View selfDepositDiscountPlaceView,
			@NonNull TextView selfDepositDiscountTv,
			@NonNull TextView selfDepositErrorTv,
			@NonNull ClearableEditText selfDepositInputAmountCet,
			@NonNull TextView selfDepositMainBalanceTv,
			@NonNull Button selfDepositReturnOverBtn,
			@NonNull View selfDepositTopPlaceView) {
		this.rootView = rootView;
		this.divider1 = divider1;
		this.divider2 = divider2;
		this.rmbSymbolTv = rmbSymbolTv;
		this.selfDepositActualBalanceTv = selfDepositActualBalanceTv;
		this.selfDepositAllTv = selfDepositAllTv;
		this.selfDepositCommitBtn = selfDepositCommitBtn;
		this.selfDepositDiscountNoticeTitleTv = selfDepositDiscountNoticeTitleTv;
		this.selfDepositDiscountPlaceView = selfDepositDiscountPlaceView;
		this.selfDepositDiscountTv = selfDepositDiscountTv;
		this.selfDepositErrorTv = selfDepositErrorTv;
		this.selfDepositInputAmountCet = selfDepositInputAmountCet;
		this.selfDepositMainBalanceTv = selfDepositMainBalanceTv;
		this.selfDepositReturnOverBtn = selfDepositReturnOverBtn;
		this.selfDepositTopPlaceView = selfDepositTopPlaceView;
	}
	
	@Override
	@NonNull
	public NestedScrollView getRoot() {
		return rootView;
	}
	
	/**
	 * Shortcut for inflate(inflater, null, false): no parent layout params and no attachment.
	 */
	@NonNull
	public static FragmentSelfHelpDepositDiscountBinding inflate(
			@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}
	
	@NonNull
	public static FragmentSelfHelpDepositDiscountBinding inflate(
			@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		// The parent is used only for layout params here; the view is attached below, and only
		// when asked.
		View root = inflater.inflate(R.layout.fragment_self_help_deposit_discount, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		// bind runs after any addView, so a missing id throws with the root possibly already
		// attached to parent.
		return bind(root);
	}
	
	@NonNull
	public static FragmentSelfHelpDepositDiscountBinding bind(@NonNull View rootView) {
		int id;
		// Fourteen lookups share this block; for example, if the first thirteen resolve and
		// self_deposit_top_place_view does not, the thirteen found views are discarded and id
		// names the last one.
		missingId:
		{
			id = R.id.divider1;
			// findChildViewById searches rootView's descendants, so a layout whose root element
			// itself carried this id would not satisfy it.
			View divider1 = ViewBindings.findChildViewById(rootView, id);
			if (divider1 == null) {
				break missingId;
			}
			
			id = R.id.divider2;
			View divider2 = ViewBindings.findChildViewById(rootView, id);
			if (divider2 == null) {
				break missingId;
			}
			
			id = R.id.rmb_symbol_tv;
			TextView rmbSymbolTv = ViewBindings.findChildViewById(rootView, id);
			if (rmbSymbolTv == null) {
				break missingId;
			}
			
			id = R.id.self_deposit_actual_balance_tv;
			TextView selfDepositActualBalanceTv = ViewBindings.findChildViewById(rootView, id);
			if (selfDepositActualBalanceTv == null) {
				break missingId;
			}
			
			id = R.id.self_deposit_all_tv;
			TextView selfDepositAllTv = ViewBindings.findChildViewById(rootView, id);
			if (selfDepositAllTv == null) {
				break missingId;
			}
			
			id = R.id.self_deposit_commit_btn;
			Button selfDepositCommitBtn = ViewBindings.findChildViewById(rootView, id);
			if (selfDepositCommitBtn == null) {
				break missingId;
			}
			
			id = R.id.self_deposit_discount_notice_title_tv;
			TextView selfDepositDiscountNoticeTitleTv = ViewBindings.findChildViewById(rootView, id);
			if (selfDepositDiscountNoticeTitleTv == null) {
				break missingId;
			}
			
			id = R.id.self_deposit_discount_place_view;
			View selfDepositDiscountPlaceView = ViewBindings.findChildViewById(rootView, id);
			if (selfDepositDiscountPlaceView == null) {
				break missingId;
			}
			
			id = R.id.self_deposit_discount_tv;
			TextView selfDepositDiscountTv = ViewBindings.findChildViewById(rootView, id);
			if (selfDepositDiscountTv == null) {
				break missingId;
			}
			
			id = R.id.self_deposit_error_tv;
			TextView selfDepositErrorTv = ViewBindings.findChildViewById(rootView, id);
			if (selfDepositErrorTv == null) {
				break missingId;
			}
			
			id = R.id.self_deposit_input_amount_cet;
			ClearableEditText selfDepositInputAmountCet = ViewBindings.findChildViewById(rootView, id);
			if (selfDepositInputAmountCet == null) {
				break missingId;
			}
			
			id = R.id.self_deposit_main_balance_tv;
			TextView selfDepositMainBalanceTv = ViewBindings.findChildViewById(rootView, id);
			if (selfDepositMainBalanceTv == null) {
				break missingId;
			}
			
			id = R.id.self_deposit_return_over_btn;
			Button selfDepositReturnOverBtn = ViewBindings.findChildViewById(rootView, id);
			if (selfDepositReturnOverBtn == null) {
				break missingId;
			}
			
			id = R.id.self_deposit_top_place_view;
			View selfDepositTopPlaceView = ViewBindings.findChildViewById(rootView, id);
			if (selfDepositTopPlaceView == null) {
				break missingId;
			}
			
			// Reached only after every lookup passed; the cast requires the root element to be a
			// NestedScrollView.
			return new FragmentSelfHelpDepositDiscountBinding((NestedScrollView) rootView, divider1,
					divider2, rmbSymbolTv, selfDepositActualBalanceTv, selfDepositAllTv,
					selfDepositCommitBtn, selfDepositDiscountNoticeTitleTv, selfDepositDiscountPlaceView,
					selfDepositDiscountTv, selfDepositErrorTv, selfDepositInputAmountCet,
					selfDepositMainBalanceTv, selfDepositReturnOverBtn, selfDepositTopPlaceView);
		}
		// The message string is built only on failure, so successful binds make no resource-name
		// lookup.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}

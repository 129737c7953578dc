/*
 * Binds the fragment_shipping_address_modify layout to typed fields: a LinearLayout root with five
 * required descendants, two of them ClearableEditText, one a plain EditText and one a CheckBox.
 * inflate produces the view tree and hands its root to bind. bind resolves each id in a fixed
 * order and constructs the binding only when all five exist, otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.php.yahu.ui.widget.ClearableEditText;
import com.welvarix.yahu.R;

public final class FragmentShippingAddressModifyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView addressModifyAreaTv;

  @NonNull
  public final EditText addressModifyDetailAddressEt;

  @NonNull
  public final ClearableEditText addressModifyNameEt;

  @NonNull
  public final ClearableEditText addressModifyPhoneEt;

  @NonNull
  public final CheckBox addressModifySetDefaultCb;

  /**
   * Stores the views without checks; bind is the path that ensures each argument is present and
   * correctly typed.
   */
  public FragmentShippingAddressModifyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addressModifyAreaTv,
      @NonNull EditText addressModifyDetailAddressEt, @NonNull ClearableEditText addressModifyNameEt,
      @NonNull ClearableEditText addressModifyPhoneEt,
      @NonNull CheckBox addressModifySetDefaultCb) {
    this.rootView = rootView;
    this.addressModifyAreaTv = addressModifyAreaTv;
    this.addressModifyDetailAddressEt = addressModifyDetailAddressEt;
    this.addressModifyNameEt = addressModifyNameEt;
    this.addressModifyPhoneEt = addressModifyPhoneEt;
    this.addressModifySetDefaultCb = addressModifySetDefaultCb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShippingAddressModifyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and its XML layout params are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShippingAddressModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes the inflater return the layout root itself. Passing true to this method
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_shipping_address_modify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShippingAddressModifyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup, so a break leaves it naming the view that could not be found.
    missingId: {
      id = R.id.address_modify_area_tv;
      TextView addressModifyAreaTv = ViewBindings.findChildViewById(rootView, id);
      if (addressModifyAreaTv == null) {
        break missingId;
      }

      id = R.id.address_modify_detail_address_et;
      // The assignment casts the generic result to EditText. A subclass such as ClearableEditText
      // would also pass this cast, but an unrelated view class would throw ClassCastException.
      EditText addressModifyDetailAddressEt = ViewBindings.findChildViewById(rootView, id);
      if (addressModifyDetailAddressEt == null) {
        break missingId;
      }

      id = R.id.address_modify_name_et;
      ClearableEditText addressModifyNameEt = ViewBindings.findChildViewById(rootView, id);
      if (addressModifyNameEt == null) {
        break missingId;
      }

      id = R.id.address_modify_phone_et;
      ClearableEditText addressModifyPhoneEt = ViewBindings.findChildViewById(rootView, id);
      if (addressModifyPhoneEt == null) {
        break missingId;
      }

      id = R.id.address_modify_set_default_cb;
      // A view with this id that is not a CheckBox or one of its subclasses fails the cast here
      // rather than taking the missing-view branch.
      CheckBox addressModifySetDefaultCb = ViewBindings.findChildViewById(rootView, id);
      if (addressModifySetDefaultCb == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null. The root cast still throws if the
      // layout's top view is not a LinearLayout.
      return new FragmentShippingAddressModifyBinding((LinearLayout) rootView, addressModifyAreaTv,
          addressModifyDetailAddressEt, addressModifyNameEt, addressModifyPhoneEt,
          addressModifySetDefaultCb);
    }
    // getResourceName converts the failing id to its full resource name, for example one ending in
    // id/address_modify_phone_et.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

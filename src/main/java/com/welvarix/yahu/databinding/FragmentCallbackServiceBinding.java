/*
 * Binds the callback-service layout: a LinearLayout root holding a Button, two text views and a
 * ClearableEditText, each found by ID and kept in a public final field. Both inflate overloads
 * finish in bind, which throws a NullPointerException naming the first ID it cannot find.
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

import com.welvarix.php.yahu.ui.widget.ClearableEditText;
import com.welvarix.yahu.R;

public final class FragmentCallbackServiceBinding implements ViewBinding {
  /**
   * Layout root and the result of getRoot. bind casts its argument to LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btCallback;

  @NonNull
  public final TextView closeTv;

  @NonNull
  public final TextView errorTipTv;

  /**
   * Typed as ClearableEditText, so a view with this ID but of another class causes a
   * ClassCastException during bind.
   */
  @NonNull
  public final ClearableEditText etContractCellphone;

  public FragmentCallbackServiceBinding(@NonNull LinearLayout rootView,
      @NonNull Button btCallback, @NonNull TextView closeTv, @NonNull TextView errorTipTv,
      @NonNull ClearableEditText etContractCellphone) {
    this.rootView = rootView;
    this.btCallback = btCallback;
    this.closeTv = closeTv;
    this.errorTipTv = errorTipTv;
    this.etContractCellphone = etContractCellphone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCallbackServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCallbackServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and the root is attached manually afterwards.
    // attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_callback_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCallbackServiceBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so a break leaves it naming the missing view. If
    // error_tip_tv is absent, bt_callback and close_tv are found first and the message names
    // error_tip_tv.
    missingId: {
      id = R.id.bt_callback;
      Button btCallback = ViewBindings.findChildViewById(rootView, id);
      if (btCallback == null) {
        break missingId;
      }

      id = R.id.close_tv;
      TextView closeTv = ViewBindings.findChildViewById(rootView, id);
      if (closeTv == null) {
        break missingId;
      }

      id = R.id.error_tip_tv;
      TextView errorTipTv = ViewBindings.findChildViewById(rootView, id);
      if (errorTipTv == null) {
        break missingId;
      }

      id = R.id.et_contract_cellphone;
      ClearableEditText etContractCellphone = ViewBindings.findChildViewById(rootView, id);
      if (etContractCellphone == null) {
        break missingId;
      }

      // Reached only after all four lookups found views. The two TextViews must be passed in
      // constructor order.
      return new FragmentCallbackServiceBinding((LinearLayout) rootView, btCallback, closeTv,
          errorTipTv, etContractCellphone);
    }
    // getResourceName turns the integer ID into a readable package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

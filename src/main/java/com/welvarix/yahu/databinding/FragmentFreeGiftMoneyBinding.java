/*
 * Inflates the free-gift-money layout and holds typed references to its LinearLayout root, one
 * button, two CommonSpinner views and two text views. Callers either use inflate, which builds the
 * view tree and hands it to bind, or call bind directly on a tree they already have. bind looks up
 * each child by id in a fixed order and throws a NullPointerException naming the first id it
 * cannot find, so a binding returned by bind has every field set.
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

import com.welvarix.php.yahu.ui.widget.CommonSpinner;
import com.welvarix.yahu.R;

public final class FragmentFreeGiftMoneyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button freeGiftMoneyGetBtn;

  @NonNull
  public final CommonSpinner freeGiftMoneyPlatformSpinner;

  @NonNull
  public final TextView freeGiftMoneyQuotaTv;

  @NonNull
  public final TextView freeGiftMoneyTipsTv;

  @NonNull
  public final CommonSpinner freeGiftMoneyTypeSpinner;

  public FragmentFreeGiftMoneyBinding(@NonNull LinearLayout rootView,
      @NonNull Button freeGiftMoneyGetBtn, @NonNull CommonSpinner freeGiftMoneyPlatformSpinner,
      @NonNull TextView freeGiftMoneyQuotaTv, @NonNull TextView freeGiftMoneyTipsTv,
      @NonNull CommonSpinner freeGiftMoneyTypeSpinner) {
    this.rootView = rootView;
    this.freeGiftMoneyGetBtn = freeGiftMoneyGetBtn;
    this.freeGiftMoneyPlatformSpinner = freeGiftMoneyPlatformSpinner;
    this.freeGiftMoneyQuotaTv = freeGiftMoneyQuotaTv;
    this.freeGiftMoneyTipsTv = freeGiftMoneyTipsTv;
    this.freeGiftMoneyTypeSpinner = freeGiftMoneyTypeSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFreeGiftMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the returned root has no parent and takes no layout
    // params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFreeGiftMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than parent, which is
    // the view bind expects; parent still supplies layout params for it.
    View root = inflater.inflate(R.layout.fragment_free_gift_money, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFreeGiftMoneyBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A null lookup breaks out of this labeled block and skips the return below. The checks run in
    // field order, so only the first absent view is reported: if both spinners were missing, the
    // message would name free_gift_money_platform_spinner, since the type spinner lookup never
    // runs.
    missingId: {
      id = R.id.free_gift_money_get_btn;
      Button freeGiftMoneyGetBtn = ViewBindings.findChildViewById(rootView, id);
      if (freeGiftMoneyGetBtn == null) {
        break missingId;
      }

      id = R.id.free_gift_money_platform_spinner;
      CommonSpinner freeGiftMoneyPlatformSpinner = ViewBindings.findChildViewById(rootView, id);
      if (freeGiftMoneyPlatformSpinner == null) {
        break missingId;
      }

      id = R.id.free_gift_money_quota_tv;
      TextView freeGiftMoneyQuotaTv = ViewBindings.findChildViewById(rootView, id);
      if (freeGiftMoneyQuotaTv == null) {
        break missingId;
      }

      id = R.id.free_gift_money_tips_tv;
      TextView freeGiftMoneyTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (freeGiftMoneyTipsTv == null) {
        break missingId;
      }

      id = R.id.free_gift_money_type_spinner;
      CommonSpinner freeGiftMoneyTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (freeGiftMoneyTypeSpinner == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a tree whose root is another view type throws
      // ClassCastException even when every child id is found.
      return new FragmentFreeGiftMoneyBinding((LinearLayout) rootView, freeGiftMoneyGetBtn,
          freeGiftMoneyPlatformSpinner, freeGiftMoneyQuotaTv, freeGiftMoneyTipsTv,
          freeGiftMoneyTypeSpinner);
    }
    // getResourceName turns the numeric id into its package:type/name string so the message shows
    // a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_vip_birthday_fund layout: a NestedScrollView root, a CustomSheetView, a
 * Button and two TextViews. Both inflate overloads finish in bind, which finds the four children
 * by id in order and passes them to the constructor. If any is missing, bind throws with that id's
 * resource name.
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

import com.welvarix.php.yahu.ui.widget.CustomSheetView;
import com.welvarix.yahu.R;

public final class FragmentVipBirthdayFundBinding implements ViewBinding {
  /**
   * The root is a NestedScrollView, which allows a single direct child. The four bound views
   * therefore sit deeper in its subtree, and bind's lookups search the whole subtree.
   */
  @NonNull
  public final NestedScrollView rootView;

  /**
   * Typed as the app's CustomSheetView. The element with this id must be that class or a subclass
   * for bind to succeed.
   */
  @NonNull
  public final CustomSheetView birthdayFundCsv;

  @NonNull
  public final Button gotoClickBtn;

  @NonNull
  public final TextView placeTv;

  @NonNull
  public final TextView setupBirthDateTv;

  /**
   * Only assigns fields. bind is the caller that ensures each view exists.
   */
  public FragmentVipBirthdayFundBinding(@NonNull NestedScrollView rootView,
      @NonNull CustomSheetView birthdayFundCsv, @NonNull Button gotoClickBtn,
      @NonNull TextView placeTv, @NonNull TextView setupBirthDateTv) {
    this.rootView = rootView;
    this.birthdayFundCsv = birthdayFundCsv;
    this.gotoClickBtn = gotoClickBtn;
    this.placeTv = placeTv;
    this.setupBirthDateTv = setupBirthDateTv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVipBirthdayFundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVipBirthdayFundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses attachToRoot false so the returned view is the layout root to bind. When attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_vip_birthday_fund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVipBirthdayFundBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so a missing view can be named in the exception.
    int id;
    // A null lookup breaks out to the throw. Reaching the return means birthday_fund_csv,
    // goto_click_btn, place_tv and setup_birth_date_tv were all found.
    missingId: {
      id = R.id.birthday_fund_csv;
      CustomSheetView birthdayFundCsv = ViewBindings.findChildViewById(rootView, id);
      if (birthdayFundCsv == null) {
        break missingId;
      }

      id = R.id.goto_click_btn;
      Button gotoClickBtn = ViewBindings.findChildViewById(rootView, id);
      if (gotoClickBtn == null) {
        break missingId;
      }

      id = R.id.place_tv;
      TextView placeTv = ViewBindings.findChildViewById(rootView, id);
      if (placeTv == null) {
        break missingId;
      }

      id = R.id.setup_birth_date_tv;
      TextView setupBirthDateTv = ViewBindings.findChildViewById(rootView, id);
      if (setupBirthDateTv == null) {
        break missingId;
      }

      // The cast requires rootView to be a NestedScrollView. placeTv and setupBirthDateTv share a
      // type, so their argument order must match the constructor's.
      return new FragmentVipBirthdayFundBinding((NestedScrollView) rootView, birthdayFundCsv,
          gotoClickBtn, placeTv, setupBirthDateTv);
    }
    // Names the failed id in package:type/entry form before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_invited_my_friend_records layout to typed fields. inflate produces the tree
 * and calls bind. bind searches for eight child views in a fixed order and builds the object only
 * when every one is found. If any is missing, bind throws a NullPointerException with the first
 * absent id's resource name, so users of the fields can rely on all of them being non-null.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

public final class FragmentInvitedMyFriendRecordsBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout to fill this field, so a root of another type fails
   * with a ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView activistOfMonthCountTv;

  @NonNull
  public final FrameLayout containerFl;

  /**
   * invitedSuccessRb and notActivateRb are plain RadioButton fields. No RadioGroup is looked up in
   * this layout's binding, and this class sets no checked state.
   */
  @NonNull
  public final RadioButton invitedSuccessRb;

  @NonNull
  public final TextView moreSwitchTv;

  @NonNull
  public final RadioButton notActivateRb;

  /**
   * Typed as RelativeLayout. The lookup's generic return is assigned to this type, so a view with
   * this id of another class fails with a ClassCastException.
   */
  @NonNull
  public final RelativeLayout placeHolderView;

  @NonNull
  public final TextView validActivateCountTv;

  @NonNull
  public final TextView wholeRegisteredCountTv;

  /**
   * No checks happen here. The non-null guarantee for all eight child views comes from bind, which
   * reaches this constructor only after every lookup succeeded.
   */
  public FragmentInvitedMyFriendRecordsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activistOfMonthCountTv, @NonNull FrameLayout containerFl,
      @NonNull RadioButton invitedSuccessRb, @NonNull TextView moreSwitchTv,
      @NonNull RadioButton notActivateRb, @NonNull RelativeLayout placeHolderView,
      @NonNull TextView validActivateCountTv, @NonNull TextView wholeRegisteredCountTv) {
    this.rootView = rootView;
    this.activistOfMonthCountTv = activistOfMonthCountTv;
    this.containerFl = containerFl;
    this.invitedSuccessRb = invitedSuccessRb;
    this.moreSwitchTv = moreSwitchTv;
    this.notActivateRb = notActivateRb;
    this.placeHolderView = placeHolderView;
    this.validActivateCountTv = validActivateCountTv;
    this.wholeRegisteredCountTv = wholeRegisteredCountTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvitedMyFriendRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means the root gets no layout params from a container at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvitedMyFriendRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached so the returned view is this layout's root, which bind expects.
    // When requested, attaching follows through addView.
    View root = inflater.inflate(R.layout.fragment_invited_my_friend_records, parent, false);
    // attachToParent true with a null parent fails at addView, so a true flag needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order of lookups: activist_of_month_count_tv, container_fl, invited_success_rb,
   * more_switch_tv, not_activate_rb, place_holder_view, valid_activate_count_tv,
   * whole_registered_count_tv.
   */
  @NonNull
  public static FragmentInvitedMyFriendRecordsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks to the code after this block with id still set to the id that was
    // not found.
    missingId: {
      id = R.id.activist_of_month_count_tv;
      TextView activistOfMonthCountTv = ViewBindings.findChildViewById(rootView, id);
      if (activistOfMonthCountTv == null) {
        break missingId;
      }

      id = R.id.container_fl;
      FrameLayout containerFl = ViewBindings.findChildViewById(rootView, id);
      if (containerFl == null) {
        break missingId;
      }

      id = R.id.invited_success_rb;
      RadioButton invitedSuccessRb = ViewBindings.findChildViewById(rootView, id);
      if (invitedSuccessRb == null) {
        break missingId;
      }

      id = R.id.more_switch_tv;
      TextView moreSwitchTv = ViewBindings.findChildViewById(rootView, id);
      if (moreSwitchTv == null) {
        break missingId;
      }

      id = R.id.not_activate_rb;
      RadioButton notActivateRb = ViewBindings.findChildViewById(rootView, id);
      if (notActivateRb == null) {
        break missingId;
      }

      id = R.id.place_holder_view;
      RelativeLayout placeHolderView = ViewBindings.findChildViewById(rootView, id);
      if (placeHolderView == null) {
        break missingId;
      }

      id = R.id.valid_activate_count_tv;
      TextView validActivateCountTv = ViewBindings.findChildViewById(rootView, id);
      if (validActivateCountTv == null) {
        break missingId;
      }

      id = R.id.whole_registered_count_tv;
      TextView wholeRegisteredCountTv = ViewBindings.findChildViewById(rootView, id);
      if (wholeRegisteredCountTv == null) {
        break missingId;
      }

      // Only reached after all eight views were found.
      return new FragmentInvitedMyFriendRecordsBinding((LinearLayout) rootView,
          activistOfMonthCountTv, containerFl, invitedSuccessRb, moreSwitchTv, notActivateRb,
          placeHolderView, validActivateCountTv, wholeRegisteredCountTv);
    }
    // Example: with invited_success_rb missing, the first two lookups succeed and the third breaks
    // out. getResourceName resolves R.id.invited_success_rb into the name placed in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

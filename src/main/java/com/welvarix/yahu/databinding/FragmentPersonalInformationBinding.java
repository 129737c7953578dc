/*
 * Wraps the view tree of the personal-information screen, whose root is a MarsSwipeRefreshLayout,
 * and holds a typed reference to each child view the screen uses. The inflate overloads build the
 * tree from R.layout.fragment_personal_information and hand it to bind. bind looks up every child
 * by id in a fixed order and passes them all to the constructor. If any lookup comes back empty,
 * bind throws instead of returning a partial object, so a caller that receives an instance from
 * bind can use each field.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.welvarix.commonlibrary.widget.MarsSwipeRefreshLayout;
import com.welvarix.yahu.R;

public final class FragmentPersonalInformationBinding implements ViewBinding {
  /**
   * Top of the tree and the value getRoot returns. bind fills it by casting the view it was given,
   * and that cast runs before any child lookup. The view must be a MarsSwipeRefreshLayout, or bind
   * fails at once with ClassCastException.
   */
  @NonNull
  public final MarsSwipeRefreshLayout rootView;

  /**
   * The child fields are marked nullable, but bind calls the constructor only after each of its
   * lookups has found a view. An instance made through bind therefore has none of them null.
   */
  @Nullable
  public final TextView personalInformationRealNameTv;

  @Nullable
  public final TextView personalInformationBirthdayTv;

  @Nullable
  public final TextView personalInformationQqTv;

  @Nullable
  public final TextView personalInformationWechatTv;

  @Nullable
  public final TextView personalInformationNicknameTv;

  @Nullable
  public final TextView personalInformationUserAccountTv;

  @Nullable
  public final TextView personalInformationShippingAddressTv;

  @Nullable
  public final TextView tvNameStatus;

  /**
   * The same object as rootView: bind casts the one root view and passes it for both parameters.
   */
  @NonNull
  public final MarsSwipeRefreshLayout swipeRefreshLayout;

  @Nullable
  public final SimpleDraweeView userHeaderIv;

  @Nullable
  public final LinearLayout llName;

  @Nullable
  public final LinearLayout llUserHead;

  /**
   * Stores each argument unchanged. The parameter order differs from the field order, so a caller
   * has to follow the parameter list, as bind does.
   */
  public FragmentPersonalInformationBinding(@NonNull MarsSwipeRefreshLayout rootView,
      @NonNull MarsSwipeRefreshLayout swipeRefreshLayout, @Nullable LinearLayout llName,
      @Nullable LinearLayout llUserHead, @Nullable TextView personalInformationBirthdayTv,
      @Nullable TextView personalInformationNicknameTv, @Nullable TextView personalInformationQqTv,
      @Nullable TextView personalInformationRealNameTv,
      @Nullable TextView personalInformationShippingAddressTv,
      @Nullable TextView personalInformationUserAccountTv,
      @Nullable TextView personalInformationWechatTv, @Nullable TextView tvNameStatus,
      @Nullable SimpleDraweeView userHeaderIv) {
    this.rootView = rootView;
    this.personalInformationRealNameTv = personalInformationRealNameTv;
    this.personalInformationBirthdayTv = personalInformationBirthdayTv;
    this.personalInformationQqTv = personalInformationQqTv;
    this.personalInformationWechatTv = personalInformationWechatTv;
    this.personalInformationNicknameTv = personalInformationNicknameTv;
    this.personalInformationUserAccountTv = personalInformationUserAccountTv;
    this.personalInformationShippingAddressTv = personalInformationShippingAddressTv;
    this.tvNameStatus = tvNameStatus;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.userHeaderIv = userHeaderIv;
    this.llName = llName;
    this.llUserHead = llUserHead;
  }

  /**
   * Narrows ViewBinding's View return type to the root's concrete type, so callers get the
   * swipe-refresh methods without a cast.
   */
  @Override
  @NonNull
  public MarsSwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the tree with no parent and without attaching it; the caller places getRoot() in a
   * hierarchy itself.
   */
  @NonNull
  public static FragmentPersonalInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root's layout params are built for that container, but always with
    // attach set to false, so attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_personal_information, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does the id lookups and throws if the layout lacks a required child.
    return bind(root);
  }

  /**
   * Checks the children in a fixed order and stops at the first missing one. For example, if
   * ll_name is present but ll_user_head is not, the exception names ll_user_head and no later id
   * is looked up.
   */
  @NonNull
  public static FragmentPersonalInformationBinding bind(@NonNull View rootView) {
    // Remembers the id being looked up so a missing view can be named in the exception.
    int id;
    // Any break leaves this block with id holding the id of the failed lookup; only a full pass
    // reaches the return inside it.
    missingId: {
      MarsSwipeRefreshLayout swipeRefreshLayout = (MarsSwipeRefreshLayout) rootView;
      id = R.id.ll_name;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when none has the id. Its generic return takes the variable's type, so a view of another
      // class under this id fails here with ClassCastException.
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.ll_user_head;
      LinearLayout llUserHead = ViewBindings.findChildViewById(rootView, id);
      if (llUserHead == null) {
        break missingId;
      }

      id = R.id.personal_information_birthday_tv;
      TextView personalInformationBirthdayTv = ViewBindings.findChildViewById(rootView, id);
      if (personalInformationBirthdayTv == null) {
        break missingId;
      }

      id = R.id.personal_information_nickname_tv;
      TextView personalInformationNicknameTv = ViewBindings.findChildViewById(rootView, id);
      if (personalInformationNicknameTv == null) {
        break missingId;
      }

      id = R.id.personal_information_qq_tv;
      TextView personalInformationQqTv = ViewBindings.findChildViewById(rootView, id);
      if (personalInformationQqTv == null) {
        break missingId;
      }

      id = R.id.personal_information_real_name_tv;
      TextView personalInformationRealNameTv = ViewBindings.findChildViewById(rootView, id);
      if (personalInformationRealNameTv == null) {
        break missingId;
      }

      id = R.id.personal_information_shipping_address_tv;
      TextView personalInformationShippingAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (personalInformationShippingAddressTv == null) {
        break missingId;
      }

      id = R.id.personal_information_user_account_tv;
      TextView personalInformationUserAccountTv = ViewBindings.findChildViewById(rootView, id);
      if (personalInformationUserAccountTv == null) {
        break missingId;
      }

      id = R.id.personal_information_wechat_tv;
      TextView personalInformationWechatTv = ViewBindings.findChildViewById(rootView, id);
      if (personalInformationWechatTv == null) {
        break missingId;
      }

      id = R.id.tv_name_status;
      TextView tvNameStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvNameStatus == null) {
        break missingId;
      }

      id = R.id.user_header_iv;
      SimpleDraweeView userHeaderIv = ViewBindings.findChildViewById(rootView, id);
      if (userHeaderIv == null) {
        break missingId;
      }

      // Reached only when all eleven lookups have succeeded. rootView is cast a second time for
      // the first parameter, which gives the same object as swipeRefreshLayout.
      return new FragmentPersonalInformationBinding((MarsSwipeRefreshLayout) rootView,
          swipeRefreshLayout, llName, llUserHead, personalInformationBirthdayTv,
          personalInformationNicknameTv, personalInformationQqTv, personalInformationRealNameTv,
          personalInformationShippingAddressTv, personalInformationUserAccountTv,
          personalInformationWechatTv, tvNameStatus, userHeaderIv);
    }
    // Turns the numeric id back into its full resource name so the message shows which view is
    // missing. The local String shares the block label's name, which Java allows because labels
    // have a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of bind and of both inflate overloads need no throws
    // clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the fragment_navigator layout that it looks up by ID, so
 * callers avoid repeated findViewById calls. A binding comes from an inflate overload, which
 * inflates the layout and hands its root to bind, or from bind directly on an already inflated
 * view. bind resolves each child in a fixed order, stops at the first one that is absent and
 * throws with that ID's resource name. Only when every lookup succeeds does it call the
 * constructor, which stores the views in final fields. getRoot then returns the layout root, which
 * must be a LinearLayout.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.tabs.TabLayout;
import com.welvarix.yahu.R;

/**
 * Implements ViewBinding so generic code can reach the layout root through getRoot; every field is
 * final and set once in the constructor, so an instance never changes which views it points to.
 */
public final class FragmentNavigatorBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it receives to LinearLayout, so a root of any
   * other type cannot produce an instance.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Held apart from betRg below; bind only requires this button and betBetterRb to exist under the
   * root and does not check that they sit inside that group.
   */
  @NonNull
  public final RadioButton betAnyRb;

  @NonNull
  public final RadioButton betBetterRb;

  @NonNull
  public final ConstraintLayout betLl;

  @NonNull
  public final RadioGroup betRg;

  /**
   * Looked up like every other child; this class adds no tabs and sets no listeners on it, so both
   * are left to the code holding the binding.
   */
  @NonNull
  public final TabLayout betTab;

  /**
   * Typed as plain View, as are divider2 and divider3, so only generic View operations such as
   * visibility are available without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final TextView navigatorAccountBalanceTv;

  @NonNull
  public final TextView navigatorAccountListTv;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references, so
   * toggling this one field shows or hides that whole set at once;
   * navigatorAlreadyLoginGroupHeader and navigatorNoLoginGroup work the same way.
   */
  @NonNull
  public final Group navigatorAlreadyLoginGroup;

  @NonNull
  public final Group navigatorAlreadyLoginGroupHeader;

  @NonNull
  public final TextView navigatorCheckUpdateTv;

  @NonNull
  public final TextView navigatorDepositTv;

  @NonNull
  public final TextView navigatorDomainTv;

  @NonNull
  public final TextView navigatorForeverDomainTv;

  /**
   * A Fresco SimpleDraweeView rather than a plain ImageView, so images are set through its own URI
   * or controller methods.
   */
  @NonNull
  public final SimpleDraweeView navigatorHeadPortraitIv;

  @NonNull
  public final TextView navigatorLoginAccountTv;

  @NonNull
  public final Button navigatorLoginBtn;

  @NonNull
  public final TextView navigatorLoginInfoProgressTv;

  @NonNull
  public final Button navigatorLogoutBtn;

  @NonNull
  public final TextView navigatorNetworkCheckTv;

  @NonNull
  public final Group navigatorNoLoginGroup;

  @NonNull
  public final TextView navigatorOfficialTutorial;

  @NonNull
  public final Button navigatorRegisterBtn;

  /**
   * ImageButton rather than Button, so it shows a drawable and has no text of its own.
   */
  @NonNull
  public final ImageButton navigatorScanToLoginIb;

  @NonNull
  public final TextView navigatorSettingTv;

  @NonNull
  public final TextView navigatorTransferTv;

  @NonNull
  public final TextView navigatorUserLevelTv;

  @NonNull
  public final TextView navigatorVersionTv;

  @NonNull
  public final TextView navigatorWithdrawalTv;

  /**
   * rbEurope and rbHongkong are held apart from rgMarket in the same way as the bet buttons are
   * from betRg; bind does not check how they are nested.
   */
  @NonNull
  public final RadioButton rbEurope;

  @NonNull
  public final RadioButton rbHongkong;

  @NonNull
  public final RadioGroup rgMarket;

  @NonNull
  public final TextView tvBetSet;

  @NonNull
  public final TextView tvMarketSet;

  /**
   * Stores the given views without any checks; a caller other than bind must make sure they come
   * from the same inflated hierarchy as rootView, since nothing here verifies it.
   */
  public FragmentNavigatorBinding(@NonNull LinearLayout rootView, @NonNull RadioButton betAnyRb,
      @NonNull RadioButton betBetterRb, @NonNull ConstraintLayout betLl, @NonNull RadioGroup betRg,
      @NonNull TabLayout betTab, @NonNull View divider, @NonNull View divider2,
      @NonNull View divider3, @NonNull TextView navigatorAccountBalanceTv,
      @NonNull TextView navigatorAccountListTv, @NonNull Group navigatorAlreadyLoginGroup,
      @NonNull Group navigatorAlreadyLoginGroupHeader, @NonNull TextView navigatorCheckUpdateTv,
      @NonNull TextView navigatorDepositTv, @NonNull TextView navigatorDomainTv,
      @NonNull TextView navigatorForeverDomainTv, @NonNull SimpleDraweeView navigatorHeadPortraitIv,
      @NonNull TextView navigatorLoginAccountTv, @NonNull Button navigatorLoginBtn,
      @NonNull TextView navigatorLoginInfoProgressTv, @NonNull Button navigatorLogoutBtn,
      @NonNull TextView navigatorNetworkCheckTv, @NonNull Group navigatorNoLoginGroup,
      @NonNull TextView navigatorOfficialTutorial, @NonNull Button navigatorRegisterBtn,
      @NonNull ImageButton navigatorScanToLoginIb, @NonNull TextView navigatorSettingTv,
      @NonNull TextView navigatorTransferTv, @NonNull TextView navigatorUserLevelTv,
      @NonNull TextView navigatorVersionTv, @NonNull TextView navigatorWithdrawalTv,
      @NonNull RadioButton rbEurope, @NonNull RadioButton rbHongkong, @NonNull RadioGroup rgMarket,
      @NonNull TextView tvBetSet, @NonNull TextView tvMarketSet) {
    this.rootView = rootView;
    this.betAnyRb = betAnyRb;
    this.betBetterRb = betBetterRb;
    this.betLl = betLl;
    this.betRg = betRg;
    this.betTab = betTab;
    this.divider = divider;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.navigatorAccountBalanceTv = navigatorAccountBalanceTv;
    this.navigatorAccountListTv = navigatorAccountListTv;
    this.navigatorAlreadyLoginGroup = navigatorAlreadyLoginGroup;
    this.navigatorAlreadyLoginGroupHeader = navigatorAlreadyLoginGroupHeader;
    this.navigatorCheckUpdateTv = navigatorCheckUpdateTv;
    this.navigatorDepositTv = navigatorDepositTv;
    this.navigatorDomainTv = navigatorDomainTv;
    this.navigatorForeverDomainTv = navigatorForeverDomainTv;
    this.navigatorHeadPortraitIv = navigatorHeadPortraitIv;
    this.navigatorLoginAccountTv = navigatorLoginAccountTv;
    this.navigatorLoginBtn = navigatorLoginBtn;
    this.navigatorLoginInfoProgressTv = navigatorLoginInfoProgressTv;
    this.navigatorLogoutBtn = navigatorLogoutBtn;
    this.navigatorNetworkCheckTv = navigatorNetworkCheckTv;
    this.navigatorNoLoginGroup = navigatorNoLoginGroup;
    this.navigatorOfficialTutorial = navigatorOfficialTutorial;
    this.navigatorRegisterBtn = navigatorRegisterBtn;
    this.navigatorScanToLoginIb = navigatorScanToLoginIb;
    this.navigatorSettingTv = navigatorSettingTv;
    this.navigatorTransferTv = navigatorTransferTv;
    this.navigatorUserLevelTv = navigatorUserLevelTv;
    this.navigatorVersionTv = navigatorVersionTv;
    this.navigatorWithdrawalTv = navigatorWithdrawalTv;
    this.rbEurope = rbEurope;
    this.rbHongkong = rbHongkong;
    this.rgMarket = rgMarket;
    this.tvBetSet = tvBetSet;
    this.tvMarketSet = tvMarketSet;
  }

  /**
   * Returns the same LinearLayout that bind received, so adding it to a container moves the live
   * hierarchy that every other field points into.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false; with no parent, LayoutInflater ignores
   * the layout attributes of the root element until the view is added to a container.
   */
  @NonNull
  public static FragmentNavigatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, the addView
   * call below throws NullPointerException.
   */
  @NonNull
  public static FragmentNavigatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that LayoutInflater still builds layout params from
    // parent but returns the layout root itself; with true it would return parent, and bind would
    // then be given the wrong view.
    View root = inflater.inflate(R.layout.fragment_navigator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout whose descendants carry all of the IDs looked up below; the
   * usual source is the root returned by inflate.
   */
  @NonNull
  public static FragmentNavigatorBinding bind(@NonNull View rootView) {
    // Looks up every required child view in turn; the first missing one is reported by name.
    int id;
    // Each failed check does break missingId, which jumps past the return straight to the throw at
    // the end; id still holds the last ID tried. For example, if bet_any_rb is found but
    // bet_better_rb is not, the break happens with id equal to R.id.bet_better_rb, and that is the
    // name reported.
    missingId: {
      // Lookups follow the constructor's parameter order; when several views are absent only the
      // earliest in this order is reported, so one message does not prove that the later ones
      // exist.
      id = R.id.bet_any_rb;
      RadioButton betAnyRb = ViewBindings.findChildViewById(rootView, id);
      if (betAnyRb == null) {
        break missingId;
      }

      id = R.id.bet_better_rb;
      RadioButton betBetterRb = ViewBindings.findChildViewById(rootView, id);
      if (betBetterRb == null) {
        break missingId;
      }

      id = R.id.bet_ll;
      ConstraintLayout betLl = ViewBindings.findChildViewById(rootView, id);
      if (betLl == null) {
        break missingId;
      }

      id = R.id.bet_rg;
      RadioGroup betRg = ViewBindings.findChildViewById(rootView, id);
      if (betRg == null) {
        break missingId;
      }

      id = R.id.bet_tab;
      TabLayout betTab = ViewBindings.findChildViewById(rootView, id);
      if (betTab == null) {
        break missingId;
      }

      id = R.id.divider;
      // Assigned to a plain View, so a view of any type carrying this ID passes the check.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.navigator_account_balance_tv;
      TextView navigatorAccountBalanceTv = ViewBindings.findChildViewById(rootView, id);
      if (navigatorAccountBalanceTv == null) {
        break missingId;
      }

      id = R.id.navigator_account_list_tv;
      TextView navigatorAccountListTv = ViewBindings.findChildViewById(rootView, id);
      if (navigatorAccountListTv == null) {
        break missingId;
      }

      id = R.id.navigator_already_login_group;
      // A Group is a helper but still an ordinary View with an ID, so the same lookup finds it.
      Group navigatorAlreadyLoginGroup = ViewBindings.findChildViewById(rootView, id);
      if (navigatorAlreadyLoginGroup == null) {
        break missingId;
      }

      id = R.id.navigator_already_login_group_header;
      Group navigatorAlreadyLoginGroupHeader = ViewBindings.findChildViewById(rootView, id);
      if (navigatorAlreadyLoginGroupHeader == null) {
        break missingId;
      }

      id = R.id.navigator_check_update_tv;
      TextView navigatorCheckUpdateTv = ViewBindings.findChildViewById(rootView, id);
      if (navigatorCheckUpdateTv == null) {
        break missingId;
      }

      id = R.id.navigator_deposit_tv;
      TextView navigatorDepositTv = ViewBindings.findChildViewById(rootView, id);
      if (navigatorDepositTv == null) {
        break missingId;
      }

      id = R.id.navigator_domain_tv;
      TextView navigatorDomainTv = ViewBindings.findChildViewById(rootView, id);
      if (navigatorDomainTv == null) {
        break missingId;
      }

      id = R.id.navigator_forever_domain_tv;
      TextView navigatorForeverDomainTv = ViewBindings.findChildViewById(rootView, id);
      if (navigatorForeverDomainTv == null) {
        break missingId;
      }

      id = R.id.navigator_head_portrait_iv;
      // Declared as SimpleDraweeView, so a view with this ID must be of that type for the
      // assignment to succeed.
      SimpleDraweeView navigatorHeadPortraitIv = ViewBindings.findChildViewById(rootView, id);
      if (navigatorHeadPortraitIv == null) {
        break missingId;
      }

      id = R.id.navigator_login_account_tv;
      TextView navigatorLoginAccountTv = ViewBindings.findChildViewById(rootView, id);
      if (navigatorLoginAccountTv == null) {
        break missingId;
      }

      id = R.id.navigator_login_btn;
      Button navigatorLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (navigatorLoginBtn == null) {
        break missingId;
      }

      id = R.id.navigator_login_info_progress_tv;
      TextView navigatorLoginInfoProgressTv = ViewBindings.findChildViewById(rootView, id);
      if (navigatorLoginInfoProgressTv == null) {
        break missingId;
      }

      id = R.id.navigator_logout_btn;
      Button navigatorLogoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (navigatorLogoutBtn == null) {
        break missingId;
      }

      id = R.id.navigator_network_check_tv;
      TextView navigatorNetworkCheckTv = ViewBindings.findChildViewById(rootView, id);
      if (navigatorNetworkCheckTv == null) {
        break missingId;
      }

      id = R.id.navigator_no_login_group;
      Group navigatorNoLoginGroup = ViewBindings.findChildViewById(rootView, id);
      if (navigatorNoLoginGroup == null) {
        break missingId;
      }

      id = R.id.navigator_official_tutorial;
      TextView navigatorOfficialTutorial = ViewBindings.findChildViewById(rootView, id);
      if (navigatorOfficialTutorial == null) {
        break missingId;
      }

      id = R.id.navigator_register_btn;
      Button navigatorRegisterBtn = ViewBindings.findChildViewById(rootView, id);
      if (navigatorRegisterBtn == null) {
        break missingId;
      }

      id = R.id.navigator_scan_to_login_ib;
      ImageButton navigatorScanToLoginIb = ViewBindings.findChildViewById(rootView, id);
      if (navigatorScanToLoginIb == null) {
        break missingId;
      }

      id = R.id.navigator_setting_tv;
      TextView navigatorSettingTv = ViewBindings.findChildViewById(rootView, id);
      if (navigatorSettingTv == null) {
        break missingId;
      }

      id = R.id.navigator_transfer_tv;
      TextView navigatorTransferTv = ViewBindings.findChildViewById(rootView, id);
      if (navigatorTransferTv == null) {
        break missingId;
      }

      id = R.id.navigator_user_level_tv;
      TextView navigatorUserLevelTv = ViewBindings.findChildViewById(rootView, id);
      if (navigatorUserLevelTv == null) {
        break missingId;
      }

      id = R.id.navigator_version_tv;
      TextView navigatorVersionTv = ViewBindings.findChildViewById(rootView, id);
      if (navigatorVersionTv == null) {
        break missingId;
      }

      id = R.id.navigator_withdrawal_tv;
      TextView navigatorWithdrawalTv = ViewBindings.findChildViewById(rootView, id);
      if (navigatorWithdrawalTv == null) {
        break missingId;
      }

      id = R.id.rb_europe;
      RadioButton rbEurope = ViewBindings.findChildViewById(rootView, id);
      if (rbEurope == null) {
        break missingId;
      }

      id = R.id.rb_hongkong;
      RadioButton rbHongkong = ViewBindings.findChildViewById(rootView, id);
      if (rbHongkong == null) {
        break missingId;
      }

      id = R.id.rg_market;
      RadioGroup rgMarket = ViewBindings.findChildViewById(rootView, id);
      if (rgMarket == null) {
        break missingId;
      }

      id = R.id.tv_bet_set;
      TextView tvBetSet = ViewBindings.findChildViewById(rootView, id);
      if (tvBetSet == null) {
        break missingId;
      }

      id = R.id.tv_market_set;
      TextView tvMarketSet = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketSet == null) {
        break missingId;
      }

      // The LinearLayout cast happens only here, after all lookups, so a root of another type that
      // holds every ID fails with ClassCastException rather than with the missing-view message.
      return new FragmentNavigatorBinding((LinearLayout) rootView, betAnyRb, betBetterRb, betLl,
          betRg, betTab, divider, divider2, divider3, navigatorAccountBalanceTv,
          navigatorAccountListTv, navigatorAlreadyLoginGroup, navigatorAlreadyLoginGroupHeader,
          navigatorCheckUpdateTv, navigatorDepositTv, navigatorDomainTv, navigatorForeverDomainTv,
          navigatorHeadPortraitIv, navigatorLoginAccountTv, navigatorLoginBtn,
          navigatorLoginInfoProgressTv, navigatorLogoutBtn, navigatorNetworkCheckTv,
          navigatorNoLoginGroup, navigatorOfficialTutorial, navigatorRegisterBtn,
          navigatorScanToLoginIb, navigatorSettingTv, navigatorTransferTv, navigatorUserLevelTv,
          navigatorVersionTv, navigatorWithdrawalTv, rbEurope, rbHongkong, rgMarket, tvBetSet,
          tvMarketSet);
    }
    // getResourceName returns the package:type/entry form, for example
    // com.welvarix.yahu:id/bet_better_rb, which reads better in a crash log than the raw integer
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so neither bind nor the inflate overloads declare it, and it passes straight up
    // through inflate to whoever asked for the binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

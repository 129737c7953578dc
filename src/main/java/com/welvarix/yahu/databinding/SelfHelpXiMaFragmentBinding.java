/*
 * Binds a ConstraintLayout-rooted layout with thirty-two required children: four plain Views, four
 * LinearLayouts, three ImageViews, two ConstraintLayout Groups and nineteen TextViews. Most
 * children come in live and slot pairs, and each live field has a slot counterpart of the same
 * type. Inflation passes through the three-argument inflate into bind. Bind looks the ids up in
 * alphabetical order of their names and throws on the first one absent, so only a fully resolved
 * tree produces a holder.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

public final class SelfHelpXiMaFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The four dividers are typed as plain View, so the lookup accepts any widget class under ids
   * divider1 to divider4; firstDivider maps to divider1, and so on in order.
   */
  @NonNull
  public final View firstDivider;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final View thirdDivider;

  @NonNull
  public final View fourthDivider;

  /**
   * Both detail containers are LinearLayouts, so children can be added to them at run time with
   * addView; nothing in this class fills them.
   */
  @NonNull
  public final LinearLayout liveBetDetailContainerLl;

  @NonNull
  public final ImageView liveShowSheetClickIv;

  @NonNull
  public final TextView liveTitleTv;

  @NonNull
  public final LinearLayout slotBetDetailContainerLl;

  @NonNull
  public final ImageView slotShowSheetClickIv;

  @NonNull
  public final TextView slotTitleTv;

  @NonNull
  public final TextView tvOneKey;

  @NonNull
  public final LinearLayout xiamLiveSheetTitleLl;

  @NonNull
  public final LinearLayout xiamSlotSheetTitleLl;

  @NonNull
  public final TextView ximaBalanceTv;

  @NonNull
  public final TextView ximaLastTimeTv;

  @NonNull
  public final TextView ximaLiveAddReturnBalanceTv;

  @NonNull
  public final TextView ximaLiveAddedBetBalanceTv;

  @NonNull
  public final TextView ximaLiveAddedBetTitleTv;

  /**
   * A Group is a ConstraintLayout helper that applies its visibility to the views it references,
   * so changing visibility on this field shows or hides its whole set at once rather than a single
   * widget.
   */
  @NonNull
  public final Group ximaLiveBetSheetGroup;

  @NonNull
  public final TextView ximaLiveRatioPercentTv;

  /**
   * Bound from id xima_live_today_total_bet_balance_tv; the field name drops the word total, as do
   * ximaLiveTodayBetTitleTv and both slot counterparts, so search for the id form when tracing
   * these in the layout.
   */
  @NonNull
  public final TextView ximaLiveTodayBetBalanceTv;

  @NonNull
  public final TextView ximaLiveTodayBetTitleTv;

  @NonNull
  public final TextView ximaRecordEnterTv;

  @NonNull
  public final TextView ximaSlotAddReturnBalanceTv;

  @NonNull
  public final TextView ximaSlotAddedBetBalanceTv;

  @NonNull
  public final TextView ximaSlotAddedBetTitleTv;

  @NonNull
  public final Group ximaSlotBetSheetGroup;

  @NonNull
  public final TextView ximaSlotRatioPercentTv;

  @NonNull
  public final TextView ximaSlotTodayBetBalanceTv;

  @NonNull
  public final TextView ximaSlotTodayBetTitleTv;

  @NonNull
  public final ImageView ximaTopRoundView;

  @NonNull
  public final TextView ximaValidBalanceTv;

  /**
   * Takes every view by position, in the same order bind finds them; many parameters share the
   * TextView type, so swapping two would compile and bind the wrong widgets, which is why this
   * list and bind's call must change together.
   */
  public SelfHelpXiMaFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull View firstDivider, @NonNull View secondDivider, @NonNull View thirdDivider,
      @NonNull View fourthDivider, @NonNull LinearLayout liveBetDetailContainerLl,
      @NonNull ImageView liveShowSheetClickIv, @NonNull TextView liveTitleTv,
      @NonNull LinearLayout slotBetDetailContainerLl, @NonNull ImageView slotShowSheetClickIv,
      @NonNull TextView slotTitleTv, @NonNull TextView tvOneKey,
      @NonNull LinearLayout xiamLiveSheetTitleLl, @NonNull LinearLayout xiamSlotSheetTitleLl,
      @NonNull TextView ximaBalanceTv, @NonNull TextView ximaLastTimeTv,
      @NonNull TextView ximaLiveAddReturnBalanceTv, @NonNull TextView ximaLiveAddedBetBalanceTv,
      @NonNull TextView ximaLiveAddedBetTitleTv, @NonNull Group ximaLiveBetSheetGroup,
      @NonNull TextView ximaLiveRatioPercentTv, @NonNull TextView ximaLiveTodayBetBalanceTv,
      @NonNull TextView ximaLiveTodayBetTitleTv, @NonNull TextView ximaRecordEnterTv,
      @NonNull TextView ximaSlotAddReturnBalanceTv, @NonNull TextView ximaSlotAddedBetBalanceTv,
      @NonNull TextView ximaSlotAddedBetTitleTv, @NonNull Group ximaSlotBetSheetGroup,
      @NonNull TextView ximaSlotRatioPercentTv, @NonNull TextView ximaSlotTodayBetBalanceTv,
      @NonNull TextView ximaSlotTodayBetTitleTv, @NonNull ImageView ximaTopRoundView,
      @NonNull TextView ximaValidBalanceTv) {
    // Plain assignments with no run-time null checks; the @NonNull annotations are not enforced
    // here.
    this.rootView = rootView;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.thirdDivider = thirdDivider;
    this.fourthDivider = fourthDivider;
    this.liveBetDetailContainerLl = liveBetDetailContainerLl;
    this.liveShowSheetClickIv = liveShowSheetClickIv;
    this.liveTitleTv = liveTitleTv;
    this.slotBetDetailContainerLl = slotBetDetailContainerLl;
    this.slotShowSheetClickIv = slotShowSheetClickIv;
    this.slotTitleTv = slotTitleTv;
    this.tvOneKey = tvOneKey;
    this.xiamLiveSheetTitleLl = xiamLiveSheetTitleLl;
    this.xiamSlotSheetTitleLl = xiamSlotSheetTitleLl;
    this.ximaBalanceTv = ximaBalanceTv;
    this.ximaLastTimeTv = ximaLastTimeTv;
    this.ximaLiveAddReturnBalanceTv = ximaLiveAddReturnBalanceTv;
    this.ximaLiveAddedBetBalanceTv = ximaLiveAddedBetBalanceTv;
    this.ximaLiveAddedBetTitleTv = ximaLiveAddedBetTitleTv;
    this.ximaLiveBetSheetGroup = ximaLiveBetSheetGroup;
    this.ximaLiveRatioPercentTv = ximaLiveRatioPercentTv;
    this.ximaLiveTodayBetBalanceTv = ximaLiveTodayBetBalanceTv;
    this.ximaLiveTodayBetTitleTv = ximaLiveTodayBetTitleTv;
    this.ximaRecordEnterTv = ximaRecordEnterTv;
    this.ximaSlotAddReturnBalanceTv = ximaSlotAddReturnBalanceTv;
    this.ximaSlotAddedBetBalanceTv = ximaSlotAddedBetBalanceTv;
    this.ximaSlotAddedBetTitleTv = ximaSlotAddedBetTitleTv;
    this.ximaSlotBetSheetGroup = ximaSlotBetSheetGroup;
    this.ximaSlotRatioPercentTv = ximaSlotRatioPercentTv;
    this.ximaSlotTodayBetBalanceTv = ximaSlotTodayBetBalanceTv;
    this.ximaSlotTodayBetTitleTv = ximaSlotTodayBetTitleTv;
    this.ximaTopRoundView = ximaTopRoundView;
    this.ximaValidBalanceTv = ximaValidBalanceTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The return type is narrowed from View to ConstraintLayout, so callers get constraint APIs
    // without casting; it is the same object bind received.
    return rootView;
  }

  @NonNull
  public static SelfHelpXiMaFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree whose root lacks parent-derived layout params; a container that adds
    // it later supplies its own defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelfHelpXiMaFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false and attaching is handled below, because with true it would
    // return parent, and the ConstraintLayout cast in bind would then apply to the wrong view.
    View root = inflater.inflate(R.layout.self_help_xi_ma_fragment, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when the flag is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelfHelpXiMaFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      // The checks run alphabetically by id name, from divider1 through xima_valid_balance_tv, and
      // each view found is held in a local until the single constructor call at the end.
      id = R.id.divider1;
      View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      // A layout lacking divider3 breaks out at this check with id still equal to R.id.divider3,
      // and the error then names it even if later ids are missing too.
      id = R.id.divider3;
      View thirdDivider = ViewBindings.findChildViewById(rootView, id);
      if (thirdDivider == null) {
        break missingId;
      }

      id = R.id.divider4;
      View fourthDivider = ViewBindings.findChildViewById(rootView, id);
      if (fourthDivider == null) {
        break missingId;
      }

      // Containers are fetched as LinearLayout; if the layout changes one to another ViewGroup,
      // this line and the field type must change together, or binding throws ClassCastException.
      id = R.id.live_bet_detail_container_ll;
      LinearLayout liveBetDetailContainerLl = ViewBindings.findChildViewById(rootView, id);
      if (liveBetDetailContainerLl == null) {
        break missingId;
      }

      id = R.id.live_show_sheet_click_iv;
      ImageView liveShowSheetClickIv = ViewBindings.findChildViewById(rootView, id);
      if (liveShowSheetClickIv == null) {
        break missingId;
      }

      id = R.id.live_title_tv;
      TextView liveTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (liveTitleTv == null) {
        break missingId;
      }

      id = R.id.slot_bet_detail_container_ll;
      LinearLayout slotBetDetailContainerLl = ViewBindings.findChildViewById(rootView, id);
      if (slotBetDetailContainerLl == null) {
        break missingId;
      }

      id = R.id.slot_show_sheet_click_iv;
      ImageView slotShowSheetClickIv = ViewBindings.findChildViewById(rootView, id);
      if (slotShowSheetClickIv == null) {
        break missingId;
      }

      id = R.id.slot_title_tv;
      TextView slotTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (slotTitleTv == null) {
        break missingId;
      }

      id = R.id.tv_one_key;
      TextView tvOneKey = ViewBindings.findChildViewById(rootView, id);
      if (tvOneKey == null) {
        break missingId;
      }

      id = R.id.xiam_live_sheet_title_ll;
      LinearLayout xiamLiveSheetTitleLl = ViewBindings.findChildViewById(rootView, id);
      if (xiamLiveSheetTitleLl == null) {
        break missingId;
      }

      id = R.id.xiam_slot_sheet_title_ll;
      LinearLayout xiamSlotSheetTitleLl = ViewBindings.findChildViewById(rootView, id);
      if (xiamSlotSheetTitleLl == null) {
        break missingId;
      }

      id = R.id.xima_balance_tv;
      TextView ximaBalanceTv = ViewBindings.findChildViewById(rootView, id);
      if (ximaBalanceTv == null) {
        break missingId;
      }

      id = R.id.xima_last_time_tv;
      TextView ximaLastTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (ximaLastTimeTv == null) {
        break missingId;
      }

      id = R.id.xima_live_add_return_balance_tv;
      TextView ximaLiveAddReturnBalanceTv = ViewBindings.findChildViewById(rootView, id);
      if (ximaLiveAddReturnBalanceTv == null) {
        break missingId;
      }

      id = R.id.xima_live_added_bet_balance_tv;
      TextView ximaLiveAddedBetBalanceTv = ViewBindings.findChildViewById(rootView, id);
      if (ximaLiveAddedBetBalanceTv == null) {
        break missingId;
      }

      id = R.id.xima_live_added_bet_title_tv;
      TextView ximaLiveAddedBetTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (ximaLiveAddedBetTitleTv == null) {
        break missingId;
      }

      // The result is typed as Group, so a view with this id but of a different class throws
      // ClassCastException at this assignment rather than taking the missing-id path.
      id = R.id.xima_live_bet_sheet_group;
      Group ximaLiveBetSheetGroup = ViewBindings.findChildViewById(rootView, id);
      if (ximaLiveBetSheetGroup == null) {
        break missingId;
      }

      id = R.id.xima_live_ratio_percent_tv;
      TextView ximaLiveRatioPercentTv = ViewBindings.findChildViewById(rootView, id);
      if (ximaLiveRatioPercentTv == null) {
        break missingId;
      }

      id = R.id.xima_live_today_total_bet_balance_tv;
      TextView ximaLiveTodayBetBalanceTv = ViewBindings.findChildViewById(rootView, id);
      if (ximaLiveTodayBetBalanceTv == null) {
        break missingId;
      }

      id = R.id.xima_live_today_total_bet_title_tv;
      TextView ximaLiveTodayBetTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (ximaLiveTodayBetTitleTv == null) {
        break missingId;
      }

      id = R.id.xima_record_enter_tv;
      TextView ximaRecordEnterTv = ViewBindings.findChildViewById(rootView, id);
      if (ximaRecordEnterTv == null) {
        break missingId;
      }

      id = R.id.xima_slot_add_return_balance_tv;
      TextView ximaSlotAddReturnBalanceTv = ViewBindings.findChildViewById(rootView, id);
      if (ximaSlotAddReturnBalanceTv == null) {
        break missingId;
      }

      id = R.id.xima_slot_added_bet_balance_tv;
      TextView ximaSlotAddedBetBalanceTv = ViewBindings.findChildViewById(rootView, id);
      if (ximaSlotAddedBetBalanceTv == null) {
        break missingId;
      }

      id = R.id.xima_slot_added_bet_title_tv;
      TextView ximaSlotAddedBetTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (ximaSlotAddedBetTitleTv == null) {
        break missingId;
      }

      id = R.id.xima_slot_bet_sheet_group;
      Group ximaSlotBetSheetGroup = ViewBindings.findChildViewById(rootView, id);
      if (ximaSlotBetSheetGroup == null) {
        break missingId;
      }

      id = R.id.xima_slot_ratio_percent_tv;
      TextView ximaSlotRatioPercentTv = ViewBindings.findChildViewById(rootView, id);
      if (ximaSlotRatioPercentTv == null) {
        break missingId;
      }

      id = R.id.xima_slot_today_total_bet_balance_tv;
      TextView ximaSlotTodayBetBalanceTv = ViewBindings.findChildViewById(rootView, id);
      if (ximaSlotTodayBetBalanceTv == null) {
        break missingId;
      }

      id = R.id.xima_slot_today_total_bet_title_tv;
      TextView ximaSlotTodayBetTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (ximaSlotTodayBetTitleTv == null) {
        break missingId;
      }

      // Must resolve to an ImageView, the declared type here, even though the field name ends in
      // View rather than Iv.
      id = R.id.xima_top_round_view;
      ImageView ximaTopRoundView = ViewBindings.findChildViewById(rootView, id);
      if (ximaTopRoundView == null) {
        break missingId;
      }

      // Last of the thirty-two checks; falling through it means every required child was found.
      id = R.id.xima_valid_balance_tv;
      TextView ximaValidBalanceTv = ViewBindings.findChildViewById(rootView, id);
      if (ximaValidBalanceTv == null) {
        break missingId;
      }

      // The ConstraintLayout cast is the only check on the root itself; a different root element
      // throws ClassCastException here, after all thirty-two lookups have already succeeded.
      return new SelfHelpXiMaFragmentBinding((ConstraintLayout) rootView, firstDivider,
          secondDivider, thirdDivider, fourthDivider, liveBetDetailContainerLl, liveShowSheetClickIv,
          liveTitleTv, slotBetDetailContainerLl, slotShowSheetClickIv, slotTitleTv, tvOneKey,
          xiamLiveSheetTitleLl, xiamSlotSheetTitleLl, ximaBalanceTv, ximaLastTimeTv,
          ximaLiveAddReturnBalanceTv, ximaLiveAddedBetBalanceTv, ximaLiveAddedBetTitleTv,
          ximaLiveBetSheetGroup, ximaLiveRatioPercentTv, ximaLiveTodayBetBalanceTv,
          ximaLiveTodayBetTitleTv, ximaRecordEnterTv, ximaSlotAddReturnBalanceTv,
          ximaSlotAddedBetBalanceTv, ximaSlotAddedBetTitleTv, ximaSlotBetSheetGroup,
          ximaSlotRatioPercentTv, ximaSlotTodayBetBalanceTv, ximaSlotTodayBetTitleTv,
          ximaTopRoundView, ximaValidBalanceTv);
    }
    // Only reached through a break, so id is always one of the thirty-two assigned above;
    // getResourceName converts it to the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of inflate or bind see this NullPointerException for any missing child, for instance
    // with a message ending in id/tv_one_key when that text view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

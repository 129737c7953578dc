/*
 * Maps Android layout resource ids to the binding classes for this module's data-binding layouts,
 * and maps binding variable ids to names. A caller passes a view and a resource id. The id is
 * first translated through INTERNAL_LAYOUT_ID_LOOKUP into a small internal index, then the view's
 * tag is checked against the one tag string expected for that layout before the matching binding
 * is built with the given component. getLayoutId runs the reverse path, from tag string to
 * resource id, through InnerLayoutIdLookup, and convertBrIdToString reads InnerBrLookup. All
 * lookup tables are static and filled once in static initializers, so every instance shares them.
 */
package com.welvarix.yahu;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welvarix.yahu.databinding.FragmentDepositTypeBindingImpl;
import com.welvarix.yahu.databinding.FragmentRedLishPushBetOptionsBindingImpl;
import com.welvarix.yahu.databinding.FragmentRedListPlanDetailBindingImpl;
import com.welvarix.yahu.databinding.ItemDialogBottomPopWindowBindingImpl;
import com.welvarix.yahu.databinding.ItemNoMoreDataBindingImpl;
import com.welvarix.yahu.databinding.ItemPushOrderPermissionBindingImpl;
import com.welvarix.yahu.databinding.ItemPushOrderPlanBindingImpl;
import com.welvarix.yahu.databinding.ItemPushOrderPriceBindingImpl;
import com.welvarix.yahu.databinding.ItemRankingSubListBindingImpl;
import com.welvarix.yahu.databinding.ItemRedListHotFollowBindingImpl;
import com.welvarix.yahu.databinding.ItemRedListHotFootballBindingImpl;
import com.welvarix.yahu.databinding.ItemRedListHotMoreBindingImpl;
import com.welvarix.yahu.databinding.ItemRedListPushBetOptionsContentBindingImpl;
import com.welvarix.yahu.databinding.ViewBetOptionItemBindingImpl;
import com.welvarix.yahu.databinding.ViewBetResultItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the androidx DataBinderMapper contract; an instance holds no state of its own, only
 * the shared static tables below.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal indices run from 1 to 15 with no gaps, and none may be 0, because a missing key in
   * INTERNAL_LAYOUT_ID_LOOKUP reads back as 0 and getDataBinder treats 0 as an unregistered
   * layout.
   */
  private static final int LAYOUT_FRAGMENTDEPOSITTYPE = 1;

  private static final int LAYOUT_FRAGMENTREDLISHPUSHBETOPTIONS = 2;

  private static final int LAYOUT_FRAGMENTREDLISTPLANDETAIL = 3;

  private static final int LAYOUT_ITEMDIALOGBOTTOMPOPWINDOW = 4;

  private static final int LAYOUT_ITEMNOMOREDATA = 5;

  private static final int LAYOUT_ITEMPUSHORDERPERMISSION = 6;

  private static final int LAYOUT_ITEMPUSHORDERPLAN = 7;

  private static final int LAYOUT_ITEMPUSHORDERPRICE = 8;

  private static final int LAYOUT_ITEMRANKINGSUBLIST = 9;

  private static final int LAYOUT_ITEMREDLISTHOTFOLLOW = 10;

  private static final int LAYOUT_ITEMREDLISTHOTFOOTBALL = 11;

  private static final int LAYOUT_ITEMREDLISTHOTMORE = 12;

  private static final int LAYOUT_ITEMREDLISTPUSHBETOPTIONSCONTENT = 13;

  private static final int LAYOUT_VIEWBETOPTIONITEM = 14;

  private static final int LAYOUT_VIEWBETRESULTITEM = 15;

  /**
   * Resource id to internal index, sized for the 15 entries put below; each entry here needs a
   * matching switch case in getDataBinder and a tag key in InnerLayoutIdLookup.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(15);

  static {
    // Each resource id is paired with the constant for the same layout; a layout added without a
    // constant, an entry here and a switch case resolves to null in getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_deposit_type, LAYOUT_FRAGMENTDEPOSITTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_red_lish_push_bet_options, LAYOUT_FRAGMENTREDLISHPUSHBETOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_red_list_plan_detail, LAYOUT_FRAGMENTREDLISTPLANDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dialog_bottom_pop_window, LAYOUT_ITEMDIALOGBOTTOMPOPWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_no_more_data, LAYOUT_ITEMNOMOREDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_push_order_permission, LAYOUT_ITEMPUSHORDERPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_push_order_plan, LAYOUT_ITEMPUSHORDERPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_push_order_price, LAYOUT_ITEMPUSHORDERPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ranking_sub_list, LAYOUT_ITEMRANKINGSUBLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_red_list_hot_follow, LAYOUT_ITEMREDLISTHOTFOLLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_red_list_hot_football, LAYOUT_ITEMREDLISTHOTFOOTBALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_red_list_hot_more, LAYOUT_ITEMREDLISTHOTMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_red_list_push_bet_options_content, LAYOUT_ITEMREDLISTPUSHBETOPTIONSCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_bet_option_item, LAYOUT_VIEWBETOPTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_bet_result_item, LAYOUT_VIEWBETRESULTITEM);
  }

  /**
   * Builds the binding for a single root view. Example: layoutId R.layout.item_no_more_data maps
   * to 5, the view's tag must equal "layout/item_no_more_data_0", and an ItemNoMoreDataBindingImpl
   * is returned; a layout id not in the table yields null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, which is why the next check uses > 0 to tell
    // registered layouts apart.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A registered layout whose root view carries no tag fails with an exception rather than
      // returning null, so the caller sees the mismatch at once.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case compares the tag with equals, so a non-String tag or a string with any other
      // suffix, such as _1, throws IllegalArgumentException naming the layout and the tag
      // received.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTDEPOSITTYPE: {
          if("layout/fragment_deposit_type_0".equals(tag)) {
            return new FragmentDepositTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_deposit_type is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREDLISHPUSHBETOPTIONS: {
          if("layout/fragment_red_lish_push_bet_options_0".equals(tag)) {
            return new FragmentRedLishPushBetOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_red_lish_push_bet_options is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREDLISTPLANDETAIL: {
          if("layout/fragment_red_list_plan_detail_0".equals(tag)) {
            return new FragmentRedListPlanDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_red_list_plan_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDIALOGBOTTOMPOPWINDOW: {
          if("layout/item_dialog_bottom_pop_window_0".equals(tag)) {
            return new ItemDialogBottomPopWindowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dialog_bottom_pop_window is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOMOREDATA: {
          if("layout/item_no_more_data_0".equals(tag)) {
            return new ItemNoMoreDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_no_more_data is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPUSHORDERPERMISSION: {
          if("layout/item_push_order_permission_0".equals(tag)) {
            return new ItemPushOrderPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_push_order_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPUSHORDERPLAN: {
          if("layout/item_push_order_plan_0".equals(tag)) {
            return new ItemPushOrderPlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_push_order_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPUSHORDERPRICE: {
          if("layout/item_push_order_price_0".equals(tag)) {
            return new ItemPushOrderPriceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_push_order_price is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRANKINGSUBLIST: {
          if("layout/item_ranking_sub_list_0".equals(tag)) {
            return new ItemRankingSubListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ranking_sub_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREDLISTHOTFOLLOW: {
          if("layout/item_red_list_hot_follow_0".equals(tag)) {
            return new ItemRedListHotFollowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_red_list_hot_follow is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREDLISTHOTFOOTBALL: {
          if("layout/item_red_list_hot_football_0".equals(tag)) {
            return new ItemRedListHotFootballBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_red_list_hot_football is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREDLISTHOTMORE: {
          if("layout/item_red_list_hot_more_0".equals(tag)) {
            return new ItemRedListHotMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_red_list_hot_more is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREDLISTPUSHBETOPTIONSCONTENT: {
          if("layout/item_red_list_push_bet_options_content_0".equals(tag)) {
            return new ItemRedListPushBetOptionsContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_red_list_push_bet_options_content is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWBETOPTIONITEM: {
          if("layout/view_bet_option_item_0".equals(tag)) {
            return new ViewBetOptionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_bet_option_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWBETRESULTITEM: {
          if("layout/view_bet_result_item_0".equals(tag)) {
            return new ViewBetResultItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_bet_result_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP, since the switch covers all
    // 15 indices and each case either returns or throws.
    return null;
  }

  /**
   * Variant for a layout whose root is given as several views; only views[0] is inspected for the
   * tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, which also keeps views[0] from
    // throwing.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a registered layout, a missing tag on the first view still throws, the same as in the
    // single-view method.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No layout in these tables builds a binding from a view array, so every path that does not
    // throw ends here with null.
    return null;
  }

  /**
   * Lists the mappers of the modules and libraries this one depends on, so their layouts and
   * variable ids can be resolved alongside these. Each call builds a new list of seven new mapper
   * instances, matching the initial capacity of 7.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.norvonor.runtime.DataBinderMapperImpl());
    result.add(new com.norvonor.sport.DataBinderMapperImpl());
    result.add(new com.drake.engine.DataBinderMapperImpl());
    result.add(new com.dylanc.viewbinding.base.DataBinderMapperImpl());
    result.add(new com.dylanc.viewbinding.nonreflection.DataBinderMapperImpl());
    result.add(new com.bradetix.mtchat.DataBinderMapperImpl());
    return result;
  }

  /**
   * Reverse lookup from a root tag string to a layout resource id. It returns 0 for both a null
   * tag and an unknown one, so 0 means not found. Example: "layout/view_bet_result_item_0" gives
   * R.layout.view_bet_result_item.
   */
  @Override
  public int getLayoutId(String tag) {
    if(tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only after the null check, so an absent key cannot raise
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name. Ids outside 0 to 31 come back as null, because
   * SparseArray.get returns null for a missing key. Example: 12 gives "loading".
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Table from variable id to name, filled once when the class is first used and shared by every
   * mapper instance.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(32);

    static {
      // Id 0 is the "_all" entry, and the names from 1 up are sorted by character code; uiModel
      // and uimodel are distinct keys with ids 26 and 27.
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "balanceNotEnoughtAmount");
      sKeys.put(3, "betTypePosition");
      sKeys.put(4, "dataManager");
      sKeys.put(5, "futureScheduleAdapter");
      sKeys.put(6, "hasBeenPurchasedPlan");
      sKeys.put(7, "historyAdapter");
      sKeys.put(8, "host");
      sKeys.put(9, "isExpanded");
      sKeys.put(10, "isSelected");
      sKeys.put(11, "leaguePointsAdapter");
      sKeys.put(12, "loading");
      sKeys.put(13, "m");
      sKeys.put(14, "marketIndex1");
      sKeys.put(15, "marketIndex2");
      sKeys.put(16, "marketIndex3");
      sKeys.put(17, "noviceMode");
      sKeys.put(18, "preferredLineupAdapter");
      sKeys.put(19, "resultsAdapter");
      sKeys.put(20, "submitted");
      sKeys.put(21, "substitutesLineupAdapter");
      sKeys.put(22, "toolbarState");
      sKeys.put(23, "totalStake");
      sKeys.put(24, "totalWinAmount");
      sKeys.put(25, "type");
      sKeys.put(26, "uiModel");
      sKeys.put(27, "uimodel");
      sKeys.put(28, "userBalance");
      sKeys.put(29, "view");
      sKeys.put(30, "viewModel");
      sKeys.put(31, "whichTeam");
    }
  }

  /**
   * Table from tag string to layout resource id, read by getLayoutId; its 15 keys are the same
   * strings the switch cases in getDataBinder compare against.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(15);

    static {
      // Each key must stay identical to the string its switch case compares, so that a tag
      // resolved here to a resource id passes that case's check in getDataBinder.
      sKeys.put("layout/fragment_deposit_type_0", R.layout.fragment_deposit_type);
      sKeys.put("layout/fragment_red_lish_push_bet_options_0", R.layout.fragment_red_lish_push_bet_options);
      sKeys.put("layout/fragment_red_list_plan_detail_0", R.layout.fragment_red_list_plan_detail);
      sKeys.put("layout/item_dialog_bottom_pop_window_0", R.layout.item_dialog_bottom_pop_window);
      sKeys.put("layout/item_no_more_data_0", R.layout.item_no_more_data);
      sKeys.put("layout/item_push_order_permission_0", R.layout.item_push_order_permission);
      sKeys.put("layout/item_push_order_plan_0", R.layout.item_push_order_plan);
      sKeys.put("layout/item_push_order_price_0", R.layout.item_push_order_price);
      sKeys.put("layout/item_ranking_sub_list_0", R.layout.item_ranking_sub_list);
      sKeys.put("layout/item_red_list_hot_follow_0", R.layout.item_red_list_hot_follow);
      sKeys.put("layout/item_red_list_hot_football_0", R.layout.item_red_list_hot_football);
      sKeys.put("layout/item_red_list_hot_more_0", R.layout.item_red_list_hot_more);
      sKeys.put("layout/item_red_list_push_bet_options_content_0", R.layout.item_red_list_push_bet_options_content);
      sKeys.put("layout/view_bet_option_item_0", R.layout.view_bet_option_item);
      sKeys.put("layout/view_bet_result_item_0", R.layout.view_bet_result_item);
    }
  }
}

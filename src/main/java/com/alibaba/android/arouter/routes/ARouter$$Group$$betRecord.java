/*
 * Registers two bet-record FRAGMENT routes, a platform list and a filter dialog, which share the
 * commonValue parameter with code 9.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bet.betlist.BetPlatListFragment;
import com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bet.dialog.BetRecordTypeFilterDialog;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$betRecord implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The list also declares startTime and endTime, both with code 8. The dialog below declares
    // only commonValue, though its key says statusFilter and its class says TypeFilter.
    atlas.put("/betRecord/betPlatList;Fragment", RouteMeta.build(RouteType.FRAGMENT, BetPlatListFragment.class, "/betrecord/betplatlist;fragment", "betrecord", new HashMap<String, Integer>() {{put("commonValue", 9); put("startTime", 8); put("endTime", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/betRecord/statusFilterDialogFragment", RouteMeta.build(RouteType.FRAGMENT, BetRecordTypeFilterDialog.class, "/betrecord/statusfilterdialogfragment", "betrecord", new HashMap<String, Integer>() {{put("commonValue", 9); }}, -1, Integer.MIN_VALUE));
  }
}

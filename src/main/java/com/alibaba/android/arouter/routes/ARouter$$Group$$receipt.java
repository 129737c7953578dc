/*
 * Fills the "receipt" group's lookup table with one path registered twice, as an activity and as
 * its ";Fragment" twin. Both declare "isReception" with type code 0 and "subType" with code 8,
 * priority -1 and extra Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.welvarix.php.yahu.ui.module.usercenter.deposit.order.ReceiptExampleActivity;
import com.welvarix.php.yahu.ui.module.usercenter.deposit.order.ReceiptExampleFragment;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$receipt implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // This key is already lowercase, so it equals the stored path exactly. The fragment twin below
    // repeats the same extras map.
    atlas.put("/receipt/example", RouteMeta.build(RouteType.ACTIVITY, ReceiptExampleActivity.class, "/receipt/example", "receipt", new HashMap<String, Integer>() {{put("isReception", 0); put("subType", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/receipt/example;Fragment", RouteMeta.build(RouteType.FRAGMENT, ReceiptExampleFragment.class, "/receipt/example;fragment", "receipt", new HashMap<String, Integer>() {{put("isReception", 0); put("subType", 8); }}, -1, Integer.MIN_VALUE));
  }
}

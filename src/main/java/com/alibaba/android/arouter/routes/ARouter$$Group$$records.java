/*
 * Registers the "records" group's three routes into the caller's route map: one activity and two
 * fragments. Each route is stored under its mixed-case key and built as a RouteMeta.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.welvarix.php.yahu.ui.module.usercenter.accountrecord.gifts.ObjectGiftRecordsActivity;
import com.welvarix.php.yahu.ui.module.usercenter.accountrecord.gifts.ObjectGiftRecordsFragment;
import com.welvarix.php.yahu.ui.module.usercenter.accountrecord.gifts.detail.ObjectGiftDetailFragment;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$records implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key keeps its camel case, while the path argument is lower-cased. The HashMap names the
    // "id" and "type" parameters, each with the integer code 8.
    atlas.put("/records/objectGiftDetail;Fragment", RouteMeta.build(RouteType.FRAGMENT, ObjectGiftDetailFragment.class, "/records/objectgiftdetail;fragment", "records", new HashMap<String, Integer>() {{put("id", 8); put("type", 8); }}, -1, -2147483648));
    atlas.put("/records/objectGiftList", RouteMeta.build(RouteType.ACTIVITY, ObjectGiftRecordsActivity.class, "/records/objectgiftlist", "records", null, -1, -2147483648));
    atlas.put("/records/objectGiftList;Fragment", RouteMeta.build(RouteType.FRAGMENT, ObjectGiftRecordsFragment.class, "/records/objectgiftlist;fragment", "records", null, -1, -2147483648));
  }
}

/*
 * Registers the bill, bet-record and account-record screens under the "account" group by writing
 * one RouteMeta per path into the map passed to loadInto. Each key keeps its mixed-case spelling,
 * while the stored path is the same string lowercased. Most screens appear twice: once as an
 * ACTIVITY, and once as a FRAGMENT under the same path plus ";Fragment", so either form can be
 * looked up.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.welvarix.php.yahu.ui.module.usercenter.accountrecord.AccountRecordActivity;
import com.welvarix.php.yahu.ui.module.usercenter.accountrecord.AccountRecordFragment;
import com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bet.BetRecordsActivity;
import com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bet.BetRecordsFragment;
import com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bill.BillListActivity;
import com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bill.BillsListFragment;
import com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bill.detail.BillCashOutFragment;
import com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bill.detail.BillDetailActivity;
import com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bill.detail.BillDiscountFragment;
import com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bill.detail.BillFanFragment;
import com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bill.detail.BillOtherFragment;
import com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bill.detail.BillRechargeFragment;
import com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bill.detail.BillTransferFragment;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$account implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // A null parameter map marks a route with no declared parameters; both bet-record routes take
    // none.
    atlas.put("/account/betRecord", RouteMeta.build(RouteType.ACTIVITY, BetRecordsActivity.class, "/account/betrecord", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/betRecord;Fragment", RouteMeta.build(RouteType.FRAGMENT, BetRecordsFragment.class, "/account/betrecord;fragment", "account", null, -1, Integer.MIN_VALUE));
    // Each double-brace map is a new anonymous HashMap subclass filled in its initializer, pairing
    // a parameter name with an integer code; billID is 8 and billType is 3 in every bill detail
    // route.
    atlas.put("/account/detail/cashOut;Fragment", RouteMeta.build(RouteType.FRAGMENT, BillCashOutFragment.class, "/account/detail/cashout;fragment", "account", new HashMap<String, Integer>() {{put("billID", 8); put("billType", 3); }}, -1, Integer.MIN_VALUE));
    // Discount and the main detail activity declare the same four names. Cash-out, recharge and
    // transfer take only billID and billType, while fan and other add billTitle.
    atlas.put("/account/detail/discount;Fragment", RouteMeta.build(RouteType.FRAGMENT, BillDiscountFragment.class, "/account/detail/discount;fragment", "account", new HashMap<String, Integer>() {{put("billID", 8); put("billType", 3); put("billTitle", 8); put("depositBill", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/account/detail/fan;Fragment", RouteMeta.build(RouteType.FRAGMENT, BillFanFragment.class, "/account/detail/fan;fragment", "account", new HashMap<String, Integer>() {{put("billID", 8); put("billType", 3); put("billTitle", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/account/detail/main", RouteMeta.build(RouteType.ACTIVITY, BillDetailActivity.class, "/account/detail/main", "account", new HashMap<String, Integer>() {{put("billID", 8); put("billType", 3); put("billTitle", 8); put("depositBill", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/account/detail/other;Fragment", RouteMeta.build(RouteType.FRAGMENT, BillOtherFragment.class, "/account/detail/other;fragment", "account", new HashMap<String, Integer>() {{put("billID", 8); put("billType", 3); put("billTitle", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/account/detail/recharge;Fragment", RouteMeta.build(RouteType.FRAGMENT, BillRechargeFragment.class, "/account/detail/recharge;fragment", "account", new HashMap<String, Integer>() {{put("billID", 8); put("billType", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/account/detail/transfer;Fragment", RouteMeta.build(RouteType.FRAGMENT, BillTransferFragment.class, "/account/detail/transfer;fragment", "account", new HashMap<String, Integer>() {{put("billID", 8); put("billType", 3); }}, -1, Integer.MIN_VALUE));
    // The list and record routes end the group as activity and fragment pairs with no declared
    // parameters.
    atlas.put("/account/list", RouteMeta.build(RouteType.ACTIVITY, BillListActivity.class, "/account/list", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/list;Fragment", RouteMeta.build(RouteType.FRAGMENT, BillsListFragment.class, "/account/list;fragment", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/record", RouteMeta.build(RouteType.ACTIVITY, AccountRecordActivity.class, "/account/record", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/record;Fragment", RouteMeta.build(RouteType.FRAGMENT, AccountRecordFragment.class, "/account/record;fragment", "account", null, -1, Integer.MIN_VALUE));
  }
}

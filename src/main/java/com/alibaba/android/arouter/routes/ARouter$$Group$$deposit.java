/*
 * Registers the deposit flow: the deposit type picker as an activity and fragment pair, a progress
 * activity, and order and email fragments keyed with ";Fragment" that have no activity of their
 * own. Every route that declares parameters includes data and order with code 9, and all but the
 * usdt order also carry amount with code 8. Those extras therefore keep the same names and codes
 * across the flow.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.welvarix.php.yahu.ui.module.usercenter.deposit.opentype.DepositTypeActivity;
import com.welvarix.php.yahu.ui.module.usercenter.deposit.opentype.DepositTypeFragment;
import com.welvarix.php.yahu.ui.module.usercenter.deposit.order.DepositC2cThirdOrderFragment;
import com.welvarix.php.yahu.ui.module.usercenter.deposit.order.DepositProgressActivity;
import com.welvarix.php.yahu.ui.module.usercenter.deposit.order.DepositSubmitThirdOrderFragment;
import com.welvarix.php.yahu.ui.module.usercenter.deposit.order.DepositUsdtOrderFragment;
import com.welvarix.php.yahu.ui.module.usercenter.deposit.order.email.DepositEmailResultFragment;
import com.welvarix.php.yahu.ui.module.usercenter.deposit.order.email.DepositEmailVoucherFragment;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$deposit implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The mole parameter uses code 3 here and in the progress, submit and usdt routes; the email
    // result and voucher routes leave it out.
    atlas.put("/deposit/c2c/third/order;Fragment", RouteMeta.build(RouteType.FRAGMENT, DepositC2cThirdOrderFragment.class, "/deposit/c2c/third/order;fragment", "deposit", new HashMap<String, Integer>() {{put("amount", 8); put("data", 9); put("mole", 3); put("order", 9); }}, -1, Integer.MIN_VALUE));
    // The deposit type activity and fragment declare nothing, hence the null maps.
    atlas.put("/deposit/depositType", RouteMeta.build(RouteType.ACTIVITY, DepositTypeActivity.class, "/deposit/deposittype", "deposit", null, -1, Integer.MIN_VALUE));
    atlas.put("/deposit/depositType;Fragment", RouteMeta.build(RouteType.FRAGMENT, DepositTypeFragment.class, "/deposit/deposittype;fragment", "deposit", null, -1, Integer.MIN_VALUE));
    atlas.put("/deposit/email/result;Fragment", RouteMeta.build(RouteType.FRAGMENT, DepositEmailResultFragment.class, "/deposit/email/result;fragment", "deposit", new HashMap<String, Integer>() {{put("amount", 8); put("data", 9); put("order", 9); }}, -1, Integer.MIN_VALUE));
    // The voucher route declares the most names, adding payeeName, receiveEmail and
    // merchantOrderId, all with code 8.
    atlas.put("/deposit/email/voucher;Fragment", RouteMeta.build(RouteType.FRAGMENT, DepositEmailVoucherFragment.class, "/deposit/email/voucher;fragment", "deposit", new HashMap<String, Integer>() {{put("payeeName", 8); put("amount", 8); put("data", 9); put("receiveEmail", 8); put("merchantOrderId", 8); put("order", 9); }}, -1, Integer.MIN_VALUE));
    // The progress activity is the only route here that declares origin, with code 0.
    atlas.put("/deposit/progress", RouteMeta.build(RouteType.ACTIVITY, DepositProgressActivity.class, "/deposit/progress", "deposit", new HashMap<String, Integer>() {{put("amount", 8); put("data", 9); put("origin", 0); put("mole", 3); put("order", 9); }}, -1, Integer.MIN_VALUE));
    atlas.put("/deposit/submit/third/order;Fragment", RouteMeta.build(RouteType.FRAGMENT, DepositSubmitThirdOrderFragment.class, "/deposit/submit/third/order;fragment", "deposit", new HashMap<String, Integer>() {{put("amount", 8); put("data", 9); put("mole", 3); put("order", 9); }}, -1, Integer.MIN_VALUE));
    atlas.put("/deposit/usdt/order;Fragment", RouteMeta.build(RouteType.FRAGMENT, DepositUsdtOrderFragment.class, "/deposit/usdt/order;fragment", "deposit", new HashMap<String, Integer>() {{put("data", 9); put("mole", 3); put("order", 9); }}, -1, Integer.MIN_VALUE));
  }
}

/*
 * Registers one fragment route, a voucher deposit card dialog, under the "voucherDeposit" group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.welvarix.php.yahu.ui.module.usercenter.deposit.dialog.VoucherDepositCardDialog;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$voucherDeposit implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The stored group name is "voucherdeposit", lower-cased unlike the root key. The dialog takes
    // "data" with code 9 and "merchantOrderId" with code 8.
    atlas.put("/voucherDeposit/voucherDepositDialogFragment", RouteMeta.build(RouteType.FRAGMENT, VoucherDepositCardDialog.class, "/voucherdeposit/voucherdepositdialogfragment", "voucherdeposit", new HashMap<String, Integer>() {{put("data", 9); put("merchantOrderId", 8); }}, -1, -2147483648));
  }
}

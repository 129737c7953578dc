/*
 * Registers two unbinding screens in group "unbind", one for a bank card and one for a wallet.
 * Each is registered as an activity and a fragment, with no parameters.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.unbindcard.UnBindCardFragment;
import com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.unbindcard.UnbindBankCardActivity;
import com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.unbindwallet.UnBindWalletActivity;
import com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.unbindwallet.UnBindWalletFragment;

import java.util.Map;

public class ARouter$$Group$$unbind implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/unbind/bankCard", RouteMeta.build(RouteType.ACTIVITY, UnbindBankCardActivity.class, "/unbind/bankcard", "unbind", null, -1, -2147483648));
    // The fragment class name, UnBindCardFragment, is spelled differently from its activity,
    // UnbindBankCardActivity. Here the two are linked only by their shared key stem
    // "/unbind/bankCard".
    atlas.put("/unbind/bankCard;Fragment", RouteMeta.build(RouteType.FRAGMENT, UnBindCardFragment.class, "/unbind/bankcard;fragment", "unbind", null, -1, -2147483648));
    atlas.put("/unbind/wallet", RouteMeta.build(RouteType.ACTIVITY, UnBindWalletActivity.class, "/unbind/wallet", "unbind", null, -1, -2147483648));
    atlas.put("/unbind/wallet;Fragment", RouteMeta.build(RouteType.FRAGMENT, UnBindWalletFragment.class, "/unbind/wallet;fragment", "unbind", null, -1, -2147483648));
  }
}

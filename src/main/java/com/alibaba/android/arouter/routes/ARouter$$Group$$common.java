/*
 * Registers a bonus transfer-out screen and a web view screen under "common", each as an ACTIVITY
 * route plus a FRAGMENT route keyed with ";Fragment".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.welvarix.php.yahu.ui.module.app.webview.WebViewActivity;
import com.welvarix.php.yahu.ui.module.app.webview.WebViewFragment;
import com.welvarix.php.yahu.ui.module.usercenter.everydaygift.bonustransferout.BonusTransferOutActivity;
import com.welvarix.php.yahu.ui.module.usercenter.everydaygift.bonustransferout.BonusTransferOutFragment;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$common implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The bonus routes declare no parameters, hence the null maps.
    atlas.put("/common/bonus/transferOut", RouteMeta.build(RouteType.ACTIVITY, BonusTransferOutActivity.class, "/common/bonus/transferout", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/bonus/transferOut;Fragment", RouteMeta.build(RouteType.FRAGMENT, BonusTransferOutFragment.class, "/common/bonus/transferout;fragment", "common", null, -1, Integer.MIN_VALUE));
    // The web view activity and fragment declare the identical four names and codes: hideTitle and
    // isGame with 0, and title and url with 8. The same extras therefore match whichever form is
    // opened.
    atlas.put("/common/webView", RouteMeta.build(RouteType.ACTIVITY, WebViewActivity.class, "/common/webview", "common", new HashMap<String, Integer>() {{put("hideTitle", 0); put("title", 8); put("url", 8); put("isGame", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/common/webView;Fragment", RouteMeta.build(RouteType.FRAGMENT, WebViewFragment.class, "/common/webview;fragment", "common", new HashMap<String, Integer>() {{put("hideTitle", 0); put("title", 8); put("url", 8); put("isGame", 0); }}, -1, Integer.MIN_VALUE));
  }
}

/*
 * Registers one description activity and three description fragments in the "commondescription"
 * group. Unlike most pairs elsewhere, the activity and its ";Fragment" counterpart declare
 * different parameters, so their extras do not line up name for name.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.welvarix.php.yahu.ui.module.common.CommonDescriptionActivity;
import com.welvarix.php.yahu.ui.module.common.CommonDescriptionFragment;
import com.welvarix.php.yahu.ui.module.common.CommonHtmlDescriptionFragment;
import com.welvarix.php.yahu.ui.module.common.CommonTitleHtmlDescriptionFragment;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$commonDescription implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The activity takes titleBarText and type with code 3 and url with code 8. The fragment on
    // the next line takes titleBarText and contentUrl, so the address is named url here and
    // contentUrl there.
    atlas.put("/commonDescription/commonDescription", RouteMeta.build(RouteType.ACTIVITY, CommonDescriptionActivity.class, "/commondescription/commondescription", "commondescription", new HashMap<String, Integer>() {{put("titleBarText", 3); put("type", 3); put("url", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/commonDescription/commonDescription;Fragment", RouteMeta.build(RouteType.FRAGMENT, CommonDescriptionFragment.class, "/commondescription/commondescription;fragment", "commondescription", new HashMap<String, Integer>() {{put("titleBarText", 3); put("contentUrl", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/commonDescription/commonHtmlDescription;Fragment", RouteMeta.build(RouteType.FRAGMENT, CommonHtmlDescriptionFragment.class, "/commondescription/commonhtmldescription;fragment", "commondescription", new HashMap<String, Integer>() {{put("url", 8); }}, -1, Integer.MIN_VALUE));
    // Adds fromAct with code 0 to titleBarText and url; the plain HTML fragment above declares url
    // only.
    atlas.put("/commonDescription/commonTitleHtmlDescription;Fragment", RouteMeta.build(RouteType.FRAGMENT, CommonTitleHtmlDescriptionFragment.class, "/commondescription/commontitlehtmldescription;fragment", "commondescription", new HashMap<String, Integer>() {{put("titleBarText", 3); put("fromAct", 0); put("url", 8); }}, -1, Integer.MIN_VALUE));
  }
}

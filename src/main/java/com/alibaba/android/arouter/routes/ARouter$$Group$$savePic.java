/*
 * Adds a single route: a dialog class registered with RouteType.FRAGMENT, so it is described the
 * same way as the other fragment routes. It takes no parameters.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.welvarix.php.yahu.ui.module.common.savepic.SavePicDialog;

import java.util.Map;

public class ARouter$$Group$$savePic implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/savePic/savePicDialogFragment", RouteMeta.build(RouteType.FRAGMENT, SavePicDialog.class, "/savepic/savepicdialogfragment", "savepic", null, -1, -2147483648));
  }
}

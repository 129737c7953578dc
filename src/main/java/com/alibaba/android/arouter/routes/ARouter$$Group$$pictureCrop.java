/*
 * Adds one route to the atlas map: PictureChooseDialog as a FRAGMENT entry with a single code-0
 * extra, showTakePhone, and no activity counterpart.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.welvarix.php.yahu.ui.module.usercenter.deposit.dialog.PictureChooseDialog;

import java.util.Map;

public class ARouter$$Group$$pictureCrop implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group string is "picturecrop" in lower case, while the key's first segment is
    // "pictureCrop".
    atlas.put("/pictureCrop/pictureChooseDialogFragment", RouteMeta.build(RouteType.FRAGMENT, PictureChooseDialog.class, "/picturecrop/picturechoosedialogfragment", "picturecrop", new java.util.HashMap<String, Integer>(){{put("showTakePhone", 0); }}, -1, -2147483648));
  }
}

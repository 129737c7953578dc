/*
 * Adds the single "matches_page" group for the "uisport" module, a key that ARouter$$Root$$app
 * does not also add.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$uisport implements IRouteRoot {

  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("matches_page", ARouter$$Group$$matches_page.class);
  }
}

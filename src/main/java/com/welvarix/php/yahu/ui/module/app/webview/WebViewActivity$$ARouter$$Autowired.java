/*
 * Copies intent extras into a WebViewActivity's url, title, isGame and hideTitle fields. Each
 * field's current value is the default when its key is missing.
 */
package com.welvarix.php.yahu.ui.module.app.webview;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WebViewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WebViewActivity substitute = (WebViewActivity)target;
    // With no extras bundle, url is left unchanged. If the bundle lacks "url" and the field was
    // null, the error below is logged and injection still continues.
    substitute.url = substitute.getIntent().getExtras() == null ? substitute.url : substitute.getIntent().getExtras().getString("url", substitute.url);
    if (null == substitute.url) {
      Log.e("ARouter::", "The field 'url' is null, in class '" + WebViewActivity.class.getName() + "!");
    }
    substitute.title = substitute.getIntent().getExtras() == null ? substitute.title : substitute.getIntent().getExtras().getString("title", substitute.title);
    // getBooleanExtra needs no extras null check; an absent key keeps the field's value, which is
    // false on a new instance.
    substitute.isGame = substitute.getIntent().getBooleanExtra("isGame", substitute.isGame);
    substitute.hideTitle = substitute.getIntent().getBooleanExtra("hideTitle", substitute.hideTitle);
  }
}

/*
 * Activity routed at "/common/webView" that takes url, title, isGame and hideTitle from its intent
 * and passes all four on to the fragment it shows.
 */
package com.welvarix.php.yahu.ui.module.app.webview;

import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.welvarix.php.yahu.ui.base.BaseFragment;

@Route(path = "/common/webView")
public class WebViewActivity extends Hilt_WebViewActivity<ViewBinding> {
    @Autowired(name = "url", required = true)
    public String url;
    @Autowired(name = "title")
    public String title;
    @Autowired(name = "isGame")
    public boolean isGame;
    @Autowired(name = "hideTitle")
    public boolean hideTitle;

    @Override
    public BaseFragment createDefaultFragment() {
        // These are the fields that WebViewActivity$$ARouter$$Autowired.inject fills. If
        // navigation() returns a non-null object that is not a BaseFragment, this cast throws
        // ClassCastException.
        return (BaseFragment) buildPostcard("/common/webView;Fragment")
                .withString("url", url)
                .withString("title", title)
                .withBoolean("isGame", isGame)
                .withBoolean("hideTitle", hideTitle)
                .navigation();
    }
}

/*
 * Registers the guide activity at route /guide/guide, while getRouterPath reports a different
 * string ending in a Fragment suffix.
 */
package com.welvarix.php.yahu.ui.module.app.guide;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(
        path = "/guide/guide"
)
public class GuideActivity extends Hilt_GuideActivity {
    @Override
    public String getRouterPath() {
        return "/guide/guide;Fragment";
    }
}

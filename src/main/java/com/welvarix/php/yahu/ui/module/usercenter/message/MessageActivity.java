/*
 * ARouter finds this activity by its route path; getRouterPath reports a different string.
 */
package com.welvarix.php.yahu.ui.module.usercenter.message;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/message/inbox")
public class MessageActivity extends Hilt_MessageActivity {
    @Override
    public String getRouterPath() {
        return "/message/inbox;Fragment";
    }
}

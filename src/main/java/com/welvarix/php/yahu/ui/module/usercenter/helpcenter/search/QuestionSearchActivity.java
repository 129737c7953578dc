/*
 * Registers the Hilt-backed question search activity under an ARouter path and reports a router
 * path string that ends in ;Fragment.
 */
package com.welvarix.php.yahu.ui.module.usercenter.helpcenter.search;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/player/serviceQuestionSearch")
public class QuestionSearchActivity extends Hilt_QuestionSearchActivity {

    @Override
    public String getRouterPath() {
        return "/player/serviceQuestionSearch;Fragment";
    }

}

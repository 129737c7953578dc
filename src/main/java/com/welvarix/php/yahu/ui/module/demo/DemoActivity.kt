package com.welvarix.php.yahu.ui.module.demo

import androidx.viewbinding.ViewBinding

import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/demo/demo")
class DemoActivity : Hilt_DemoActivity<ViewBinding>() {

    // Route of the fragment hosted by this activity
    override fun getRouterPath(): String {
        // This must equal the @Route path on DemoFragment, including the ";Fragment" suffix, or
        // the hosted fragment will not resolve.
        return "/demo/demo;Fragment"
    }
}

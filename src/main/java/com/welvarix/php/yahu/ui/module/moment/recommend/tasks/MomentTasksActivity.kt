/*
 * Task center screen, opened through ARouter at "/moment/taskCenter" and injected by Hilt; it
 * hands its base class a second path carrying a Fragment suffix.
 */
package com.welvarix.php.yahu.ui.module.moment.recommend.tasks

import androidx.viewbinding.ViewBinding

import com.alibaba.android.arouter.facade.annotation.Route

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@Route(path = "/moment/taskCenter")
class MomentTasksActivity : Hilt_MomentTasksActivity<ViewBinding>() {
    // Route of the fragment hosted by this activity
    override fun getRouterPath(): String = "/moment/taskCenter;Fragment"
}

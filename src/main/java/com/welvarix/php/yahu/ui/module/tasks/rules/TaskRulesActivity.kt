/*
 * Routed activity shell for the task rules page, whose router path points to the route of the task
 * rules fragment.
 */
package com.welvarix.php.yahu.ui.module.tasks.rules

import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvarix.php.yahu.ui.base.BaseActivity

/**
 * 活动规则入口页
 */
@Route(path = "/tasks/taskRules")
class TaskRulesActivity : BaseActivity<ViewBinding>() {
    override fun getRouterPath() = "/tasks/taskRules;Fragment"
}

/*
 * Shows the bonus rules screen as a native page with a centered title, filling two text views with
 * the daily sign-in and task reward rules.
 */
package com.welvarix.php.yahu.ui.module.tasks.rules

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvarix.php.yahu.ui.mvvm.MvvmTitleFragment
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentTaskRulesNativeBinding

/**
 * 活动规则页 Fragment（原生页）
 */
@Route(path = "/tasks/taskRules;Fragment")
class TaskRulesFragment : MvvmTitleFragment<FragmentTaskRulesNativeBinding>() {
    override fun getCenterTitleRes(): Int = R.string.bonus_rules

    /**
     * Title type 1 is passed to the base title fragment, which decides what it means.
     */
    override fun getTitleType(): Int = 1

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): FragmentTaskRulesNativeBinding {
        return FragmentTaskRulesNativeBinding.inflate(inflater, parent, false)
    }

    /**
     * The rule strings are HTML resources; Html.fromHtml turns their tags into styled text before
     * they are shown. If binding is null, both assignments are skipped and the texts stay as the
     * layout set them.
     */
    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)
        // 绑定每日签到规则内容
        binding?.contentTv1?.text = Html.fromHtml(getString(R.string.daily_sign_rules))
        // 绑定任务奖励规则内容
        binding?.contentTv2?.text = Html.fromHtml(getString(R.string.bonus_tasks_rules))
    }
}

/*
 * Handles the back button for the appeal flow, whose content fragment is an AppealMainFragment
 * that tracks its position in a numeric step field and shows each step in its child fragment back
 * stack. Step 1 closes the screen, step 2 asks before leaving, and later steps move back one page.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal

import android.view.Gravity
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvarix.php.yahu.ui.base.CommonTipDialog

@Route(path = "/user/appeal")
class AppealActivity : Hilt_AppealActivity<ViewBinding>() {

    override fun getRouterPath(): String {
        return "/user/appeal;Fragment"
    }

    /**
     * Back presses are routed by the fragment's step, and every branch returns or pops, so the
     * default back handling is never called.
     */
    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(android.R.id.content)
        if (fragment is AppealMainFragment) {
            if (fragment.step == 1) {
                finish()
                return
            }
            // Leaving the submit step discards the entered information, so ask first
            if (fragment.step == 2) {
                showLeaveConfirm(fragment)
                return
            }
            // For steps above 2, such as step 3, step becomes 2 and one child back-stack entry is
            // popped, so the counter and the visible page stay in line.
            fragment.step--
            fragment.childFragmentManager.popBackStack()
        }
    }

    private fun showLeaveConfirm(current: AppealMainFragment) {
        // Confirming with the right button resets step to 1, clears the pending step-switch event
        // and pops back; cancelling leaves everything unchanged.
        CommonTipDialog.Builder()
            .setTitle("确定返回？")
            .setContent("当前页面信息将不会保存")
            .setGravity(Gravity.CENTER)
            .setLeftButtonText("取消")
            .setRightButtonText("返回")
            .setRightButtonListener { _ ->
                current.step = 1
                current.setSwitchStepEvent(null)
                current.childFragmentManager.popBackStack()
            }
            .build()
            .show(supportFragmentManager, null)
    }

}

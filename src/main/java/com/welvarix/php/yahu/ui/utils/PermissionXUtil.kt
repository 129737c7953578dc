/*
 * Requests a set of runtime permissions from a fragment through PermissionX, using fixed dialogs.
 * When the library asks for a reason, an explanation dialog that names the app is shown. When the
 * permissions must be enabled in system settings, a forward-to-settings dialog is shown. The final
 * result reaches the caller's listener as allGranted plus the denied list, and the granted list is
 * not passed on.
 */
package com.welvarix.php.yahu.ui.utils

import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.AppUtils
import com.welvarix.yahu.R
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.request.ExplainScope
import com.permissionx.guolindev.request.ForwardScope

class PermissionXUtil {
    companion object {
        fun requestPermissions(
            fragment: Fragment,
            permissions: Array<String>,
            listener: ((allGranted: Boolean, deniedList: List<String>) -> Unit)?
        ) {
            // The explanation and settings handlers are registered before request starts the flow,
            // so PermissionX can call them during it.
            PermissionX.init(fragment)
                .permissions(*permissions)
                .onExplainRequestReason { scope, deniedList, beforeRequest ->
                    onExplainReason(scope, deniedList, beforeRequest)
                }
                .onForwardToSettings { scope, deniedList -> onForwardToSettings(scope, deniedList) }
                .request { allGranted, grantedList, deniedList ->
                    onRequestResult(
                        listener,
                        allGranted,
                        grantedList,
                        deniedList
                    )
                }
        }

        private fun onRequestResult(
            listener: ((allGranted: Boolean, deniedList: List<String>) -> Unit)?,
            allGranted: Boolean,
            grantedList: List<String>,
            deniedList: List<String>
        ) {
            // With a null listener the result is dropped.
            listener?.invoke(allGranted, deniedList)
        }

        private fun onExplainReason(
            scope: ExplainScope,
            deniedList: List<String>,
            flag: Boolean
        ) {
            // The message is built from the app name each time the dialog is needed, and the
            // permissions themselves come from deniedList.
            val message = "${AppUtils.getAppName()}需要您同意以下权限才能正常使用"
            // The two string resources become the positive and negative button labels.
            scope.showRequestReasonDialog(
                deniedList,
                message,
                R.string.allowed.getStringRes(),
                R.string.rejected.getStringRes()
            )
        }

        private fun onForwardToSettings(scope: ForwardScope, deniedList: List<String>) {
            // The denied permissions are listed with a prompt to open settings, and the dialog
            // uses the same button labels as the explanation dialog.
            scope.showForwardToSettingsDialog(
                deniedList,
                R.string.you_need_goto_setting_open.getStringRes(),
                R.string.allowed.getStringRes(),
                R.string.rejected.getStringRes()
            )
        }
    }
}

/*
 * Shows the explanation dialog that PermissionX displays before it asks for gallery access.
 * newInstance stores the permission list, and getPermissionsToRequest hands that list to the base
 * class. The base class treats the left text view as decline and the right one as accept.
 * onCreateView inflates a shared tip layout with no title bar and a transparent window background.
 * onActivityCreated then sets the width to three quarters of the screen and fills in this dialog's
 * texts.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsetting.avatar.dialog

import android.annotation.SuppressLint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.blankj.utilcode.util.ScreenUtils
import com.welvarix.php.yahu.ui.utils.getColorRes
import com.welvarix.yahu.R
import com.permissionx.guolindev.dialog.RationaleDialogFragment

class VisitGalleryPermissionDialog : RationaleDialogFragment() {

    companion object{
        /**
         * This list lives in the companion, so every instance returns the list from the most
         * recent newInstance call. If newInstance has never run, reading it throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var permissions : List<String>

        fun newInstance(permissions : List<String>) : VisitGalleryPermissionDialog {
            this.permissions = permissions
            return VisitGalleryPermissionDialog()
        }
    }

    @BindView(R.id.status_iv) lateinit var statusIv: ImageView
    @BindView(R.id.tv_title) lateinit var tvTitle: TextView
    @BindView(R.id.tv_content) lateinit var tvContent: TextView
    @BindView(R.id.tv_left) lateinit var tvLeft: TextView
    @BindView(R.id.tv_right) lateinit var tvRight: TextView

    override fun getPermissionsToRequest(): MutableList<String> {
        // The base class gets a new mutable copy, so changes it makes do not reach the stored
        // list.
        return permissions.toMutableList()
    }

    override fun getNegativeButton(): View {
        return tvLeft
    }

    override fun getPositiveButton(): View {
        return tvRight
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The title feature has to be requested before the content is attached, which is why it is
        // done here rather than later.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0x00000000))
        // Binding right after inflation assigns the lateinit views that onActivityCreated and the
        // button getters read.
        return inflater.inflate(R.layout.dialog_app_common_tip, container, false).also { ButterKnife.bind(this, it) }
    }

    @SuppressLint("MissingSuperCall")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // For example, a 1080 px wide screen gives a dialog width of 810 px.
        dialog?.window?.attributes?.width = (ScreenUtils.getScreenWidth() * 0.75f).toInt()

        // The shared layout's status icon is not used in this dialog.
        statusIv.visibility = View.GONE

        tvTitle.text = getString(R.string.qmh_want_visit_your_photo)
        tvContent.text = getString(R.string.qmh_want_visit_your_photo_content)
        tvLeft.text = getString(R.string.not_allowed)
        tvLeft.setTextColor(getColorRes(R.color.color_8f97a7))
        tvRight.text = getString(R.string.ok_cn)
        tvRight.setTextColor(getColorRes(R.color.color_e1e9ff))
    }
}

/*
 * Shows an invite card made of a background picture and a QR code, both built from the hosting
 * activity's intent extras, with a toolbar action that saves the card to the gallery.
 * initViewsAndEvents positions and sizes the QR view from screen metrics, then loads the picture
 * with Glide. When that load completes, it sets the background, draws the QR code for the domain
 * with the share_logo image, and sets needStoragePermission. onRightFunctionClick checks that
 * flag, so a save click before the picture arrives does nothing.
 */
package com.welvarix.php.yahu.ui.module.usercenter.sharepromotion.invitecode

import android.Manifest
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.welvarix.php.yahu.ui.utils.UiUtils
import com.welvarix.php.yahu.utils.QRCodeCreator
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentRecommendFriendQrCodeBinding
import com.tbruyelle.rxpermissions2.RxPermissions

@Route(path = "/invite/friend/qrCode;Fragment")
class InviteFriendQrCodeFragment :
    Hilt_InviteFriendQrCodeFragment<FragmentRecommendFriendQrCodeBinding?>() {

    /**
     * Read from the activity's intent on every access; it is null when the fragment is detached or
     * the extra is absent.
     */
    private val domain: String?
        get() {
            val activity = activity;
            return activity?.intent?.getStringExtra("domain")
        }

    private val picture: String?
        get() {
            val activity = activity;
            return activity?.intent?.getStringExtra("picture")
        }

    /**
     * Becomes true only inside the Glide callback, after the background and QR code are set, and
     * it gates the save action.
     */
    private var needStoragePermission = false;

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
    ): FragmentRecommendFriendQrCodeBinding {
        return FragmentRecommendFriendQrCodeBinding.inflate(inflater, parent, false)
    }

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        super.initViewsAndEvents(savedInstanceState)

        val vb = binding ?: return;
        // The usable height is the screen height minus the status bar and 48dp, scaled by 280/600.
        // For example, a 2340 px screen with an 80 px status bar and 48dp = 144 px gives 2116 *
        // 280 / 600 = 987 after integer division.
        val cardHeight = (ScreenUtils.getScreenHeight() - BarUtils.getStatusBarHeight() - SizeUtils.dp2px(48.0f)) * 280 / 600
        val qrCodeParams = vb.inviteQrCodeIv.layoutParams as FrameLayout.LayoutParams
        // Used as the top margin, so the QR code sits that far below the top of its FrameLayout.
        qrCodeParams.topMargin = cardHeight
        // Width is 300/750 of ScreenUtils.getScreenWidth(), e.g. 1080 gives 432.
        qrCodeParams.width = ScreenUtils.getScreenWidth() * 300 / 750


        // requireActivity throws if the fragment is not attached, and Glide ties the load to that
        // activity's lifecycle.
        Glide.with(requireActivity())
            .asBitmap()
            .load(picture)
            .into(object : SimpleTarget<Bitmap?>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap?>?,
                ) {
                    // The loaded picture becomes containerFl's background, so saving containerFl
                    // captures the picture and the QR code together.
                    vb.containerFl.background = BitmapDrawable(resources, resource)
                    val logoBitmap =
                        BitmapFactory.decodeResource(
                            resources,
                            com.welvarix.yahu.R.drawable.share_logo
                        )
                    val qrCodeBitmap = QRCodeCreator.createQrCode(domain, logoBitmap)
                    vb.inviteQrCodeIv.setImageBitmap(qrCodeBitmap)
                    needStoragePermission = true;
                }
            })
    }

    override fun isRightFunctionVisible(): Boolean {
        return true
    }

    override fun getRightIconRes(): Int {
        return R.drawable.option_icon_save
    }

    @SuppressLint("CheckResult")
    override fun onRightFunctionClick(view: View) {
        super.onRightFunctionClick(view)

        // The permission request is made only once the QR code exists; once granted, the card is
        // saved to the gallery.
        if (needStoragePermission) {
            // The subscriber receives a Boolean telling whether write access to external storage
            // was granted.
            RxPermissions(this).o(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe { granted ->
                if (granted && UiUtils.saveViewAsImage(binding?.containerFl, "invite_${System.currentTimeMillis()}") != null) {
                    showErrorMessage("已保存至相册")
                }
            }
        }
    }


    override fun getTitleType(): Int {
        return 1
    }

    override fun getCenterTitleRes(): Int {
        return R.string.recommend_friend
    }
}

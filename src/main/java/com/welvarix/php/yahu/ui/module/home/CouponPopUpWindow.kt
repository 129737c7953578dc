/*
 * Shows a full-screen coupon dialog that the user cannot cancel. It is built from a
 * HomeCouponAutoData. The constructor inflates the layout and uses showMode to choose between an
 * image background and text on a fixed background. It then starts a scale-in animation on the
 * background view and wires the two buttons. The close button only dismisses the dialog. The
 * go-now button routes to the coupons path and then dismisses. Each of the two helpers is called
 * at most once, from init, and they set opposite visibility for the text view.
 */
package com.welvarix.php.yahu.ui.module.home

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.norvonor.runtime.QYApp
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.welvarix.php.yahu.data.source.entity.homepage.HomeCouponAutoData
import com.welvarix.yahu.R

//优惠券弹窗
class CouponPopUpWindow(
    context: Context,
    private val data: HomeCouponAutoData
) : Dialog(context) {

    private val backgroundView: ImageView
    private val contentText: TextView
    private val closeButton: ImageView
    private val goNowButton: TextView

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.popup_coupon, null)
        setContentView(view)
        // With a full-screen size and a transparent window background, the inflated layout fills
        // the screen and no default dialog frame shows behind it.
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The back key and outside taps do nothing, so the two buttons are the only ways to close
        // the dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        backgroundView = view.findViewById(R.id.clBg)
        closeButton = view.findViewById(R.id.closeButton)
        contentText = view.findViewById(R.id.tv_content)
        goNowButton = view.findViewById(R.id.tv_go_now)
        // Only the exact string "0" selects image mode. Any other value, including null, shows
        // showContent as text.
        if (data.showMode == "0") {
            loadBackgroundImage(data.showContent)
        } else {
            showTextBackground(data.showContent)
        }
        val animation = AnimationUtils.loadAnimation(context, R.anim.pop_scale_enter)
        backgroundView.startAnimation(animation)
        closeButton.setOnClickListener {
            dismiss()
        }
        goNowButton.setOnClickListener {
            QYApp.getInstance().appRouter.build("/preferential/coupons").navigation()
            dismiss()
        }
    }

    /**
     * Treats showContent as the image source for Glide. The text view is set to INVISIBLE, so it
     * still keeps its layout space. Both a load failure and the placeholder show bg_coupon_02.
     */
    private fun loadBackgroundImage(content: String?) {
        contentText.visibility = View.INVISIBLE
        backgroundView.contentDescription = context.getString(R.string.coupon_background_image)
        content?.let {
            Glide.with(context)
                .load(it)
                .placeholder(R.drawable.bg_coupon_02)
                .error(R.drawable.bg_coupon_02)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(backgroundView)
        } ?: run {
            // A null content skips Glide entirely and sets the same fallback drawable directly.
            backgroundView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.bg_coupon_02))
        }
    }

    /**
     * Text mode always uses the fixed bg_coupon_01 drawable. The text is whatever showContent
     * holds, so a null value leaves the text view empty.
     */
    private fun showTextBackground(content: String?) {
        backgroundView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.bg_coupon_01))
        backgroundView.contentDescription = context.getString(R.string.coupon_background_text)
        contentText.visibility = View.VISIBLE
        contentText.text = content
    }
}

/*
 * Builds and shows a custom toast whose icon depends on a numeric type and whose text is the given
 * message. showToast passes the view from createToastView to ToastUtils.showCustomView.
 */
package com.welvarix.php.yahu.ui.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.welvarix.commonlibrary.utils.ToastUtils
import com.welvarix.yahu.R

class CommonToast {
    companion object {

        fun createToastView(context: Context, toastType: Int?, toastMsg: String?): View? {
            val inflater = LayoutInflater.from(context)
            // Inflated without a parent, so the root's layout_ attributes are not applied.
            val toastLayout =
                inflater.inflate(R.layout.custom_toast_pop, null)
            //有提示图标
            var errorType: Int? = toastType

            var view: View? = null
            toastLayout?.let { layout ->
                val ivToastImg = layout.findViewById<ImageView>(R.id.iv_toast)!!
                val tvToastMsg = layout.findViewById<TextView>(R.id.tv_toast)!!
                // 1 shows the success icon, 2 failure and 3 warning; null or any other value hides
                // the icon, so only the text shows.
                when (errorType) {
                    1 -> {
                        ivToastImg.visibility = View.VISIBLE
                        ivToastImg.setImageResource(R.drawable.toast_success)
                    }

                    2 -> {
                        ivToastImg.visibility = View.VISIBLE
                        ivToastImg.setImageResource(R.drawable.toast_failure)
                    }
                    3 -> {
                        ivToastImg.visibility = View.VISIBLE
                        ivToastImg.setImageResource(R.drawable.toast_warning)
                    }

                    else -> ivToastImg.visibility = View.GONE
                }
                tvToastMsg.text = toastMsg
                view = layout
            }
            return view
        }

        /**
         * 显示自定义Toast
         */
        fun showToast(context: Context, toastType: Int?, toastMsg: String?) {
            val view = createToastView(context, toastType, toastMsg)
            view?.let {
                ToastUtils.showCustomView(it)
            }
        }
    }
}

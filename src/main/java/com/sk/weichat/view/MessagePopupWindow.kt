/*
 * Builds a popup menu from the popu_message layout and sizes its rows to match. Each LinearLayout
 * child row is measured and either wired to the supplied click listener or hidden when group
 * creation is disallowed. All rows are then stretched to the widest measured width, so the menu
 * has one uniform column. The window wraps its content, takes focus and closes on outside touches.
 * On dismiss it sets the host activity window's alpha back to 1.0.
 */
package com.sk.weichat.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.fragment.app.FragmentActivity
import com.sk.weichat.storeage.AppStorage
import com.sk.weichat.ui.base.Limit
import com.bradetix.mtchat.R
import java.util.ArrayList
import java.util.Collections

@SuppressLint("InflateParams")
class MessagePopupWindow(context: FragmentActivity, itemsOnClick: View.OnClickListener?) :
    PopupWindow(context) {
    init {
        // 影藏拉群
        val cannotCreateGroup: Boolean = Limit.cannotCreateGroup()
        // 影藏添加朋友
        val cannotSearchFriend: Boolean = Limit.cannotSearchFriend()
        // 附近的人
        val getDisablePositionService: Boolean =
            AppStorage.getStorage().config.isDisablePositionService
        // 公众号
        val getEnableMpModule: Boolean = AppStorage.getStorage().config.isEnableMpModule
        // 支付模块
        val getEnablePayModule: Boolean = AppStorage.getStorage().config.isEnablePayModule
        // 加载布局
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // 获取布局
        val content = inflater.inflate(R.layout.popu_message, null) as ViewGroup
        // 获取l中的View继而或者父布局get到LinearLayout类型控件
        val lins: ArrayList<Int> = ArrayList()
        // Measuring with 0, 0 (unspecified) gives each row its natural width. A row is measured
        // before the visibility check, so a row hidden just below still adds its width to lins.
        for (i in 0 until content.getChildCount()) {
            val view: View = content.getChildAt(i)
            if (view is LinearLayout) {
                val linearLayout: LinearLayout = view
                linearLayout.measure(0, 0)
                val viewWidth: Int = linearLayout.getMeasuredWidth()
                lins.add(viewWidth)
                // When group creation is blocked, both the create_group and face_group rows are
                // hidden and get no listener. Every other row gets itemsOnClick, which may be
                // null.
                if (cannotCreateGroup && (linearLayout.getId() == R.id.create_group || linearLayout.getId() == R.id.face_group)) {
                    linearLayout.setVisibility(View.GONE)
                } else {
                    linearLayout.setOnClickListener(itemsOnClick)
                }
            }
        }
        // Collections.max throws if lins is empty, so the layout needs at least one LinearLayout
        // child. For example, rows measured at 120, 180 and 150 all end up 180 wide.
        val maxWidth: Int = Collections.max(lins)
        for (i in 0 until content.getChildCount()) {
            val view: View = content.getChildAt(i)
            if (view is LinearLayout) {
                val linearLayout: LinearLayout = view
                // The cast holds only while the layout's root is a LinearLayout, because the
                // children's params type comes from their parent.
                val layout: LinearLayout.LayoutParams =
                    linearLayout.getLayoutParams() as LinearLayout.LayoutParams
                layout.width = maxWidth
                linearLayout.setLayoutParams(layout)
            }
        }
        // 设置弹出窗体的View
        this.setContentView(content)
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        // 设置弹出窗体可点击
        this.setFocusable(true)
        // 点击外部可关闭
        this.setOutsideTouchable(true)
        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.Buttom_Popwindow)
        // 设置背景
        this.setBackgroundDrawable(ColorDrawable(0))
        // Nothing in this class lowers the alpha. This listener only resets it to fully opaque
        // when the popup closes.
        setOnDismissListener(object : OnDismissListener {
            override fun onDismiss() {
                //在dismss中恢复透明度
                val params = context.getWindow().getAttributes()
                params.alpha = 1.0f
                context.getWindow().setAttributes(params)
            }
        })
    }
}

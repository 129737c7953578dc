/*
 * Builds a page that stacks a header, chosen by title type, over the subclass's view-binding
 * content, then sizes a status-bar spacer and wires the header buttons. onCreateView inflates
 * base_title_fragment, adds the header to the title area and places binding.root in the container.
 * onViewCreated stores the back mode, applies the status-bar height from BarUtils and again from
 * window insets, and fills the main title bar. The open getters are read during view creation, so
 * they must return stable values by then.
 */
package com.welvarix.php.yahu.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.viewbinding.ViewBinding
import butterknife.BindView
import butterknife.OnClick
import butterknife.Optional
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SizeUtils
import com.welvarix.yahu.R

open class BaseTitleFragment<P:Presenter<*>, VB:ViewBinding> : BaseFragment<P, VB>() {
    /**
     * Back mode read by both back paths. It defaults to 1 and is replaced in onViewCreated by
     * getTitleMode(), which returns this field unless overridden.
     */
    var currentTitleMode = 1

    var titleArea: LinearLayout? = null
    var containerLayout: FrameLayout? = null
    @JvmField
    @BindView(R.id.statusbar_view)
    var mStatusBarView: View? = null

    /** 右侧功能按钮的图片  */
    open fun getRightIconRes(): Int = 0

    /** 右侧功能按钮的文字  */
    open val rightTextRes: Int
        get() = 0

    open fun isRightFunctionVisible(): Boolean = false

    @JvmField
    @BindView(R.id.main_title_left_back_ib)
    var mLeftBackIb: ImageButton? = null

    open val titleBackgroundRes: Int
        get() = 0

    /** 标题  */
    open fun getCenterTitleRes(): Int = 0

    /** 返回按钮的处理方式：1 结束页面，2 回退上一个 Fragment，3 自定义处理 */
    open fun getTitleMode(): Int {
        return currentTitleMode
    }

    /** 标题栏类型：0 自定义布局，1 主标题栏，2 通用标题头，-1 无标题栏 */
    open fun getTitleType(): Int {
        return 2
    }

    open fun getContentLayoutId(): Int {
        return 0
    }

    /**
     * Not open, so the main title bar's back button is always made visible.
     */
    val isBackVisible: Boolean
        get() = true

    /**
     * 无标题栏时是否给内容区域增加状态栏高度的顶部内边距。
     */
    open fun isStatusBarPaddingEnabled(): Boolean = true

    @JvmField
    @BindView(R.id.main_title_center_title_tv)
    var mCenterTitleTv: TextView? = null
    @JvmField
    @BindView(R.id.main_title_right_function_tv)
    var mRightFunctionTv: TextView? = null

    /**
     * With no title bar (-1), the height becomes top padding on the content container when
     * enabled. Otherwise it resizes the spacer, but only when its params are
     * LinearLayout.LayoutParams and the height differs. For example, an inset of 72 over a spacer
     * of 63 sets 72, and a second dispatch of 72 returns early.
     */
    fun applyStatusBarHeight(statusBarHeight: Int) {
        if (getTitleType() == -1) {
            if (isStatusBarPaddingEnabled()) {
                containerLayout?.setPadding(0, statusBarHeight, 0, 0)
            }
            return
        }

        val statusBarLayoutParams = mStatusBarView?.layoutParams
        val linearLayoutParams = statusBarLayoutParams as? LinearLayout.LayoutParams ?: return
        if (linearLayoutParams.height == statusBarHeight) {
            return
        }
        linearLayoutParams.height = statusBarHeight
        mStatusBarView?.layoutParams = linearLayoutParams
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Called for the base class's side effects; its returned view is discarded and the title
        // layout is returned instead.
        super.onCreateView(inflater, container, savedInstanceState)
        val mainLinearLayout = inflater.inflate(R.layout.base_title_fragment, container, false) as LinearLayout
        titleArea = mainLinearLayout.findViewById(R.id.title_area_layout)
        var view: View? = null
        // Types 0, 1 and 2 pick a header layout; -1 and any other value leave view null, so no
        // header is added. Inflating with a null parent drops the header root's layout_
        // attributes, and addView places it at child index 1.
        when (getTitleType()) {
            0 -> {
                view = inflater.inflate(getContentLayoutId(), null)
            }
            1 -> {
                view = inflater.inflate(R.layout.base_main_title, null)
            }
            2 -> {
                view = inflater.inflate(R.layout.common_header, null)
            }
            else -> {}
        }
        if (view != null) {
            titleArea?.addView(view, 1)
            if (titleBackgroundRes != 0) {
                titleArea?.setBackgroundResource(titleBackgroundRes)
            }
        }

        if (binding != null) {
            containerLayout = mainLinearLayout.findViewById(R.id.container_rl)
            containerLayout?.addView(binding?.root)
        }
        return mainLinearLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        currentTitleMode = getTitleMode()
        applyStatusBarHeight(BarUtils.getStatusBarHeight())

        // Re-applies the top inset of the status bars and display cutout. A top of 0 is ignored so
        // the BarUtils value stays, and the insets are returned unconsumed so child views still
        // receive them.
        ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
            val statusBars = insets.getInsets(WindowInsetsCompat.Type.statusBars() or WindowInsetsCompat.Type.displayCutout())
            if (statusBars.top > 0) {
                applyStatusBarHeight(statusBars.top)
            }
            insets
        }
        // Requests a fresh inset dispatch so the listener runs even if insets were already
        // delivered.
        ViewCompat.requestApplyInsets(view)
        if (getTitleType() == 1) {
            mLeftBackIb?.let {
                it.visibility = if (isBackVisible) View.VISIBLE else View.GONE
            }
            mCenterTitleTv?.let {
                if (getCenterTitleRes() != 0) {
                    it.setText(getCenterTitleRes())
                }
            }
            mRightFunctionTv?.let {
                it.visibility = if (isRightFunctionVisible()) View.VISIBLE else View.GONE
                if (isRightFunctionVisible()) {
                    if (rightTextRes != 0) {
                        it.setText(rightTextRes)
                    }
                    if (getRightIconRes() != 0) {
                        it.setCompoundDrawablesWithIntrinsicBounds(getRightIconRes(), 0, 0, 0)
                        it.compoundDrawablePadding = SizeUtils.dp2px(5f)
                    }
                }
            }
        }
    }


    @Optional
    @OnClick(
        R.id.main_title_left_back_ib,
        R.id.main_title_right_function_tv
    )
    fun onBaseViewClick(view: View) {
        when (view.id) {
            R.id.main_title_left_back_ib -> when (currentTitleMode) {
                1 -> {
                    finishActivitySafely()
                }
                2 -> {
                    parentFragmentManager.popBackStack()
                }
                3 -> {
                    onCustomBackClick(view)
                }
            }
            R.id.main_title_right_function_tv -> {
                onRightFunctionClick(view)
            }
        }
    }

    open fun onCustomBackClick(view: View?) {}

    /**
     * System back handles only modes 1 and 2. Mode 3 does nothing here, so onCustomBackClick is
     * not reached from this path.
     */
    override fun onBackClick() {
        when (currentTitleMode) {
            1 -> {
                finishActivity()
            }
            2 -> {
                parentFragmentManager.popBackStack()
            }
        }
    }

    open fun onRightFunctionClick(view: View) {}

    companion object
}

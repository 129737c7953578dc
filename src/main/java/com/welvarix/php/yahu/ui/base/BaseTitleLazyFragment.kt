/*
 * Builds the same title-bar page frame on top of BaseLazyFragment. onCreateView wraps a type 0 or
 * type 1 header and the binding content in base_title_fragment. onViewCreated sizes the status-bar
 * spacer once from BarUtils and fills the main title bar. No window-insets listener is registered,
 * so the spacer keeps the BarUtils height, and the back mode is stored at view creation for the
 * click handler.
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
import androidx.viewbinding.ViewBinding
import butterknife.BindView
import butterknife.OnClick
import butterknife.Optional
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SizeUtils
import com.welvarix.yahu.R

open class BaseTitleLazyFragment<P:Presenter<*>, VB:ViewBinding> : BaseLazyFragment<P, VB>() {
    /**
     * Back mode read by onBaseViewClick. It defaults to 1 and is replaced in onViewCreated by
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

    /** 标题栏类型：0 自定义布局，1 主标题栏，-1 无标题栏 */
    open fun getTitleType(): Int {
        // Defaults to the main title bar, so a subclass gets base_main_title unless it overrides
        // this.
        return 1
    }

    open fun getContentLayoutId(): Int {
        return 0
    }

    open val isBackVisible: Boolean
        get() = true

    /**
     * 无标题栏时是否给内容区域增加状态栏高度的顶部内边距
     */
    open fun isStatusBarPaddingEnabled(): Boolean = true

    @JvmField
    @BindView(R.id.main_title_center_title_tv)
    var mCenterTitleTv: TextView? = null
    @JvmField
    @BindView(R.id.main_title_right_function_tv)
    var mRightFunctionTv: TextView? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val mainLinearLayout = inflater.inflate(R.layout.base_title_fragment, container, false) as LinearLayout
        titleArea = mainLinearLayout.findViewById(R.id.title_area_layout)
        var view: View? = null
        // Only types 0 and 1 inflate a header; every other value, including -1, leaves the title
        // area without one. The null parent drops the header root's layout_ attributes.
        when (getTitleType()) {
            0 -> {
                view = inflater.inflate(getContentLayoutId(), null)
            }
            1 -> {
                view = inflater.inflate(R.layout.base_main_title, null)
            }
            else -> {}
        }
        if (view != null) {
            titleArea?.addView(view, 1)
            if (titleBackgroundRes != 0) {
                titleArea?.setBackgroundResource(titleBackgroundRes)
            }
        }

        // When binding is null the container is never looked up, so containerLayout stays null and
        // the no-title padding below is skipped.
        if (binding != null) {
            containerLayout = mainLinearLayout.findViewById(R.id.container_rl)
            containerLayout?.addView(binding?.root)
        }
        return mainLinearLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        currentTitleMode = getTitleMode()

        // With no title bar, the container gets top padding equal to the status-bar height when
        // enabled. Otherwise the spacer's height is set directly, provided its params are
        // LinearLayout.LayoutParams.
        if (getTitleType() == -1) {
            if (isStatusBarPaddingEnabled()) {
                containerLayout?.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
            }
        } else {
            var linearLayoutParams: LinearLayout.LayoutParams? = mStatusBarView?.layoutParams as? LinearLayout.LayoutParams
            linearLayoutParams?.height = BarUtils.getStatusBarHeight()
            mStatusBarView?.setLayoutParams(linearLayoutParams)
        }

        if (getTitleType() == 1 || getTitleType() == 2) {
            mLeftBackIb?.let {
                it.visibility = if (isBackVisible) View.VISIBLE else View.GONE
            }
            mCenterTitleTv?.let {
                if (getCenterTitleRes() != 0) {
                    it.setText(getCenterTitleRes())
                }
            }
            // Right text and icon are applied only while the right view is visible. The icon goes
            // in the left slot, with 5 dp converted to pixels as padding.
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
                    finishActivity()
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

    open fun onRightFunctionClick(view: View) {}

    companion object
}

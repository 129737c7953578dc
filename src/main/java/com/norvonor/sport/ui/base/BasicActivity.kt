/*
 * Base activity for data-binding screens: setting a layout resource inflates it, makes it the
 * content view, binds it as B, and then runs initView and initData in that order. Exceptions from
 * those two steps are logged rather than thrown.
 */
package com.norvonor.sport.ui.base

import android.util.Log
import android.view.MotionEvent
import android.view.View
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.drake.engine.base.FinishBroadcastActivity

abstract class BasicActivity<B : ViewDataBinding>(
    @LayoutRes contentLayoutId: Int = 0
) : FinishBroadcastActivity(contentLayoutId),
    View.OnClickListener {

    lateinit var rootView: View

    lateinit var binding:B

    var touchInterceptor: ((MotionEvent) -> Boolean)? = null

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        val handled = super.dispatchTouchEvent(event)
        // The hook runs after normal dispatch, so views still receive the event. When a hook is
        // set, its result replaces the dispatch result.
        return touchInterceptor?.invoke(event) ?: handled
    }

    open fun init() {
        try{
            initView()
            initData()
        }catch (e:Exception){
            Log.e("Engine", "Initializing failure",e)
        }
    }

    abstract fun initView()

    abstract fun initData()

    override fun onClick(v: View) {}

    override fun setContentView(@LayoutRes layoutResID: Int) {
        val bindView = layoutInflater.inflate(layoutResID, null)
        rootView = bindView

        setContentView(rootView)

        binding = DataBindingUtil.bind<B>(rootView)!!

        init()
    }
}

/*
 * Base class for fragments that inflate their view with data binding from layoutId and then hand
 * off to initViewAndEvents from onViewCreated. On recreation, onCreate reads the hidden flag that
 * onSaveInstanceState stored under STATE_SAVE_IS_HIDDEN. It then commits one hide or show
 * transaction on the UI thread. Subclasses opt into EventBus by overriding isRegisterBus, which is
 * read in both onCreate and onDestroy, so it should return the same value at both points.
 */
package com.sk.weichat.ui.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.viewbinding.ViewBinding
import com.sk.weichat.event.EventBus
import com.sk.weichat.util.LogUtils
import com.trello.rxlifecycle4.components.support.RxFragment

/**
 * 自定义的BaseFragment 所有的Fragment都必须继承这个基类构建
 */
abstract class BaseFragment<T : ViewBinding> : RxFragment() {
    /**
     * 这里，我们提供一个全局的Activity,这样子我们就不需要频繁的getActivity了
     */
    var mActivity: AppCompatActivity? = null
    /**
     * Within this class both flags are only ever reset to false, in onDestroyView, so each new
     * view starts with them cleared.
     */
    var mIsVisibleToUser = false
    var mIsBusinessDone = false

    // 恢复隐藏状态的事务只提交一次
    private var isTransactionCommitted = false

    /**
     * Assigned in onCreateView only when layoutId is non-zero; otherwise it stays null.
     */
    var binding: T? = null
    /**
     * findViewById throws NullPointerException whenever this is null.
     */
    protected var mContentView: View? = null

    // 是否注册eventbus
    open fun isRegisterBus(): Boolean {
        return false
    }

    /**
     * 获取设置的布局
     */
    abstract val layoutId: Int

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast is unchecked: attaching to a host that is not an AppCompatActivity throws
        // ClassCastException here.
        mActivity = context as AppCompatActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        /**
         * 获取FragmentManager可能抛出异常，只能try/catch了
         */
        val fragmentManager: FragmentManager? = try {
            // A nested fragment uses its parent fragment's child manager and a top-level one its
            // parent manager. Any exception leaves null, and the early return then skips the
            // logging and EventBus registration below.
            if (parentFragment != null) {
                requireParentFragment().childFragmentManager
            } else {
                parentFragmentManager
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        if (fragmentManager == null) {
            return
        }
        // Only on recreation: the saved hidden flag decides whether hide or show is queued on the
        // transaction.
        if (savedInstanceState != null) {
            // A missing key reads as false, so the fragment is shown.
            val isHide = savedInstanceState.getBoolean(STATE_SAVE_IS_HIDDEN)
            val transaction: FragmentTransaction = fragmentManager.beginTransaction()
            if (isHide) {
                transaction.hide(this)
            } else {
                transaction.show(this)
            }
            // 需要运行在UI线程中
            if (activity != null) requireActivity().runOnUiThread { if (!isTransactionCommitted) {
                transaction.commitAllowingStateLoss()
                isTransactionCommitted = true
            } }
        }

        LogUtils.d("BaseFragment", "current fragment is " + javaClass.simpleName)
        if (isRegisterBus()) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (layoutId != 0) {
            // attachToRoot is false because the fragment manager adds the returned root to the
            // container itself.
            binding = DataBindingUtil.inflate(layoutInflater,layoutId, container,false)
            return binding?.root
        }
        // With layoutId 0 the default result is returned, which is null for a fragment built
        // without a content layout.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    open fun initViewAndEvents(savedInstanceState: Bundle?) {}

    override fun onDestroy() {
        super.onDestroy()
        if (isRegisterBus()) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mIsVisibleToUser = false
        mIsBusinessDone = false
    }

    /**
     * 在 mContentView 中查找 View
     *
     * @param id id的资源，如R.id.xxxxx
     * @param <V> 返回View的泛型，如果不指定具体类型，在赋值的时候会兼容强转，即使类型不同也不会飘红。需要自己格外小心避免类型转换异常
     * @return 返回View
     */
    fun <V : View> findViewById(id: Int): V? {
        return if (mContentView != null) {
            mContentView!!.findViewById<V>(id)
        } else throw NullPointerException("ContentView is null.")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // 保存隐藏状态，重建时由 onCreate 读取
        outState.putBoolean(STATE_SAVE_IS_HIDDEN, isHidden)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view exists at this point, so subclasses may use binding here; the saved state is
        // passed through unchanged.
        initViewAndEvents(savedInstanceState)
    }

    companion object {
        private const val STATE_SAVE_IS_HIDDEN = "STATE_SAVE_IS_HIDDEN"
    }
}

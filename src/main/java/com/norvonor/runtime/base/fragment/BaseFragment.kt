/*
 * Base fragment that logs each lifecycle callback under one Timber tag, routes loading dialogs
 * through the shared LoadingHandler, answers back presses, and fixes the AutoSize screen
 * adaptation. Loading calls key the dialog by the given tag. When no tag is given, the fragment
 * itself is the key, so all untagged calls from one fragment address the same dialog. Every
 * lifecycle override calls super first and then logs, so each log line follows the completed step.
 */
package com.norvonor.runtime.base.fragment

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.norvonor.runtime.base.activity.BackHandlerHelper
import com.norvonor.runtime.base.activity.OnBackPressListener
import com.norvonor.runtime.widget.loading.LoadingDialog
import com.norvonor.runtime.widget.loading.LoadingHandler
import me.jessyan.autosize.internal.CustomAdapt
import timber.log.Timber

open class BaseFragment : Fragment(), OnBackPressListener, CustomAdapt {
    /**
     * Subclasses return true to consume back presses before any child fragment is consulted.
     */
    open fun shouldInterceptBackPress() = false

    /**
     * 隐藏Loading Dialog, 如果窗口已显示的话
     *
     * @param tag Loading Dialog的唯一标记
     */
    open fun hideLoadingDialog(tag: Any? = null) {
        // activity may be null if the fragment is not attached; it is passed to the handler as is.
        LoadingHandler.instance.scheduleDismiss(tag ?: this, activity)
    }

    /**
     * 检查Loading是否显示中
     *
     * @param tag Loading Dialog的唯一标记
     */
    open fun isLoadingDialogShowing(tag: Any? = null) =
        LoadingHandler.instance.isShowing(tag ?: this)

    /**
     * 显示LoadingDialog, 如果已存在同一个Dialog的话, 则会先隐藏
     *
     * @param lottieAnimationAssetName 可以为NULL - 参考[LoadingDialog]
     * @param tag Loading Dialog的唯一标记
     */
    open fun showLoadingDialog(
        tag: Any? = null,
        lottieAnimationAssetName: String? = null
    ): LoadingDialog? {
        // Any dialog already shown under the same key is dismissed before the new one is
        // requested. Example: calling showLoadingDialog() twice from one fragment uses the
        // fragment as the key both times, so the second call hides the first dialog.
        if (isLoadingDialogShowing(tag)) {
            hideLoadingDialog(tag)
        }

        // The result can be null, as the return type allows, so callers must check it.
        return LoadingHandler.instance
            .showDialog(
                activity, lottieAnimationAssetName,
                tag ?: this
            )
    }

    /**
     * 用于自适应修改，参数为设计图的尺寸dp
     */
    override fun getSizeInDp() = 760f

    /**
     * 若isBaseOnWidth返回ture，则适配宽，否则适配高（可不复写）
     */
    override fun isBaseOnWidth() = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        Timber.tag("===FRAGMENT===").i(">>>> <${javaClass.simpleName}> onAttach: [context= $context]")
    }

    /**
     * Returns true when the press is consumed. Because of the short-circuit,
     * BackHandlerHelper.handleChildFragments is not called when shouldInterceptBackPress is true.
     * A false result leaves the press to the host.
     */
    override fun onBackPressed(): Boolean {
        return shouldInterceptBackPress() || BackHandlerHelper.handleChildFragments(this)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Timber.tag("===FRAGMENT===").i(">>>> <${javaClass.simpleName}> onConfigurationChanged: [Configuration= $newConfig]")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The savedInstanceState suffix is added only when a bundle exists, so a fresh creation
        // logs just "onCreate".
        Timber.tag("===FRAGMENT===").i(">>>> <${javaClass.simpleName}> onCreate ${savedInstanceState?.let { ": [savedInstanceState= $savedInstanceState]" } ?: ""}")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Timber.tag("===FRAGMENT===").i(">>>> <${javaClass.simpleName}> onCreateView")
        // BaseFragment uses the no-argument Fragment constructor, so this default returns null;
        // subclasses must override it to supply a view.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        Timber.tag("===FRAGMENT===").i(">>>> <${javaClass.simpleName}> onDestroy")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Timber.tag("===FRAGMENT===").i(">>>> <${javaClass.simpleName}> onDestroyView")
    }

    override fun onDetach() {
        super.onDetach()
        Timber.tag("===FRAGMENT===").i(">>>> <${javaClass.simpleName}> onDetach")
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // hidden changes with show and hide transactions, which do not run onPause or onResume.
        Timber.tag("===FRAGMENT===").i(">>>> <${javaClass.simpleName}> onHiddenChanged: [hidden= $hidden]")
    }

    override fun onPause() {
        super.onPause()
        Timber.tag("===FRAGMENT===").i(">>>> <${javaClass.simpleName}> onPause")
    }

    override fun onPrimaryNavigationFragmentChanged(isPrimaryNavigationFragment: Boolean) {
        super.onPrimaryNavigationFragmentChanged(isPrimaryNavigationFragment)
        Timber.tag("===FRAGMENT===").i(">>>> <${javaClass.simpleName}> onPrimaryNavigationFragmentChanged: [isPrimaryNavigationFragment= $isPrimaryNavigationFragment]")
    }

    override fun onResume() {
        super.onResume()
        Timber.tag("===FRAGMENT===").i(">>>> <${javaClass.simpleName}> onResume")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Timber.tag("===FRAGMENT===").i(">>>> <${javaClass.simpleName}> onSaveInstanceState: [outState= $outState]")
    }

    override fun onStart() {
        super.onStart()
        Timber.tag("===FRAGMENT===").i(">>>> <${javaClass.simpleName}> onStart")
    }

    override fun onStop() {
        super.onStop()
        Timber.tag("===FRAGMENT===").i(">>>> <${javaClass.simpleName}> onStop")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.tag("===FRAGMENT===").i(">>>> <${javaClass.simpleName}> onViewCreated ${savedInstanceState?.let { ": [savedInstanceState= $savedInstanceState]" } ?: ""}")
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Unlike onCreate and onViewCreated, this logs the bundle even when it is null.
        Timber.tag("===FRAGMENT===").i(">>>> <${javaClass.simpleName}> onViewStateRestored: [savedInstanceState= $savedInstanceState]")
    }
}

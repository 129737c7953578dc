/*
 * A bottom-sheet dialog lets the user pick a platform for a bonus transfer. On view creation it
 * sets up a two-column grid, asks its own view model to load platforms, and then collects two
 * flows while the view is started. The platform-list flow rebuilds the adapter and starts a
 * one-time balance load. The balance-update flow patches single rows of that adapter. A tapped
 * platform is copied into a new object, handed to the parent fragment's view model, and the dialog
 * closes.
 */
package com.welvarix.php.yahu.ui.module.usercenter.everydaygift.bonustransferout.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.welvarix.commonlibrary.widget.utils.GridSpacingItemDecoration
import com.welvarix.php.yahu.data.source.entity.usercenter.UniversalPlatform
import com.welvarix.php.yahu.ui.base.Presenter
import com.welvarix.php.yahu.ui.module.usercenter.everydaygift.bonustransferout.BonusTransferOutViewModel
import com.welvarix.yahu.databinding.DialogBonusTransferPlatSelectBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
//红利转出平台选择弹窗
class BonusTransferPlatSelectDialog :
    Hilt_BonusTransferPlatSelectDialog<Presenter<*>, DialogBonusTransferPlatSelectBinding>() {

    // 用于加载所有平台信息
    private val platViewModel by viewModels<BonusTransferPlatSelectViewModel>()

    //持有父fragment的ViewModel
    private val transferViewModel by viewModels<BonusTransferOutViewModel>({ requireParentFragment() })

    //用于显示平台列表
    private var adapter: BonusTransferPlatRvAdapter? = null

    //flag to load all platform balances only once
    private var needsBalanceLoad: Boolean = true

    //点击事件处理 - 关闭弹窗
    private fun dismissOnClick(view: View) {
        dismissAllowingStateLoss()
    }

    //监听平台列表和余额更新
    private fun observePlatforms() {
        val binding = this.binding ?: return
        viewLifecycleOwner.lifecycleScope.launch {
            // Both collectors are cancelled when the view drops below STARTED and are launched
            // again when it returns.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    platViewModel.plats.collect { plats ->
                        //显示所有平台
                        showPlatforms(plats)

                        if (needsBalanceLoad && !plats.isNullOrEmpty()) {
                            platViewModel.loadPlatBalances(plats)
                            needsBalanceLoad = false
                        }
                    }
                }

                launch {
                    platViewModel.platBalanceUpdate.collect {
                        //平台余额已更新
                        applyBalanceUpdate(it)
                    }
                }
            }
        }
    }

    //应用余额更新
    // 用于更新平台余额
    private fun applyBalanceUpdate(update: BonusPlatBalanceUpdate) {
        //1.在适配器中找到平台
        val adapter = this.adapter ?: return
        val allPlats = adapter.data
        // An update whose position falls outside the current list is dropped: for example,
        // position 5 with 3 items, or -1.
        val plat = if (allPlats.size > update.position && update.position >= 0) {
            allPlats[update.position]
        } else {
            return
        }
        val platCode = plat.code
        //2.校验平台代码
        if (!TextUtils.equals(update.platCode, platCode)) {
            return
        }
        //3.应用更新到平台
        update.balance?.let {
            // A null or empty balance keeps the previous one, while the error and loaded flag are
            // always overwritten.
            if (it.isNotEmpty()) {
                plat.balance = update.balance
            }
        }
        plat.error = update.error
        plat.isLoadedBal = true

        //4.notify item changed - 更新数据
        adapter.notifyItemChanged(update.position)
    }

    //显示平台列表
    private fun showPlatforms(plats: List<UniversalPlatform>?) {
        val binding = this.binding ?: return
        if (plats.isNullOrEmpty()) {
            return
        }
        val plat =
            arguments?.getSerializable("plat") as? UniversalPlatform //当前用户选择的平台
        // Every emission builds a fresh adapter, so the click listener and the selection mark are
        // reattached, and the adapter field follows the latest list for applyBalanceUpdate.
        val adapter = BonusTransferPlatRvAdapter(plats)
        //item点击事件
        adapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as UniversalPlatform
            // The view model receives a new object holding only balance, code and value, so
            // clearing the list item's balance below does not change what was passed.
            val wrappedPlatform = UniversalPlatform()
            wrappedPlatform.balance = item.balance
            wrappedPlatform.code = item.code
            wrappedPlatform.value = item.value
            transferViewModel.onPlatSelected(wrappedPlatform)
            item.balance = null
            //关闭弹窗
            dismissAllowingStateLoss()
        }
        binding.platRv.adapter = adapter
        this.adapter = adapter
        if (plat != null) {
            adapter.selectPlatform(plat)
        }
    }

    //初始化组件
    override fun onPostViewCreated(savedInstanceState: Bundle?) {
        super.onPostViewCreated(savedInstanceState)
        val binding = this.binding ?: return
        //设置平台选择弹窗列表布局
        binding.platRv.layoutManager = GridLayoutManager(context, 2)
        binding.platRv.addItemDecoration(
            GridSpacingItemDecoration(
                2,
                SizeUtils.dp2px(10f),
                SizeUtils.dp2px(10f),
                true
            )
        )
        binding.closeIv.setOnClickListener(this::dismissOnClick)

        // Loading is requested on each view creation, but the balance flag lives on the fragment
        // and is not reset here.
        platViewModel.loadTransferPlats()

        observePlatforms()
    }

    companion object {
        //创建弹窗
        fun newInstance(plat: UniversalPlatform?): BonusTransferPlatSelectDialog {
            val dialog = BonusTransferPlatSelectDialog()
            val args = Bundle()
            // Null is allowed; showPlatforms' safe cast then yields null and no item is marked.
            args.putSerializable("plat", plat)
            dialog.arguments = args
            return dialog
        }
    }

    //fragment初始化布局
    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): DialogBonusTransferPlatSelectBinding {
        return DialogBonusTransferPlatSelectBinding.inflate(inflater, parent, false)
    }

    //fragment是不是底部弹出弹窗
    override fun isBottomSheetStyle(): Boolean {
        return true
    }

    //显示弹窗，出现异常时只打印
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // Queues removal of this instance before showing it again; an exception from either
            // call is only printed, so a failed show leaves no dialog instead of crashing.
            manager.beginTransaction().remove(this).commit()
            super.show(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

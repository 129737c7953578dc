/*
 * Shows the RMB deposit choices inside a titled fragment. The injected rmbDepositList is flattened
 * into group headers, each followed by its enabled methods. That list goes to
 * ChooseRmbDepositAdapter along with the injected position and maxRatio. Tapping a method's
 * clayout finishes the activity with that method through ChooseDepositContract.
 */
package com.welvarix.php.yahu.ui.module.usercenter.deposit.virtual.choose

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.welvarix.php.yahu.ui.module.usercenter.deposit.choose.ChooseDepositContract
import com.welvarix.php.yahu.ui.module.usercenter.deposit.model.DepositListModel
import com.welvarix.php.yahu.ui.module.usercenter.deposit.model.SecondLevel
import com.welvarix.php.yahu.ui.mvvm.MvvmTitleFragment
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentChooseDepositBinding
import timber.log.Timber

@Route(path = "/player/rmb/deposit;Fragment")
class ChooseRmbFragment : MvvmTitleFragment<FragmentChooseDepositBinding>() {

    override fun getTitleType() = 1
    override fun getCenterTitleRes() = R.string.select_deposit_way

    @JvmField
    @Autowired
    var rmbDepositList: ArrayList<DepositListModel>? = null

    @JvmField
    @Autowired
    var position = -1

    @JvmField
    @Autowired
    var maxRatio = ""

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentChooseDepositBinding.inflate(inflater, container, false)

    /**
     * Groups A with methods a1 (flag "N") and a2, and B with b1, give [A, a2, B, b1]. A null list
     * gives an empty list. A group is still added when all its methods are flagged "N".
     */
    fun buildItems(
        rawData: ArrayList<DepositListModel>?
    ) = mutableListOf<MultiItemEntity>().apply {
        rawData?.onEach { listData ->
            add(listData)
            listData.secondLevelList.onEach { data ->
                if (data.flag != "N") {
                    add(data)
                }
            }
        }
    }

    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)
        Timber.e(rmbDepositList.toString())
        val adapter = ChooseRmbDepositAdapter(buildItems(rmbDepositList), position, maxRatio)
        // This position shadows the field and is the index in the flattened list, which is what
        // gets returned. The cast to SecondLevel throws for a header row, so only method rows may
        // contain clayout.
        adapter.setOnItemChildClickListener { quickAdapter, v, position ->
            val secondLevel = quickAdapter.data[position] as SecondLevel
            ChooseDepositContract.finishWithResult(requireActivity(), secondLevel, position)
        }
        binding?.list?.adapter = adapter
    }
}

/*
 * Shows the deposit groups passed in through ARouter injection as one flat list, each group row
 * followed by its sub-items. Tapping a sub-item's child view returns that SecondLevel to the
 * calling activity through ChooseDepositContract.finishWithResult. The injected fields must be
 * filled before setupRecyclerView builds the adapter.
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
import java.util.ArrayList

@Route(path = "/player/choose/virtual/deposit;Fragment")
class ChooseVirtualDepositFragment : MvvmTitleFragment<FragmentChooseDepositBinding>() {
    @JvmField
    @Autowired(name = "position")
    var position = -1

    @JvmField
    @Autowired(name = "depositList")
    var depositList: ArrayList<DepositListModel>? = null

    // Flattens each deposit group followed by its sub-items, skipping those flagged "N"
    private fun buildItems(rawData: ArrayList<DepositListModel>?): List<MultiItemEntity> {
        val allItems = mutableListOf<MultiItemEntity>()
        rawData?.forEach { parent ->
            allItems.add(parent)
            parent.secondLevelList.forEach { child ->
                if (child.flag != "N") {
                    allItems.add(child)
                }
            }
        }
        return allItems
    }

    override fun getCenterTitleRes(): Int {
        return R.string.select_deposit_way
    }

    override fun getTitleType(): Int {
        return 1
    }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentChooseDepositBinding {
        return FragmentChooseDepositBinding.inflate(inflater, parent, false)
    }

    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)
        // A null list is logged as "null" and buildItems then returns an empty list, so the screen
        // shows no rows.
        Timber.e(depositList.toString())
        val adapter = ChooseRmbDepositAdapter(buildItems(depositList).toMutableList(), position, "")
        adapter.setOnItemChildClickListener { _, _, position ->
            val clickItem = adapter.data[position] as SecondLevel
            // For example, tapping the third row passes index 2, not the injected position.
            ChooseDepositContract.finishWithResult(requireActivity(), clickItem, position)
        }
        binding!!.list.adapter = adapter
    }
}

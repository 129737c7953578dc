/*
 * Bottom-sheet dialog that lists sort or filter options as a single-choice list; choosing one
 * passes its name to the activity-shared RedListMainViewModel and closes the dialog. The list
 * follows the view model's which value, and each change rebuilds the items through getItems.
 * Values 1 and 2 give four sort options, and any other value gives two event filters. A tap on a
 * radio button goes to the adapter's setChecked. The adapter's checked callback then stores the
 * state on the model, reports the name and dismisses the dialog after a short delay.
 */
package com.welvarix.php.yahu.ui.module.redlist.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.fragment.app.activityViewModels
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.welvarix.php.yahu.ui.module.redlist.ItemsModel
import com.welvarix.php.yahu.ui.module.redlist.RedListMainViewModel
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.DialogBottomPopWindowFragmentBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BottomPopWindowDialogFragment : Hilt_BottomPopWindowDialogFragment<DialogBottomPopWindowFragmentBinding>() {

    override fun createViewBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ): DialogBottomPopWindowFragmentBinding? {
        return DialogBottomPopWindowFragmentBinding.inflate(layoutInflater, container, false)
    }

    override fun isBottomSheetStyle(): Boolean = true

    /**
     * Scoped to the host activity, so the choice made here reaches the screen that opened the
     * dialog.
     */
    private val viewModel: RedListMainViewModel by activityViewModels()

    override fun onPostViewCreated(savedInstanceState: Bundle?) {
        super.onPostViewCreated(savedInstanceState)
        binding?.run {
            rv.setup {
                addType<ItemsModel>(R.layout.item_dialog_bottom_pop_window)
                onBind {
                    findView<RadioButton>(R.id.item_rb).text = getModel<ItemsModel>().itemNames
                }
                // Kept as a named reference so the nested handlers can call the adapter
                // explicitly.
                val adapter = this@setup
                onClick(R.id.item_rb) {
                    // 切换选中的 RadioButton 项目
                    val model = getModel<ItemsModel>()
                    adapter.setChecked(layoutPosition, model.isChecked)
                }

                // The body ignores whether checked is true or false, so every reported change
                // passes the name to the view model and schedules a dismissal.
                onChecked { position, checked, isInit ->
                    // 更新最新的数据
                    val model = adapter.getModel<ItemsModel>(position)
                    model.isChecked = checked
                    model.notifyChange()
                    viewModel.setMatchTypeOne(model.itemNames)
                    // Dismissal waits 200 ms after the change, and dismissAllowingStateLoss does
                    // not throw if the host's state is already saved.
                    requireView().postDelayed({
                        dismissAllowingStateLoss()
                    }, 200L)
                }
            }
            // Single mode lets only one item be checked at a time.
            rv.bindingAdapter.singleMode = true
            viewModel.run {
                // Tied to the view lifecycle, so updates stop once the dialog's view is destroyed;
                // each emission replaces the list with fresh, unchecked models.
                which.observe(viewLifecycleOwner) { type ->
                    rv.models = getItems(type)
                }
            }
        }
    }

    companion object {
        fun newInstance() = BottomPopWindowDialogFragment()
    }
}

/**
 * Delegates directly to createItems.
 */
fun getItems(titlePosition: Int): List<ItemsModel> {
    return createItems(titlePosition)
}

/**
 * Builds new models on every call, all starting unchecked, so no earlier selection carries over.
 */
fun createItems(titlePosition: Int): List<ItemsModel> {
    return when (titlePosition) {
        1, 2 -> arrayListOf(
            ItemsModel(false, "时间排序"),
            ItemsModel(false, "热门排序"),
            ItemsModel(false, "连中排序"),
            ItemsModel(false, "命中排序"),
        )
        else -> arrayListOf(
            ItemsModel(false, "热门赛事"),
            ItemsModel(false, "全部赛事"),
        )
    }
}

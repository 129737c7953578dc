/*
 * Shows a bottom-sheet list of discount types that are passed in through the arguments, and hands
 * the tapped one to a listener before closing. newInstance stores the list in the bundle as a
 * Serializable, and onPostViewCreated reads it back to build a DiscountChooseListAdapter. The
 * tapped position is kept in selectedPosition and saved across recreation, so the adapter can mark
 * that row again. Back and outside touches are disabled, so only the cancel text or a selection
 * closes it.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.deposit.discount.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.welvarix.php.yahu.data.source.entity.selfhelppreferential.DepositResponse
import com.welvarix.php.yahu.ui.mvvm.MvvmDialogFragment
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.DialogSelfDepositDiscountChooseBinding
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

/**
 * 优惠选择
 */
class DiscountChooseDialog :
    MvvmDialogFragment<DialogSelfDepositDiscountChooseBinding>() {

    /**
     * This is held only in memory, so after recreation it stays null until
     * setOnTypeSelectedListener is called again, and until then a tap closes the dialog without
     * reporting the choice.
     */
    private var typeSelectedListener: ((DepositResponse.TypeListBean) -> Unit)? = null

    /**
     * This is null until a tap or a restore sets it. A restore yields -1 when no position was
     * saved.
     */
    var selectedPosition: Int? = null

    companion object {
        fun newInstance(list:ArrayList<DepositResponse.TypeListBean>): DiscountChooseDialog {
            val dialog = DiscountChooseDialog()
            val bundle = Bundle()
            bundle.putSerializable("list", list)
            dialog.arguments = bundle
            return dialog
        }
    }

    override fun onPostViewCreated(savedInstanceState: Bundle?) {
        super.onPostViewCreated(savedInstanceState)

        dialog?.apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }

        if (savedInstanceState != null) {
            selectedPosition = savedInstanceState.getInt("position", -1)
        }

        binding?.apply {
            dialogCancelTv.setOnClickListener {
                dismiss()
            }

            val itemDecoration = HorizontalDividerItemDecoration.Builder(dialogDiscountsRv.context)
                .sizeResId(R.dimen.dp_half)
                .colorResId(R.color.dialog_divide_color)
                .marginResId(R.dimen.dp_10, R.dimen.dp_10)
                .build()

            // 设置RecycleView
            dialogDiscountsRv.apply {
                layoutManager = LinearLayoutManager(context)
                addItemDecoration(itemDecoration)
                // as? checks only that the value is an ArrayList. A missing argument gives null,
                // and then no adapter is set and the list stays empty.
                val list = arguments?.getSerializable("list") as? ArrayList<DepositResponse.TypeListBean>

                list?.let {
                    adapter = DiscountChooseListAdapter(it).apply {
                        // -1 marks nothing chosen, so the row is highlighted only for a real
                        // position.
                        selectedPosition?.let {
                            if (it != -1) {
                                this.setSelectedPosition(it)
                            }
                        }
                        // Only the dialog's own field is updated here, not the adapter's
                        // highlight, because the dialog closes right after.
                        setOnItemClickListener { adapter, _, position ->
                            val item = adapter.data[position] as DepositResponse.TypeListBean
                            // 设置选择
                            this@DiscountChooseDialog.selectedPosition = position
                            // 回调结果
                            typeSelectedListener?.invoke(item)
                            // 关闭弹窗
                            dismiss()
                        }
                    }
                }

            }
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): DialogSelfDepositDiscountChooseBinding {
        return DialogSelfDepositDiscountChooseBinding.inflate(inflater, parent, false)
    }

    /**
     * The position is written only when one exists, which is why a restore without it reads the
     * default -1.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        selectedPosition?.let {
            outState.putInt("position", it)
        }
    }

    fun setOnTypeSelectedListener(listener: (DepositResponse.TypeListBean) -> Unit) {
        typeSelectedListener = listener
    }

    // 底部弹窗
    override fun isBottomSheetStyle(): Boolean = true

}

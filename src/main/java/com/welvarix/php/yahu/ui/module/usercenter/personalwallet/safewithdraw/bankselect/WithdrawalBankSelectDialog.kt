/*
 * A bottom-sheet dialog that lists the withdrawal bank entries passed in its arguments and routes
 * each tap one of three ways. An entry with flag -1 tells the view model and closes. An entry that
 * is already an account is marked selected and sent to the view model. Any other entry goes to the
 * add-bank listener with its mode and converted mode. The view model belongs to the parent
 * fragment, so the parent sees these events.
 */
package com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw.bankselect

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw.WithdrawalViewModel
import com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw.adapter.WithdrawalBanksRvAdapter
import com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw.model.WithdrawalBankModel
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.DialogWithdrawalBankSelectFragmentBinding
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable

@AndroidEntryPoint
class WithdrawalBankSelectDialog :
    Hilt_WithdrawalBankSelectDialog<DialogWithdrawalBankSelectFragmentBinding>() {

    fun interface OnAddBankClickListener {
        fun onAddBankClick(bankMode: Int, addMode: Int)
    }

    companion object {
        // Maps a bank's withdrawal mode to the add-account mode passed to the listener
        private fun convertMode(mode: Int): Int {
            // For example, modes 3, 4 and 5 all become 2, 14 becomes 10 and 16 becomes 9; any
            // unlisted mode, such as 15, becomes 1.
            return when (mode) {
                2 -> 3
                3, 4, 5 -> 2
                6 -> 4
                7 -> 5
                11 -> 6
                12 -> 7
                13 -> 8
                14 -> 10
                16 -> 9
                else -> 1
            }
        }

        fun newInstance(banks: List<WithdrawalBankModel>): WithdrawalBankSelectDialog {
            return WithdrawalBankSelectDialog().apply {
                arguments = Bundle().apply {
                    // The cast throws ClassCastException at runtime if the list's class is not
                    // Serializable.
                    putSerializable("banks", banks as Serializable)
                }
            }
        }
    }

    /**
     * requireParentFragment throws unless the dialog is shown as a child fragment, and the view
     * model is the same instance the parent holds.
     */
    private val viewModel: WithdrawalViewModel by viewModels(
        ownerProducer = {
            requireParentFragment()
        }
    )

    /**
     * The listener lives only in this field, not in the arguments, so after the dialog is
     * recreated it is null and non-account taps just dismiss.
     */
    private var addBankClickListener: OnAddBankClickListener? = null

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = DialogWithdrawalBankSelectFragmentBinding.inflate(inflater, container, false)

    @SuppressLint("NotifyDataSetChanged")
    override fun onPostViewCreated(savedInstanceState: Bundle?) {
        super.onPostViewCreated(savedInstanceState)

        binding?.banksRv?.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(
                HorizontalDividerItemDecoration.Builder(context)
                    .color(0x1AFFFFFF)
                    .marginResId(R.dimen.dp_10, R.dimen.dp_10)
                    .sizeResId(R.dimen.dp_half)
                    .build()
            )
        }

        // A missing or empty list leaves the RecyclerView with no adapter, so only the close and
        // manage buttons do anything.
        val banks = arguments?.getSerializable("banks") as? List<WithdrawalBankModel>
        if (!banks.isNullOrEmpty()) {
            val adapter = WithdrawalBanksRvAdapter(banks)
            adapter.setOnItemClickListener { _, view, position ->
                val item = banks[position]
                if (item.flag == -1) {
                    // 未开放弹窗提示
                    view.postDelayed({
                        viewModel.onPopupNotEnabled()
                        dismiss()
                    }, 200)
                    return@setOnItemClickListener
                }
                if (item.isAccount) {
                    // This sets the flag on the shared model object, and the full refresh redraws
                    // the row as selected.
                    item.isSelect = true
                    adapter.notifyDataSetChanged()
                    view.postDelayed({
                        viewModel.onWithdrawalBankSelected(item)
                        dismiss()
                    }, 200)
                } else {
                    // Unlike the other branches, the listener is called and the dialog dismissed
                    // at once, without a delay.
                    val addMode = convertMode(item.mode)
                    addBankClickListener?.onAddBankClick(item.mode, addMode)
                    dismiss()
                }
            }
            binding?.banksRv?.adapter = adapter
        }

        binding?.closeTv?.setOnClickListener {
            dismiss()
        }

        binding?.manageTv?.setOnClickListener {
            navigateTo("/player/bankCard/info")
            dismiss()
        }
    }

    override fun isBottomSheetStyle(): Boolean {
        return true
    }

    fun setOnAddBankClickListener(listener: OnAddBankClickListener?) {
        addBankClickListener = listener
    }
}

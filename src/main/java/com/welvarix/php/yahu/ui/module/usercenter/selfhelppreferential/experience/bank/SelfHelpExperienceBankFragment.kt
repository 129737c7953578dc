/*
 * Lets the user pick a bank from a spinner and submit it with a card number field. Each bank list
 * from the view model fills the spinner, and picking an item stores it in selectedBank and puts a
 * masked number into the field. The next-step button passes both to nextStepClick. A
 * NavigateToClaim effect closes the activity and opens the claim route. Both collectors run only
 * while the view is at least STARTED.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.bank

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.widget.CommonSpinner
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.SelfHelpExperienceBankFragmentBinding
import kotlinx.coroutines.launch

@Route(path = "/preferential/experience/verifyBank;Fragment")
class SelfHelpExperienceBankFragment : Hilt_SelfHelpExperienceBankFragment<SelfHelpExperienceBankFragmentBinding>() {

    private val viewModel: SelfHelpExperienceBankViewModel by viewModels()
    /**
     * Stays null until a spinner item is picked, and nextStepClick receives it as it is.
     */
    private var selectedBank: BankViewModel? = null

    override fun observeViewModel() {
        collectUiEvents(viewModel)

        viewLifecycleOwner.lifecycleScope.launch {
            // Both collectors are cancelled when the view drops below STARTED and restarted on
            // return, so bindBankList can run again with the same list.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.banks.collect { bankViewModels ->
                        bindBankList(bankViewModels)
                    }
                }

                launch {
                    viewModel.effects.collect { effect ->
                        when (effect) {
                            BankEffect.NavigateToClaim -> {
                                navigateToClaim()
                            }
                        }
                    }
                }
            }
        }
    }

    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)

        // The title and exit views are fetched from the root view with findViewById, not through
        // the binding.
        requireView().findViewById<TextView>(R.id.common_title_tv).setText(R.string.self_help_ti_yan_jin)

        requireView().findViewById<ImageView>(R.id.common_exit_iv).setOnClickListener {
            finishActivitySafely()
        }

        binding?.experienceBankSpinner?.let { spinner ->
            spinner.setOnClickListener {
                spinner.showPop()
            }
        }

        binding?.experienceBankNextStepBtn?.setOnClickListener {
            // After a pick, the field holds the masked number, so that masked text is what is sent
            // unless the user edits it.
            viewModel.nextStepClick(
                selectedBank,
                binding?.experienceBankNumberEt?.text.toString()
            )
        }
    }

    override fun getTitleType(): Int = 0

    override fun getContentLayoutId(): Int = R.layout.common_header_exit

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): SelfHelpExperienceBankFragmentBinding =
        SelfHelpExperienceBankFragmentBinding.inflate(inflater, container, false)

    private fun bindBankList(bankViewModels: List<BankViewModel>?) {
        bankViewModels?.let { list ->
            binding?.experienceBankSpinner?.let { spinner ->
                spinner.setData(list)
                // Each new list replaces this listener, so index always refers to the latest list
                // passed in.
                spinner.setOnPopupItemClickListener { _, index ->
                    selectedBank = list[index]
                    spinner.setText(selectedBank?.bankName)
                    // The picked bank must have a non-null bankNo, or the !! throws. maskBankNo
                    // also needs at least four characters: "6222000012341234" becomes "6222", then
                    // the hidden-part string, then "1234".
                    binding?.experienceBankNumberEt?.setText(
                        maskBankNo(
                            selectedBank?.bankNo!!
                        )
                    )
                    spinner.dismissPop()
                }
            }
        }
    }

    // Keeps the first and last four digits and hides the middle part.
    private fun maskBankNo(bankCardNumber: String): String = bankCardNumber.substring(0, 4) +
        getString(R.string.bank_card_num_invisible_part) +
        bankCardNumber.run { substring(length - 4, length) }

    private fun navigateToClaim() {
        finishActivitySafely()
        // The activity is finished first, then the claim route is opened with type 0 in its
        // bundle.
        buildPostcard("/preferential/experience/claim")
            .with(Bundle().apply {
                putInt("type", 0)
            })
            .navigation()
    }
}

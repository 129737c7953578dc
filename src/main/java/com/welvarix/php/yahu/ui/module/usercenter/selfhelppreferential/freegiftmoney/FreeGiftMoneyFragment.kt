/*
 * Lets the user pick a free bonus type and a platform, shows the quota, and claims the bonus.
 * Picking a type sets selectedTypeIndex and calls viewModel.changePlatformsByType. The view model
 * answers through effects: one fills the quota text and platform list, and another enables or
 * blocks the claim button. The claim button sends a VIP chips or birthday money request, chosen by
 * type index, with the selected platform index.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.freegiftmoney

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvarix.php.yahu.data.source.entity.usercenter.UniversalPlatform
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.freegiftmoney.model.BonusTypeModel
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.mvvm.observeLoading
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentFreeGiftMoneyBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
@Route(path = "/preferential/free/bonus;Fragment")
class FreeGiftMoneyFragment : Hilt_FreeGiftMoneyFragment<FragmentFreeGiftMoneyBinding>() {

    private val viewModel: FreeGiftMoneyViewModel by viewModels()

    /**
     * -1 means no type chosen. The type popup sets it to the item's position in
     * free_gift_money_types, and the claim button treats any value other than 0 or 1 as no choice.
     */
    private var selectedTypeIndex = -1
    /**
     * Stays -1 until a platform is picked and goes back to -1 whenever the type changes. It is
     * passed unchanged to the receive calls, so they can get -1.
     */
    private var selectedPlatformIndex = -1

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
    ): FragmentFreeGiftMoneyBinding {
        return FragmentFreeGiftMoneyBinding.inflate(inflater, parent, false)
    }

    override fun getCenterTitleRes(): Int {
        return R.string.free_gift
    }

    override fun initViews() {
        collectUiEvents(viewModel)
        observeLoading(viewModel)
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle stops collecting when the view falls below STARTED and starts
            // again when it returns, so effects are never applied to a stopped view.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect { effect ->
                    when (effect) {
                        is FreeGiftMoneyEffect.RenderReceiveStatus ->
                            submitReceiveStatus(effect.isCanReceive, effect.msg)

                        is FreeGiftMoneyEffect.SetBirthdayGiftMoneyAndPlatforms ->
                            submitBirthdayGiftMoney(effect.money, effect.platforms)

                        is FreeGiftMoneyEffect.SetVipFreeChipsAndPlatforms ->
                            submitVipFreeChips(effect.chips, effect.platforms)

                        FreeGiftMoneyEffect.ReceiveSuccess ->
                            showSuccessToast(R.string.successful_got_it)
                    }
                }
            }
        }
    }

    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)
        val freeGiftMoneyTypes = resources.getStringArray(R.array.free_gift_money_types)
        binding!!.freeGiftMoneyTypeSpinner.setData(freeGiftMoneyTypes.map {
            BonusTypeModel(it)
        })
        // The same position indexes both the popup data and freeGiftMoneyTypes, because the models
        // were built from that array in the same order.
        binding!!.freeGiftMoneyTypeSpinner.setOnPopupItemClickListener { item, position ->
            selectedTypeIndex = position
            binding!!.freeGiftMoneyTypeSpinner.text = freeGiftMoneyTypes[position]
            binding!!.freeGiftMoneyTypeSpinner.dismissPop()

            // Changing the type invalidates the chosen platform and quota
            selectedPlatformIndex = -1
            binding!!.freeGiftMoneyPlatformSpinner.text = null
            binding!!.freeGiftMoneyQuotaTv.text = null
            // Once the old choice is cleared, the view model is asked for the new type's data. It
            // replies with a Set…AndPlatforms effect that refills the quota and the platform list.
            viewModel.changePlatformsByType(selectedTypeIndex)
        }

        binding!!.freeGiftMoneyTypeSpinner.setOnClickListener {
            binding!!.freeGiftMoneyTypeSpinner.showPop()
        }

        binding!!.freeGiftMoneyPlatformSpinner.setOnClickListener {
            binding!!.freeGiftMoneyPlatformSpinner.showPop()
        }

        binding!!.freeGiftMoneyGetBtn.setOnClickListener {
            // Position 0 of the type array sends the VIP chips request and position 1 the birthday
            // money request. Reordering that array resource would swap which request is sent.
            when (selectedTypeIndex) {
                0 -> {
                    viewModel.receiveVipFreeChips(selectedPlatformIndex)
                }

                1 -> {
                    viewModel.receiveBirthdayGiftMoney(selectedPlatformIndex)
                }

                else -> {
                    showErrorToast(R.string.free_gift_money_type_hint)
                }
            }
        }
    }

    private fun submitVipFreeChips(chips: String, platforms: List<UniversalPlatform>) {
        binding!!.freeGiftMoneyQuotaTv.text = chips

        // Each call replaces the popup data and its item listener. The listener captures this
        // platforms list, so a clicked position always indexes the list set most recently.
        binding!!.freeGiftMoneyPlatformSpinner.setData(platforms)
        binding!!.freeGiftMoneyPlatformSpinner.setOnPopupItemClickListener { item, position ->
            selectedPlatformIndex = position
            binding!!.freeGiftMoneyPlatformSpinner.text = platforms[position].toString()
            binding!!.freeGiftMoneyPlatformSpinner.dismissPop()
        }
    }

    /**
     * Follows the same steps as submitVipFreeChips, with the birthday money amount as the quota
     * text.
     */
    private fun submitBirthdayGiftMoney(money: String, platforms: List<UniversalPlatform>) {
        binding!!.freeGiftMoneyQuotaTv.text = money

        binding!!.freeGiftMoneyPlatformSpinner.setData(platforms)
        binding!!.freeGiftMoneyPlatformSpinner.setOnPopupItemClickListener { item, position ->
            selectedPlatformIndex = position
            binding!!.freeGiftMoneyPlatformSpinner.text = platforms[position].toString()
            binding!!.freeGiftMoneyPlatformSpinner.dismissPop()
        }
    }

    /**
     * When the bonus can't be claimed, the message is shown in the tips view and the button is
     * disabled. When it can, the tips view is cleared and hidden and the button is enabled.
     */
    private fun submitReceiveStatus(isCanReceive: Boolean, msg: String?) {
        if (isCanReceive) {
            binding!!.freeGiftMoneyTipsTv.text = null
            binding!!.freeGiftMoneyTipsTv.isVisible = false
            binding!!.freeGiftMoneyGetBtn.isEnabled = true
        } else {
            binding!!.freeGiftMoneyTipsTv.text = msg
            binding!!.freeGiftMoneyTipsTv.isVisible = true
            binding!!.freeGiftMoneyGetBtn.isEnabled = false
        }
    }

    override fun getTitleType(): Int {
        return 1
    }
}

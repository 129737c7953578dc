/*
 * Lets the user move a bonus balance out to a chosen game platform. The fragment reads the "type"
 * and "balance" extras from the host activity's intent and seeds the view model once with the
 * starting balance. It wires clicks for refreshing the balance, picking a platform in a dialog and
 * submitting a transfer. While the view is at least STARTED, it feeds state into updateUi and
 * one-off effects into navigation to the success screen. The input view turns the commit button on
 * and off through onEnabledChanged.
 */
package com.welvarix.php.yahu.ui.module.usercenter.everydaygift.bonustransferout

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SpanUtils
import com.welvarix.php.yahu.ui.module.usercenter.everydaygift.bonustransferout.dialog.BonusTransferPlatSelectDialog
import com.welvarix.php.yahu.ui.module.usercenter.everydaygift.bonustransferout.view.BonusTransferInputView
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.mvvm.observeLoading
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentBonusTransferOutBinding
import kotlinx.coroutines.launch

@Route(path = "/common/bonus/transferOut;Fragment")
class BonusTransferOutFragment : Hilt_BonusTransferOutFragment<FragmentBonusTransferOutBinding>(),
   BonusTransferInputView.OnButtonEnableListener {

   val viewModel: BonusTransferOutViewModel by viewModels()

   @StringRes
   override fun getCenterTitleRes(): Int = getBonusTitleResId().takeIf { it != 0 }
      ?: super.getCenterTitleRes()

   override fun getTitleType() = 1

   override fun isRightFunctionVisible() = true

   @get:StringRes
   override val rightTextRes: Int
      get() = R.string.reward_details

   override fun onRightFunctionClick(v: View) {
      super.onRightFunctionClick(v)
      // The details screen opens only after checkLogin passes, and it receives the cached amount
      // from the current state.
      if (checkLogin(true)) {
         buildPostcard("/preferential/account/bonusDetail")
            .withString("balance", viewModel.uiState.value.cachedBonusAmount).navigation()
      }
   }

   override fun initViews() {
      collectUiEvents(viewModel)
      observeLoading(viewModel)
      viewLifecycleOwner.lifecycleScope.launch {
         // repeatOnLifecycle cancels both collectors when the view drops below STARTED and
         // relaunches them when it returns, so updateUi runs only while the view is started.
         viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch {
               viewModel.uiState.collect { updateUi(it) }
            }
            launch {
               viewModel.effects.collect { effect ->
                  when (effect) {
                     is BonusTransferOutEffect.TransferSuccess -> {
                        // The view model hands over a string resource id, so the source title is
                        // turned into text here, where a context is available.
                        buildPostcard("/player/transferSuccess")
                           .withBoolean("isBonus", true)
                           .withString(
                              "source", getString(effect.sourceTitleRes)
                           )
                           .withString("target", effect.platName)
                           .withString("amount", effect.amount).navigation()
                     }
                  }
               }
            }
         }
      }
   }

   override fun createViewBinding(
      inflater: LayoutInflater, parent: ViewGroup?,
   ) = FragmentBonusTransferOutBinding.inflate(inflater, parent, false)

   override fun onEnabledChanged(enabled: Boolean) {
      binding?.transferCommitBtn?.isEnabled = enabled
   }

   override fun setupRecyclerView(savedInstanceState: Bundle?) {
      super.setupRecyclerView(savedInstanceState)
      val viewBinding = binding ?: return
      // Only type 1 counts as the task bonus. Any other value, including the default 0 when the
      // extra is missing, picks the recommend-bonus label and refresh mode.
      val isBonus = getBonusType() == 1
      viewBinding.bonusBalanceTitleTv.text = String.format(
         "%s余额(元)",
         getString(if (isBonus) R.string.bonus_account else R.string.recommend_bonus),
      )
      viewBinding.bonusTransferTiv.setOnButtonEnableListener(this)
      val initialBalance = activity?.intent?.extras?.getString("balance")
      // The balance is seeded only while the state has none. A recreated view therefore keeps the
      // view model's balance instead of the intent's original extra.
      if (viewModel.uiState.value.bonusBalance == null) viewModel.setInitialBalance(initialBalance)
      viewBinding.bonusBalanceTv.setOnClickListener { viewModel.refreshBonusBalance(isBonus) }
      viewBinding.bonusSelectPlatTv.setOnClickListener {
         val platform = viewModel.uiState.value.selectedPlat
         BonusTransferPlatSelectDialog.newInstance(platform).show(childFragmentManager, null)
      }
      viewBinding.transferCommitBtn.setOnClickListener {
         val platform = viewModel.uiState.value.selectedPlat
         // Without a selected platform there is no code to send, so the user gets a toast and no
         // request is made.
         if (platform == null) {
            showErrorToast(R.string.pls_selecting_game_platform_first)
            return@setOnClickListener
         }
         val balance = viewBinding.bonusTransferTiv.getInputTransferBalance()
         // The raw type extra goes to the view model unchanged, not the isBonus flag.
         viewModel.transferOut(balance!!, platform.code, getBonusType())
      }
   }

   private fun updateUi(state: BonusTransferOutUiState) {
      val viewBinding = binding ?: return
      // A null balance leaves the current label and input limit as they are, rather than blanking
      // them.
      state.bonusBalance?.let { balance ->
         viewBinding.bonusBalanceTv.text = balance
         viewBinding.bonusTransferTiv.setBonusBalance(balance)
      }
      state.cachedBonusAmount?.let { amount ->
         viewBinding.bonusBalanceTitleTv.setTag(R.id.tag_value, amount)
      }
      val platform = state.selectedPlat
      if (platform != null) {
         // An empty platform balance shows as zero. For example, a platform with balance ""
         // renders its name at 14sp followed by " 0.0元" at 12sp.
         val balance = if (TextUtils.isEmpty(platform.balance)) "0.0" else platform.balance
         viewBinding.bonusSelectPlatTv.text = SpanUtils().append(platform.value)
            .setFontSize(14, true).append(String.format(" %s元", balance))
            .setFontSize(12, true).create()
      } else {
         // Clears the label when the state no longer holds a selection.
         viewBinding.bonusSelectPlatTv.text = null
      }
   }

   @StringRes
   private fun getBonusTitleResId(): Int {
      return when (getBonusType()) {
         1 -> R.string.task_bonus
         2 -> R.string.recommend_bonus
         else -> 0
      }
   }

   private fun getBonusType(): Int {
      // A missing activity, missing extras or a missing key all give 0.
      return activity?.intent?.extras?.getInt("type", 0) ?: 0
   }

   companion object
}

/*
 * Runs a bottom-sheet dialog for placing a single bet: it reads the platform, combo flags and
 * bet-info request from its arguments, then shows odds, market, limits and balance from view-model
 * results. A polling task named "looper_bet_info_api" re-requests bet info every cycle once the
 * view model signals refresh, and it is paused while a bet is placed or the fragment pauses. Each
 * success event updates the balance, the bet display with odds-change animation and the summary,
 * or shows the bet outcome. Keypad and input changes recompute the summary, which enables the
 * confirm button only for an amount within the first selection's limits.
 */
package com.norvonor.sport.ui.pages.bet

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.doOnTextChanged
import androidx.databinding.Observable
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.launcher.ARouter
import com.norvonor.runtime.components.looper.PollingHandler
import com.norvonor.runtime.components.managers.popup.OrderStatusPopupManager
import com.norvonor.runtime.extension.android.getFragmentColor
import com.norvonor.runtime.extension.android.getFragmentDrawable
import com.norvonor.runtime.extension.android.getViewColor
import com.norvonor.runtime.extension.android.setGone
import com.norvonor.runtime.extension.android.setVisible
import com.norvonor.runtime.extension.dsl.dpToPx
import com.norvonor.runtime.Umeng
import com.norvonor.runtime.utils.throttleClick
import com.norvonor.sport.DataManager
import com.norvonor.sport.R
import com.norvonor.sport.databinding.DialogSingleBetBinding
import com.norvonor.sport.ui.UiHelperFactory
import com.norvonor.sport.ui.pages.detail.platform.ob.OBMultiSelectOneCorrectScore
import com.norvonor.sport.ui.pages.matches.inputBetAmount
import com.norvonor.sport.ui.utils.bindDialogToLifecycle
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.welvarix.sport.sdk.core.common.OddsChangeStatus
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.ob.model.request.BetInfoRequest
import com.welvarix.sport.sdk.core.network.entities.IBetInfoRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetUiModel
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.network.utils.toStringWithTwoDigitsScaled
import com.welvarix.sport.sdk.core.toast
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import java.util.concurrent.TimeUnit
import timber.log.Timber

@AndroidEntryPoint
class SingleBetDialogFragment: Hilt_SingleBetDialogFragment() {

    /**
     * Latest bet model from a success event; the confirm button refuses to place a bet while it is
     * still null.
     */
    var uiModel: BetUiModel? = null
        private set
    private var dismissCallback: (() -> Unit)? = null
    private var comboCallback: (() -> Unit)? = null
    private var betSuccessCallback: (() -> Unit)? = null
    /**
     * Set in createContentView; setupDialog and every binding access need it set first, or the
     * lateinit read throws.
     */
    lateinit var binding: DialogSingleBetBinding
    val viewModel: SingleBetDialogViewModel by viewModels()

    private var platform : PlatformIdentifier = PlatformIdentifier.NONE
    private var addedToCombo = false
    private var canComboSelection = false
    /**
     * Filled in onCreate from the "args_request" argument and reused for every fetch and for the
     * result dialog.
     */
    lateinit var request: IBetInfoRequest

    /**
     * Lazy, so the shared handler is only fetched on first use; all polling calls key the task by
     * the same name.
     */
    private val pollingHandler by lazy { createPollingHandler() }
    /**
     * Lazy creation reads platform, so it must not be touched before onCreate has set it; the
     * first use is in initViews.
     */
    val uiHelper by lazy { createUiHelper(this) }
    private val lifecycleOwner by lazy { createLifecycleOwner(this) }


    fun setDismissCallback(callback: (() -> Unit)?) {
        dismissCallback = callback
    }

    fun setComboCallback(callback: (() -> Unit)?) {
        comboCallback = callback
    }

    fun setBetSuccessCallback(callback: (() -> Unit)?) {
        betSuccessCallback = callback
    }

    override fun createContentView(): View {
        binding = DialogSingleBetBinding.inflate(layoutInflater, null, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = lifecycleOwner
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The -1 fallback applies only when arguments is null; a missing key reads as 0 from
        // Bundle.getInt.
        val fromId = arguments?.getInt("args_page_from") ?: -1
        // Maps the stored ordinal back to its enum value; any ordinal not listed here gives NONE.
        platform = when (fromId) {
            PlatformIdentifier.OB.ordinal -> PlatformIdentifier.OB
            PlatformIdentifier.BTI.ordinal -> PlatformIdentifier.BTI
            PlatformIdentifier.FB.ordinal -> PlatformIdentifier.FB
            PlatformIdentifier.IM.ordinal -> PlatformIdentifier.IM
            else -> PlatformIdentifier.NONE
        }

        addedToCombo = arguments?.getBoolean("args_data") ?: false
        canComboSelection = arguments?.getBoolean("args_can_combo_selection") ?: false
        // A missing or null request makes the cast to IBetInfoRequest throw, so the fragment must
        // be built through newInstance.
        request = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arguments?.getSerializable("args_request", Serializable::class.java) as IBetInfoRequest
        else arguments?.getSerializable("args_request") as IBetInfoRequest
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Runs before super.onCreateView, so it relies on createContentView having already set
        // binding.
        setupDialog()
        initViews()
        bindListeners()
        observeViewModel()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        // Tears down the looper and helper before the view goes away so no fetch or helper
        // callback touches a dead binding.
        pollingHandler.destroy(this, "looper_bet_info_api")
        uiHelper.release()
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Hides the keypad first, then reports the dismissal to the caller after the dialog has
        // closed.
        viewModel.keyboardVisibilityObserver.set(View.GONE)
        super.onDismiss(dialog)
        dismissCallback?.invoke()
    }

    override fun onPause() {
        super.onPause()
        // Pauses the looper while the fragment is not in the foreground.
        startPolling()
    }

    // --- Polling ---

    fun startPolling() {
        // Pauses the looper task; it stays registered, so startBetInfoLooper later resumes it
        // instead of creating a second one.
        pollingHandler.pause(this, "looper_bet_info_api")
    }

    fun stopPolling() {
        // Resumes a paused looper task.
        pollingHandler.resume(this, "looper_bet_info_api")
    }

    fun startBetInfoLooper() {
        // Three cases: a paused task is resumed, a running task is left alone, and only when
        // neither exists is a new one created. For example, after a bet failure the error path
        // resumes it, and a later refresh signal does nothing because the task exists.
        if (pollingHandler.isPaused(this, "looper_bet_info_api")) {
            stopPolling()
            return
        }
        if (pollingHandler.contains("looper_bet_info_api")) return

        pollingHandler.create(this, "looper_bet_info_api")
            .setAction {
                viewModel.fetchBetIfo(platform, request)
            }
            .setTiming(5, 0, TimeUnit.SECONDS)
            .start()
    }

    /**
     * Plays the up or down odds animation, then resets the amount and "at" text colours and hides
     * the animation view once it completes.
     */
    fun animateOddChange(isIncreasing: Boolean) {
        binding.lottieOddChanged.apply {
            setVisible()
            setAnimation(if (isIncreasing) R.raw.odd_going_up else R.raw.odd_going_down)
            cancelAnimation()
            // Clears listeners from earlier calls so repeated odds changes do not stack several
            // completion handlers.
            removeAllUpdateListeners()
            addAnimatorUpdateListener { va ->
                if (va.animatedFraction == 1f) {
                    binding.tvWinAmount2.setTextColor(getViewColor(R.color.color_c8a96f))
                    binding.tvAt.setTextColor(getViewColor(R.color.color_c8a96f))
                    this@apply.setGone()
                }
            }
            playAnimation()
        }
    }

    // --- Event Handlers (Lambdas) ---
    private fun onRefreshSignal(integer: Int?) {
        startBetInfoLooper()
    }

    private fun handleUiEvent(event: SingleBetInfoEvent?) {
        event ?: return
        val sportStorage = DataManager.getInstance().sportStorage
        // Refreshes the odds-type label from storage on every event, before the error or success
        // content is handled.
        viewModel.oddType.set(if (sportStorage.isEUOddsType) "欧洲盘" else "香港盘")

        // An error is only handled once: isHandled filters repeats when the LiveData re-delivers
        // the same event.
        event.showError?.takeIf { it.isHandled().not() }?.let {
            // A failed bet clears the betting flag and resumes the looper that confirm paused; bet
            // info is then fetched again in every case.
            if (viewModel.isBetting) {
                viewModel.setBetting(false)
                stopPolling()
            }
            viewModel.fetchBetIfo(platform, request)
            (it.consumeContent() as SdkException?)?.let { ex ->
                val errorMessage = uiHelper.toErrorMessage(ex)
                // Blank text, the literal "null" and the generic unexpected-error text are not
                // shown as a toast.
                if (!TextUtils.isEmpty(errorMessage.trim()) && errorMessage != "null" && errorMessage != getString(
                        R.string.unexpected_error
                    )) toast(errorMessage)
            }
        }
        // Each part of a success event is optional, so one event may update balance, bet info and
        // bet result in any mix.
        event.showSuccess?.takeIf { it.isHandled().not() }?.consumeContent()?.let {
            it.userBalance?.let { d -> onBalanceUpdated(d) }
            it.betInfoUiModel?.let { m -> onBetUiModelChanged(m) }
            it.placeBetUiModel?.let { m -> onBetResult(m) }
        }
    }

    private fun onBalanceUpdated(balance: Double) {
        viewModel.userBalance.set(balance)
        binding.ivBalanceLoading.clearAnimation()
        binding.summaryText.setVisible()
    }

    /**
     * Updates the whole bet display from the first wager item and then the limits from the first
     * bet selection; empty lists skip their part.
     */
    private fun onBetUiModelChanged(model: BetUiModel) {
        uiModel = model
        uiHelper.placeBet(model)
        model.wagerItemList.takeIf { it.isNotEmpty() }?.get(0)?.let { bet ->
            viewModel.leagueName.set(bet.leagueName)

            val rawBetOn = bet.betOn.trim()
            val obRequest = request as? BetInfoRequest.Request
            // For multi-select correct-score requests the selected score text replaces the wager's
            // betOn, unless that text is blank.
            val selectedScore = if (OBMultiSelectOneCorrectScore.isMultiSelectOneCorrectScore(obRequest)) {
                OBMultiSelectOneCorrectScore.getMultiSelectOneCorrectDesc(obRequest)?.trim().orEmpty().takeIf { it.isNotBlank() }
            } else {
                null
            }
            val betOn = selectedScore ?: rawBetOn

            // The text already on screen is the previous value, used to detect a market change
            // before it is replaced.
            val betOnUi = binding.betOnText.text.toString().trim()
            // A betOn containing "null" keeps the old displayed text and marks the market closed.
            if (betOn.contains("null")) {
                viewModel.betOn.set(betOnUi)
                viewModel.marketClosed.set(true)
            } else {
                viewModel.betOn.set(betOn)
            }
            // A change is flagged only when the market is open, something was shown before, the
            // text differs and a handicap exists. For example, shown "Home -0.5" and new "Home -1"
            // with handicap "-1" highlights the text and shows the previous value in the notice.
            if (!bet.isMarketSuspended && !bet.isMarketClosed && TextUtils.isEmpty(betOnUi).not() && betOn != betOnUi && bet.handicap.length > 0) {
                viewModel.marketChange.set(true)
                binding.tvTvMarketChanged.text = String.format(getString(R.string.text_markets_changed), betOnUi)
                binding.betOnText.background = getFragmentDrawable(R.drawable.gradient_rectangle_beton_change_bg)
                val density = resources.getDimension(R.dimen.dp_2)
                // Sets only the left padding, then the right, from the dp_2 dimension; top and
                // bottom stay as they are.
                binding.betOnText.setPadding(density.dpToPx(), binding.betOnText.paddingTop, binding.betOnText.paddingRight, binding.betOnText.paddingBottom)
                binding.betOnText.setPadding(binding.betOnText.paddingLeft, binding.betOnText.paddingTop, density.dpToPx(), binding.betOnText.paddingBottom)
            }else{
                viewModel.marketChange.set(false)
                binding.betOnText.background = null
                // Resets the left and right padding to zero when no change is flagged.
                binding.betOnText.setPadding(0.dpToPx(), binding.betOnText.paddingTop, binding.betOnText.paddingRight, binding.betOnText.paddingBottom)
                binding.betOnText.setPadding(binding.betOnText.paddingLeft, binding.betOnText.paddingTop, 0.dpToPx(), binding.betOnText.paddingBottom)
            }
            val newOdd = bet.odd
            viewModel.betTypeName.set(if (bet.marketType.isEmpty()) bet.betTypeName else bet.marketType + " " + bet.betTypeName)
            // The market counts as closed when the model reports closed markets, the odd is zero
            // or less, or the wager is suspended; the keypad follows this state.
            viewModel.marketClosed.set(model.marketsClosed || newOdd <= 0 || bet.isMarketSuspended)
            viewModel.keyboardVisibilityObserver.set(if (viewModel.marketClosed.get()) View.GONE else View.VISIBLE)
            viewModel.matchInfo.set("${bet.homeTeamName} vs ${bet.awayTeamName}")
            // Compares against the odd still held from the previous update, so it must run before
            // the new odd is stored below.
            val oddsStatus = bet.getOddsChangeStatus(viewModel.odd.get()?.toString() ?: "")
            when (oddsStatus) {
                OddsChangeStatus.UP -> {
                    binding.tvWinAmount2.setTextColor(getFragmentColor(R.color.color_e20b0b))
                    animateOddChange(true)
                }

                OddsChangeStatus.DOWN -> {
                    binding.tvWinAmount2.setTextColor(getFragmentColor(R.color.color_00a525))
                    animateOddChange(false)
                }

                OddsChangeStatus.NORMAL, OddsChangeStatus.LOCKED -> {
                    binding.lottieOddChanged.setGone()
                    binding.tvWinAmount2.setTextColor(getFragmentColor(R.color.color_c8a96f))
                }

                OddsChangeStatus.INIT -> {}
            }
            // Stored after the comparison so the next update compares against this odd.
            viewModel.odd.set(bet.displayOdd)
            updateBetSummary()
        }
        model.betSelectionItems.takeIf { it.isNotEmpty() }?.get(0)?.let {
            // Shows the limits label from the first selection and restores full keypad opacity
            // that an empty selection list had dimmed.
            viewModel.betSelection.set("限额:${it.minBetAmount}~${it.maxBetAmount}")
            binding.keypad.setKeyboardAlpha(1F)
        }
    }

    private fun onBetResult(model: BetUiModel) {
        // Status "3" shows the message, refetches bet info and clears the betting flag, leaving
        // the dialog open; any other status is treated as placed.
        if (model.status == "3") {
            if (model.message.isNotEmpty()) {
                toast(model.message)
            }
            viewModel.fetchBetIfo(model.platformIdentifier, request)
            viewModel.setBetting(false)
        } else {
            betSuccessCallback?.invoke()
            // Copies the current balance and total amount into the model before it is handed to
            // the result dialog.
            model.userBalance = viewModel.userBalance.get().toString()
            model.totalBetAmount = viewModel.totalBetAmount.get().toString()
            viewModel.keyboardVisibilityObserver.set(View.GONE)
            var orderDetail: OrderStatusPopupManager.OrderItem? = null
            // Only status "2" with a non-blank formatted amount creates an order item; otherwise
            // the result dialog gets null.
            if (model.status == "2") {
                val betAmountStr = uiHelper.formatBetAmount(model)
                if (!TextUtils.isEmpty(betAmountStr.trim())) {
                    orderDetail = OrderStatusPopupManager.getInstance().createOrderItem(
                        uiHelper.formatBetAmount(model),
                        model.platformIdentifier,
                        uiHelper.toPlaceBetRequest(model)
                    )
                }
            }
            // Shows the result dialog on the parent manager before dismissing this one, so it
            // outlives this dialog.
            BetResultDialogFragment.newInstanceWithRequest(1, model, request, orderDetail).show(parentFragmentManager, BetResultDialogFragment::class.java.name)
            dismiss()
        }
    }

    /**
     * Recomputes win and stake totals from the view model's model and amount, then sets the
     * confirm button state. Example: amount "100", limits 10 to 5000 and an open market give a
     * stake of 100.0 and an enabled button.
     */
    private fun updateBetSummary() {
        val uiModel = viewModel.uiModel
        var totalWinAmount = 0.0
        var totalBetAmount = 0.0
        if (uiModel != null) {
            try {
                val amount = viewModel.inputBetAmount.get()
                if (!amount.isNullOrBlank()) {
                    // A non-numeric amount or an empty wager list throws here; the catch resets
                    // the stake to 0.0, which disables the button.
                    totalWinAmount += uiModel.wagerItemList[0].getWinAmount(amount.toDouble()).toDouble()
                    totalBetAmount += amount.toDouble()
                }
            } catch (e: Exception) {
                Timber.e("Failed to . " + e.message)
                e.printStackTrace()
                totalBetAmount = 0.0
            }
        }
        viewModel.totalWinAmount.set(totalWinAmount.toStringWithTwoDigitsScaled())
        viewModel.totalBetAmount.set(totalBetAmount.toString())

        val betSelections = viewModel.uiModel?.betSelectionItems
        var minBetAmount = 0.0
        var maxBetAmount = 0.0
        if (!betSelections.isNullOrEmpty()) {
            val betSelection = betSelections[0]
            minBetAmount = betSelection.minBetAmount
            maxBetAmount = betSelection.maxBetAmount
        }
        // 没有有效限额时视为盘口关闭
        if (minBetAmount <= 0.0 || maxBetAmount <= 0.0) {
            viewModel.marketClosed.set(true)
        }
        // Needs all of: a positive stake, an open market, and a stake inside the inclusive min to
        // max range.
        binding.confirmButton.isEnabled = totalBetAmount > 0.0 && !viewModel.marketClosed.get() &&
            totalBetAmount >= minBetAmount && totalBetAmount <= maxBetAmount
    }

    // --- Dependency Factories ---
    private fun createPollingHandler(): PollingHandler = PollingHandler.getInstance()
    /**
     * The cast throws if the factory returns a helper other than the single-bet type for this
     * platform.
     */
    private fun createUiHelper(fragment: SingleBetDialogFragment): PlaceBetUiHelper.Single = UiHelperFactory.create(
        fragment.platform,
        fragment
    ) as PlaceBetUiHelper.Single
    private fun createLifecycleOwner(fragment: SingleBetDialogFragment) = fragment.bindDialogToLifecycle(fragment)

    private fun setupDialog(): View {
        // After the sheet is shown and measured, its peek height is set to the sheet's full
        // height, so the collapsed state shows the whole content.
        requireDialog().setOnShowListener {
            it as BottomSheetDialog
            val bottomSheet =
                it.findViewById<View>(com.norvonor.sport.R.id.design_bottom_sheet) as FrameLayout
            bottomSheet.parent.let {
                val coordinatorLayout = it as CoordinatorLayout
                val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
                bottomSheetBehavior.setPeekHeight(bottomSheet.height)
                coordinatorLayout.parent.requestLayout()
            }
        }
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    private fun initViews() {
        refreshBalance()
        uiHelper.bindHost(this)
        if (canComboSelection) {
            binding.tvAddToCombo.setVisible()
        }else{
            binding.tvAddToCombo.setGone()
        }
        // Without a combo callback the combo button is hidden even when combo selection is
        // allowed, so setComboCallback must run before the view is created.
        if (comboCallback != null) {
            binding.tvAddToCombo.isEnabled = !addedToCombo
            // Once added to a combo the button is disabled and shows the added label.
            binding.tvAddToCombo.text = if (addedToCombo) "已串关" else "+串关"
        } else {
            binding.tvAddToCombo.setGone()
        }
        binding.confirmButton.isEnabled = false
        // Ticked only when the stored auto-accept setting for this platform equals 1.
        binding.cbSelected.isChecked =
            DataManager.getInstance(platform).sportStorage.getAutomaticallyAcceptOddsChanged(platform) == 1
    }

    private fun refreshBalance() {
        // The spinner runs until onBalanceUpdated clears it when the balance arrives.
        val rotate = AnimationUtils.loadAnimation(requireContext(), R.anim.rotate_loading_infinite)
        binding.ivBalanceLoading.startAnimation(rotate)
        viewModel.fetchUserBalance()
    }

    private fun bindListeners() {

        binding.acceptObbBetter.setOnClickListener {
            BetObbBetterDialogFragment.newInstance().show(parentFragmentManager, BetObbBetterDialogFragment::class.java.name)
        }
        binding.actionDelete.throttleClick {
            dismiss()
        }
        binding.summaryText.throttleClick {
            // Records the event, then opens the transfer route.
            Umeng.recordEvent("bet_navigation_transfer_money", "single_bet")
            ARouter.getInstance().build("/player/transfer").navigation()
        }
        binding.llBalanceLoading.throttleClick {
            refreshBalance()
        }
        binding.tvAddToCombo.throttleClick {
            comboCallback?.invoke()
            dismiss()
        }
        binding.confirmButton.throttleClick {
            // With no bet model yet, the dialog explains the failure and closes instead of placing
            // a bet.
            uiModel ?: run {
                val errorMessage = getString(R.string.msg_handicap_invalid_bet_failed)
                toast(errorMessage)
                dismiss()
                return@throttleClick
            }
            // Pauses the looper so bet info is not refetched while the bet is being placed; the
            // error path resumes it.
            startPolling()
            val betRequest = uiHelper.buildSingleRequest(viewModel.inputBetAmount.get().toString(), uiModel!!)
            viewModel.doPlaceBet(platform, betRequest)
            binding.amountInput.clearFocus()
        }

        viewModel.interceptTouchEvent.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // While the view model intercepts touches the dialog cannot be cancelled.
                isCancelable = !viewModel.interceptTouchEvent.get()
            }
        })

        binding.keypad.setKeyboardItemClickListener { key ->
            val viewModel = viewModel
            val uiModel = viewModel.uiModel
            val betSelections = uiModel?.betSelectionItems

            // Without selections there are no limits, so the keypad is dimmed, the amount cleared
            // and the summary recomputed.
            if (betSelections.isNullOrEmpty()) {
                // 没有下注选项时，键盘置灰并清空金额
                binding.keypad.setKeyboardAlpha(0.3f)
                viewModel.inputBetAmount.set("")
                updateBetSummary()
                return@setKeyboardItemClickListener
            }
            val betSelection = betSelections[0]
            val maxAmount = betSelection.maxBetAmount
            val minAmount = betSelection.minBetAmount

            // 检查账户余额是否小于最大下注金额
            val userBalance = viewModel.userBalance.get()
            // 如果账户余额小于最大下注金额，使用账户余额作为限制
            if(key == "MAX") {
                // MAX uses the lower of balance and max limit. Example: balance 300.0 and max
                // 5000.0 give "300.0".
                viewModel.inputBetAmount.set(if (userBalance >= maxAmount) maxAmount.toString() else userBalance.toString())
            }else{
                // Other keys go to inputBetAmount with the limits cut to whole numbers; a max of
                // 5000.9 is passed as 5000.
                val currentAmount =
                    inputBetAmount(viewModel.inputBetAmount.get(), key, maxAmount.toInt(), minAmount.toInt())
                viewModel.inputBetAmount.set(currentAmount)
            }
        }

        val inputFieldBinding = binding.amountInput.binding
        // Keeps the system keyboard hidden so only the custom keypad edits the amount.
        inputFieldBinding.input.showSoftInputOnFocus = false
        binding.amountInput.loseFocusWhenFocusChanged.set(false)
        inputFieldBinding.actionClearBetAmount.throttleClick {
            viewModel.inputBetAmount.set("")
            updateBetSummary()
        }
        inputFieldBinding.input.doOnTextChanged { _, _, _, _ ->
            inputFieldBinding.input.post { updateBetSummary() }
        }
        inputFieldBinding.input.setOnFocusChangeListener { _, hasFocus ->
            // ✅ 焦点变为 true 时，确保键盘可见
            if (hasFocus && viewModel.keyboardVisibilityObserver.get() == View.GONE) {
                viewModel.keyboardVisibilityObserver.set(View.VISIBLE)
            }
        }
    }

    private fun observeViewModel() {
        // Refresh signals start or resume the looper; the signal's value is ignored.
        viewModel.refresh.observe(lifecycleOwner) { onRefreshSignal(it) }
        viewModel.uiForDisplay.observe(lifecycleOwner) { handleUiEvent(it) }

        viewModel.keyboardVisibilityObserver.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // Expands the keypad on VISIBLE and collapses it on any other value.
                if (viewModel.keyboardVisibilityObserver.get() == View.VISIBLE) {
                    binding.keypad.expand()
                } else {
                    binding.keypad.collapse()
                }
            }
        })
    }

    companion object {


        fun newInstance(
            platformIdentifier: PlatformIdentifier,
            addedToCombo:Boolean,
            canComboSelection: Boolean?,
            request: IBetInfoRequest
        ): SingleBetDialogFragment {
            // Throws before anything is built if the request belongs to a different platform.
            validatePlatform(platformIdentifier, request)
            val fragment = SingleBetDialogFragment()
            // These keys must match the ones onCreate reads.
            val args = Bundle().apply {
                putInt("args_page_from", platformIdentifier.ordinal)
                putBoolean("args_data", addedToCombo)
                putBoolean("args_can_combo_selection", canComboSelection ?: false)
                // A request that is not Serializable makes this cast throw.
                putSerializable("args_request", request as Serializable)
            }
            fragment.arguments = args
            return fragment
        }

        fun validatePlatform(declaredPlatform: PlatformIdentifier, request: IBetInfoRequest) {
            val requestPlatform = detectPlatform(request)
            // A request from an unknown package or from IM passes for any declared platform.
            // Example: declared FB with a request under ".data.ob.model.request." detects OB and
            // throws.
            if (requestPlatform != null &&
                requestPlatform != declaredPlatform &&
                requestPlatform != PlatformIdentifier.IM
            ) {
                throw IllegalArgumentException(
                    "SingleBetDialogFragment platform/request mismatch: " +
                        "declared=$declaredPlatform, requestPlatform=$requestPlatform, requestClass=${request::class.java.name}"
                )
            }
        }

        /**
         * Detects the platform from the request's class package; the first matching fragment wins
         * and anything else gives null.
         */
        fun detectPlatform(request: IBetInfoRequest): PlatformIdentifier? {
            val requestClassName = request::class.java.name
            return when {
                requestClassName.contains(".data.ob.model.request.") -> PlatformIdentifier.OB
                requestClassName.contains(".data.fb.model.request.") -> PlatformIdentifier.FB
                requestClassName.contains(".data.bti.model.request.") -> PlatformIdentifier.BTI
                requestClassName.contains(".data.im.model.request.") -> PlatformIdentifier.IM
                else -> null
            }
        }
    }

}

/*
 * Shows the result of a bet in a bottom sheet, in one of two layouts picked by the page-from value
 * in the arguments: with 1, a submitted-bet status view with the formatted stake and win and, when
 * both wager items and bet selections exist, a list of match rows; with 2, an insufficient-balance
 * view with the shortfall. Factory methods pack the arguments, and onCreate reads them back before
 * any view work happens. The buttons notify an optional balance listener, then navigate and
 * dismiss. Every dismissal hands any order item to OrderStatusPopupManager's queue.
 */
package com.norvonor.sport.ui.pages.bet

import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.norvonor.runtime.QYApp
import com.norvonor.runtime.base.dialog.BaseBottomSheetDialogFragment
import com.norvonor.runtime.components.managers.popup.OrderStatusPopupManager
import com.norvonor.runtime.extension.android.setGone
import com.norvonor.runtime.extension.android.setVisible
import com.norvonor.runtime.utils.throttleClick
import com.norvonor.sport.R
import com.norvonor.sport.databinding.DialogBetNotEnoughBalanceBinding
import com.norvonor.sport.databinding.DialogBetResultBinding
import com.norvonor.sport.databinding.DialogBetResultStatusBinding
import com.norvonor.sport.ui.pages.detail.platform.ob.OBMultiSelectOneCorrectScore
import com.norvonor.sport.ui.utils.bindDialogToLifecycle
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.welvarix.sport.sdk.core.data.ob.model.request.BetInfoRequest
import com.welvarix.sport.sdk.core.network.entities.IBetInfoRequest
import com.welvarix.sport.sdk.core.network.entities.constraints.IBet
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetUiModel
import com.welvarix.sport.sdk.core.network.utils.convertToFormatAmount
import java.io.Serializable

/**
 * 投注结果状态弹窗
 * 根据来源类型显示：
 * 1. 成功提交 - 显示投注成功信息
 * 2. 余额不足 - 显示余额不足信息
 */
class BetResultDialogFragment : BaseBottomSheetDialogFragment() {

    /**
     * Resolved in onAttach from the parent fragment or the activity, or set by
     * setBalanceUpdateListener. Only the betting-slip and confirm buttons call it, each before
     * dismissing; top-up does not.
     */
    interface OnBalanceUpdateListener {
        fun onBalanceUpdated()
    }

    companion object {
        // BundleKeys
        private const val ARGS_PAGE_FROM = "args_page_from"  // 投注来源页面
        private const val ARGS_DATA = "args_data"  // 投注数据
        private const val ARGS_REQUEST = "args_request"  // 原始请求
        private const val ARGS_ORDER_ITEM = "args_order_item"  // 订单项

        // Factory method
        fun newInstance(type: Int, uiModel: BetUiModel): BetResultDialogFragment {
            // Request and order item are never put here, so onCreate reads both as null and
            // onDismiss enqueues nothing.
            val fragment = BetResultDialogFragment()
            val bundle = Bundle().apply {
                putInt(ARGS_PAGE_FROM, type)
                putSerializable(ARGS_DATA, uiModel)
            }
            fragment.arguments = bundle
            return fragment
        }

        // Factory method with request and order item
        fun newInstanceWithRequest(
            type: Int,
            uiModel: BetUiModel,
            request: IBetInfoRequest?,
            orderItem: OrderStatusPopupManager.OrderItem?
        ): BetResultDialogFragment {
            val fragment = BetResultDialogFragment()
            val bundle = Bundle().apply {
                putInt(ARGS_PAGE_FROM, type)
                putSerializable(ARGS_DATA, uiModel)
                // The request is cast to Serializable, so an IBetInfoRequest that is not
                // Serializable throws ClassCastException here.
                request?.let { putSerializable(ARGS_REQUEST, it as Serializable) }
                // A null order item writes no key, and onCreate then reads it back as null.
                orderItem?.let { putSerializable(ARGS_ORDER_ITEM, it) }
            }
            fragment.arguments = bundle
            return fragment
        }

        private fun expandBottomSheet(di: DialogInterface) {
            // The cast and the non-null assertion below throw unless the dialog is a
            // BottomSheetDialog that contains design_bottom_sheet.
            val dialog = di as BottomSheetDialog
            val bottomSheet = dialog.findViewById<FrameLayout>(com.norvonor.sport.R.id.design_bottom_sheet)
            val parent = bottomSheet!!.parent as CoordinatorLayout
            val behavior = BottomSheetBehavior.from(bottomSheet)
            // Runs from the show listener, so bottomSheet.height is already measured when passed
            // to setPeekHeight; requestLayout on the CoordinatorLayout's parent then re-runs layout above the
            // sheet.
            behavior.setPeekHeight(bottomSheet.height)
            parent.parent.requestLayout()
        }

        /**
         * Every IBet model in the list is drawn with item_result_combo_bet_matches.
         */
        private fun setupMatchItemType(adapter: BindingAdapter, rv: RecyclerView) {
            adapter.setHasStableIds(true)
            
            // Match item type
            adapter.addType<IBet>(R.layout.item_result_combo_bet_matches)
        }

        /**
         * Order: notify the listener, open the betting slip with navigation_settled_page set to
         * false, then dismiss.
         */
        private fun onBettingSlipClick(dialog: BetResultDialogFragment, view: View) {
            // Notify balance listener
            dialog.balanceListener?.onBalanceUpdated()

            // 导航到投注单
            QYApp.getInstance().appRouter.build("/matches_page/bettingSlip")
                .withBoolean("navigation_settled_page", false)
                .navigation()
            dialog.dismiss()
        }

        private fun onConfirmClick(dialog: BetResultDialogFragment, view: View) {
            // Notify balance listener
            dialog.balanceListener?.onBalanceUpdated()
            dialog.dismiss()
        }

        private fun onTopUpClick(dialog: BetResultDialogFragment, v: View) {
            // Both views are looked up from the root of the clicked view and assigned to non-null
            // types, so a missing id throws NullPointerException.
            val pbLoading: View = v.rootView.findViewById(R.id.pb_loading)
            pbLoading.setVisible()

            val tvTopUp: View = v.rootView.findViewById(R.id.tv_top_up)
            tvTopUp.setGone()
            // 点击充值
            ARouter.getInstance()
                .build("/player/deposit")
                .navigation()
            
            // Dismissal runs right after navigation starts, and is allowed even if the state has
            // already been saved.
            dialog.dismissAllowingStateLoss()
        }

        /**
         * Create lifecycle owner for data binding
         */
        private fun createLifecycleOwner(dialog: BetResultDialogFragment): LifecycleOwner {
            return dialog.bindDialogToLifecycle(dialog)
        }
    }

    // ==============================================
    // Properties
    // ==============================================

    lateinit var binding: DialogBetResultBinding
    
    /**
     * Required: onCreate throws if it is absent, so later code reads it without checks.
     */
    private lateinit var uiModel: BetUiModel
    private var betRequest: IBetInfoRequest? = null
    private var orderItem: OrderStatusPopupManager.OrderItem? = null
    /**
     * Set only in setupMatchList, so it stays uninitialised for page type 2 or when either list is
     * empty.
     */
    private lateinit var adapter: BindingAdapter
    
    // 保存投注來源頁面類型
    private var pageFrom: Int = -1
    
    /**
     * Nulled in onDetach so the dialog does not keep a reference to its host.
     */
    private var balanceListener: OnBalanceUpdateListener? = null

    /**
     * Lazy, so the owner is built on first access when createContentView assigns it to the
     * binding.
     */
    private val lifecycleOwner: LifecycleOwner by lazy {
        createLifecycleOwner(this)
    }

    private fun setupBottomSheet(): View {
        // The listener fires once the sheet is shown and laid out, which lets expandBottomSheet
        // read its measured height.
        getBottomSheetDialog().setOnShowListener { dialog -> expandBottomSheet(dialog) }
        return binding.root
    }

    /**
     * Setup match list only for a successful submission
     * that has both wager items and bet selections
     */
    private fun checkAndSetupMatchList() {
        // 只有投注提交成功时才设置押注列表
        if (pageFrom == 1) {
            // Both lists must be non-empty; a single empty list leaves the RecyclerView without an
            // adapter.
            if (uiModel.wagerItemList.isNotEmpty() && uiModel.betSelectionItems.isNotEmpty()) {
                setupMatchList()
            }
        }
    }

    /**
     * Setup match list with all betting details
     */
    private fun setupMatchList() {
        // Nested scrolling is turned off, so the RecyclerView does not pass nested scroll events
        // to the enclosing sheet.
        val listBetMatch = binding.rootLayout.findViewById<RecyclerView>(R.id.list_bet_match)
        listBetMatch.isNestedScrollingEnabled = false

        adapter = listBetMatch!!.linear().setup {
            setupMatchItemType(this, it)
        }

        // Any other request type, or no request at all, gives null here, and buildMatchModels
        // receives that null.
        val betInfoRequest = betRequest as? BetInfoRequest.Request
        adapter.setModels(OBMultiSelectOneCorrectScore.buildMatchModels(betInfoRequest, uiModel.wagerItemList))
    }

    /**
     * Bind action buttons
     */
    private fun bindButtons() {
        // Betting slip button
        binding.rootLayout.findViewById<Button>(R.id.action_betting_slip)?.throttleClick { onBettingSlipClick(this@BetResultDialogFragment, this) }

        // Confirm button
        binding.rootLayout.findViewById<Button>(R.id.btn_confirmation)?.throttleClick { onConfirmClick(this@BetResultDialogFragment, this) }

        // Top up button
        binding.rootLayout.findViewById<FrameLayout>(R.id.action_top_up)?.throttleClick { onTopUpClick(this@BetResultDialogFragment, this) }
    }

    // ==============================================
    // Lifecycle
    // ==============================================

    override fun createContentView(): View {
        // Inflate main binding
        binding = DialogBetResultBinding.inflate(
            layoutInflater,
            null,
            false
        )

        // Set lifecycle owner for data binding
        binding.lifecycleOwner = lifecycleOwner

        // The variant layout chosen below is added as a child of this frame.
        val containerView = binding.root.findViewById<FrameLayout>(R.id.rootView)

        // pageFrom comes from onCreate; anything other than 1 or 2, including -1 and 0, reaches
        // the else branch and throws.
        when (pageFrom) {
            1 -> {
                //----------------------------- Inflate dialog_bet_result_status ------------------------------

                val resultBinding = DialogBetResultStatusBinding.inflate(
                    layoutInflater,
                    null,
                    false
                )

                // A null stake yields a null summary, while totalWinAmount is formatted with no
                // null check.
                resultBinding.setSummaryText(uiModel.totalBetAmount?.let { it.convertToFormatAmount() })
                resultBinding.setDetailText(uiModel.totalWinAmount.convertToFormatAmount())
                resultBinding.setBetModel(uiModel)

                containerView.addView(resultBinding.root)
            }
            2 -> {
                //----------------------------- Inflate dialog_bet_not_enough_balance ------------------------------
                val itemView = DialogBetNotEnoughBalanceBinding.inflate(
                    layoutInflater,
                    null,
                    false
                )

                // 计算差额：投注总金额 - 余额
                val totalBetAmount = uiModel.totalBetAmount?.replace(",", "")?.toDouble() ?: 0.0
                val balance = uiModel.userBalance?.toDouble() ?: 0.0
                val shortfall = totalBetAmount - balance

                // The shortfall goes to text through Double.toString before formatting, and it is
                // negative whenever the balance exceeds the stake.
                itemView.setBalanceNotEnoughAmount(shortfall.toString().convertToFormatAmount())
                itemView.setTotalStake(uiModel.totalBetAmount?.let { it.convertToFormatAmount() })
                itemView.setUserBalance(uiModel.userBalance?.let { it.convertToFormatAmount() })

                containerView.addView(itemView.root)
            }
            else -> {
                // The message reports a status that is absent, but this branch also catches any
                // unknown value.
                throw IllegalArgumentException("Bet result status parameter is required")
            }
        }

        return binding.root
    }

    /**
     * Whether an order item was passed in
     */
    fun hasOrderItem(): Boolean {
        return orderItem != null
    }

    /**
     * The parent fragment is checked before the activity, and whatever is found replaces a
     * listener set earlier through setBalanceUpdateListener.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // 透過 parentFragment 或 activity 取得 listener
        balanceListener = parentFragment as? OnBalanceUpdateListener
            ?: activity as? OnBalanceUpdateListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getInt returns 0 when the bundle exists but lacks the key, so that case also ends in the
        // throw in createContentView.
        pageFrom = arguments?.getInt(ARGS_PAGE_FROM) ?: -1
        // From API 33 the typed getSerializable is used; either way a result that is not an
        // IBetInfoRequest becomes null.
        betRequest = arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getSerializable(ARGS_REQUEST, Serializable::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getSerializable(ARGS_REQUEST)
            }
        } as? IBetInfoRequest
        // Throws when there are no arguments, when the key is missing, or when the stored value is
        // not a BetUiModel.
        uiModel = arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getSerializable(ARGS_DATA, BetUiModel::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getSerializable(ARGS_DATA) as? BetUiModel
            }
        } ?: throw IllegalArgumentException("Missing required parameter[BetResultDialogFragment.kt line 70]")
        // Null when no order item was passed, which keeps onDismiss from enqueuing.
        orderItem = arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getSerializable(ARGS_ORDER_ITEM, OrderStatusPopupManager.OrderItem::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getSerializable(ARGS_ORDER_ITEM) as? OrderStatusPopupManager.OrderItem
            }
        }
    }

    /**
     * Called when the view is created
     * Sets up bottom sheet, buttons and match list
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Setup bottom sheet behavior
        setupBottomSheet()

        // These lookups and checkAndSetupMatchList all search binding.rootLayout, so binding must
        // already be inflated by createContentView.
        bindButtons()
        // Conditionally setup match list
        checkAndSetupMatchList()

        // The view returned by setupBottomSheet is discarded, and the base class's view is
        // returned.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDetach() {
        super.onDetach()
        balanceListener = null
    }

    /**
     * Lifecycle callback when dialog is dismissed
     * Passes the order item to the popup manager whenever the dialog is closed
     */
    override fun onDismiss(dialog: DialogInterface) {
        // This runs on every dismissal, whether from a button, back or an outside touch, and
        // always after any listener call made by the buttons.
        if (hasOrderItem()) {
            val popupManager = OrderStatusPopupManager.getInstance()
            popupManager.enqueueOrder(orderItem!!)
        }

        super.onDismiss(dialog)
    }

    /**
     * 防止 Fragment 被 FragmentManager 自動恢復
     */
    override fun onSaveInstanceState(outState: Bundle) {
        // 不呼叫 super，不保存 Dialog 狀態，讓系統不去自動 show 它
    }

    /**
     * A listener set before attach is overwritten in onAttach, and any listener is cleared in
     * onDetach.
     */
    fun setBalanceUpdateListener(listener: OnBalanceUpdateListener?) {
        this.balanceListener = listener
    }
}

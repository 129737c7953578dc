/*
 * Shows one red-list plan's detail screen: it hands the routed plan id to
 * RedListPlanDetailViewModel, then redraws header, follow button, purchase countdown and bet
 * options each time a non-null UI state arrives. bindPlanDetail turns the plan model into an
 * ExpertRecommendationsRequest, which drives both the fragment-scoped
 * RedListPushBetOptionsViewModel and the child RedListPushBetOptionsFragment. A selection made in
 * that child fragment is kept in selectedOdd and opens a SingleBetDialogFragment when the content
 * area is tapped. A local CountDownTimer and the analyse view's own countdown are cancelled on
 * view and fragment destruction, and the bet dialog is dismissed on stop.
 */
package com.welvarix.php.yahu.ui.module.redlist.plan.detail

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvonor.runtime.utils.FragmentUtils
import com.norvonor.runtime.utils.throttleClick
import com.norvonor.sport.ui.pages.bet.SingleBetDialogFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.welvarix.php.yahu.data.source.repository.moment.MomentRepository
import com.welvarix.php.yahu.data.source.repository.redlist.entity.RedListPlanCommonModel
import com.welvarix.php.yahu.ui.module.redlist.SharedRedListDataRepository
import com.welvarix.php.yahu.ui.module.redlist.buy.RedListPlanBuyDialog
import com.welvarix.php.yahu.ui.module.redlist.pushorders.bets.RedListPushBetOptionsFragment
import com.welvarix.php.yahu.ui.module.redlist.pushorders.bets.RedListPushBetOptionsViewModel
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.SportId
import com.welvarix.sport.sdk.core.data.ob.model.request.BetInfoRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.ExpertRecommendationsRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.ExpertRecommendationsRequest.ExpertRecommendedBetOptionRequest.BetOptionRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.ExpertRecommendationsRequest.ExpertRecommendedBetOptionRequest.HandicapRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.Market
import com.welvarix.sport.sdk.core.network.entities.uiModels.expert.calculateRemainingPurchaseTime
import com.welvarix.sport.sdk.core.network.utils.logTest
import com.welvarix.sport.sdk.core.toast
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentRedListPlanDetailBinding
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield

@AndroidEntryPoint
@Route(path = "/red_list/planDetail;Fragment")
class RedListPlanDetailFragment :
    Hilt_RedListPlanDetailFragment<FragmentRedListPlanDetailBinding>() {

    companion object

    /**
     * Only one purchase countdown runs at a time; it is cancelled and cleared when the plan is
     * bought or the view is destroyed.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Replaced on every non-null bind; click handlers read it, so taps before the first load do
     * nothing.
     */
    private var planModel: RedListPlanCommonModel? = null
    private var betOptionsFragment: RedListPushBetOptionsFragment? = null
    /**
     * Last odd reported by the child fragment's onSelectionChanged; used when the child has no
     * selectedOption of its own.
     */
    private var selectedOdd: Market.Odd.Platform.OB? = null
    private var singleBetDialog: SingleBetDialogFragment? = null
    /**
     * Rebuilt from the model on every bind, but the bet-options view model is created only from
     * the first non-null value.
     */
    private var recommendedBetRequest: ExpertRecommendationsRequest.ExpertRecommendedBetOptionRequest? =
        null

    /**
     * Filled from the route extra keyed "id" and passed to the view model once the view is set up.
     */
    @Autowired(name = "id")
    @JvmField
    var planId: String? = null

    /**
     * Nullable; every check compares with true, so null behaves like false.
     */
    @Autowired(name = "isHome")
    @JvmField
    var isHome: Boolean? = false

    /**
     * When true, tapping the avatar closes the activity instead of opening the user page.
     */
    @Autowired(name = "isFromMasterInfoPage")
    @JvmField
    var fromMasterInfoPage: Boolean = false


    @Inject
    lateinit var viewModelFactory: RedListPushBetOptionsViewModel.AssistedFactory
    /**
     * Created lazily through ViewModelProvider with this fragment as owner, so repeated lookups
     * return the same instance.
     */
    private var betOptionsViewModel: RedListPushBetOptionsViewModel? = null
    private val viewModel: RedListPlanDetailViewModel by viewModels()


    override fun getTitleType(): Int = -1
    override fun isStatusBarPaddingEnabled(): Boolean = false

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentRedListPlanDetailBinding {
        return FragmentRedListPlanDetailBinding.inflate(inflater, container, false).apply {
            // Uses the view lifecycle so data-binding updates stop when the view is destroyed, not
            // when the fragment is.
            setLifecycleOwner(viewLifecycleOwner)
        }
    }

    /**
     * 观察 ViewModel 的状态、刷新结果与事件
     */
    override fun observeViewModel() {
        collectUiEvents(viewModel)
        // The three collectors below run only while the view is at least STARTED and restart on
        // each return to that state.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // Null states are skipped; each real state rebinds the whole screen and ends
                    // any pull-to-refresh spinner.
                    viewModel.uiState.filterNotNull().collect { state ->
                        val model = state.model
                        val markPlanAsPurchased = state.markPlanAsPurchased

                        bindPlanDetail(model, markPlanAsPurchased)
                        stopRefreshing()
                    }
                }

                launch {
                    // Ends the refresh spinner even when a refresh emits no new state.
                    viewModel.refreshFinished.collect {
                        stopRefreshing()
                    }
                }

                launch {
                    viewModel.effects.collect { effect ->
                        when (effect) {
                            is RedListPlanDetailEffect.FollowStatusChanged -> {
                                updateFollowButton(effect.isFollowSuccess)
                            }

                            is RedListPlanDetailEffect.NavigateBuyPlanDialog -> {
                                // The dialog is attached to childFragmentManager, so it belongs to
                                // this fragment.
                                RedListPlanBuyDialog.newInstance(
                                    effect.planId,
                                    effect.info,
                                    true
                                )
                                    .show(childFragmentManager, "buy_plan_dialog")
                            }
                        }
                    }
                }
            }
        }
    }


    override fun onRefreshData() {
        viewModel.refresh()
    }

    private fun initBetOptionsViewModel() {
        // Needs a built request, so this does nothing until bindPlanDetail has run at least once.
        if (betOptionsViewModel == null && recommendedBetRequest != null) {
            betOptionsViewModel = ViewModelProvider(
                this,
                RedListPushBetOptionsViewModel.provideFactory(
                    viewModelFactory,
                    recommendedBetRequest!!
                )
            )[RedListPushBetOptionsViewModel::class.java]
        }
    }

    fun bindBinding() {
        binding?.let { binding ->
            binding.setViewModel(betOptionsViewModel)
            // Forces the new variable into the views now instead of on the next frame.
            binding.executePendingBindings()
        }
    }

    /**
     * 获取状态栏所在的view
     */
    override fun getStatusBarView(): View = binding!!.infoLayout

    // 初始化视图与点击事件
    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        super.initViewsAndEvents(savedInstanceState)

        binding?.let { binding ->
            binding.hintText.run {
                // The "more" link is shown and wired only when the screen is opened with isHome
                // true.
                visibility = if (isHome == true) View.VISIBLE else View.GONE
                if (isHome == true) {
                    text = "更多红单"
                    throttleClick {
                        toast("更多红单")
                        navigateToMainRedList()
                    }
                }
            }

            binding.iconSecond.throttleClick { navigateToMinePage() }

            binding.levelText.throttleClick {
                planModel?.let { model ->
                    val follow =
                        binding.levelText.text == context.getString(R.string.add_guan)
                    viewModel.handleFollowOrUnfollowMaster(
                        isFollow = follow,
                        beUserId = model.userId.toString(),
                        userId = MomentRepository.getInstance().momentUserId,
                        pushOrderId = model.id.toString()
                    )
                }
            }

            binding.actionButton.throttleClick {
                viewModel.onUnlockPlan(planModel?.id?.toString())
            }

            binding.contentLayout.throttleClick {
                // Prefers the child fragment's own selection and falls back to the odd last
                // reported through onSelectionChanged; with neither, the tap is ignored.
                val betOption = betOptionsFragment?.selectedOption ?: selectedOdd
                if (betOption != null) {
                    showSingleBetDialog(betOption)
                }
            }
        }


        viewLifecycleOwner.lifecycleScope.launch {
            // 先让出一次调度，再绑定方案 id
            yield()
            viewModel.bindPlanId(planId)

        }

    }

    private fun navigateToMinePage() {
        if (fromMasterInfoPage) {
            finishActivity()
        } else {
            // Does nothing while no plan has been bound, since name and id come from the model.
            planModel?.let { model ->
                buildPostcard("/moment/minePage")
                    .withString("userName", model.userName)
                    .withString("userId", model.userId?.toString())
                    .withBoolean("isShowPlanPage", true)
                    .navigation()
            }
        }
    }

    /**
     * 跳转到主页面
     */
    private fun navigateToMainRedList() {
        // Sets the shared cachedId to 1 before routing to the main screen with main_type 3.
        SharedRedListDataRepository.cachedId = 1
        buildPostcard("/main/main")
            .withInt(
                "main_type",
                3
            )
            .navigation()

    }

    @SuppressLint("SetTextI18n")
    private fun bindPlanDetail(model: RedListPlanCommonModel?, markPlanAsPurchased: Boolean) {

        // A state without a model leaves the screen as it is.
        if (model == null) {
            return
        }
        planModel = model
        binding?.let { binding ->

            binding.resultText.run {
                visibility =
                    if (model.totalBetAmount == null) View.GONE else View.VISIBLE
                // Hidden when totalBetAmount is null, but the text is still assigned.
                text = model.setTotalBetAmount()
            }
            binding.titleText.text = model.title
            binding.statusText.text = model.createTime
            binding.stakeText.text = model.setWatchAndBoughtCountText()
            Glide.with(requireContext())
                .load(model.headUrl)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .placeholder(R.drawable.icon_fage)
                .into(binding.iconSecond)

            binding.iconFirst.visibility = if (model.isHideVTag()) View.GONE else View.VISIBLE

            binding.oddsText.text = model.nickName

            binding.iconFourth.visibility = if (model.fireIcon == 0) View.VISIBLE else View.GONE
            binding.totalText.run {
                visibility = if (model.isShowStreamWinTag()) View.VISIBLE else View.GONE
                text = "${model.lianHong}连红"
            }

            binding.noteText.run {
                text = model.levelConfigIdName
                visibility = if (model.levelConfigIdName.isNullOrEmpty()) View.GONE else View.VISIBLE
            }


            // Values other than 0, 1 and 2 leave the follow label as it was.
            when (model.follow) {
                //0 关注 1 已关注 2 不显示title
                0 -> {
                    // 可以关注
                    binding.levelText.run {
                        text = this@RedListPlanDetailFragment.context?.getString(R.string.add_guan)
                        visibility = View.VISIBLE
                    }
                }

                1 -> {
                    // 已关注
                    binding.levelText.run {
                        text = this@RedListPlanDetailFragment.context?.getString(R.string.followed_already)
                        visibility = View.VISIBLE
                    }
                }

                2 -> {
                    // 不显示title
                    binding.levelText.visibility = View.GONE
                }
            }

            binding.subtitleText.run {
                if (model.isHideRecently10Results()) {
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE
                    text = model.setCompetitionResultsList()
                }
            }

            // matchType 0 maps to sport type 1 and every other value to 2; the result feeds
            // sportName, the request and the purchase-time calculation.
            val sportType = if (model.matchType == 0) {
                1
            } else {
                2
            }

            // 详情数据转换
            val boughtPlan = model.isBoughtPlan()
            val matchId = model.matchId?.toString() ?: ""
            val homeTeamName = model.homeTeamName ?: ""
            val awayTeamName = model.awayTeamName ?: ""
            val homeLogoUrl = model.homeLogoUrl ?: ""
            val awayLogoUrl = model.awayLogoUrl ?: ""
            val matchTime = model.matchTimeOne
            val sportName = SportId.OB.sportName(sportType)
            val leagueId = model.leagueId?.toString() ?: ""
            val leagueName = model.leagueName ?: ""
            val referenceImageUrl = ""
            // Each bet item becomes one HandicapRequest holding exactly one BetOptionRequest
            // flagged as recommended, with null fields replaced by empty strings; three items give
            // three handicaps, and a null list gives none.
            val handicapRequestList =
                model.betItemsList?.map { betOptionsData ->
                    val handicapId = betOptionsData.handicapId ?: ""
                    val five = betOptionsData.five ?: ""
                    val one = betOptionsData.one ?: ""
                    val betOptionsId = betOptionsData.betItemsId ?: ""
                    val two = betOptionsData.two ?: ""
                    val four = betOptionsData.four ?: ""

                    return@map HandicapRequest(
                        marketId = five,
                        handicapId = handicapId,
                        handicapTitle = one,
                        betOptions = listOf(
                            BetOptionRequest(
                                betOptionId = betOptionsId,
                                betOption = two,
                                betOdds = four,
                                isRecommendedOdds = true
                            )
                        )
                    )
                } ?: emptyList()


            recommendedBetRequest =
                ExpertRecommendationsRequest.createExpertRecommendedBetOptionsRequest(
                    hasBeenPurchasedPlan = boughtPlan,
                    eventId = matchId,
                    homeTeamName = homeTeamName,
                    awayTeamName = awayTeamName,
                    homeTeamLogo = homeLogoUrl,
                    awayTeamLogo = awayLogoUrl,
                    matchStartTimestamp = matchTime,
                    sportId = sportType,
                    sportName = sportName,
                    competitionId = leagueId,
                    competitionName = leagueName,
                    competitionLogo = referenceImageUrl,
                    handicaies = handicapRequestList
                )

            // Only the first call creates the view model, so on later binds the purchase flag
            // below is the only state pushed into it.
            initBetOptionsViewModel()
            // 更新购买状态
            betOptionsViewModel?.hasBeenPurchasedPlan?.set(model.isBoughtPlan())
            bindBinding()

            if (model.isBoughtPlan()) {
                binding.bottomLayout.visibility = View.GONE

                // A bought plan needs no purchase window, so any running countdown is stopped and
                // dropped.
                countDownTimer?.run {
                    cancel()
                    countDownTimer = null
                }

            } else {
                // 未购买
                val remainingMinutes = calculateRemainingPurchaseTime(
                    model.matchTimeOne,
                    sportType
                )
                // A positive result shows the buy bar with the price; zero or less switches the
                // analyse view to its out-of-time state and hides the bar.
                if (remainingMinutes > 0) {

                    // A running timer is kept as is, so repeated binds do not restart it from a
                    // fresh remaining time.
                    if (countDownTimer == null) {
                        startPurchaseCountdown(remainingMinutes)
                    }

                    binding.bottomLayout.visibility = View.VISIBLE
                    binding.profitText.text = "${model.price}积分"
                } else {
                    // 已没有可购买时间了
                    binding.analyseView.showRunOutOfPurchasableTime()
                    binding.bottomLayout.visibility = View.GONE
                }
            }


            // The child bet-options fragment is rebuilt when the state marks the plan as purchased
            // or when none exists yet; otherwise the existing one stays.
            if (markPlanAsPurchased || betOptionsFragment == null) {
                val fragmentRequest = recommendedBetRequest ?: return
                val newFragment = RedListPushBetOptionsFragment.newInstance(fragmentRequest)
                // The old child is removed in a separate transaction before the new one is added
                // into fragmentContainer.
                betOptionsFragment?.let { old ->
                    childFragmentManager.beginTransaction().remove(old).commit()
                }
                betOptionsFragment = newFragment
                // Selecting an option enables the bet button and stores the chosen odd for the
                // content-area tap.
                newFragment.onSelectionChanged = { selected, odd ->
                    betOptionsViewModel?.enableBetButton?.set(selected)
                    selectedOdd = odd
                }

                FragmentUtils.add(childFragmentManager, newFragment, R.id.fragmentContainer)
            }

            val mainAnalyseView = binding.analyseView
            mainAnalyseView.updateView(model)
            // Reassigned on every bind; when the analyse view's countdown ends, it triggers a full
            // refresh.
            mainAnalyseView.countDownTimerFinishCallback = { onRefreshData() }

        }
    }

    private fun showSingleBetDialog(betOption: Market.Odd.Platform.OB) {
        // Blocks a second dialog while one is showing; a dismissed dialog no longer counts as
        // visible.
        if (singleBetDialog?.isVisible==true){
            return
        }

        // Builds a one-bet request from the selected odd, with its max bet amount, using EU odds
        // format.
        val request = BetInfoRequest.createBetInfoRequest(
            betInfo = BetInfoRequest.Bet(mutableListOf(betOption.betInfo)),
            orderMaxBetMoney = BetInfoRequest.BetSelection(mutableListOf(betOption.orderMaxBetMoney)),
            oddsType = "EU"
        )
        val singleBetFragment = SingleBetDialogFragment.newInstance(
            platformIdentifier = PlatformIdentifier.OB,
            addedToCombo = false,
            canComboSelection = false,
            request = request
        )
        // Dismissal resets the selection in both the child fragment and this fragment and disables
        // the bet button, so the next tap needs a new selection.
        singleBetFragment.setDismissCallback {
            betOptionsFragment?.clearSelection()
            selectedOdd = null
            betOptionsViewModel?.enableBetButton?.set(false)
        }

        singleBetFragment.show(
            childFragmentManager,
            SingleBetDialogFragment::class.java.name
        )
        // Kept so onStop can dismiss it.
        singleBetDialog=singleBetFragment
    }

    /**
     * 开始红单分析预测可购买时间倒计时
     */
    private fun startPurchaseCountdown(minutes: Long) {
        // Converts minutes to milliseconds, for example 5 minutes gives 300000 ms; the added term
        // is always zero.
        val totalTime = minutes * 60 * 1000 + 0 * 1000
        // 取消之前的倒计时
        countDownTimer?.cancel()
        countDownTimer = null

        // Ticks once per second; onTick only logs the remaining time, and onFinish hides the buy
        // bar and shows the out-of-time state.
        countDownTimer = object : CountDownTimer(totalTime, 1000) {
            override fun onFinish() {
                binding?.run {
                    analyseView?.showRunOutOfPurchasableTime()
                    bottomLayout?.visibility = View.GONE
                }
                countDownTimer?.cancel()
            }

            override fun onTick(millisUntilFinished: Long) {
                // 计算剩余的分钟、秒
                val seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
                // For example, 125000 ms left gives 125 seconds, logged as 2 minutes and 5
                // seconds.
                val minutes = seconds / 60
                val remainingSeconds = seconds % 60

                logTest("购买方案分析剩余时间: $minutes 分 $remainingSeconds 秒")
            }
        }.also { it.start() }

    }

    /**
     * Reflects the result of a follow or unfollow request; both branches keep the label visible
     * and only swap its text.
     */
    private fun updateFollowButton(isFollowSuccess: Boolean) {
        binding?.apply {
            if (isFollowSuccess) {
                levelText.text = context?.getString(R.string.followed_already)
                levelText.visibility = View.VISIBLE
            } else {
                levelText.text = context?.getString(R.string.add_guan)
                levelText.visibility = View.VISIBLE
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Stops the analyse view's own countdown, which is separate from countDownTimer.
        binding?.analyseView?.cancelCountDown()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The timer's callbacks touch the binding, so it is stopped together with the view.
        countDownTimer?.cancel()
        countDownTimer = null
    }


    override fun onPause() {
        super.onPause()
        // Tells the bet-options view model whether the screen is in the foreground; it is paired
        // with the call in onResume.
        betOptionsViewModel?.setVisible(false)
    }

    override fun onResume() {
        super.onResume()
        betOptionsViewModel?.setVisible(true)
    }

    override fun onStop() {
        super.onStop()
        // dismissAllowingStateLoss lets the dialog close even after instance state has been saved.
        singleBetDialog?.run{
            dismissAllowingStateLoss()
        }
    }
}

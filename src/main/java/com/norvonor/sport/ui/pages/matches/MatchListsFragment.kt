package com.norvonor.sport.ui.pages.matches

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.norvonor.runtime.components.looper.WeakHandler
import com.norvonor.runtime.utils.throttleClick
import com.norvonor.runtime.widget.networkmonitoring.ConnectivityChecker
import com.norvonor.sport.DataManager
import com.norvonor.sport.R
import com.norvonor.sport.databinding.FragmentMatchListsBinding
import com.norvonor.sport.ui.FragmentSwitchListener
import com.norvonor.sport.ui.pages.bet.ComboBetDialogFragment
import com.norvonor.sport.ui.pages.detail.event.MaintainEvent
import com.norvonor.sport.ui.pages.matches.banner.repository.BannerFactoryF
import com.norvonor.sport.ui.pages.matches.banner.repository.BannerSourceF
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import javax.inject.Inject

/**
 * The sports page embedded in the home screen: it hosts one [MatchListFragment] (the list of the
 * selected platform), the banner, the combo float button and the no-connection view. The host
 * page hands in what happens on "back to web" and on a login request.
 */
@AndroidEntryPoint
@Route(path = "/matches_page/main;Fragment")
class MatchListsFragment : Hilt_MatchListsFragment(), FragmentSwitchListener {
    @Inject
    @JvmField
    var connectivityChecker: ConnectivityChecker? = null

    fun interface OnWebUrlBackListener {
        fun onBack()
    }

    fun interface OnJumpLoginListener {
        fun onJumpLogin()
    }

    /** The combo pool size shown on the float button. */
    class BetSlipViewModel : ViewModel() {
        val comboCount = MutableLiveData<Int>()
    }

    var webUrlBackListener: OnWebUrlBackListener? = null
        private set
    var jumpLoginBackListener: OnJumpLoginListener? = null
        private set

    val weakHandler: WeakHandler by lazy { WeakHandler() }
    val bannerRepository: BannerSourceF.BuilderF by lazy { BannerFactoryF().create(this) }
    val betSlipViewModel: BetSlipViewModel by viewModels()
    private val viewModel: MatchListViewModel by viewModels()
    lateinit var binding: FragmentMatchListsBinding

    private val matchListFragment: MatchListFragment?
        get() = if (isAdded) childFragmentManager.findFragmentById(R.id.container) as? MatchListFragment else null

    fun setOnWebUrlBackListener(listener: OnWebUrlBackListener) {
        webUrlBackListener = listener
    }

    fun setOnJumpLoginListener(listener: OnJumpLoginListener) {
        jumpLoginBackListener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMatchListsBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (matchListFragment == null) {
            showMatchList()
        }
        binding.comboFloatView.refreshEndPosition()
        betSlipViewModel.comboCount.observe(viewLifecycleOwner) { count ->
            binding.comboFloatView.showCombo(count)
        }
        binding.comboFloatView.throttleClick { openComboDialog() }
        initLazyViews()
    }

    override fun onDestroy() {
        weakHandler.removeMessages(0)
        super.onDestroy()
        bannerRepository.dataSource.cancelPolling("polling_banner_api")
        bannerRepository.dataSource.cancelPolling("polling_announcement_api")
    }

    /** A platform was picked in the list's popup: the list starts again on it. */
    override fun onFragmentSwitch(position: Int) {
        showMatchList()
    }

    private fun showMatchList() {
        childFragmentManager.beginTransaction()
            .replace(R.id.container, MatchListFragment().apply { arguments = this@MatchListsFragment.arguments ?: Bundle() })
            .commit()
    }

    /** Shows the no-connection view (inflated on first need) while the device is offline. */
    fun initLazyViews() {
        val connected = connectivityChecker?.isConnected == true
        val stub = binding.stubNoConnection
        if (!connected && !stub.isInflated) {
            stub.viewStub?.inflate()
        }
        (stub.root as? ImageView)?.isVisible = !connected
    }

    fun canScrollUp(): Boolean = matchListFragment?.binding?.list?.canScrollVertically(-1) == true

    fun refreshMatches() {
        matchListFragment?.uiHelper?.refreshMatches()
    }

    fun showMaintenance(status: Boolean, maintenanceContent: String?) {
        if (status) {
            matchListFragment?.showMaintenance(MaintainEvent(true, maintenanceContent.orEmpty()))
        }
    }

    /** A new market type shows the banner again; the combo market hides it. */
    fun onMarketTypeChanged() {
        setBannerVisible(true)
    }

    fun setBannerVisible(visible: Boolean) {
        binding.commonContainerId.isVisible = visible
    }

    fun openEventDetail(request: Serializable?, model: EventUiModel) {
        ARouter.getInstance().build("/matches_page/detail")
            .withSerializable("markets_request", request)
            .withParcelable("param_league_ui_model", model)
            .navigation()
    }

    fun refreshBetSlip() {
        matchListFragment?.let {
            betSlipViewModel.comboCount.value = it.dataManager.oddsStorage.comboPoolCount
        }
    }

    fun playAddToSlipAnimation(target: View) {
        binding.comboFloatView.attachToTarget(target)
    }

    /** The float button stays over the list while it scrolls: its end point was measured as the page started. */
    fun onChildListScrolled() = Unit

    /** The combo slip, as the champion screen opens it: on closing, the float shows the pool's count and the events are asked again. */
    private fun openComboDialog() {
        val fragment = ComboBetDialogFragment.newInstance(DataManager.getCurrentPlatform())
        fragment.onDismissCallback = {
            refreshBetSlip()
            refreshMatches()
        }
        fragment.show(childFragmentManager, ComboBetDialogFragment::class.java.name)
    }

    fun isBusy(): Boolean = isLoadingDialogShowing()

    fun isPageVisible(): Boolean = isResumed && isVisible
}

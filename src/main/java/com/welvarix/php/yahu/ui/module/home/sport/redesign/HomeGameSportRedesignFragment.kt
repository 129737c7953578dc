/*
 * Shows a menu of sport platforms loaded by the view model and hosts a MatchListsFragment child
 * only for platforms that isNativePlatform accepts (nativeId "1" and code OB or FB). Other
 * platforms are entered through the view model after a login check. View model results arrive as
 * effects, collected while the view is STARTED. renderGameList caches the list, restores the last
 * chosen code from SharedPreferences and then selects a native platform. The platforms field and
 * the matchListsFragment reference are shared by the click, switch and effect handlers, and both
 * are reset in onDestroyView.
 */
package com.welvarix.php.yahu.ui.module.home.sport.redesign

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.edit
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import com.norvonor.runtime.QYApp
import com.norvonor.sport.DataManager
import com.norvonor.sport.data.OtherPlatBean
import com.norvonor.sport.ui.FragmentSwitchListener
import com.norvonor.sport.ui.ScrollListener
import com.norvonor.sport.ui.pages.home.ThirdPartyAuthorizationCodeApiBuilder
import com.norvonor.sport.ui.pages.matches.MatchListsFragment
import com.blankj.utilcode.util.GsonUtils
import com.google.android.material.appbar.AppBarLayout
import com.welvarix.php.yahu.data.source.entity.app.SportMaintainResponse
import com.welvarix.php.yahu.data.source.entity.usercenter.UniversalPlatform
import com.welvarix.php.yahu.data.source.utils.net.GlobalCache
import com.welvarix.php.yahu.data.source.utils.net.error.ServerStatusCode
import com.welvarix.php.yahu.ui.module.app.main.MainUiSharedEvents
import com.welvarix.php.yahu.ui.module.home.adapter.HomeSportsRvMenuAdapter
import com.welvarix.php.yahu.ui.mvvm.collectLoading
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.utils.BrowserUtils
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.toast
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentHomeGameSportRedesignBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class HomeGameSportRedesignFragment : Hilt_HomeGameSportRedesignFragment<FragmentHomeGameSportRedesignBinding>(), ScrollListener, FragmentSwitchListener {

    @Inject
    lateinit var mainUiSharedEvents: MainUiSharedEvents

    private val viewModelDelegate: HomeGameSportRedesignViewModel by viewModels()

    private val menuAdapterDelegate by lazy {
        HomeSportsRvMenuAdapter()
    }

    /**
     * Holds the child most recently created by selectPlatform. It stays null until a native
     * platform is selected, so every call made through it is skipped before then.
     */
    private var matchListsFragment: MatchListsFragment? = null

    /**
     * Holds the last list passed to updatePlatforms. Menu positions index into it, and
     * onGameListError uses its emptiness to decide whether to toast or only log.
     */
    private var platforms: List<OtherPlatBean> = emptyList()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentHomeGameSportRedesignBinding {
        return FragmentHomeGameSportRedesignBinding.inflate(inflater, container, false)
    }

    override fun initAdapter(savedInstanceState: Bundle?) {
        super.initAdapter(savedInstanceState)
        setupSwipeRefresh()
        setupRecyclerView()
        setupAppBarListener()
        // Loads the list once after the views are wired; the swipe-refresh listener repeats the
        // same call.
        viewModelDelegate.loadGameList()
    }

    override fun observeViewModel() {
        collectUiEvents(viewModelDelegate)
        collectLoading(viewModelDelegate) { isLoading ->
            if (isLoading) {
                showLoading()
            } else {
                hideLoading()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Both collectors are cancelled when the view drops below STARTED and are launched
            // again when it returns.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModelDelegate.effects.collect { handleEffect(it) }
                }
                launch {
                    mainUiSharedEvents.bottomNavSelectedEvent.collect { event ->
                        if (event.isSameTab) {
                            // Reselecting the current bottom tab expands the app bar and
                            // re-initialises the match list.
                            expandAppBar()
                            matchListsFragment?.initLazyViews()
                        }
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        // Drops references tied to the old view, so a recreated view does not reuse a stale child
        // or menu list.
        matchListsFragment = null
        platforms = emptyList()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        App.appDataSource.clearAuthorizationCode(PlatformIdentifier.OB, clearAll = true)
    }

    /**
     * 处理来自 ViewModel 的副作用事件
     */
    private fun handleEffect(effect: HomeGameSportRedesignEffect) {
        when (effect) {
            is HomeGameSportRedesignEffect.RenderGameList -> renderGameList(effect.list)
            HomeGameSportRedesignEffect.FinishGameListRefresh -> hideRefreshing()
            HomeGameSportRedesignEffect.RenderGameListError -> onGameListError()
            HomeGameSportRedesignEffect.SuccessTransferBalance -> refreshMatchList()
            is HomeGameSportRedesignEffect.SportMaintain -> showSportMaintain(effect.maintain)
            is HomeGameSportRedesignEffect.OpenGameUrl -> openGameUrl(effect)
            is HomeGameSportRedesignEffect.HandleSkipSportWeb -> openSportPlatformUrl(effect.plat)
        }
    }

    private fun openGameUrl(effect: HomeGameSportRedesignEffect.OpenGameUrl) {
        // The transfer code is stored in GlobalCache only for webview opens that carry one; every
        // other open goes straight to BrowserUtils.
        if (effect.openType == "webview" && effect.transferCode != null) {
            val universalPlatform = UniversalPlatform().apply {
                setValue(effect.url)
                setCode(effect.transferCode)
            }
            GlobalCache.getInstance().universalPlatform = universalPlatform
        }
        BrowserUtils.openByType(context, effect.openType, effect.url, effect.gameName, isGame = true)
    }

    private fun setupSwipeRefresh() {
        binding?.swipeLayout?.apply {
            setOnRefreshListener {
                isRefreshing = true
                viewModelDelegate.loadGameList()
            }
            setColorSchemeResources(R.color.common_btn_bg)
            // Reporting true blocks pull-to-refresh. That happens when the app bar is not at its
            // top or the match list can still scroll up. With a null binding and no child, both
            // checks give false, so refresh stays allowed.
            setOnChildScrollUpCallback { _, _ ->
                binding?.appBarLayout?.isAtTop() == false || matchListsFragment?.canScrollUp() == true
            }
        }
    }

    /**
     * The bar counts as at the top when it cannot scroll at all (range 0) or its top edge sits at
     * 0. For example, a range of 200 with top -50 gives false.
     */
    fun AppBarLayout.isAtTop(): Boolean = totalScrollRange == 0 || top == 0

    private fun hideRefreshing() {
        binding?.swipeLayout?.isRefreshing = false
    }

    private fun onGameListError() {
        hideRefreshing()
        // If a list is already shown, the failure is only logged and the old menu is kept. The
        // toast appears only when nothing has been loaded yet.
        if (platforms.isEmpty()) {
            toast("加载游戏列表失败，请重试")
        } else {
            Timber.w("Load sport platform list failed, keep cached platform list")
        }
    }

    private fun renderGameList(platforms: List<OtherPlatBean>) {
        // If the fragment is detached, this returns without hiding the refresh indicator.
        val context = context ?: return
        // An empty result leaves the previous menu and the platforms field untouched.
        if (platforms.isEmpty()) {
            hideRefreshing()
            return
        }
        cachePlatformList(platforms)
        val lastSelectedCode = getSelectedPlatCode(context)
        // Example: with saved code "FB" and list [OB, FB, IM], position is 1. A saved code that is
        // no longer in the list falls back to 0.
        val position = if (lastSelectedCode.isNullOrEmpty()) 0 else {
            platforms.indexOfFirst { it.platCode == lastSelectedCode }
                .takeIf { it >= 0 } ?: 0
        }
        updatePlatforms(platforms, position)

        val selectedPlatform = platforms.getOrNull(position)
        // If the restored item is not native, selection moves to the first native platform and
        // that code is saved. Example: [IM, OB] with no saved code gives position 0; if IM is not
        // native and OB is, nativeIndex is 1. With no native platform at all, no child is shown.
        if (selectedPlatform == null || !isNativePlatform(selectedPlatform)) {
            val nativeIndex = platforms.indexOfFirst { isNativePlatform(it) }
            if (nativeIndex >= 0) {
                selectPlatform(nativeIndex)
                selectMenuItem(nativeIndex)
                saveSelectedPlatCode(context, platforms[nativeIndex].platCode.orEmpty())
            }
        } else {
            // The menu already highlights this position through updatePlatforms, so only the child
            // is switched.
            selectPlatform(position)
        }
        hideRefreshing()
    }

    private fun refreshMatchList() {
        // Refreshes only when the child is attached and has a view; otherwise the effect is
        // dropped.
        matchListsFragment
            ?.takeIf { it.isAdded && it.view != null }
            ?.refreshMatches()
    }

    private fun showSportMaintain(maintain: SportMaintainResponse) {
        matchListsFragment?.showMaintenance(
            status = ServerStatusCode.isMaintain(maintain.code),
            maintenanceContent = maintain.message,
        )
    }

    private fun setupAppBarListener() {
        binding?.appBarLayout?.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            viewModelDelegate.notifyAppBarState(
                isFullyExpanded = verticalOffset == 0,
                isFullyCollapsed = verticalOffset == -appBarLayout.totalScrollRange,
            )
        }
    }

    private fun expandAppBar() {
        // Expands without animation and tells the view model the title is expanded; collapseAppBar
        // mirrors this for the collapsed state.
        binding?.appBarLayout?.setExpanded(true, false)
        viewModelDelegate.notifyHomeTitleExpand(true)
    }

    private fun collapseAppBar() {
        binding?.appBarLayout?.setExpanded(false, false)
        viewModelDelegate.notifyHomeTitleExpand(false)
    }

    private fun setupRecyclerView() {
        binding?.recyclerView?.apply {
            isNestedScrollingEnabled = false
            itemAnimator = null
            adapter = menuAdapterDelegate
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Pull-to-refresh is disabled while the menu is dragged or settling and is
                    // re-enabled at idle.
                    binding?.swipeLayout?.isEnabled = newState == RecyclerView.SCROLL_STATE_IDLE
                }
            })
        }
    }

    private fun getPlatformAt(position: Int): OtherPlatBean? {
        return if (position in platforms.indices) {
            platforms[position]
        } else {
            Timber.w("Invalid position $position for platforms with ${platforms.size} items")
            null
        }
    }

    private fun updatePlatforms(platforms: List<OtherPlatBean>, selectedPosition: Int) {
        this.platforms = platforms
        if (platforms.isEmpty()) {
            menuAdapterDelegate.setSelectedPosition(0)
            menuAdapterDelegate.setNewInstance(mutableListOf())
            return
        }

        // Saves the first code only when nothing is stored yet, so the first load records a
        // default choice.
        if (selectedPosition == 0 && getSelectedPlatCode(requireContext()).isNullOrEmpty()) {
            saveSelectedPlatCode(requireContext(), platforms[0].platCode.orEmpty())
        }
        if ((binding?.recyclerView?.adapter) == null) {
            binding?.recyclerView?.adapter = menuAdapterDelegate
        }
        // The highlight index is clamped, so position 5 with 3 items highlights index 2.
        menuAdapterDelegate.setSelectedPosition(selectedPosition.coerceIn(0, platforms.lastIndex))
        menuAdapterDelegate.setNewInstance(platforms.toMutableList())
        // The listener is set again on each update. Click positions are resolved against the
        // platforms field, not the adapter data.
        menuAdapterDelegate.setOnItemClickListener { _, _, pos ->
            onPlatformClick(pos)
        }
    }

    /**
     * Native platforms switch the child match list. Other platforms require a login before the
     * view model enters the game; without a login, this navigates to the login page and leaves the
     * selection unchanged.
     */
    private fun onPlatformClick(position: Int) {
        val platform = getPlatformAt(position) ?: return
        if (isNativePlatform(platform)) {
            selectMenuItem(position)
            saveSelectedPlatCode(requireContext(), platform.platCode.orEmpty())
            selectPlatform(position)
        } else if (checkLogin(false)) {
            selectMenuItem(position)
            saveSelectedPlatCode(requireContext(), platform.platCode.orEmpty())
            viewModelDelegate.click2EnterGame(platform)
        } else {
            navigate("/login/login")
        }
    }

    private fun selectPlatform(position: Int) {
        // Only native platforms get a child; others are logged and ignored.
        val platform = getPlatformAt(position) ?: return
        if (!isNativePlatform(platform)) {
            Timber.w("Platform ${platform.platCode} not supported for MatchListsFragment")
            return
        }

        // The shared current platform is set before the child is created.
        DataManager.setCurrentPlatform(getPlatformIdentifier(platform.platCode))
        // A new child is created on every call, even for the same platform. replace removes the
        // previous one, and commitAllowingStateLoss lets the commit run after state has been
        // saved.
        matchListsFragment = createMatchFragment(platform).also { fragment ->
            childFragmentManager.beginTransaction().replace(R.id.fragmentContainer, fragment).commitAllowingStateLoss()
        }

        // The auto-transfer status is requested only when checkLogin(false) returns
        // true.
        if (checkLogin(false)) {
            viewModelDelegate.getAutoTransferStatus(platform.platCode)
        }
    }

    /**
     * Any code other than BTI, IM or FB maps to OB, including "OB" itself.
     */
    private fun getPlatformIdentifier(platformCode: String): PlatformIdentifier {
        return when (platformCode) {
            "BTI" -> PlatformIdentifier.BTI
            "IM" -> PlatformIdentifier.IM
            "FB" -> PlatformIdentifier.FB
            else -> PlatformIdentifier.OB
        }
    }

    private fun createMatchFragment(platform: OtherPlatBean): MatchListsFragment {
        val matchAgent = QYApp.getInstance().appRouter.build("/matches_page/main;Fragment")
        // The router result is cast to MatchListsFragment. Maintenance status for the platform is
        // requested here; showSportMaintain later delivers it to matchListsFragment, which is
        // assigned after this returns.
        return (matchAgent.navigation() as MatchListsFragment).apply {
            viewModelDelegate.getSportMaintain(platform.platCode)
            // Returning from the web page re-enters the same platform through enterPlatform.
            setOnWebUrlBackListener { enterPlatform(platform) }
            setOnJumpLoginListener { this@HomeGameSportRedesignFragment.navigate("/login/login") }
        }
    }

    private fun enterPlatform(homePlatformEntity: OtherPlatBean?) {
        if (!checkLogin(false)) {
            navigate("/login/login")
            return
        }

        // A missing or non-native platform also leads to the login page, not to an error.
        if (homePlatformEntity == null || !isNativePlatform(homePlatformEntity)) {
            navigate("/login/login")
            return
        }

        val platCode = homePlatformEntity.platCode ?: return

        // gameCode and transferCode fall back to platCode when they are null or empty. For
        // example, platCode "OB" with gameCode "" sends "OB" as the game code.
        val gameCode = homePlatformEntity.gameCode
            ?.takeIf { it.isNotEmpty() }
            ?: platCode

        val transferCode = homePlatformEntity.transferCode
            ?.takeIf {  it.isNotEmpty() }
            ?: platCode

        viewModelDelegate.click2GetPlatUrl(
            platCode,
            gameCode,
            transferCode,
            homePlatformEntity.gameName,
            true,
        )
    }

    private fun isNativePlatform(platform: OtherPlatBean): Boolean {
        // nativeId must be the string "1", and both conditions must hold.
        return platform.nativeId == "1" &&
            platform.platCode in listOf("OB", "FB")
    }

    private fun selectMenuItem(position: Int) {
        // Checks the adapter's own data, which can differ from the platforms field if they fall
        // out of step.
        if (menuAdapterDelegate.data.isNotEmpty() && position in menuAdapterDelegate.data.indices) {
            menuAdapterDelegate.updateSelection(position)
        } else {
            Timber.w("Invalid position $position for menuAdapter with ${menuAdapterDelegate.itemCount} items")
        }
    }

    /**
     * 处理来自 ViewModel 的 Effect 中的跳过体育网页事件
     */
    private fun openSportPlatformUrl(plat: PlatformIdentifier) {
        // Skips the request while the host activity is finishing.
        if (activity?.isFinishing == true) {
            return
        }
        // Any identifier other than OB uses the FB resources and the transfer code "fb".
        val isOb = plat == PlatformIdentifier.OB
        viewModelDelegate.click2GetPlatUrl(
            getString(if (isOb) R.string.ob_platform_code else R.string.fb_platform_code),
            getString(if (isOb) R.string.ob_game_code else R.string.fb_game_code),
            if (isOb) "ob" else "fb",
            getString(if (isOb) R.string.sport_ob else R.string.sport_fb),
            gotoSportWeb = true,
        )
    }

    private fun getSelectedPlatCode(context: Context): String? {
        return try {
            // The file "SportPreferences" is shared with saveSelectedPlatCode and
            // cachePlatformList. Any exception is logged and returns null, which the callers treat
            // as "no saved choice".
            val prefs = context.getSharedPreferences("SportPreferences", Context.MODE_PRIVATE)
            prefs.getString("selected_plat_code", null)
        } catch (e: Exception) {
            Timber.e(e, "Failed to get selected platform code")
            null
        }
    }

    private fun saveSelectedPlatCode(context: Context, platCode: String) {
        try {
            val prefs = context.getSharedPreferences("SportPreferences", Context.MODE_PRIVATE)
            // Uses the androidx edit default, so the value is applied asynchronously rather than
            // committed.
            prefs.edit {
                putString("selected_plat_code", platCode)
            }
        } catch (e: Exception) {
            Timber.e(e, "Failed to save selected platform code")
        }
    }

    private fun cachePlatformList(platforms: List<OtherPlatBean>) {
        val context = context ?: return
        try {
            val prefs = context.getSharedPreferences("SportPreferences", Context.MODE_PRIVATE)
            prefs.edit {
                // Stores the whole list as JSON under its own key in the same file; this class
                // only writes that key.
                putString("platform_list_json", GsonUtils.toJson(platforms))
            }
        } catch (e: Exception) {
            Timber.e(e, "Failed to sync sport platform list for uisport")
        }
    }

    /**
     * ScrollListener callbacks from the child drive the app bar and keep the view model's title
     * state in step.
     */
    override fun onTopReached(recyclerViewHeight: Int) {
        expandAppBar()
    }

    override fun onTopLeft(recyclerViewHeight: Int) {
        collapseAppBar()
    }

    override fun onFragmentSwitch(position: Int) {
        val platform = getPlatformAt(position) ?: return
        selectMenuItem(position)
        // The highlight and saved code change before the login check, even if the platform is not
        // entered.
        platform.platCode?.let { saveSelectedPlatCode(requireContext(), it) }
        when {
            isNativePlatform(platform) -> selectPlatform(position)
            // A non-native platform without a login only calls checkLogin(true) here, instead of
            // navigating to login as onPlatformClick does.
            checkLogin(true) -> viewModelDelegate.click2EnterGame(platform)
        }
    }

    companion object {
        fun newInstance(): HomeGameSportRedesignFragment = HomeGameSportRedesignFragment()
    }
}

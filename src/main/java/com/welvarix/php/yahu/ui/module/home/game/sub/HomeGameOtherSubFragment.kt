/*
 * Shows the game platforms for one category tag taken from the fragment arguments, loads them
 * through the view model and turns its effects into list updates, navigation and browser launches.
 * initViewsAndEvents wires the swipe layout, the touch arbitration, the adapter and its click
 * routing, then starts the first load. observeViewModel collects effects and refresh completion
 * while the view is at least STARTED, and handleEffect dispatches each effect. Every rendered list
 * schedules one delayed balance query, and login or logout effects switch the adapter's logged-in
 * state. onResume and onPause report page visibility to the view model.
 */
package com.welvarix.php.yahu.ui.module.home.game.sub

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvarix.php.yahu.data.source.entity.gameslobby.OtherPlatBean
import com.welvarix.php.yahu.data.source.entity.usercenter.UniversalPlatform
import com.welvarix.php.yahu.data.source.utils.net.GlobalCache
import com.welvarix.php.yahu.ui.base.CommonTipDialog
import com.welvarix.php.yahu.ui.module.home.game.adapter.HomeGameOtherRvAdapter
import com.welvarix.php.yahu.ui.module.lobby.gameslobby.transfer.PlatTransferInDialogFragment
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.utils.BrowserUtils
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentHomeGameOtherSubBinding
import kotlinx.coroutines.launch
import kotlin.math.abs

class HomeGameOtherSubFragment :
    Hilt_HomeGameOtherSubFragment<FragmentHomeGameOtherSubBinding>() {

    companion object {
        /**
         * Stores the tag under "tag", the same key the typeTag getter reads; without it onRefresh
         * does nothing and no list is loaded.
         */
        fun newInstance(typeTag: String): HomeGameOtherSubFragment {
            return HomeGameOtherSubFragment().apply {
                arguments = Bundle().apply {
                    putString("tag", typeTag)
                }
            }
        }
    }

    private val viewModel by viewModels<HomeGameOtherSubViewModel>()

    /**
     * Kept so effects arriving later can update the list; assigned inside the adapter's apply
     * block below.
     */
    private var otherRvAdapter: HomeGameOtherRvAdapter? = null

    private val typeTag: String?
        get() = arguments?.getString("tag")

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentHomeGameOtherSubBinding.inflate(inflater, container, false)

    override fun onRefresh() {
        // With no tag nothing can reload, so the spinner stops at once; otherwise it stops when
        // refreshFinished emits.
        typeTag?.let { viewModel.refreshFromPull(it) } ?: stopRefreshing()
    }

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        super.initViewsAndEvents(savedInstanceState)

        // Returning true while the list can still scroll up keeps pull-to-refresh from starting
        // until the list is at its top.
        binding?.swipeLayout?.setOnChildScrollUpCallback { _, child ->
            (child as? RecyclerView)?.canScrollVertically(-1) == true
        }

        binding?.rvGameOtherSub?.apply {
            // Captured by the listener closure and shared across one gesture's events, reset on
            // each ACTION_DOWN.
            var downX = 0f
            var downY = 0f
            // Lets the parent intercept horizontal drags and keeps vertical drags in the list
            addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
                override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                    when (e.actionMasked) {
                        MotionEvent.ACTION_DOWN -> {
                            downX = e.x
                            downY = e.y
                            // Each new gesture starts with the parent allowed to intercept until a
                            // direction is known.
                            rv.parent?.requestDisallowInterceptTouchEvent(false)
                        }
                        MotionEvent.ACTION_MOVE -> {
                            val dx = e.x - downX
                            val dy = e.y - downY
                            val touchSlop = ViewConfiguration.get(rv.context).scaledTouchSlop.toFloat()
                            // Example: slop 16, dx 30, dy 10 gives false, so the parent may take
                            // the horizontal drag; dx 5, dy 40 gives true and the list keeps it.
                            if (abs(dx) > touchSlop || abs(dy) > touchSlop) {
                                rv.parent?.requestDisallowInterceptTouchEvent(abs(dy) > abs(dx))
                            }
                        }
                        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                            rv.parent?.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                    // Never consumes the event; it only steers whether the parent may intercept.
                    return false
                }
            })
            layoutManager = LinearLayoutManager(context)
            val a = HomeGameOtherRvAdapter().apply {
                // Initial state uses checkLogin(false), while the actions that need a login pass
                // true.
                setLoggedIn(checkLogin(false))

                setOnItemChildClickListener { adapter, view, position ->
                    val item = adapter.getItem(position) as OtherPlatBean

                    when (view.id) {
                        R.id.fl_enter_game, R.id.iv_game_icon -> {
                            // The "QP" category opens a route with the game name as "sub" instead
                            // of entering a game, and needs no login check.
                            if (typeTag == "QP") {
                                val sub = item.gameName
                                val bundle = Bundle().apply {
                                    putString("sub", sub)
                                }
                                buildPostcard("/game/platform/chess").with(bundle).navigation()
                            } else {
                                if (checkLogin(true)) {
                                    viewModel.click2EnterGame(item)
                                }
                            }
                        }

                        R.id.click_overlay -> {
                            viewModel.notifyLiveLZTEnter()
                        }

                        R.id.iv_lock -> {
                            if (checkLogin(false)) {
                                // The notice dialog appears only when status is non-empty and
                                // differs from "10000", showing item.errorMsg.
                                if (item.status.isNullOrEmpty() || item.status == "10000") return@setOnItemChildClickListener

                                CommonTipDialog.Builder()
                                    .setTitle(getString(R.string.notice))
                                    .setContent(item.errorMsg)
                                    .setRightButtonText(getString(R.string.i_know))
                                    .build()
                                    .show(childFragmentManager, "delete_confirm_dialog")
                            }
                        }

                        R.id.tv_transfer_in -> {
                            if (checkLogin(true)) {
                                // The transfer dialog receives the platform as gameName plus
                                // transferCode, the same pairing openGameUrl caches.
                                val universalPlatform = UniversalPlatform().apply {
                                    this.value = item.gameName
                                    this.code = item.transferCode
                                }
                                val dialog = PlatTransferInDialogFragment.newInstance(universalPlatform)
                                dialog.show(childFragmentManager, null)
                            }
                        }
                    }
                }
                otherRvAdapter = this
            }
            adapter = a
        }

        typeTag?.let { viewModel.loadGameList(it) }
    }

    override fun observeViewModel() {
        collectUiEvents(viewModel)

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled below STARTED and restarted on return; the two child
            // launches let both flows be collected at once.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.effects.collect { effect -> handleEffect(effect) }
                }
                launch {
                    viewModel.refreshFinished.collect {
                        stopRefreshing()
                    }
                }
            }
        }
    }

    /**
     * Public entry for callers outside this fragment; it only mirrors the private readiness check.
     */
    fun shouldQueryBalance(): Boolean {
        return isFragmentReady()
    }

    private fun isFragmentReady(): Boolean {
        // Needs the binding and view to exist and the fragment to be resumed, so queries are not
        // sent while hidden or torn down.
        return binding != null && view != null && isResumed && lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
    }

    // 显式重建状态
    fun refreshBalances() {
        // Also reached via the LoginToRefreshBalance effect; marks the adapter logged in and
        // queries only when rows exist and the page is ready.
        if (!checkLogin(false)) return
        otherRvAdapter
            ?.apply {
                setLoggedIn(true)  // 设置登录状态
                if (data.isNotEmpty() && isFragmentReady()) {
                    viewModel.queryAllPlatBalance(isFragmentReady())
                }
            }
    }

    /**
     * Holds at most one delayed balance query; replaced on each render and cancelled in
     * onDestroyView.
     */
    private var pendingRunnable: Runnable? = null

    private fun handleEffect(effect: HomeGameOtherSubEffect) {
        when (effect) {
            is HomeGameOtherSubEffect.RenderGameList -> renderGameList(effect.list)
            is HomeGameOtherSubEffect.RefreshPlatBalance -> refreshPlatBalanceAt(effect.position)
            HomeGameOtherSubEffect.RevertToNotLogin -> revertToNotLogin()
            HomeGameOtherSubEffect.LoginToRefreshBalance -> refreshBalances()
            is HomeGameOtherSubEffect.OpenGameUrl -> openGameUrl(effect)
            is HomeGameOtherSubEffect.OpenLiveLZT -> openLiveLZT(effect)
        }
    }

    private fun openGameUrl(effect: HomeGameOtherSubEffect.OpenGameUrl) {
        // Only a webview launch with a transfer code stores the platform in GlobalCache before
        // opening.
        if (effect.openType == "webview" && effect.transferCode != null) {
            val universalPlatform = UniversalPlatform().apply {
                this.value = effect.gameName
                this.code = effect.transferCode
            }
            GlobalCache.getInstance().universalPlatform = universalPlatform
        }
        BrowserUtils.openByType(context, effect.openType, effect.url, effect.gameName, true)
    }

    private fun openLiveLZT(effect: HomeGameOtherSubEffect.OpenLiveLZT) {
        if (effect.openType == "webview" && effect.transferCode != null) {
            val universalPlatform = UniversalPlatform().apply {
                this.value = effect.gameName
                this.code = effect.transferCode
            }
            GlobalCache.getInstance().universalPlatform = universalPlatform
        }
        // Unlike openGameUrl, the game name is not passed to the browser helper.
        BrowserUtils.open(context, effect.openType, effect.url, true)
    }

    private fun refreshPlatBalanceAt(position: Int) {
        // Data positions are shifted past header rows, e.g. position 2 with one header updates
        // adapter position 3; payload 0 requests a partial rebind.
        otherRvAdapter?.notifyItemChanged(position + (otherRvAdapter?.headerLayoutCount ?: 0), 0)
    }

    private fun renderGameList(list: List<OtherPlatBean>) {
        otherRvAdapter?.setList(list)

        // Cancelling the previous runnable means several renders in quick succession lead to one
        // query, 200 ms after the last.
        pendingRunnable?.let { binding?.rvGameOtherSub?.removeCallbacks(it) }
        pendingRunnable = Runnable {
            // Conditions are rechecked when the runnable fires, since the page may be paused or
            // logged out during the delay.
            if (shouldQueryBalance() && checkLogin(false) && list.isNotEmpty()) {
                viewModel.queryAllPlatBalance(isFragmentReady())
            }
        }
        // The assertion holds because the field was just assigned; if the binding is gone nothing
        // is posted.
        binding?.rvGameOtherSub?.postDelayed(pendingRunnable!!, 200)
    }

    private fun revertToNotLogin() {
        otherRvAdapter?.apply {
            setLoggedIn(false)
            // Balances are cleared only when rows exist; the adapter is marked logged out in
            // either case.
            if (data.isNotEmpty()) {
                clearBalances()
            }
        }
    }

    override fun onDestroyView() {
        // Cancels a pending query so it cannot run after the view is torn down.
        pendingRunnable?.let { binding?.rvGameOtherSub?.removeCallbacks(it) }
        pendingRunnable = null
        super.onDestroyView()
    }

    override fun onPause() {
        viewModel.setPageVisible(false)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Reported after super.onResume so the view model learns of visibility once the fragment
        // counts as resumed.
        viewModel.setPageVisible(true)
    }
}

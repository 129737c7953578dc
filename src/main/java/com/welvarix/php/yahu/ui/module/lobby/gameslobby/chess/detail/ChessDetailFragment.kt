/*
 * Shows a two-column grid of one platform's chess sub-games, with a balance line and a transfer-in
 * button. The arguments carry the platform name and either a category code or a serialized game
 * list. After the view is set up, the fragment either asks the ViewModel to load games for a
 * category or renders the passed list directly. The ViewModel answers through an effects flow that
 * drives button visibility, the list, the balance text and game launches. The first game's
 * transferCode is kept as the RecyclerView tag, and the transfer dialog and the balance refresh in
 * onResume both read it back.
 */
package com.welvarix.php.yahu.ui.module.lobby.gameslobby.chess.detail

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import com.norvonor.runtime.utils.throttleClick
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.welvarix.commonlibrary.widget.utils.GridSpacingItemDecoration
import com.welvarix.php.yahu.data.source.entity.gameslobby.OtherPlatBean
import com.welvarix.php.yahu.data.source.entity.usercenter.UniversalPlatform
import com.welvarix.php.yahu.data.source.utils.net.GlobalCache
import com.welvarix.php.yahu.ui.module.lobby.gameslobby.transfer.PlatTransferInDialogFragment
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.utils.BrowserUtils
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentGamesLobbyChessDetailBinding
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield

/**
 * 棋牌游戏列表
 *
 * 支持两种入参:
 *  - [newInstanceByCategory]: 通过游戏分类 code 拉取子游戏
 *  - [newInstanceWithPlats]: 直接传子游戏列表
 */
@AndroidEntryPoint
class ChessDetailFragment : Hilt_ChessDetailFragment<FragmentGamesLobbyChessDetailBinding>() {

    private val viewModelDelegate = viewModels<ChessDetailViewModel>()

    private val viewModel: ChessDetailViewModel
        get() = this.viewModelDelegate.value
    /**
     * Becomes true only after showGames renders a non-empty list; onResume checks it so it does
     * not query a balance before a transfer code has been stored.
     */
    private var hasGames = false


    companion object {

        /**
         * 通过游戏分类 code + 平台名称构造详情页(进入详情后由 VM 拉取子游戏)
         *
         * @param platName     平台展示名(用于余额区标题 / 转入弹窗)
         * @param gameCategory 游戏分类 code
         */
        fun newInstanceByCategory(platName: String?, gameCategory: String?): ChessDetailFragment {
            val args = Bundle()
            args.putString("plat", platName)
            args.putString("gameCategory", gameCategory)
            val fragment = ChessDetailFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * 直接传子游戏列表构造详情页
         *
         * @param platName 平台展示名(用于余额区标题 / 转入弹窗)
         * @param plats    子游戏列表,非空时直接渲染
         */
        fun newInstanceWithPlats(platName: String?, plats: List<OtherPlatBean>?): ChessDetailFragment {
            val args = Bundle()
            args.putString("plat", platName)
            // If the list is not Serializable, the safe cast stores null, and the fragment later
            // shows no games.
            args.putSerializable("plats", plats as? Serializable)
            val fragment = ChessDetailFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private val platName: String? get() = arguments?.getString("plat")

    public override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentGamesLobbyChessDetailBinding {
        return FragmentGamesLobbyChessDetailBinding.inflate(inflater, container, false)
    }

    /** 订阅 VM effects 驱动 UI */
    override fun observeViewModel() {
        collectUiEvents(viewModel)
        // The collection is tied to the view lifecycle and runs only while STARTED; it stops on
        // onStop and starts again on onStart.
        this.viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.effects.collect { effect ->
                        when (effect) {
                            is ChessDetailEffect.ShowBalanceArea ->
                                binding?.chessTransferBtn?.visibility =
                                    if (effect.shown) View.VISIBLE else View.GONE
                            is ChessDetailEffect.Games -> showGames(effect.games)
                            is ChessDetailEffect.PlatBalance ->
                                showPlatBalance(effect.balance, effect.isErrorMsg)
                            is ChessDetailEffect.OpenWebUrl -> openGameUrl(effect.gameOpenUrl)
                            is ChessDetailEffect.OpenLoginUrl ->
                                BrowserUtils.openByType(
                                    context, effect.openType, effect.url,
                                    effect.gameName, true,
                                )
                        }
                    }
                }
            }
        }
    }

    /** 拉起游戏 WebView */
    private fun openGameUrl(gameOpenUrl: String?) {
        // A null or empty URL opens nothing; otherwise the webview title is the platform name.
        if (!gameOpenUrl.isNullOrEmpty()) {
            BrowserUtils.openByType(context, "webview",
                gameOpenUrl, this.platName, true)
        }
    }

    /** 展示子游戏列表(挂到 binding.subRecyclerView) */
    private fun showGames(list: List<OtherPlatBean>?) {
        if (!list.isNullOrEmpty()) {
            // Only the first item's transferCode is used for the balance query, the tag and the
            // transfer dialog.
            val transferCode = list[0].transferCode
            binding?.chessSubRv?.tag = transferCode
            // Replaces the null transfer code bound during initViewsAndEvents with the code now
            // known.
            viewModel.bindMeta(platName, transferCode)
            if (checkLogin(false)) {
                viewModel.queryChessPlatBal(transferCode)
            }
            hasGames = true

            val adapter = ChessDetailRvAdapter(list)
            // Clicks are ignored until checkLogin(true) passes; position indexes the same list the
            // adapter was built from.
            adapter.setOnItemClickListener { _, _, position ->
                if (!checkLogin(true)) return@setOnItemClickListener
                val bean = list[position]
                viewModel.getGameOpenUrl(bean, "0") // 获取游戏URL地址
                viewModel.getAutoTransferStatus(bean.transferCode) //判断是否自动转账
            }
            // Renders the whole list; an empty or null list leaves the previous adapter and the
            // "--" placeholder in place.
            binding?.chessSubRv?.setAdapter(adapter)
        }
    }

    /** 展示余额(失败时不显示金额) */
    private fun showPlatBalance(bal: String?, isErrorMsg: Boolean) {
        //<editor-fold desc="-----> 显示余额">
        binding?.chessPlatBalanceTv?.text = SpanUtils(
        ).append(String.format("%s%s", platName, getString(R.string.space))
        ).append(if (isErrorMsg) "" else (getString(R.string.rmb_symbol) + bal)
        ).setForegroundColor(0xFFD68E18.toInt() // 余额字体颜色
        ).create()
        //</editor-fold>
        binding?.chessTransferBtn?.isEnabled = !isErrorMsg
    }

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        super.initViewsAndEvents(savedInstanceState)
        val platName = this.platName
        // Binds the platform name with no transfer code, since no game is known yet.
        this.viewModel.bindMeta(platName, null)
        binding?.apply {
            // 游戏列表
            chessSubRv.isNestedScrollingEnabled = false
            // The two columns match the span count 2 passed to the spacing decoration, which adds
            // 10dp gaps, edges included.
            chessSubRv.layoutManager = GridLayoutManager(activity, 2)
            chessSubRv.addItemDecoration(
                GridSpacingItemDecoration(2, SizeUtils.dp2px(10f.toFloat()), SizeUtils.dp2px(10f.toFloat()),
                    true
                ))
            // A "--" placeholder stays until a PlatBalance effect replaces it.
            chessPlatBalanceTv.text = SpanUtils(
            ).append(String.format("%s%s", platName, getString(R.string.space))
            ).append("--"
            ).setForegroundColor(0xFFD68E18.toInt() // 余额字体颜色
            ).create()

            chessTransferBtn.throttleClick {
                if (!checkLogin(true)) return@throttleClick
                val platform = UniversalPlatform().apply {
                    value = this@ChessDetailFragment.platName
                    // Reads the transfer code stored by showGames; it is null if no games have
                    // been shown yet.
                    code = chessSubRv.getTag() as? String
                }
                val dialog = PlatTransferInDialogFragment.newInstance(platform)
                dialog.show(childFragmentManager, null)
            }
        }

        // Runs on the view lifecycle scope, so the load is cancelled if the view is destroyed
        // first.
        this.viewLifecycleOwner.lifecycleScope.launch {
            // 先让出一次调度再加载数据
            yield()
            viewModel.loadTransferSwitchStatus()
            // A non-empty category always goes through the ViewModel, even if a list was passed.
            // The list is rendered directly only when no category can be resolved.
            val category = resolveGameCategory()
            if (!category.isNullOrEmpty()) {
                viewModel.loadChessGames(category)
            } else {
                @Suppress("UNCHECKED_CAST")
                val plats = arguments?.getSerializable("plats") as? List<OtherPlatBean>
                showGames(plats)
            }
        }
    }

    /** 解析入参中的 gameCategory,缺省时取子游戏列表首项的 platCode */
    private fun resolveGameCategory(): String? {
        val category = arguments?.getString("gameCategory")
        // An explicit category wins even when it is empty; the caller then falls back to the list
        // because it checks isNullOrEmpty.
        if (category != null) return category
        @Suppress("UNCHECKED_CAST")
        val plats = arguments?.getSerializable("plats") as? List<OtherPlatBean>
        // With no category, a list whose first item has platCode "A" resolves to "A". An empty or
        // missing list resolves to null.
        return if (plats.isNullOrEmpty()) null else plats[0].platCode
    }

    /** 根据登录与全局状态显示转账按钮,并重新查询平台余额 */
    override fun onResume() {
        super.onResume()
        // The button shows only when logged in and GlobalCache status equals "0". A
        // ShowBalanceArea effect can set the same button later, and the last write decides.
        binding?.chessTransferBtn?.visibility =
            if (checkLogin(false) && TextUtils.equals("0", GlobalCache.getInstance().status)
            ) View.VISIBLE else View.GONE
        // whether the game code exists
        if (hasGames) {
            // This is the tag set in showGames, so the refresh uses the first game's transferCode.
            val transferCode = binding?.chessSubRv?.tag as? String
            if (!transferCode.isNullOrEmpty()) {
                viewModel.queryChessPlatBal(transferCode)
            }
        }
    }
}

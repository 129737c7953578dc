/*
 * Drives the home recommend tab. The view model publishes HomeRecommendEffect values,
 * observeViewModel collects them while the view is at least STARTED, and handleEffect passes each
 * one to a render or action method that writes into the view binding. Click handlers set up in
 * initViewsAndEvents either navigate directly or call back into the view model. An app update flow
 * runs through showUpdateDialog, startDownload, showDownloadProgress, showInstallDialog and
 * installApk, sharing the listener, progress dialog, connection receiver and saved APK path held
 * in fields. Lifecycle overrides report page visibility to the view model and release the banner
 * cycle, refresh animator and broadcast receiver.
 */
package com.welvarix.php.yahu.ui.module.home.recommend

import android.annotation.SuppressLint
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvonor.runtime.utils.throttleClick
import com.norvonor.sport.DataManager
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.drake.spannable.addSpan
import com.drake.spannable.span.ColorSpan
import com.welvarix.commonlibrary.utils.AppUtils
import com.welvarix.commonlibrary.utils.ToastUtils
import com.welvarix.commonlibrary.utils.kv.KeyValueUtils
import com.welvarix.php.yahu.data.source.entity.app.HomePopAnnouncementItem
import com.welvarix.php.yahu.data.source.entity.gameslobby.HomeClientBean
import com.welvarix.php.yahu.data.source.entity.gameslobby.OtherPlatBean
import com.welvarix.php.yahu.data.source.entity.homepage.HomeBasicInfoResponse
import com.welvarix.php.yahu.data.source.entity.homepage.HomeRecommendFooterResponse
import com.welvarix.php.yahu.data.source.entity.homepage.HomeRecommendRedList
import com.welvarix.php.yahu.data.source.entity.homepage.SponsorImageBean
import com.welvarix.php.yahu.data.source.entity.usercenter.UniversalPlatform
import com.welvarix.php.yahu.data.source.utils.net.GlobalCache
import com.welvarix.php.yahu.navigation.AppNavigator
import com.welvarix.php.yahu.ui.base.BaseLazyFragment
import com.welvarix.php.yahu.ui.base.CommonTipDialog
import com.welvarix.php.yahu.ui.module.home.CustomViewPagerPopup
import com.welvarix.php.yahu.ui.module.home.HomeFragment
import com.welvarix.php.yahu.ui.module.home.adapter.HomeSportEventRvAdapter
import com.welvarix.php.yahu.ui.module.home.update.AppUpdateDiagnostics
import com.welvarix.php.yahu.ui.module.home.update.AppUpdateStorage
import com.welvarix.php.yahu.ui.module.home.update.ConnectionChangeReceiver
import com.welvarix.php.yahu.ui.module.home.update.UpdateFragment
import com.welvarix.php.yahu.ui.module.home.update.UpdateNotificationItem
import com.welvarix.php.yahu.ui.module.home.update.UpdateNotificationListener
import com.welvarix.php.yahu.ui.module.home.update.Version
import com.welvarix.php.yahu.ui.module.sponsor.SponsorImageUtils
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.service.RedPacketRainService
import com.welvarix.php.yahu.ui.utils.AppInternalRouter
import com.welvarix.php.yahu.ui.utils.AppUtil
import com.welvarix.php.yahu.ui.utils.UiUtils
import com.welvarix.php.yahu.ui.utils.VibrationUtils
import com.welvarix.php.yahu.ui.utils.shrinkDecimalPart
import com.welvarix.php.yahu.ui.widget.BannerView
import com.welvarix.php.yahu.utils.BrowserUtils
import com.welvarix.php.yahu.utils.GLogger
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.ob.model.request.MarketsRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentHomeBinding
import com.welvarix.yahu.databinding.FragmentHomeRecommendBinding
import com.liulishuo.filedownloader.FileDownloader
import com.liulishuo.filedownloader.notification.FileDownloadNotificationHelper
import com.umeng.analytics.MobclickAgent
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch

// 首页推荐 Fragment
@AndroidEntryPoint
class HomeRecommendFragment : Hilt_HomeRecommendFragment<FragmentHomeRecommendBinding>() {

    companion object {
        /**
         * Held in the companion, so the last bound event list outlives any single fragment
         * instance and view; the events observer compares against it to skip rebinding an
         * unchanged list.
         */
        var sportEvents: List<EventUiModel>? = null
        /**
         * Returns a fragment with an empty arguments Bundle; nothing in this class reads from it.
         */
        fun newInstance(): HomeRecommendFragment {
            val args = Bundle()
            val fragment = HomeRecommendFragment()
            fragment.arguments = args
            return fragment
        }
    }

    // Lazy ViewModel
    private val viewModel: HomeRecommendViewModel by viewModels()
    /**
     * Created in registerConnectionReceiver and registered on the host activity, then unregistered
     * and cleared in onDestroy.
     */
    private var connectionReceiver: ConnectionChangeReceiver? = null

    /**
     * Read-only view of downloadDialogDismissed for callers outside the fragment.
     */
    val isDownloadDialogDismissed: Boolean
        // 下载进度弹窗是否已被关闭
        get() = downloadDialogDismissed
    /**
     * Becomes true only when a non-forced progress dialog is dismissed; nothing in this class
     * resets it to false.
     */
    private var downloadDialogDismissed = false
    /**
     * Built lazily on the first setRefreshAnimating call and dropped in onDestroyView, because it
     * targets the balance refresh icon of the view that existed when it was built.
     */
    private var refreshAnimator: ObjectAnimator? = null
    /**
     * One progress dialog reused by every showDownloadProgress call; it is created on the first
     * call, so the cancelable setting from that call sticks.
     */
    private var progressDialog: ProgressDialog? = null

    /**
     * Saved by showInstallDialog so onActivityResult can retry the install after the user returns
     * from the unknown-sources settings screen.
     */
    private var apkFilePath: String? = null

    // 品牌赞助
    private var sponsorImage: SponsorImageBean? = null

    /**
     * Non-null once startDownload has run; its presence is the guard that stops the notification
     * helper, notification channel and connection receiver from being created again on later
     * downloads.
     */
    private var downloadListener: UpdateNotificationListener? = null

    //负责处理文件下载相关的通知
    var notificationHelper: FileDownloadNotificationHelper<UpdateNotificationItem>? = null
        /**
         * Assigned together with downloadListener in startDownload and readable from outside only.
         */
        private set

    /**
     * Inflates with attachToParent false, because a fragment's view must not be added to the
     * container by the inflater.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentHomeRecommendBinding {
        return FragmentHomeRecommendBinding.inflate(inflater, container, false)
    }

    /**
     * repeatOnLifecycle cancels effect collection when the view drops below STARTED and restarts
     * it on the next start; scoping it to viewLifecycleOwner ties it to the binding's lifetime
     * rather than the fragment's.
     */
    override fun observeViewModel() {
        collectUiEvents(viewModel)
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect { effect -> handleEffect(effect) }
            }
        }
    }

    /**
     * Maps each effect to one handler. The when is used as a statement, so an effect with no
     * branch does nothing.
     */
    private fun handleEffect(effect: HomeRecommendEffect) {
        when (effect) {
            is HomeRecommendEffect.RenderBannerData -> showBanners(effect.banners)
            is HomeRecommendEffect.RenderNotices -> showNotices(effect.notices)
            is HomeRecommendEffect.RenderSelectionsPlatforms -> showPlatformSelections(effect.plats)
            is HomeRecommendEffect.RenderSelectionsApps -> showAppSelections(effect.apps)
            is HomeRecommendEffect.RenderUpdateView -> showUpdateDialog(effect.version)
            is HomeRecommendEffect.StartDownload -> startDownload(effect.versionName, effect.isForce, effect.downloadUrl)
            is HomeRecommendEffect.RenderLoginViewsStatus -> updateLoginViews(
                effect.isLoggedIn,
                effect.loginName,
                effect.userLevel
            )

            is HomeRecommendEffect.RenderAccountBalance -> showBalance(effect.balance)
            is HomeRecommendEffect.StartOrStopRefreshAnimation -> setRefreshAnimating(effect.isRefreshing)
            is HomeRecommendEffect.ShowWithdrawalOrderRedDot -> setWithdrawalRedDotVisible(effect.isShow)
            is HomeRecommendEffect.HandleSkipSportWeb -> handleSkipSportWeb(effect.plat)
            // 首页推荐红单side effect
            is HomeRecommendEffect.RenderHomeRecommendRedList -> showRedList(effect.homeRecommendRedList)

            // 首页页脚数据side effect
            is HomeRecommendEffect.RenderHomeFooterData -> showHomeFooter(effect.homeFooterData)

            is HomeRecommendEffect.RenderSponsorBrand -> showSponsorBrand(effect.sponsor)
            is HomeRecommendEffect.RenderPopWindows -> showPopWindows(effect.data)
            is HomeRecommendEffect.OpenGameUrl -> handleOpenGameUrl(effect)
            is HomeRecommendEffect.OpenWebUrl -> openBrowser(effect.openType, effect.url, effect.title)
            // The route string goes to the base navigate helper unchanged.
            HomeRecommendEffect.NavigateDeposit -> navigate("/player/deposit")
            is HomeRecommendEffect.OpenDepositUrl -> {
                // Opens the deposit URL with the effect's open type and a fixed deposit title.
                BrowserUtils.openByType(context, effect.openType, effect.url, "deposit")
            }
            is HomeRecommendEffect.ShowPacketRainCountdownToast -> {
                ToastUtils.showShort(effect.message)
            }
            HomeRecommendEffect.StartPacketRainService -> {
                // Starts the red packet rain service with the context from AppUtil rather than the
                // fragment's own.
                RedPacketRainService.start(AppUtil.requireContext())
            }

        }
    }

    // 账户余额
    fun showBalance(balance: String) {
        // Formats the balance through shrinkDecimalPart before display.
        binding?.homeBalanceTv?.text = shrinkDecimalPart(balance)
    }

    // 刷新按钮动画
    fun setRefreshAnimating(isRefreshing: Boolean) {
        // Built once and reused, so repeated refresh effects start and cancel the same animator
        // instead of stacking rotations.
        if (refreshAnimator == null) {
            // Rotates the refresh icon from 0 to 720 degrees over 1000 ms, which is two full turns
            // per cycle, restarting from 0 until cancelled.
            refreshAnimator = ObjectAnimator.ofFloat(binding?.homeBalanceRefreshIv, "rotation", 0f, 720f).apply {
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.RESTART
                duration = 1000
                interpolator = AccelerateDecelerateInterpolator()
            }
        }
        // cancel stops the rotation where it is and leaves the icon at its current angle.
        if (isRefreshing) {
            refreshAnimator?.start()
        } else {
            refreshAnimator?.cancel()
        }
    }

    // 首页banner
    private fun showBanners(data: List<HomeBasicInfoResponse.IndexSpecialTopicBean>) {
        // An empty list leaves the banner as it was. A non-empty list replaces its images with the
        // picture URLs in list order, so a click index maps back to the same entry in data.
        if (data.isNotEmpty()) {
            val urls = data.map { it.pictureUrl }.toMutableList()
            binding?.homeBanner?.let { banner ->
                banner.updateBannerView(0.85f, 0.5f, urls)
                banner.setDuration(4000)
                // The listener gets the clicked index as a non-Int number and converts it to index
                // data. It closes over this data list, so each banner update installs a listener
                // for the latest list.
                banner.setOnBannerClickListener { xx ->
                    val item = data[xx.toInt()]
                    // pictureUrl is checked for an app scheme first, then url. An app scheme goes
                    // to navigateToSchemeUrl, any other non-null url opens in a browser by
                    // openType, and a null url with a non-scheme picture does nothing. Example: an
                    // ordinary image address with an app-scheme url takes the second branch to the
                    // in-app route.
                    if (!TextUtils.isEmpty(item.pictureUrl) && AppInternalRouter.getInstance().isAppScheme(item.pictureUrl)) {
                        navigateToSchemeUrl(item.pictureUrl)
                    } else if (item.url != null) {
                        if (AppInternalRouter.getInstance().isAppScheme(item.url)) {
                            navigateToSchemeUrl(item.url)
                        } else {
                            BrowserUtils.openByType(banner.context, item.openType, item.url)
                        }
                        // The analytics event fires only in the url branch, not when the picture
                        // URL itself was an app scheme.
                        MobclickAgent.onEvent(getActivity(), "home_banner")
                    }
                }
                // Auto cycling is stopped again in onDestroyView.
                banner.startAutoCycle()
            }
        }
    }

    // 公告显示
    private fun showNotices(notices: List<String>) {
        // Stops any current flipping first, then restarts the marquee from the new notice list.
        binding?.homeNoticeMv?.let { marqueeView ->
            if (marqueeView.isFlipping) {
                marqueeView.stopFlipping()
            }
            marqueeView.startWithList(notices)
        }
    }


    //首页推荐 下面平台列表
    private fun showPlatformSelections(plats: List<OtherPlatBean>) {
        // An empty list returns early and keeps whatever the grid showed before.
        if (plats.isEmpty()) return
        // Builds model type 1 entries. gameName fills both title and platName, and platType,
        // platCode and transferCode carry what onPlatformItemClick needs to route a tap.
        val newList = plats.map {
            RecommendRvChildModel(

                modelType = 1,
                platType = it.type,
                title = it.gameName,
                platName = it.gameName,
                platCode = it.platCode,
                icon = it.icon,
                transferCode = it.transferCode
            )
        }
        binding?.homeRecommendRv?.let { rv ->
            val adapter = rv.adapter
            // The first non-empty list creates the adapter and attaches the click listener once;
            // later lists only replace the adapter's data, so the listener survives updates.
            if (adapter == null) {
                val newAdapter = HomeRecommendSubRvAdapter(newList as MutableList<RecommendRvChildModel>).apply {
                    setOnItemClickListener { adapter, _, xx ->
                        val item = adapter.getItem(xx) as RecommendRvChildModel
                        onPlatformItemClick(item)
                    }
                }
                rv.adapter = newAdapter
            } else {
                (adapter as? HomeRecommendSubRvAdapter)?.setList(newList)
            }
        }
    }

    /**
     * Routes a tapped platform tile. Example: type SPORT with code OB switches the parent pager to
     * the sports tab without a login check; type SLOT opens the slot page after login; type CHESS
     * opens the chess page after login; any other type asks the view model for a platform URL.
     */
    private fun onPlatformItemClick(item: RecommendRvChildModel) {
        val platType = item.platType
        val platCode = item.platCode
        if (platType == "SPORT" && platCode == "OB") {
            openSportsTab()
            return
        }
        // Every route below runs only when checkLogin(true) returns true.
        if (!checkLogin(true)) return

        when (platType) {
            "SLOT" -> {
                val bundle = Bundle().apply {
                    putString("sub", platCode)
                    putSerializable("sub", Pair(platCode, item.platName))
                }
                buildPostcard("/game/platform/slotMain").with(bundle).navigation()
            }

            "CHESS" -> {
                val bundle = Bundle().apply { putString("sub", item.platName) }
                buildPostcard("/game/platform/chess").with(bundle).navigation()
            }

            else -> {
                // Passes an empty game name; platCode, transferCode and platName identify the
                // platform for the URL request.
                viewModel.click2GetPlatUrl(
                    platCode,
                    "",
                    item.transferCode,
                    item.platName
                )
            }
        }
    }

    // Recommend Sub List
    fun showAppSelections(apps: List<HomeClientBean>) {
        // Follows the same reuse rule as the platform grid: empty input is ignored, the first list
        // creates the adapter, and later lists replace its data.
        if (apps.isEmpty()) return
        // Model type 2 entries carry the download URL as openUrl, which the click handler opens.
        val newList = apps.map {
            RecommendRvChildModel(
                modelType = 2,
                icon = it.imageUrl,
                title = it.title,
                openUrl = it.downloadUrl,
                remark = it.remark
            )
        }
        binding?.homeSelectionsRv?.let { rv ->
            val adapter = rv.adapter
            if (adapter == null) {
                val newAdapter = HomeRecommendSubRvAdapter(newList as MutableList<RecommendRvChildModel>).apply {
                    setOnItemClickListener { adapter, _, xx ->
                        val item = adapter.getItem(xx) as RecommendRvChildModel
                        // Opens the item's download URL through BrowserUtils.openByFlag with the
                        // flag true, using the adapter's context.
                        BrowserUtils.openByFlag(adapter.context, true, item.openUrl)
                    }
                }
                rv.adapter = newAdapter
            } else {
                (adapter as? HomeRecommendSubRvAdapter)?.setList(newList)
            }
        }
    }


    // 首页推荐红单
    @SuppressLint("SetTextI18n")
    fun showRedList(homeRecommendRedList: HomeRecommendRedList) {
        // Binds the card, then replaces the click listener so that a tap opens the plan detail for
        // this item's id, gated by checkLogin(true) and marked as coming from the home page.
        bindRedList(homeRecommendRedList)
        binding?.clHomeRecommendRedList?.setOnClickListener { v: View? ->
            if (checkLogin(true)) {
                // 红单
                buildPostcard("/red_list/planDetail")
                    .withString("id", homeRecommendRedList.id)
                    .withBoolean("isHome", true)
                    .navigation()
            }
        }
    }

    /**
     * Fills the red list card from one item. The Glide loads use requireContext(), so this must
     * run while the fragment is attached.
     */
    fun bindRedList(mHomeRecommendRedList: HomeRecommendRedList) {
        binding?.let {
            Glide.with(requireContext())
                .load(mHomeRecommendRedList.headUrl)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .placeholder(R.drawable.icon_fage)
                .into(it.itemAvatarIv)
            it.itemNickTv.setText(mHomeRecommendRedList.nickName)
            it.itemRateTv.setText("${mHomeRecommendRedList.redOrderRate}%")
            // The flame icon shows only when fireIcon equals the string "0". Every other value,
            // including null, hides it.
            it.itemFlameIv.visibility =
                if (mHomeRecommendRedList.fireIcon == "0") View.VISIBLE else View.GONE
            // A null lianHong counts as 0 here, so the streak badge shows only for 3 or more; the
            // label below still formats the raw value. Example: 3 shows the badge and 2 hides it.
            it.itemWinStreakIv.visibility =
                if ((mHomeRecommendRedList.lianHong ?: 0) >= 3) View.VISIBLE else View.GONE
            it.itemWinStreakIv.setText("${mHomeRecommendRedList.lianHong} 连红")
            it.itemTagTv.visibility =
                if (mHomeRecommendRedList.levelConfigIdName.isNullOrEmpty()) View.GONE else View.VISIBLE
            it.itemTagTv.setText(mHomeRecommendRedList.levelConfigIdName)
            it.itemLeagueTv.text = mHomeRecommendRedList.leagueName
            // matchType "0" puts the football icon at the start of the league label. Any other
            // value, including null, gets the basketball icon.
            it.itemLeagueTv.setCompoundDrawablesWithIntrinsicBounds(
                if ("0" == mHomeRecommendRedList.matchType) R.drawable.icon_red_list_football else R.drawable.icon_red_list_basketball,
                0,
                0,
                0
            )
            it.itemRaceTimeTv.text = mHomeRecommendRedList.matchTime
            it.itemTeamLeftNameTv.setText(mHomeRecommendRedList.homeTeamName)
            it.itemTeamRightNameTv.setText(mHomeRecommendRedList.awayTeamName)
            Glide.with(requireContext())
                .load(mHomeRecommendRedList.homeLogoUrl)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(it.itemTeamLeftIconIv)
            Glide.with(requireContext())
                .load(mHomeRecommendRedList.awayLogoUrl).apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(it.itemTeamRightIconIv)
        }
    }

    // 首页推荐页脚数据
    fun showHomeFooter(homeFooterData: HomeRecommendFooterResponse) {
        // 更新全局永久域名
        if (!TextUtils.isEmpty(homeFooterData.url)) {
            // Only a non-empty url replaces the cached footer domain, so an empty one keeps the
            // previous cached value. The footer label below still shows the url from this
            // response.
            GlobalCache.getSharedInstance().footerDomainUrl = homeFooterData.url
        }
        // The pending withdrawal count comes from the response; the average arrival time text is
        // fixed.
        binding?.let { binding ->
            // 提款总额
            binding.homeTotalAmountTv.text =
                "正在处理提款: ".addSpan(" ${homeFooterData.totalAmount}笔", ColorSpan("#E1E9FF"))
            // 平均到账时间
            binding.homeArrivalTimeTv.text = "平均到账时间: ".addSpan("3分钟", ColorSpan("#E1E9FF"))
        }
        // Null entries are dropped before the first three withdrawals are taken. Each one becomes
        // the login name, then the amount padded by five spaces on each side in the highlight
        // colour, then the create time. A null listMap gives an empty marquee.
        val listMap = homeFooterData.listMap

        // 组装提现数据
        val marqueeData = listMap?.filterNotNull()?.take(3)?.map { withdrawal ->
            withdrawal.loginname.toString()
                .addSpan("${" ".repeat(5)}${withdrawal.amount}${" ".repeat(5)}", ColorSpan("#E1E9FF"))
                .addSpan(withdrawal.createTime.toString())
        }
        binding?.let {
            it.homeAccountNameMv.run {
                if (isFlipping) stopFlipping()
                startWithList(marqueeData ?: emptyList())
            }
            // 安全运营 天数 计算值
            it.homeOperatingDaysTv.text = "安全运营${daysSinceLaunch}天"
            // 永久域名
            it.homeFooterDomain.text = "永久域名: ${homeFooterData.url}"
            // 版权
            it.homeFooterCopyright.text =
                "2008-${LocalDate.now().year}版权归示例平台所有 侵权必究"
        }
    }


    // 品牌赞助
    fun showSponsorBrand(sponsor: SponsorImageBean?) {
        // Stored even when null, so the image click handler always uses the jumpUrl of the latest
        // sponsor.
        sponsorImage = sponsor
        binding?.let {
            it.homeBrandCooperationIv.run {
                // A null sponsor or a blank image URL shows the local placeholder without calling
                // Glide.
                if (sponsor?.imageUrl.isNullOrBlank()) {
                    // 未获取 接口 数据
                    setImageResource(R.drawable.home_banner_place_holder)
                } else {
                    // Glide is bound to the fragment, so the request follows the fragment's
                    // lifecycle.
                    Glide.with(this@HomeRecommendFragment)
                        .load(sponsor?.imageUrl)
                        .placeholder(R.drawable.home_banner_place_holder)
                        .into(it.homeBrandCooperationIv)
                }
            }
        }
    }

    // 首页开启公告
    fun showPopWindows(data: ArrayList<HomePopAnnouncementItem>) {
        // Each call builds and shows a new popup; nothing here checks whether one is already
        // showing.
        CustomViewPagerPopup(requireContext(), data).show()
    }

    // 游戏Url
    fun handleOpenGameUrl(event: HomeRecommendEffect.OpenGameUrl) {
        // webview 打开时缓存通用转账平台信息
        if (event.openType == "webview" && event.transferCode != null) {
            // Only webview opens that have a transfer code cache the platform name and code
            // globally. Other opens leave the cached platform untouched.
            val universalPlatform = UniversalPlatform()
            universalPlatform.setValue(event.gameName)
            universalPlatform.setCode(event.transferCode)
            GlobalCache.getSharedInstance().universalPlatform = universalPlatform
        }
        // Opens the game URL with the game name as title, and the trailing flag is true for every
        // open type.
        BrowserUtils.openByType(context, event.openType, event.url, event.gameName, true)
    }

    /**
     * 更新登录态视图与按钮（未登录显示登录注册按钮，已登录显示用户名和等级）
     */
    fun updateLoginViews(isLoggedIn: Boolean, loginName: String?, userLevel: String?) {
        // Switches between the logged-out and logged-in groups, and writes name and level even
        // when logged out. On logout the balance animation stops and the withdrawal red dot is
        // hidden.
        binding?.homeNoLoginGroup?.visibility = if (isLoggedIn) View.GONE else View.VISIBLE
        binding?.homeLoggedInGroup?.visibility = if (isLoggedIn) View.VISIBLE else View.GONE
        binding?.homeUsernameTv?.setText(loginName)
        binding?.homeUserLevelTv?.setText(userLevel)
        if (!isLoggedIn) {
            refreshAnimator?.cancel()
        }
        if (!isLoggedIn) {
            setWithdrawalRedDotVisible(false)
        }
    }

    /**
     * Pull-to-refresh only delegates to the view model.
     */
    override fun onRefresh() {
        viewModel.refreshFromPull()
    }

    /**
     * Wires every click handler and list layout, then calls viewModel.onPageCreate() last, so both
     * lists already have layout managers and decorations when data is requested.
     */
    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        super.initViewsAndEvents(savedInstanceState)
        // 通告点击跳转
        binding?.homeNoticeMv?.setOnItemClickListener { _, _ ->
            navigate("/instant/dynamic")
        }
        // 马上注册
        binding?.homeRegisterBtn?.throttleClick {
            navigate("/register/register")
        }
        // 登录
        binding?.homeLoginBtn?.throttleClick {
            navigate("/login/login")
        }

        // 刷新余额
        binding?.homeBalanceRefreshIv?.throttleClick {
            // Only asks the view model to refresh. The spinning icon is driven by
            // StartOrStopRefreshAnimation effects.
            viewModel.refreshMainBalance()
        }

        // 转账
        binding?.homeTransferTv?.throttleClick {
            if (checkLogin(true)) {
                navigate("/player/transfer")
            }
        }

        // 提现
        binding?.homeWithdrawTv?.throttleClick {
            // The checks run in order: login, then a bound phone, then the withdrawal password
            // flag. A missing phone shows a bind dialog and stops. A set password leads to the
            // cached pending order's details if one exists, otherwise to the withdrawal page. An
            // unset password shows a dialog leading to the set-password page.
            if (checkLogin(true)) {
                val userPhone = GlobalCache.getSharedInstance().userInfo?.phoneStr
                val userPhoneFlag = GlobalCache.getSharedInstance().userInfo?.phoneLoginFlag
                // Read from the local key-value store with false as the default, so a missing
                // entry counts as no password set.
                val isSetWithdrawalPassword =
                    KeyValueUtils.getKeyValue().getBoolean("user_withdrawal_password_set_status", false)
                if (TextUtils.isEmpty(userPhone)) {
                    CommonTipDialog.Builder().setTitle(getString(R.string.notice))
                        .setContent(getString(R.string.phone_not_bind_click_to_bind))
                        .setLeftButtonText(getString(R.string.cancel))
                        .setRightButtonText(getString(R.string.confirm))
                        .setRightButtonListener {
                            // Opens the phone page in bind mode with the current empty phone
                            // value.
                            openPhoneSet(true, userPhone)
                        }.build().show(childFragmentManager, "bind_phone")
                    return@throttleClick
                }
                if (isSetWithdrawalPassword) {
                    val withdrawalEbc2cOrder = GlobalCache.getSharedInstance().withdrawalEbc2cOrder
                    if (withdrawalEbc2cOrder != null) {
                        buildPostcard("/player/withdrawalDetails").withSerializable("order", withdrawalEbc2cOrder)
                            .navigation()
                    } else {
                        navigate("/player/withdrawal")
                    }
                } else {
                    CommonTipDialog.Builder()
                        .setTitle(getString(R.string.warm_reminder_title))
                        .setContent(getString(R.string.please_set_the_withdrawal_password_first))
                        .setLeftButtonText(getString(R.string.i_knew))
                        .setRightButtonText(getString(R.string.going_to_set))
                        .setRightButtonListener {
                            // 去设置提现密码
                            buildPostcard("/player/set/withdrawalPwd")
                                .withBoolean("isModify", false)
                                .navigation()
                        }
                        .build()
                        .show(childFragmentManager, "setup_withdrawal_pwd")
                }
            }
        }

        // 充值
        binding?.homeDepositTv?.throttleClick {
            // Vibration defaults to enabled and runs before the login check, so a logged-out tap
            // still vibrates. Any exception from it is swallowed so the deposit flow continues.
            if (KeyValueUtils.getKeyValue().getBoolean("vibration_enabled", true)){
                try {
                    VibrationUtils.vibrateShort(requireContext())
                } catch (e: Exception) {
                    // 保护性容错，避免极端情况崩溃
                }

            }
            if (checkLogin(true)) {
                viewModel.openDeposit()
            }
        }
        // 品牌赞助-查看更多
        binding?.homeBrandCooperationMoreTv?.throttleClick {
            navigate("/sponsor/more")
        }
        // 品牌赞助-图片
        binding?.homeBrandCooperationIv?.throttleClick {
            // Uses the sponsor saved by showSponsorBrand; until one arrives, the jump URL passed
            // is null.
            SponsorImageUtils.openJumpUrl(this.context, sponsorImage?.jumpUrl)
        }
        //赛事观察
        GlobalCache.getSharedInstance().eventsLiveData.observe(this) { uiModels ->
            if (uiModels != null) {
                // Skips rebinding only when the list equals the stored sportEvents and the race
                // list already has an adapter. After the view is recreated the adapter is gone, so
                // the same list is bound again.
                if (sportEvents == uiModels && binding?.homeTrendingRaceRv?.adapter != null) {
                    return@observe
                }
                // Stored before binding so the next emission has something to compare against.
                sportEvents = uiModels
                // 热门赛事
                HomeSportEventRvAdapter.bindEvents(
                    binding?.homeTrendingRaceRv,
                    uiModels,
                    binding?.homeTrendingRaceGroup
                ) { event: EventUiModel ->
                    if (checkLogin(true)) {
                        // 前往比赛详情
                        DataManager.setCurrentPlatform(PlatformIdentifier.OB)
                        // Before match detail opens, the current platform is set to OB, and the
                        // markets request is built from the event's sport id, event id and
                        // odds-type flag.
                        AppNavigator.navigateToMatchDetail(
                            MarketsRequest.createMarketsRequest(
                                event.sportId,
                                event.eventId,
                                event.isHKOddsType
                            ), event
                        )
                    }
                }
            }
        }
        //热门赛事-查看更多▶
        binding?.homeTrendingRaceMoreTv?.throttleClick {
            openSportsTab()
        }
        // Sets up a two-column grid where every item takes one span.
        binding?.homeRecommendRv?.run {
            val layoutManager = GridLayoutManager(context, 2)
            layoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int = 1
            })
            // Set the layout manager
            this.layoutManager = layoutManager
            val horizontalSpacing = SizeUtils.dp2px(10f)
            val verticalSpacing = SizeUtils.dp2px(10f)
            // Splits the 10dp column gap between the two columns and adds the gap above every item
            // from the third on. Example with a 30px gap: column 0 gets left 0 and right 15, and
            // column 1 gets left 15 and right 0, so they total 30; positions 0 and 1 get no top
            // offset.
            val gridItemDecoration = object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // 两列网格：列间距平分到左右，非首行加上间距
                    val position = parent.getChildAdapterPosition(view)
                    val column = position % 2
                    // Uses integer division. With an odd 25px gap, column 0 gets right 25 - 12 =
                    // 13 and column 1 gets left 12, which still sums to 25.
                    outRect.left = column * horizontalSpacing / 2
                    outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / 2
                    if (position >= 2) {
                        outRect.top = verticalSpacing
                    }
                }
            }
            addItemDecoration(gridItemDecoration)
        }

        // 精选推荐
        binding?.homeSelectionsRv?.run {
            // Vertical list where a transparent 20dp divider only adds spacing between entries.
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(
                HorizontalDividerItemDecoration.Builder(context)
                    .sizeResId(R.dimen.dp_20)
                    .colorResId(R.color.transparent)
                    .build()
            )
        }
        // 客服
        binding?.homeBottomServiceIv?.throttleClick {
            navigate("/player/serviceAndHelp")
        }
        // 论坛
        binding?.homeFooterForum?.throttleClick {
            // Only asks the view model for the forum app URL; nothing is opened here directly.
            viewModel.getForumAppDownloadUrl()
        }
        //获取数据接口
        viewModel.onPageCreate()
    }

    // 跳转到指定 URL 的 Scheme 页面。
    fun navigateToSchemeUrl(url: String?) {
        // Banner scheme URLs are handed to the view model instead of being routed in this
        // fragment.
        viewModel.notifySchemeJump(url)
    }

    /**
     * 根据硬编码的初始日期（2008-08-01）计算与当前时间之间的天数差。
     *
     * @return 距初始日期的天数。
     */
    private val daysSinceLaunch: Long
        get() {
            // Parsed with a fixed pattern and US locale in the device's default time zone, so the
            // start point is local midnight of that day.
            val dateStr = "2008-08-01"
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            val date = sdf.parse(dateStr)
            if (date == null) {
                return 0
            }
            val today = Date()
            val diffInMillis = today.time - date.time
            // toDays truncates: a difference worth 2.5 days of milliseconds gives 2. A null parse
            // result returns 0 above.
            return TimeUnit.MILLISECONDS.toDays(diffInMillis)
        }

    /**
     * Marks the page invisible and notifies the view model before calling super; onResume does the
     * reverse after super.
     */
    override fun onPause() {
        // 标记页面不可见
        viewModel.setPageVisible(false)
        viewModel.onPagePause()
        super.onPause()
    }


    /**
     * Driven by effects, and forced hidden by updateLoginViews on logout.
     */
    fun setWithdrawalRedDotVisible(isShow: Boolean) {
        binding?.homeWithdrawDotView?.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * Dismisses the dialog only if it is showing. The instance is kept, so later progress updates
     * reuse it.
     */
    fun dismissProgressDialog() {
        if (progressDialog != null && progressDialog?.isShowing == true) {
            progressDialog?.dismiss()
        }
    }

    // 进入体育赛事列表
    fun openSportsTab() {
        // Get the parent fragment (HomeFragment) and navigate to Sports tab
        val parentFragment = parentFragment as? HomeFragment
        // Reaches into the parent HomeFragment's binding and moves its pager to page 2 with smooth
        // scrolling. If the parent is not a HomeFragment or has no binding, the elvis branch logs
        // an error instead.
        val homeFragmentBinding = parentFragment?.binding as? FragmentHomeBinding
        homeFragmentBinding?.homeVp?.setCurrentItem(
            2,
            true
        ) ?: GLogger.logErrorTag("HomeRecommendFragment", "Unable to find parent HomeFragment")
    }

    // 跳转到体育
    fun handleSkipSportWeb(plat: PlatformIdentifier) {
        // Returns early when the fragment is detached or the host activity is finishing, before
        // any getString call that needs a context.
        if (activity == null || requireActivity().isFinishing) return
        GLogger.logDebugTag("receiver", "value is : $plat")
        // Uses a reference comparison against OB; every other platform takes the FB string
        // resources.
        val isOB: Boolean = plat === PlatformIdentifier.OB
        val platName =
            getString((if (isOB) R.string.ob_platform_code else R.string.fb_platform_code))
        val gameName =
            getString((if (isOB) R.string.ob_game_code else R.string.fb_game_code))
        val title =
            getString((if (isOB) R.string.sport_ob else R.string.sport_fb))
        // The platform code string is passed as both platform code and transfer code, together
        // with the game code and sport title.
        viewModel.click2GetPlatUrl(platName, gameName, platName, title)
    }

    /**
     * Every call creates and starts a new task that writes to the versioned APK path. Only the
     * first call per fragment instance builds the listener, notification helper, channel and
     * connectivity receiver, so later tasks report through a listener built with the first call's
     * path and force flag.
     */
    fun startDownload(versionName: String, isForce: Boolean, downloadUrl: String) {
        val context = AppUtil.requireContext()
        // FileDownloader.setup runs on every download before getImpl is used.
        FileDownloader.setup(context)
        // 版本对应的 apk 保存路径
        val apkPath = AppUpdateStorage.getApkPath(context, versionName)
        if (downloadListener == null) {
            notificationHelper = FileDownloadNotificationHelper()
            // The listener holds the fragment through a WeakReference, so a running download does
            // not keep a destroyed fragment reachable.
            downloadListener = UpdateNotificationListener(
                WeakReference(this),
                "ae_updating_notification", apkPath, isForce
            )
            // 创建更新通知栏
            UiUtils.createNotificationChannel(
                "ae_updating_notification",
                getString(com.lihang.R.string.app_name),
                AppUtil.requireContext().applicationContext
            )
            // Registered once, with the version, force flag and URL of the first download.
            registerConnectionReceiver(versionName, isForce, downloadUrl)
        }
        // 创建并启动下载任务
        val task = FileDownloader.getImpl()
            .create(downloadUrl)
            .setPath(apkPath)
            .setListener(downloadListener)
            .setAutoRetryTimes(3)
        // setAutoRetryTimes(3) above lets FileDownloader retry a failed task up to three times.
        task.start()
    }

    fun registerConnectionReceiver(versionName: String, isForce: Boolean, downloadUrl: String) {
        // The receiver gets the download arguments and a weak reference to this fragment, and is
        // registered on the activity for connectivity broadcasts. With a null activity it is
        // created but not registered.
        connectionReceiver = ConnectionChangeReceiver(WeakReference(this), versionName, isForce, downloadUrl)
        val filter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        activity?.registerReceiver(connectionReceiver, filter)
    }

    /**
     * Returns when there is no activity. An update fragment already tagged "update" is reused with
     * its original version and callback, and it is shown only if not yet added, so repeated
     * effects do not stack dialogs.
     */
    fun showUpdateDialog(version: Version) {
        val fragmentManager = activity?.supportFragmentManager ?: return
        var fragment: UpdateFragment? = fragmentManager.findFragmentByTag("update") as? UpdateFragment
        if (fragment == null) {
            // The dialog callback starts the download with this version's name, force flag and
            // URL.
            fragment = UpdateFragment.newInstance(version) {
                // 开始下载
                startDownload(version.versionName, version.isForce, version.downloadUrl)
            }
        }
        if (!fragment.isAdded) {
            showDialog(fragment, "update")
        }
    }

    // 下载完成后弹出安装提示
    fun showInstallDialog(apkFilePath: String, isForce: Boolean) {
        // Remembered for the permission round trip through onActivityResult.
        this.apkFilePath = apkFilePath
        val builder = AlertDialog.Builder(activity)
        builder.setTitle(R.string.download_succeed)
        builder.setPositiveButton(R.string.click_to_install) { dialog, which ->
            installApk(apkFilePath)
        }
        // A forced update makes the dialog non-cancelable by back. Touching outside never
        // dismisses it, whether forced or not.
        builder.setCancelable(!isForce)
        val alertDialog = builder.create()
        alertDialog.setCanceledOnTouchOutside(false)
        alertDialog.show()
    }

    // 诊断开启时弹出下载失败详情
    fun showUpdateFailureDetail(detail: String) {
        // Does nothing unless diagnostics are enabled and the fragment has an activity. The dialog
        // is posted with runOnUiThread, so a caller on another thread is fine.
        if (!AppUpdateDiagnostics.isDiagnosticsEnabled()) return
        val hostActivity = activity ?: return
        hostActivity.runOnUiThread {
            AlertDialog.Builder(hostActivity)
                .setTitle("更新下载失败(请截图)")
                .setMessage(detail)
                .setPositiveButton(android.R.string.ok, null)
                .setCancelable(true)
                .show()
        }
    }

    // 下载进度弹窗
    fun showDownloadProgress(percent: Int, force: Boolean) {
        // Hides the update prompt, if still added, before progress is shown.
        val updateFragment = fragmentManager?.findFragmentByTag("update") as? UpdateFragment
        if (updateFragment != null && updateFragment.isAdded) {
            updateFragment.dismiss()
        }
        // The first call creates the dialog with that call's percent and force setting. Later
        // calls only update the progress and switch the title at 100 percent or more.
        if (progressDialog == null) {
            val dialog = ProgressDialog(activity)
            dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
            dialog.setCancelable(!force)
            dialog.setCanceledOnTouchOutside(!force)
            dialog.setIcon(R.mipmap.ic_launcher)
            dialog.setTitle(R.string.downloading)
            dialog.max = 100
            dialog.progress = percent
            // Only a non-forced dialog records its dismissal; a forced one is not cancelable and
            // sets no flag.
            if (!force) {
                dialog.setOnDismissListener {
                    downloadDialogDismissed = true
                }
            }
            progressDialog = dialog
        } else {
            if (percent >= 100) {
                progressDialog?.setTitle(R.string.download_finished)
            }
            progressDialog?.progress = percent
        }
        // Shows the dialog whenever it is hidden, so a progress call after a dismissal brings it
        // back.
        if (progressDialog?.isShowing == false) {
            progressDialog?.show()
        }
    }

    // 绑定/修改手机号
    fun openPhoneSet(isBindPhone: Boolean, phone: String?) {
        val bundle = Bundle()
        // Mode 0 stands for bind and 1 for modify, chosen by isBindPhone.
        bundle.putInt("mode", if (!isBindPhone) 1 else 0)
        bundle.putString("account", phone)
        buildPostcard("/player/phoneSet").with(bundle).navigation()
    }

    /**
     * Returns false when the permission dialog is shown, and otherwise the result of
     * AppUtils.installApk. With a null activity the permission check is null, not false, so the
     * install is attempted directly.
     */
    private fun installApk(apkFilePath: String): Boolean {
        val packageManager = activity?.packageManager
        val hasInstallPermission = packageManager?.canRequestPackageInstalls()
        if (hasInstallPermission == false) {
            CommonTipDialog.Builder()
                .setTitle(getString(R.string.warm_reminder_title))
                .setContent(getString(R.string.install_app_need_unknown_resource_access))
                .setRightButtonText(getString(R.string.confirm))
                .setRightButtonListener {
                    // After the user returns from settings with RESULT_OK, onActivityResult
                    // retries the install.
                    openInstallPermissionSettings()
                }
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .build()
                .show(childFragmentManager, null)
        } else {
            return AppUtils.installApk(AppUtil.requireContext(), apkFilePath)
        }
        return false
    }

    private fun openInstallPermissionSettings() {
        val packageUri = Uri.parse("package:com.welvarix.yahu")
        // This request code must match the one checked in onActivityResult.
        startActivityForResult(
            Intent(
                Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri
            ), 10086
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Retries with the saved path only on RESULT_OK and a non-empty path; installApk
            // checks the permission again.
            10086 -> if (resultCode == Activity.RESULT_OK && !TextUtils.isEmpty(apkFilePath)) {
                apkFilePath?.let {
                    installApk(it)
                }

            }
        }
    }


    /**
     * Stops banner cycling and cancels the animator before the view goes. Nulling the animator
     * makes the next view build a fresh one bound to its own refresh icon.
     */
    override fun onDestroyView() {
        binding?.homeBanner?.stopAutoCycle()
        refreshAnimator?.cancel()
        refreshAnimator = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Unregisters the connectivity receiver from the activity and clears the field.
        connectionReceiver?.let { activity?.unregisterReceiver(it) }
        connectionReceiver = null
        super.onDestroy()
    }

    /**
     * Marks the page visible after super, then tells the view model about the resume.
     */
    override fun onResume() {
        super.onResume()
        // 标记页面可见
        viewModel.setPageVisible(true)
        viewModel.onPageResume()
    }

}

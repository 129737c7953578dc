/*
 * Shows a recommendation page with a game banner, a task strip, a horizontal topic list, broadcast
 * and hotspot lists, a guess activity card and a tabbed information pager.
 * MomentRecommendViewModel sends effects, and dispatchEffect passes each one to a single handler
 * method. initAdapter attaches layout managers, adapters and click handlers, then calls
 * viewModel.onPageCreate as its last step. The render methods find adapters by casting a
 * RecyclerView's adapter, and do nothing if the cast fails. View tags hold shared state: the
 * broadcast title holds the board id, and the guess image holds the current MomentHomeListBean,
 * which click handlers and later updates read back.
 */
package com.welvarix.php.yahu.ui.module.moment.recommend

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Space
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ScreenUtils
import com.google.android.material.appbar.AppBarLayout
import com.welvarix.php.yahu.data.source.entity.gameslobby.GameCommonListModel
import com.welvarix.php.yahu.data.source.repository.moment.entity.MomentBoardBean
import com.welvarix.php.yahu.data.source.repository.moment.entity.MomentHomeListBean
import com.welvarix.php.yahu.data.source.repository.moment.entity.MomentTaskBean
import com.welvarix.php.yahu.data.source.repository.moment.entity.MomentTopicBean
import com.welvarix.php.yahu.data.source.repository.moment.entity.VoteThemeBean
import com.welvarix.php.yahu.data.source.utils.net.GlobalCache
import com.welvarix.php.yahu.ui.base.CommonTipDialog
import com.welvarix.php.yahu.ui.module.moment.adapter.RecommendBroadcastAdapter
import com.welvarix.php.yahu.ui.module.moment.adapter.RecommendHotSpotAdapter
import com.welvarix.php.yahu.ui.module.moment.adapter.RecommendHotTopicAdapter
import com.welvarix.php.yahu.ui.module.moment.model.MomentHotSpotMultiItemModel
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.utils.AppUtil
import com.welvarix.php.yahu.ui.utils.UiUtils
import com.welvarix.php.yahu.ui.utils.setTriggerClickListeners
import com.welvarix.php.yahu.ui.widget.gesturelockview.ConvertUtils
import com.welvarix.php.yahu.ui.widget.tabadapter.MomentNavigatorAdapter
import com.welvarix.php.yahu.utils.BrowserUtils
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentMomentRecommendBinding
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import java.io.Serializable

@Route(path = "/main/todayRecommend")
@AndroidEntryPoint
class MomentRecommendFragment: Hilt_MomentRecommendFragment<FragmentMomentRecommendBinding>(){
    /**
     * Scoped to this fragment through viewModels, so it survives configuration changes along with
     * the fragment.
     */
    private val viewModel by viewModels<MomentRecommendViewModel>()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMomentRecommendBinding = FragmentMomentRecommendBinding.inflate(inflater, container, false)

    /**
     * Stops the refresh spinner right after asking for a reload instead of waiting for results;
     * new data reaches the views later through effects.
     */
    override fun onRefresh() {
        viewModel.refresh()
        stopRefreshing()
    }

    override fun observeViewModel() {
        collectUiEvents(viewModel)
        // repeatOnLifecycle starts collecting each time the view reaches STARTED and cancels on
        // STOPPED, so render calls only touch a started view; viewLifecycleOwner ties this to the
        // view rather than the fragment.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect { dispatchEffect(it) }
            }
        }
    }

    override fun initAdapter(savedInstanceState: Bundle?) {
        super.initAdapter(savedInstanceState)
        // The app bar offset is 0 when fully expanded and negative while collapsing, so
        // swipe-to-refresh is allowed only when the bar is fully open.
        binding?.barLayout?.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, i: Int ->
            swipeRefreshLayout?.isEnabled = i >= 0
        })
        binding?.recommendTopicRv?.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            // A transparent 8dp divider spaces the horizontal topic cards apart.
            addItemDecoration(
                VerticalDividerItemDecoration
                    .Builder(context)
                    .sizeResId(R.dimen.dp_8)
                    .colorResId(R.color.transparent)
                    .build()
            )
            adapter = RecommendHotTopicAdapter().apply {
                // Opens the hot topic page and passes the tapped MomentTopicBean under
                // "commonValue".
                setOnItemClickListener { adapter, _, position ->
                    val bean = adapter.getItem(position) as MomentTopicBean
                    buildPostcard("/moment/hotTopic")
                        .withSerializable("commonValue", bean)
                        .navigation()
                }
            }
        }
        binding?.broadcastRv?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = RecommendBroadcastAdapter().apply {
                // Broadcast and hotspot rows share openHotSpotDetail, which forwards the tapped
                // position as "pos" along with the model.
                setOnItemClickListener { adapter, _, position ->
                    val model = adapter.data[position] as MomentHotSpotMultiItemModel
                    openHotSpotDetail(model, position)
                }
            }
        }
        binding?.hotspotRv?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = RecommendHotSpotAdapter().apply {
                setOnItemClickListener { adapter, _, position ->
                    val model = adapter.data[position] as MomentHotSpotMultiItemModel
                    openHotSpotDetail(model, position)
                }
            }
        }
        // One listener handles all seven views and picks the action by the clicked view's id.
        binding?.let { binding ->
            setTriggerClickListeners(
                {
                    when (it.id) {
                        R.id.recommend_task_mtv -> {
                            navigate("/moment/taskCenter")
                        }
                        // The board id comes from the tag that renderBroadcastHeader puts on
                        // broadcastTitleTv; before any header has rendered the tag is null, so -1
                        // is sent.
                        R.id.broadcast_title, R.id.broadcast_more_tv -> {
                            buildPostcard("/moment/fageBroadcast")
                                .withInt("id", binding.broadcastTitleTv.tag as? Int ?: -1)
                                .navigation()
                        }
                        R.id.hotspot_title, R.id.hotspot_more_tv -> {
                            navigate("/moment/todayHotSpot")
                        }
                        // Does nothing until renderGuessBean has stored a bean in the image tag.
                        R.id.guess_activity_sdv -> {
                            (binding.guessActivitySdv.tag as? MomentHomeListBean)?.also { activity ->
                                buildPostcard("/moment/recommendGuess")
                                    .withSerializable("commonValue", activity as Serializable)
                                    .navigation()
                            }
                        }
                        R.id.guess_collect_count_tv -> {
                            // Returns early when checkLogin(true) is false, so no like is
                            // committed for a user without a login.
                            if (!checkLogin(true)) return@setTriggerClickListeners
                            (binding.guessActivitySdv.tag as? MomentHomeListBean)?.also { activity ->
                                viewModel.commitLikeGuess(activity)
                            }
                        }
                    }
                },
                binding.recommendTaskMtv,
                binding.hotspotMoreTv,
                binding.hotspotTitle,
                binding.broadcastMoreTv,
                binding.broadcastTitle,
                binding.guessActivitySdv,
                binding.guessCollectCountTv
            )
        }
        // Runs after every adapter is attached, so when render effects cast the RecyclerView
        // adapters, they find the expected types.
        viewModel.onPageCreate()
    }

    private fun dispatchEffect(effect: MomentRecommendEffect) {
        when (effect) {
            is MomentRecommendEffect.RenderTodayGameBanner -> renderTodayGameBanner(effect.list)
            is MomentRecommendEffect.RenderBroadcastList -> renderBroadcastList(effect.list)
            is MomentRecommendEffect.RenderBroadcastHeader -> renderBroadcastHeader(
                effect.boardId,
                effect.title
            )

            is MomentRecommendEffect.RenderHotSpotList -> renderHotSpotList(effect.list)
            is MomentRecommendEffect.RenderHotTopicList -> renderHotTopicList(effect.list)
            is MomentRecommendEffect.RenderGuessTitle -> renderGuessTitle(effect.title)
            is MomentRecommendEffect.RenderGuessBean -> renderGuessBean(effect.bean)
            is MomentRecommendEffect.UpdateMomentGuessView -> updateGuessVoteThemes(effect.beans)
            is MomentRecommendEffect.RenderInformationTabs -> renderInformationTabs(effect.list)
            is MomentRecommendEffect.UpdateFageBroadcastItem -> updateBroadcastItem(
                effect.pos,
                effect.model
            )

            is MomentRecommendEffect.UpdateHotspotItem -> updateHotspotItem(
                effect.pos,
                effect.model
            )

            // LaunchLGClient is matched by value, not with is, because it carries no data.
            MomentRecommendEffect.LaunchLGClient -> launchLgClient()
            is MomentRecommendEffect.OpenGameUrl -> openGameUrl(effect)
            is MomentRecommendEffect.RenderSingleTask -> renderSingleTask(effect.tasks)
        }
    }

    private fun launchLgClient() {
        // Launches the installed client by package name; when it is not installed, a download
        // dialog is shown instead.
        if (UiUtils.isPackageInstalled(requireContext(), "com.lgslots_prefx")) {
            AppUtil.requireContext().run {
                startActivity(packageManager.getLaunchIntentForPackage("com.lgslots_prefx"))
            }
        } else {
            showLgClientDialog()
        }
    }

    private fun openGameUrl(effect: MomentRecommendEffect.OpenGameUrl) {
        // The game category goes into GlobalCache before the URL opens, so later readers of that
        // tag see this game's category.
        GlobalCache.getInstance().tag = effect.gameCategory
        BrowserUtils.openByFlag(requireContext(), effect.isBrowser, effect.url)
    }

    /**
     * isPaise equal to "Y" marks the count as selected (already liked), and any other value,
     * including null, leaves it unselected. The bean is stored on both views, but the click
     * handlers only read it from guessActivitySdv.
     */
    private fun renderGuessBean(bean: MomentHomeListBean) {
        binding?.guessActivitySdv?.apply {
            setImageURI(bean.imgUrl)
            tag = bean
        }
        binding?.guessCollectCountTv?.apply {
            text = bean.praiseCount.toString()
            isSelected = bean.isPaise == "Y"
            tag = bean
        }
    }

    /**
     * Replaces voteThemes on the bean already held in the image tag, changing it in place, and
     * then redraws. If no bean has been rendered yet, nothing happens.
     */
    private fun updateGuessVoteThemes(beans: List<VoteThemeBean>) {
        (binding?.guessActivitySdv?.tag as? MomentHomeListBean)?.also { bean ->
            bean.voteThemes = beans.toMutableList()
            renderGuessBean(bean)
        }
    }

    /**
     * Only toggles visibility: a null or empty title hides the whole guess section.
     */
    private fun renderGuessTitle(title: String?) {
        binding?.recommendGuessLl?.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * A null list leaves the tabs and pager untouched. A null board title becomes an empty tab
     * label. Tapping a tab moves the pager, and the page listener below sends pager scroll events
     * back to the indicator so the two stay in step.
     */
    private fun renderInformationTabs(list: List<MomentBoardBean>?) {
        list?.also {
            val tabArray = it.map { tab -> tab.boardTitle.orEmpty() }.toTypedArray()
            binding?.momentInformationTypeMi?.apply {
                navigator = CommonNavigator(this@MomentRecommendFragment.context).also { navigator ->
                    navigator.adapter = MomentNavigatorAdapter(tabArray) { index ->
                        binding?.momentInformationVp?.currentItem = index
                    }
                }
            }
            binding?.momentInformationVp?.apply {
                // Keeps every page but the current one alive: 4 boards give a limit of 3. With a
                // single board the value is 0, which ViewPager raises to its minimum of 1.
                offscreenPageLimit = (it as ArrayList<MomentBoardBean>).size - 1
                adapter = MomentInfoViewPagerAdapter(childFragmentManager, it)
                // Forwards all three ViewPager callbacks to the magic indicator so its highlight
                // follows swipes.
                addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrollStateChanged(state: Int) {
                        binding?.momentInformationTypeMi?.onPageScrollStateChanged(state)
                    }

                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {
                        binding?.momentInformationTypeMi?.onPageScrolled(
                            position,
                            positionOffset,
                            positionOffsetPixels
                        )
                    }

                    override fun onPageSelected(position: Int) {
                        binding?.momentInformationTypeMi?.onPageSelected(position)
                    }

                })
            }
        }
    }

    /**
     * Adds 7dp empty spaces at both ends of the horizontal topic list, as a header and a footer,
     * and builds new Space views on each call.
     */
    private fun renderHotTopicList(list: List<MomentTopicBean>) {
        (binding?.recommendTopicRv?.adapter as? RecommendHotTopicAdapter)?.apply {
            val headSpace = Space(context).apply {
                layoutParams = RecyclerView.LayoutParams(
                    ConvertUtils.dp2px(context, 7f),
                    RecyclerView.LayoutParams.MATCH_PARENT
                )
            }
            val footSpace = Space(context).apply {
                layoutParams = RecyclerView.LayoutParams(
                    ConvertUtils.dp2px(context, 7f),
                    RecyclerView.LayoutParams.MATCH_PARENT
                )
            }
            setList(list)
            // Existing header and footer views are removed before the new ones are added, so
            // repeated renders do not stack spaces.
            removeAllHeaderView()
            // Index -1 appends the view; horizontal orientation matches the list's horizontal
            // layout manager.
            addHeaderView(headSpace, -1, LinearLayout.HORIZONTAL)
            removeAllFooterView()
            addFooterView(footSpace, -1, LinearLayout.HORIZONTAL)
        }
    }

    private fun renderBroadcastHeader(boardId: Int, title: String?) {
        // A null or empty title hides the broadcast block. The board id is kept in the title tag
        // for the "more" click handler.
        binding?.broadcastRootLl?.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding?.broadcastTitleTv?.apply {
            tag = boardId
            text = title
        }
    }

    private fun renderBroadcastList(list: List<MomentHotSpotMultiItemModel>) {
        (binding?.broadcastRv?.adapter as? RecommendBroadcastAdapter)?.setList(list)
    }

    private fun renderHotSpotList(list: List<MomentHotSpotMultiItemModel>) {
        (binding?.hotspotRv?.adapter as? RecommendHotSpotAdapter)?.setList(list)
    }

    private fun updateBroadcastItem(pos: Int, model: MomentHotSpotMultiItemModel?) {
        (binding?.broadcastRv?.adapter as? RecommendBroadcastAdapter)?.apply {
            // Ignores positions at or past itemCount, and null models: with 5 rows, pos 5 is
            // dropped, while pos 4 replaces the last row.
            if (pos < itemCount && model != null) {
                setData(pos, model)
            }
        }
    }

    private fun updateHotspotItem(pos: Int, model: MomentHotSpotMultiItemModel?) {
        (binding?.hotspotRv?.adapter as? RecommendHotSpotAdapter)?.apply {
            // Uses the same guard as updateBroadcastItem, applied to the hotspot adapter.
            if (pos < itemCount && model != null) {
                setData(pos, model)
            }
        }
    }

    private fun renderTodayGameBanner(list: List<GameCommonListModel>) {
        // An empty list returns early and leaves the banner as it was.
        if(list.isNullOrEmpty()) return
        binding?.bannerView?.apply {
            // The banner click index points back into the same list, so the view model receives
            // the tapped GameCommonListModel.
            setBannerData(list as java.util.ArrayList<GameCommonListModel>) {
                viewModel.handleClickBanner(list[it])
            }
            // If ScreenUtils.getScreenWidth() returns 1000, the height is 930.
            val height = (ScreenUtils.getScreenWidth() * 0.93f).toInt()
            setSizeByRatio(height, 0.51282054f)
            setDuration(5000)
            startAutoCycle()
        }
    }

    /** A player with no task sees none. */
    private fun renderSingleTask(tasks: List<MomentTaskBean>) {
        // An empty list hides the strip, and the return on firstOrNull then skips setViewData as
        // well.
        binding?.recommendTaskMtv?.apply {
            visibility = if (tasks.isEmpty()) View.GONE else View.VISIBLE
            // First unfinished task, otherwise the last one
            var task = tasks.firstOrNull() ?: return
            // Worked case: with tasks [done, done, open, done] the loop stops at the third task;
            // with all tasks done, it ends holding the last one.
            for (item in tasks) {
                task = item
                if (!item.isCompleted()) {
                    break
                }
            }
            setViewData(task)
        }
    }

    private fun showLgClientDialog() {
        // The dialog body is parsed as HTML from a string resource; the buttons are labelled
        // cancel and download.
        val builder = CommonTipDialog.Builder().apply {
            setTitle(getString(R.string.dialog_lg_title))
            setSpanContent(Html.fromHtml(getString(R.string.dialog_lg_content)))
            setLeftButtonText(getString(R.string.cancel))
            setRightButtonText(getString(R.string.client_download))
        }
        // The dialog is shown in the child fragment manager under the tag
        // "download_lg_client_dialog".
        builder.build().show(childFragmentManager, "download_lg_client_dialog")
    }

    private fun openHotSpotDetail(model: MomentHotSpotMultiItemModel, position: Int) {
        // liveUrl wins over videoUrl: a model with both non-empty opens "/moment/liveDetail2", and
        // one with neither opens the hotspot detail page.
        val arouter = when {
            !model.liveUrl.isNullOrEmpty() -> "/moment/liveDetail2"
            !model.videoUrl.isNullOrEmpty() -> "/moment/liveDetail"
            else -> "/moment/todayHotSpotDetail"
        }
        // Every detail page gets the row position, needRefreshData set to true, and the whole
        // model under "detailInfo".
        buildPostcard(arouter)
            .withInt("pos", position)
            .withBoolean("needRefreshData", true)
            .withSerializable("detailInfo", model)
            .navigation()
    }

}

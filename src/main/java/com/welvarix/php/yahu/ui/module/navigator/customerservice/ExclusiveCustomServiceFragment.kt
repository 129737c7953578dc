/*
 * Shows an exclusive customer service screen: a ViewPager of service code pages with an indicator
 * row, a business-hours text, and a fixed two-column grid of four info cards. initViewsAndEvents
 * sizes the pager, creates its adapter and starts the view model's initial load. observeViewModel
 * collects ui state, which fills the pager, and one-shot effects, which pass an IM url or a hide
 * flag to the adapter. A hide flag that arrives before the adapter exists is held in
 * pendingHideState and applied during setup. Pager height is animated per page: a base height
 * derived from screen width, plus 60dp when the page has an action button.
 */
package com.welvarix.php.yahu.ui.module.navigator.customerservice

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.welvarix.php.yahu.ui.module.navigator.customerservice.dialog.ExclusiveServiceQrCodeDialog
import com.welvarix.php.yahu.ui.module.navigator.customerservice.model.ExclusiveMoreRvAdapter
import com.welvarix.php.yahu.ui.module.navigator.customerservice.model.ServiceCodeModel
import com.welvarix.php.yahu.ui.module.navigator.customerservice.model.ServiceMoreModel
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.mvvm.observeLoading
import com.welvarix.php.yahu.ui.utils.UiUtils
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentMyExclusiveCsBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
@Route(path = "/service/myExclusive;Fragment")
class ExclusiveCustomServiceFragment :
    Hilt_ExclusiveCustomServiceFragment<FragmentMyExclusiveCsBinding>() {

    private val viewModel: ExclusiveCustomServiceViewModel by viewModels()
    /**
     * Null until initViewsAndEvents runs; while it is null, every method that uses it returns
     * early, skips its call or buffers the value.
     */
    private var pagerAdapter: ExclusiveCustomVpAdapter? = null

    /**
     * 缓存 adapter 初始化之前收到的隐藏状态
     */
    private var pendingHideState: Int? = null

    override fun getCenterTitleRes(): Int = R.string.exclusive_customer_service

    override fun getTitleType(): Int = 1

    override fun observeViewModel() {
        collectUiEvents(viewModel)
        observeLoading(viewModel)

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and restarts each time it
            // returns to STARTED, so each restart collects ui again and re-runs showServiceCodes
            // with whatever it emits.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.ui.collect {
                        // On each emission the pager models, listener and indicators are rebuilt,
                        // and the remark is set as the business-hours text even when the code list
                        // is empty.
                        showServiceCodes(it.codes)
                        binding?.businessTimeTv?.text = it.remark
                    }
                }

                launch {
                    viewModel.effects.collect { effect ->
                        when (effect) {

                            /**
                             * 展示 im service url.
                             */
                            is ExclusiveCsEffect.ImServiceUrl -> {
                                // Skipped when pagerAdapter is null; only the hide state is
                                // buffered for that case.
                                pagerAdapter?.setImUrl(effect.url)
                            }

                            /**
                             * 根据隐藏状态刷新 UI.
                             */
                            is ExclusiveCsEffect.HideRealChat -> {
                                applyHideState(effect.isHide)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Static content for the bottom grid: four fixed icon, title and content resource triples that
     * do not depend on view model data.
     */
    private fun createMoreItems(): List<ServiceMoreModel> = listOf(
        ServiceMoreModel(
            iconRes = R.drawable.icon_exclusive_image0,
            titleRes = R.string.exclusive_title0,
            contentRes = R.string.exclusive_content0
        ),
        ServiceMoreModel(
            iconRes = R.drawable.icon_exclusive_image1,
            titleRes = R.string.exclusive_title1,
            contentRes = R.string.exclusive_content1
        ),
        ServiceMoreModel(
            iconRes = R.drawable.icon_exclusive_image2,
            titleRes = R.string.exclusive_title2,
            contentRes = R.string.exclusive_content2
        ),
        ServiceMoreModel(
            iconRes = R.drawable.icon_exclusive_image3,
            titleRes = R.string.exclusive_title3,
            contentRes = R.string.exclusive_content3
        )
    )

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        super.initViewsAndEvents(savedInstanceState)
        val binding = binding ?: return

        // Available width is screen width minus 72dp. The same formula is repeated in
        // animatePagerHeight, so both must change together to keep the base height consistent.
        // Example: a 1080px screen at density 3 gives 1080 - 216 = 864px, so vpHeight = (864 *
        // 1.0855263).toInt() = 937px.
        val width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(72f)
        // serviceVp 高度按可用宽度的固定比例计算.
        val vpHeight = (width * 1.0855263f).toInt()
        // This is the base height without an action button; animatePagerHeight later raises it by
        // 60dp for pages that have one.
        binding.serviceVp.layoutParams.height = vpHeight
        binding.serviceVp.pageMargin = SizeUtils.dp2px(14f)

        pagerAdapter = ExclusiveCustomVpAdapter()
        binding.serviceVp.adapter = pagerAdapter

        /**
         * 处理在viewModel收集过程中, 因为 [serviceVp] adapter 没有初始化而忽略的数据逻辑.
         */
        pendingHideState?.let {
            // Applies the hide flag that applyHideState buffered because the adapter did not exist
            // yet, then clears it so it is applied only once.
            pagerAdapter?.setIsHideTvRealChat(it)
            pendingHideState = null
        }

        // On each page change the indicator follows the selected position and the pager height
        // animates to that page's target.
        binding.serviceVp.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                binding.serviceSiv.notifyItemSelect(position)
                animatePagerHeight(position)
            }
        })

        binding.exclusiveMoreRv.layoutManager = GridLayoutManager(context, 2)
        binding.exclusiveMoreRv.adapter =
            ExclusiveMoreRvAdapter(createMoreItems())

        // Runs after the adapter is set, so results that reach showServiceCodes afterwards pass
        // its null-adapter check.
        viewModel.ensureInitialLoad()
    }

    private fun applyHideState(isHide: Int) {
        // Before setup only the latest value is kept; an earlier pending value is overwritten.
        if (pagerAdapter == null) {
            pendingHideState = isHide
            return
        }

        // 更新 adapter 的隐藏状态并刷新当前页高度.
        pagerAdapter?.setIsHideTvRealChat(isHide)
        updateCurrentPage()

    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMyExclusiveCsBinding {
        return FragmentMyExclusiveCsBinding.inflate(inflater, container, false)
    }

    private fun showServiceCodes(list: List<ServiceCodeModel>) {
        val binding = this.binding ?: return
        val adapter = pagerAdapter ?: return

        // An empty list hides both the pager and the indicator and leaves the adapter's previous
        // models in place.
        binding.serviceVp.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
        binding.serviceSiv.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE

        if (list.isEmpty()) {
            return
        }

        adapter.setModels(list)
        // A new listener replaces the previous one on every non-empty emission.
        adapter.setListener(object : ExclusiveCustomVpAdapter.ExclusiveCustomChildViewClickListener {
            override fun onServiceCodeClick(model: ServiceCodeModel?) {
                // Null models are ignored; otherwise the QR code dialog is shown through
                // childFragmentManager, so it belongs to this fragment.
                if (model == null) return
                // 弹出二维码对话框
                ExclusiveServiceQrCodeDialog.newInstance(model).show(childFragmentManager, null)
            }

            override fun onDownloadUrlClick(downloadUrl: String?) {
                UiUtils.copyToClipboard(context, downloadUrl)
            }
        })

        // The indicator count equals the list size, with separate normal and selected drawables.
        binding.serviceSiv.setIndicators(
            R.drawable.icon_normal_exclusive_cs,
            R.drawable.icon_select_exclusive_cs,
            list.size
        )

        updateCurrentPage()
    }

    private fun updateCurrentPage() {
        val adapter = pagerAdapter ?: return
        // With no pages there is no current item to size, so nothing is animated.
        if (adapter.count == 0) {
            return
        }
        binding?.serviceVp?.let { animatePagerHeight(it.currentItem) }
    }

    private fun animatePagerHeight(position: Int) {
        val binding = binding ?: return
        val adapter = pagerAdapter ?: return
        val width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(72f)
        // Continuing the 864px example at density 3: a page with an action button targets 937 +
        // 180 = 1117px, and one without stays at 937px.
        val targetHeight = (width * 1.0855263f).toInt() +
                if (adapter.hasActionButton(position)) {
                    SizeUtils.dp2px(60f)
                } else {
                    0
                }
        val currentHeight = binding.serviceVp.layoutParams.height
        // An equal target starts no animation.
        if (currentHeight == targetHeight) return
        // Animates over 300 ms from the height currently in layoutParams, so a page change
        // mid-animation starts from the partly animated value; each step writes the height and
        // requests layout.
        ValueAnimator.ofInt(currentHeight, targetHeight).apply {
            duration = 300
            addUpdateListener {
                binding.serviceVp.layoutParams.height = it.animatedValue as Int
                binding.serviceVp.requestLayout()
            }
            start()
        }
    }
}

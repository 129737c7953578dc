/*
 * Shows a list of moment topics and lets the user pick one. A boolean set by the router decides
 * the title mode and what a tap does: open the hot-topic screen with the chosen topic, or hand the
 * topic to the publish view model shared across the activity. setupRecyclerView builds the list
 * and adapter, then asks this fragment's view model to load topics. The view model answers with a
 * RenderTopicList effect, which initViews collects and pushes into that adapter.
 */
package com.welvarix.php.yahu.ui.module.moment.recommend.topic.select

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvarix.php.yahu.data.source.repository.moment.entity.MomentTopicBean
import com.welvarix.php.yahu.ui.module.moment.adapter.MomentSelectTopicAdapter
import com.welvarix.php.yahu.ui.module.moment.dynamic.publish.DynamicPublishViewModel
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.mvvm.observeLoading
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentMomentTopicSelectBinding
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * 选择话题
 */
@Route(path = "/moment/topicSelect;Fragment")
@AndroidEntryPoint
class MomentTopicSelectFragment : Hilt_MomentTopicSelectFragment<FragmentMomentTopicSelectBinding>() {

    /**
     * The router fills this from the "booleanValue" extra. When it is absent, it stays false,
     * which selects the publish path.
     */
    @Autowired(name = "booleanValue")
    @JvmField
    var fromHotTopic: Boolean = false

    private val topicViewModel: MomentTopicSelectViewModel by viewModels()
    /**
     * Scoped to the host activity, so the topic passed here is still available after this fragment
     * closes.
     */
    private val publishViewModel: DynamicPublishViewModel by activityViewModels()

    override fun getTitleMode(): Int = if (fromHotTopic) 1 else 2

    override fun getCenterTitleRes(): Int = R.string.topic_cn

    override fun getTitleType(): Int = 1

    override fun initViews() {
        collectUiEvents(topicViewModel)
        observeLoading(topicViewModel)
        viewLifecycleOwner.lifecycleScope.launch {
            // Effects are collected only while the view is at least STARTED. Collection restarts
            // each time the view returns to that state.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                topicViewModel.effects.collect { effect ->
                    when (effect) {
                        is MomentTopicSelectEffect.RenderTopicList -> renderTopics(effect.list)
                    }
                }
            }
        }
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMomentTopicSelectBinding {
        return FragmentMomentTopicSelectBinding.inflate(inflater, container, false)
    }

    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)
        binding?.topicSelectRv?.let { recyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            val decoration = HorizontalDividerItemDecoration.Builder(recyclerView.context)
                .marginResId(R.dimen.dp_20, R.dimen.dp_0)
                .colorResId(R.color.color_2a314a)
                .sizeResId(R.dimen.line_dimen_dp_1)
                .build()
            recyclerView.addItemDecoration(decoration)
            val adapter = MomentSelectTopicAdapter()
            adapter.setOnItemClickListener { baseQuickAdapter, _, position ->
                val bean = baseQuickAdapter.getItem(position) as MomentTopicBean
                // Decides what a tap does: with the flag set, the chosen bean is passed to the
                // hot-topic route under "commonValue"; otherwise it goes to the publish view
                // model.
                if (fromHotTopic) {
                    buildPostcard("/moment/hotTopic")
                        .withSerializable("commonValue", bean)
                        .navigation()
                } else {
                    publishViewModel.onTopicSelected(bean)
                }
                // Runs after either branch, so the picker closes on every tap.
                onBackClick()
            }
            recyclerView.adapter = adapter
        }

        // Called after the adapter is attached, so renderTopics can find it when the list arrives.
        topicViewModel.loadTopics()
    }

    /**
     * If the binding is gone or the adapter has another type, the safe cast yields null and the
     * list is dropped without error.
     */
    private fun renderTopics(list: List<MomentTopicBean>) {
        (binding?.topicSelectRv?.adapter as? MomentSelectTopicAdapter)?.setList(list)
    }
}

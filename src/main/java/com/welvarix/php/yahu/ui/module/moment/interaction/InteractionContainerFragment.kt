/*
 * Builds a two-tab interaction screen inside the title area. It shows a back button, a tab strip
 * labelled from a string array, and a ViewPager2 holding the notice page and the push-order record
 * page. The router supplies the update-count model, which reaches only the notice page. The
 * mediator links tabs to pages once the adapter is set.
 */
package com.welvarix.php.yahu.ui.module.moment.interaction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.welvarix.php.yahu.ui.module.moment.model.MomentUpdateCountModel
import com.welvarix.php.yahu.ui.module.redlist.adapter.FragmentViewPager2Adapter
import com.welvarix.php.yahu.ui.module.redlist.record.MyPushOrderRecordFragment
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentInteractionContainerBinding
import dagger.hilt.android.AndroidEntryPoint

@Route(path = "/notice/InteractionNoticeContainer;Fragment")
@AndroidEntryPoint
class InteractionContainerFragment : Hilt_InteractionContainerFragment<FragmentInteractionContainerBinding>() {

    @Autowired(name = "commonValue")
    @JvmField
    var updateCountModel: MomentUpdateCountModel? = null

    override fun getContentLayoutId(): Int = R.layout.custom_tab3_header

    override fun getTitleType(): Int = 0

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentInteractionContainerBinding =
        FragmentInteractionContainerBinding.inflate(inflater, container, false)

    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)
        titleArea?.findViewById<ImageView>(R.id.title_left_iv)?.apply {
            visibility = View.VISIBLE
            setOnClickListener { onBackClick() }
        }
        // If the tab layout is not found, the method returns before the pager gets its adapter, so
        // no pages are shown.
        val tabLayout = titleArea?.findViewById<TabLayout>(R.id.title_tab_tl) ?: return
        val titles = tabLayout.context.resources.getStringArray(R.array.moment_interaction_tabs)
        // List order sets page order and must match the titles array: position 0 is the notice
        // page and position 1 is the record page. A missing model falls back to a new empty one.
        val fragmentList = arrayListOf<Fragment>(
            InteractionNoticeFragment.newInstance(updateCountModel ?: MomentUpdateCountModel()),
            MyPushOrderRecordFragment.newInstance()
        )
        binding?.fragmentInteractionVp?.adapter = FragmentViewPager2Adapter(childFragmentManager, lifecycle, fragmentList)
        // Attach runs after the adapter is set, and titles[position] needs the string array to
        // hold at least two entries.
        TabLayoutMediator(tabLayout, binding!!.fragmentInteractionVp) { tab, position ->
            tab.text = titles[position]
        }.attach()
    }
}

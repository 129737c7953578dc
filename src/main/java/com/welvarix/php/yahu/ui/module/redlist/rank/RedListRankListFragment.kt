/*
 * Shows a titled rank screen with three tabs paged by a ViewPager2. Each tab holds a
 * RankingSubListFragment for position 0, 1 or 2. The tab layout and pager are wired in
 * setupRecyclerView after the base class setup, and the tab given by tabIndex then opens without
 * animation.
 */
package com.welvarix.php.yahu.ui.module.redlist.rank

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayoutMediator
import com.welvarix.php.yahu.ui.base.BasePresenter
import com.welvarix.php.yahu.ui.base.BaseTitleFragment
import com.welvarix.php.yahu.ui.base.BaseView
import com.welvarix.php.yahu.ui.module.redlist.adapter.FragmentViewPager2Adapter
import com.welvarix.php.yahu.ui.module.redlist.rank.ranking.RankingSubListFragment
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentRedListRankListBinding

/**
 * 排行榜
 */
@Route(path = "/moment/red/list/rank;Fragment")
class RedListRankListFragment : BaseTitleFragment<BasePresenter<BaseView>, FragmentRedListRankListBinding>() {

    /**
     * Only the values 0, 1 and 2 match a page.
     */
    @JvmField
    @Autowired(name = "index")
    var tabIndex: Int = 0

    override fun getCenterTitleRes(): Int {
        return R.string.rank_title
    }

    override fun getTitleType(): Int {
        return 1
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentRedListRankListBinding {
        return FragmentRedListRankListBinding.inflate(inflater, container, false)
    }

    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)
        // Nothing is built when the binding or its tab layout is absent.
        binding?.tabLayout?.let { tab->
            val fragments: List<Fragment> = arrayListOf(
                RankingSubListFragment.newInstance(0),
                RankingSubListFragment.newInstance(1),
                RankingSubListFragment.newInstance(2)
            )
            val mAdapter = FragmentViewPager2Adapter(childFragmentManager, lifecycle, fragments)
            binding?.viewPager?.adapter = mAdapter

            // Labels map by position to the pages above, so the label array and the fragment list
            // must keep the same length and order.
            TabLayoutMediator(tab, binding!!.viewPager
            ) { tab, position: Int ->
                tab.text = arrayOf("红单榜", "连红榜", "人气榜")[position]
            }.attach()
            binding?.viewPager?.setCurrentItem(tabIndex, false)
            // For an index outside 0..2, getTabAt returns null and no tab is selected here.
            binding?.tabLayout?.getTabAt(tabIndex)?.select()
        }
    }

    companion object
}

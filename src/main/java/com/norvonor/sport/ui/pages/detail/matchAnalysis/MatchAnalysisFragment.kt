/*
 * Shows a tabbed match analysis for one event. The event model arrives in the fragment's
 * arguments, is read lazily, and is passed to each child page through that page's own newInstance.
 * Once the view exists, a title list chosen by sport feeds a MagicIndicator navigator. A
 * ViewPager2 with a generic state adapter holds the child pages, and the helper links the two. The
 * arguments must be set before the model is first read, so instances should come from newInstance.
 */
package com.norvonor.sport.ui.pages.detail.matchAnalysis

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.norvonor.runtime.components.bindables.BindingFragment
import com.norvonor.runtime.utils.dpToPx
import com.norvonor.sport.R
import com.norvonor.sport.databinding.FragmentMatchAnalysisBinding
import com.norvonor.sport.ui.components.common.GenericFragmentStateAdapter
import com.norvonor.sport.ui.pages.detail.disableOverScroll
import com.norvonor.sport.ui.pages.detail.matchAnalysis.data.DataAnalysisFragment
import com.norvonor.sport.ui.pages.detail.matchAnalysis.intelligence.IntelligenceAnalysisFragment
import com.norvonor.sport.ui.pages.detail.matchAnalysis.lineup.LineupAnalysisFragment
import com.norvonor.sport.ui.pages.detail.matchAnalysis.odds.OddsAnalysisFragment
import com.norvonor.sport.ui.pages.detail.matchAnalysis.status.EventStatusAnalysisFragment
import com.norvonor.sport.ui.utils.ViewPager2Helper
import com.norvonor.sport.ui.widget.indicator.AppNavigatorAdapter
import com.component.bundler.Bundler
import com.component.bundler.argumentsIntent
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import java.io.Serializable
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class MatchAnalysisFragment :
    BindingFragment<FragmentMatchAnalysisBinding>(R.layout.fragment_match_analysis) {
    companion object {
        /**
         * Packs the model under "uimodel" into a Bundler intent and keeps only its extras as the
         * arguments Bundle; the lazy reader below uses the same key.
         */
        fun newInstance(uiModel: EventUiModel): MatchAnalysisFragment =
            MatchAnalysisFragment().apply {
                arguments = Bundler.createIntent().apply {
                    Bundler.put(this, "uimodel" to uiModel)
                }.extras
            }
    }
    /**
     * There is no locking, so the first read must not race another thread; that first read is the
     * sportId check in onViewCreated.
     */
    private val uiModel: EventUiModel by lazy(LazyThreadSafetyMode.NONE) {
        val intent = argumentsIntent()
        val type = EventUiModel::class.java
        val key = "uimodel"
        // Reads the extra with the getter matching the model's type; a missing extra fails the cast
        when {
            Bundle::class.java.isAssignableFrom(type) -> intent.getBundleExtra(key) as EventUiModel
            CharSequence::class.java.isAssignableFrom(type) -> intent.getCharSequenceExtra(key) as EventUiModel
            Parcelable::class.java.isAssignableFrom(type) -> intent.getParcelableExtra<Parcelable>(key) as EventUiModel
            Serializable::class.java.isAssignableFrom(type) -> intent.getSerializableExtra(key) as EventUiModel
            BooleanArray::class.java.isAssignableFrom(type) -> intent.getBooleanArrayExtra(key) as EventUiModel
            ByteArray::class.java.isAssignableFrom(type) -> intent.getByteArrayExtra(key) as EventUiModel
            CharArray::class.java.isAssignableFrom(type) -> intent.getCharArrayExtra(key) as EventUiModel
            DoubleArray::class.java.isAssignableFrom(type) -> intent.getDoubleArrayExtra(key) as EventUiModel
            FloatArray::class.java.isAssignableFrom(type) -> intent.getFloatArrayExtra(key) as EventUiModel
            IntArray::class.java.isAssignableFrom(type) -> intent.getIntArrayExtra(key) as EventUiModel
            LongArray::class.java.isAssignableFrom(type) -> intent.getLongArrayExtra(key) as EventUiModel
            ShortArray::class.java.isAssignableFrom(type) -> intent.getShortArrayExtra(key) as EventUiModel
            else -> throw IllegalArgumentException("Illegal value type $type for key \"$key\"")
        }
    }
    /**
     * Each page is built at most once per host instance and shares the same model, so a recreated
     * view puts the same page objects into a new adapter.
     */
    val eventStatusFragment by lazy { createEventStatusFragment() }
    private fun createEventStatusFragment() = EventStatusAnalysisFragment.newInstance(uiModel)
    val dataFragment by lazy { createDataFragment() }
    private fun createDataFragment() = DataAnalysisFragment.newInstance(uiModel)
    val lineupFragment by lazy { createLineupFragment() }
    private fun createLineupFragment() = LineupAnalysisFragment.newInstance(uiModel)
    val oddsFragment by lazy { createOddsFragment() }
    private fun createOddsFragment() = OddsAnalysisFragment.newInstance(uiModel)
    private val intelligenceFragment by lazy { createIntelligenceFragment() }
    private fun createIntelligenceFragment() = IntelligenceAnalysisFragment.newInstance(uiModel)

    /**
     * Gives each page an id from its hashCode, widened to Long, for the adapter.
     */
    private val getFragmentId: (Fragment) -> Long = { fragment -> fragment.hashCode().toLong() }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return BindingFragment.bindingOf(this).apply {
            // Ties binding observers to the view's lifecycle rather than the fragment's, so they
            // stop when the view is destroyed.
            lifecycleOwner = viewLifecycleOwner
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = this.binding
        // Sport id 1 yields four titles; every other id yields three.
        val titles = when (uiModel.sportId) {
            1 -> listOf("赛况", "数据", "阵容", "赔率")
            else -> listOf("赛况", "数据", "阵容")
        }

        val commonNavigator = CommonNavigator(context).apply {
            adapter = AppNavigatorAdapter(titles, binding.indicator, binding.viewPager, 0)
            leftPadding = 15.dpToPx()
            rightPadding = 15.dpToPx()
            isSkimOver = true
        }
        binding.indicator.navigator = commonNavigator

        val adapter = GenericFragmentStateAdapter(childFragmentManager, lifecycle, getFragmentId)
        binding.viewPager.apply {
            this.adapter = adapter
            // Swiping is off, so the page changes only when currentItem is set in code.
            isUserInputEnabled = false
            // Keeps every page but the visible one alive: four titles give a limit of 3, and three
            // titles give 2.
            offscreenPageLimit = titles.count() - 1
            disableOverScroll()
        }

        ViewPager2Helper.bindMagicIndicator(binding.indicator, binding.viewPager)

        val list = listOf(
            eventStatusFragment,
            dataFragment,
            lineupFragment,
            oddsFragment,
        )
        // Hands the pages over in tab order, so index 0 is the status page.
        adapter.replaceFragments(list)

        // Starts on the first tab, matching the navigator's initial index of 0.
        binding.viewPager.currentItem = 0
    }
}

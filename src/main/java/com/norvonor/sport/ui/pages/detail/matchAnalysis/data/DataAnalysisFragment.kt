/*
 * Shows a match's data analysis as three pages in a ViewPager2, switched through a MagicIndicator
 * title strip. newInstance stores the EventUiModel in the fragment arguments, and the uiModel
 * property reads it back lazily. Each child page is built on first access from that same model.
 * onViewCreated wires the navigator, the pager adapter and the page list, in that order, so the
 * child fragments are created only once the view exists.
 */
package com.norvonor.sport.ui.pages.detail.matchAnalysis.data

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.norvonor.runtime.components.bindables.BindingFragment
import com.norvonor.runtime.extension.android.getDrawable
import com.norvonor.sport.R
import com.norvonor.sport.databinding.FragmentDataAnalysisBinding
import com.norvonor.sport.ui.components.common.GenericFragmentStateAdapter
import com.norvonor.sport.ui.pages.detail.disableOverScroll
import com.norvonor.sport.ui.utils.ViewPager2Helper
import com.component.bundler.asIntent
import com.component.bundler.newIntent
import com.component.bundler.putArgument
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import java.io.Serializable

class DataAnalysisFragment : BindingFragment<FragmentDataAnalysisBinding>(R.layout.fragment_data_analysis) {

    companion object {
        /**
         * Builds the arguments from the extras of a fresh intent, so uiModel can later read them
         * back through asIntent under the same "uimodel" key.
         */
        fun newInstance(uiModel: EventUiModel): DataAnalysisFragment {
            val fragment = DataAnalysisFragment()
            val intent = newIntent()
            intent.putArgument("uimodel" to uiModel)
            fragment.arguments = intent.extras
            return fragment
        }

        private fun createFundamentalsFragment(parent: DataAnalysisFragment): DataAnalysisFundamentalsFragment {
            return DataAnalysisFundamentalsFragment.newInstance(parent.uiModel)
        }

        private fun createHandicapFragment(parent: DataAnalysisFragment): DataAnalysisHandicapFragment {
            return DataAnalysisHandicapFragment.newInstance(parent.uiModel)
        }

        private fun createTechnicalFragment(parent: DataAnalysisFragment): DataAnalysisTechnicalFragment {
            return DataAnalysisTechnicalFragment.newInstance(parent.uiModel)
        }

        /**
         * Used as the pager adapter's id generator, so each page id comes from its fragment
         * instance's hash code and one instance always yields the same id.
         */
        private fun fragmentId(fragment: Fragment): Long {
            return fragment.hashCode().toLong()
        }
    }

    // Reads the required "uimodel" argument, choosing the extra getter by the declared type
    private val uiModel: EventUiModel by lazy(LazyThreadSafetyMode.NONE) {
        val intent = asIntent()
        val type = EventUiModel::class.java
        val key = "uimodel"
        // Branches are tested in order and the first supertype EventUiModel matches picks the
        // getter. A missing extra gives null, and the non-null cast then throws on first access.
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
     * Each child page is created once per parent and reads the parent's uiModel, so arguments must
     * already be set when it is first touched.
     */
    val fundamentalsFragment: DataAnalysisFundamentalsFragment by lazy {
        createFundamentalsFragment(this)
    }

    val handicapFragment: DataAnalysisHandicapFragment by lazy {
        createHandicapFragment(this)
    }

    val technicalFragment: DataAnalysisTechnicalFragment by lazy {
        createTechnicalFragment(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding.run {
            // Ties data-binding observers to the view lifecycle rather than the fragment's, so
            // they stop when the view is destroyed.
            lifecycleOwner = viewLifecycleOwner
            // Returning from inside run returns from onCreateView itself.
            return root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            val magicIndicator: MagicIndicator = indicator
            // One title per page. The order must match the fragment list passed to
            // replaceFragments below.
            val dataSource: List<String> = listOf("\u57fa\u672c\u9762", "\u76d8\u9762", "\u6280\u672f\u9762")
            CommonNavigator(context).apply {
                adapter = DataAnalysisNavigatorAdapter(dataSource, indicator, viewPager)
                // Adjust mode makes the titles share the indicator width evenly instead of
                // scrolling.
                isAdjustMode = true
                magicIndicator.setBackgroundResource(R.drawable.shape_2a314a_r10)
                magicIndicator.navigator = this
                // titleContainer is created when the navigator is attached to the indicator, so
                // the divider setup comes after the navigator assignment.
                titleContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
                val indicatorDivider = titleContainer.context.getDrawable(R.drawable.shape_indicator_divider_size1)
                titleContainer.dividerDrawable = indicatorDivider
            }

            val pagerAdapter = GenericFragmentStateAdapter(
                fragmentManager = childFragmentManager,
                lifecycle = lifecycle,
                fragmentIdGenerator = ::fragmentId
            )
            viewPager.adapter = pagerAdapter
            // Swiping is turned off, so the page only changes when currentItem is set from code.
            viewPager.isUserInputEnabled = false
            viewPager.isNestedScrollingEnabled = true
            // With three titles the limit is 3 - 1 = 2, so both off-screen pages stay alive
            // alongside the visible one.
            viewPager.offscreenPageLimit = dataSource.size - 1
            viewPager.disableOverScroll()

            ViewPager2Helper.bindMagicIndicator(magicIndicator, viewPager)

            val fragments = listOf(fundamentalsFragment, handicapFragment, technicalFragment)
            // The order here sets page positions 0 to 2, matching the titles, and first touches
            // the three lazy child fragments.
            pagerAdapter.replaceFragments(fragments)
            // Starts on the first page, whose title is the first entry in dataSource.
            viewPager.currentItem = 0
        }
    }
}

/*
 * Shows one sponsor entry chosen by the "index" argument. It takes the top image, title image,
 * title and content at that position from four parallel array resources. If an array named after
 * that index exists, it also fills a pager with those images and wires the left and right buttons
 * to step through it. The two typed arrays are obtained lazily and recycled as soon as they are
 * read. The title bar's right icon opens service and help.
 */
package com.welvarix.php.yahu.ui.module.sponsor.detail

import android.content.res.TypedArray
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norvonor.runtime.utils.throttleClick
import com.blankj.utilcode.util.Utils
import com.welvarix.php.yahu.navigation.AppNavigator
import com.welvarix.php.yahu.ui.mvvm.MvvmTitleFragment
import com.welvarix.php.yahu.utils.GLogger
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentSponsorDetailBinding

class SponsorDetailFragment : MvvmTitleFragment<FragmentSponsorDetailBinding>() {
    /**
     * Obtained on first access and recycled in initViewsAndEvents, so the lazy value must not be
     * read after that call.
     */
    private val topImages by lazy { loadTopImages() }
    private val titleImages by lazy { loadTitleImages() }
    private val titles by lazy { loadTitles() }
    private val contents by lazy { loadContents() }

    private fun loadTopImages(): TypedArray {
        return resources.obtainTypedArray(R.array.sponsor_detail_top_images)
    }

    private fun loadTitleImages(): TypedArray {
        return resources.obtainTypedArray(R.array.sponsor_detail_title_images)
    }

    private fun loadTitles(): Array<String> {
        return resources.getStringArray(R.array.sponsor_detail_titles)
    }

    private fun loadContents(): Array<String> {
        return resources.getStringArray(R.array.sponsor_detail_contents)
    }

    companion object {
        fun newInstance(index: Int): SponsorDetailFragment {
            val fragment = SponsorDetailFragment()
            val bundle = Bundle()
            bundle.putInt("index", index)
            fragment.setArguments(bundle)
            return fragment
        }
    }

    override fun getRightIconRes(): Int {
        return R.drawable.header_icon_service
    }

    override fun isRightFunctionVisible(): Boolean {
        return true
    }

    override fun getTitleType(): Int {
        return 1
    }

    override fun onRightFunctionClick(view: View) {
        super.onRightFunctionClick(view)
        AppNavigator.navigateToServiceAndHelp(context)
    }

    /**
     * Looks up an array resource by name in the application's package and returns 0 when no
     * resource matches.
     */
    fun getArrayResourceId(arrayName: String): Int {
        return Utils.getApp().resources.getIdentifier(arrayName, "array", Utils.getApp().getPackageName())
    }

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        super.initViewsAndEvents(savedInstanceState)

        val arguments = this.arguments
        // Missing arguments fall back to 0, and the index must lie inside every array, since
        // titles[index] throws when it is too large.
        val index = arguments?.getInt("index") ?: 0

        GLogger.logDebugTag("SponsorDetailFragment", "current index: $index")

        val topImageId = topImages.getResourceId(index, 0)
        val titleImageId = titleImages.getResourceId(index, 0)
        val title = titles[index]
        val content = contents[index]

        mCenterTitleTv?.text = title
        // Recycling releases the arrays, so a second initViewsAndEvents on this instance would
        // read the same recycled TypedArray objects through the lazy delegates.
        topImages.recycle()
        titleImages.recycle()

        binding?.apply {
            topImg.setImageResource(topImageId)
            titleImg.setImageResource(titleImageId)
            contentText.text = content
        }

        // Pager images are an optional array resource looked up by name for each index
        val pagerImagesId = getArrayResourceId("sponsor_detail_pager${index}_images")
        // For index 2 the lookup asks for sponsor_detail_pager2_images. When it is absent, the
        // pager gets no adapter and the buttons get no click handlers.
        if (pagerImagesId > 0) {
            val pagerImages = resources.obtainTypedArray(pagerImagesId)
            val pagerImageList = mutableListOf<Int>()
            val length = pagerImages.length()
            // Copies each id in order before recycling, because the TypedArray cannot be read
            // afterwards, and a missing entry becomes 0.
            repeat(length) {
                pagerImageList.add(it, pagerImages.getResourceId(it, 0))
            }
            pagerImages.recycle()

            binding?.apply {
                pager.adapter = SponsorDetailImageAdapter(pagerImageList)
            }

            binding?.apply {
                pagerLeftIb.throttleClick {
                    scrollPage(true)
                }
                pagerRightIb.throttleClick {
                    scrollPage(false)
                }
            }
        }
    }

    /**
     * Moves the pager one page and stops at the ends. With 3 images, left on page 0 and right on
     * page 2 do nothing. Expects the adapter set in initViewsAndEvents, since the right-edge check
     * reads its itemCount.
     */
    fun scrollPage(isLeft: Boolean) {
        binding?.apply {
            val currentIndex = pager.currentItem
            if (isLeft) {
                // 左按钮
                if (currentIndex == 0) {
                    return
                }
            } else {
                // 右按钮
                if (currentIndex == pager.adapter!!.itemCount - 1) {
                    return
                }
            }
            pager.setCurrentItem(if (isLeft) { currentIndex - 1 } else { currentIndex + 1 });
        }
    }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentSponsorDetailBinding {
        return FragmentSponsorDetailBinding.inflate(layoutInflater, parent, false)
    }
}

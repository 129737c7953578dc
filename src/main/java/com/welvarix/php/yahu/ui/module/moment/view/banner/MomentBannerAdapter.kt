/*
 * Supplies ViewPager pages for a list of models. With more than one model it reports Int.MAX_VALUE
 * pages and maps each page to a model by position modulo the model count, which makes the list
 * loop endlessly. startUpdate moves the pager off either end of that range to a middle position
 * aligned to the model count. Each new page binds a model's title and image and rebuilds the
 * shared indicator dots. Clicks report the model index, not the page position.
 */
package com.welvarix.php.yahu.ui.module.moment.view.banner

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.SizeUtils
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.welvarix.php.yahu.data.source.entity.gameslobby.GameCommonListModel
import com.welvarix.yahu.R

class MomentBannerAdapter(
    private val models: ArrayList<GameCommonListModel>,
    private val indicatorRootView: LinearLayout,
    private val itemClickListener: ((Int) -> Unit)?
) : PagerAdapter() {

    /**
     * Set once when the adapter is built, and getCount depends on it; changing models afterwards
     * does not update it.
     */
    var isSingleItem: Boolean = getModelCount() == 1

    fun getModelCount(): Int{
        return models.size
    }

    // Several items are shown as an endless loop
    override fun getCount(): Int {
        return if(isSingleItem) getModelCount() else Int.MAX_VALUE
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View?)
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return `object` == view
    }

    fun getFirstItemPosition(): Int {
        // Returns the largest multiple of the model count near the middle of the range, so this
        // position maps to model 0. With 3 models, 2147483647 / 3 / 2 * 3 = 1073741823, and
        // 1073741823 % 3 = 0. It expects a non-empty list.
        return Int.MAX_VALUE / getModelCount() / 2 * getModelCount()
    }

    fun getLastItemPosition(): Int {
        // One before the first position, so it maps to the last model: with 3 models, 1073741822 %
        // 3 = 2.
        return Int.MAX_VALUE / getModelCount() / 2 * getModelCount() - 1
    }

    override fun startUpdate(container: ViewGroup) {
        super.startUpdate(container)
        if(!isSingleItem){
            (container as ViewPager).apply {
                // Page 0 and the final page are where a swipe could run out, so the pager jumps to
                // the matching middle position and the same model stays visible.
                currentItem = when(currentItem){
                    0 -> getFirstItemPosition()
                    count - 1 -> getLastItemPosition()
                    else -> currentItem
                }
            }
        }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val ctx = container.context
        val bannerLayout = View.inflate(ctx, R.layout.moment_item_recommend_banner, null)
        val index = position % getModelCount()
        bannerLayout.findViewById<TextView>(R.id.item_game_title_tv)?.text = models[index].gameName
        bannerLayout.findViewById<SimpleDraweeView>(R.id.iv_banner)?.apply {
            hierarchy.actualImageScaleType = ScalingUtils.ScaleType.FIT_XY
            setImageURI(models[index].gamePicUrl)
        }

        indicatorRootView.run {
            // Every dot is rebuilt each time a page is created, and the dot for the current
            // page's model is highlighted.
            removeAllViews()
            // Uses the pager's current page rather than the page being built, because neighbouring
            // pages are created off-screen. With 3 models and currentItem 1073741824, the second
            // dot is selected.
            val selectedIndex = ((container as? ViewPager)?.currentItem ?: position) % getModelCount()
            for (j in 0 until getModelCount()) {
                val indicatorView = ImageView(ctx).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply { rightMargin = SizeUtils.dp2px(5f) }
                    setBackgroundResource(R.drawable.banner_indicator_bg)
                }
                addView(indicatorView)

                if(j == selectedIndex) indicatorView.isSelected = true
            }
        }

        bannerLayout.setOnClickListener { itemClickListener?.invoke(index) }
        container.addView(bannerLayout)
        return bannerLayout
    }
}

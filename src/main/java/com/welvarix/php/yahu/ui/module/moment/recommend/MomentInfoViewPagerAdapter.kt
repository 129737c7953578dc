/*
 * Supplies a ViewPager with one child fragment per board bean and lets pages move or drop when the
 * boards list changes. instantiateItem wraps the fragment from the base state adapter in an
 * ItemObject with its bean. The pager then holds that wrapper, so destroyItem, isViewFromObject
 * and setPrimaryItem unwrap it before calling the base class. getItemPosition checks each
 * wrapper's bean against the live boards list once notifyDataSetChanged is called.
 */
package com.welvarix.php.yahu.ui.module.moment.recommend

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import com.alibaba.android.arouter.launcher.ARouter
import com.welvarix.php.yahu.data.source.repository.moment.entity.MomentBoardBean
import com.welvarix.php.yahu.ui.base.BaseLazyFragment
import com.welvarix.php.yahu.ui.utils.ItemObject

class MomentInfoViewPagerAdapter(fm: FragmentManager, var boards: ArrayList<MomentBoardBean>) :
    FragmentStatePagerAdapter(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    /**
     * Slot i holds the wrapper of the page live at position i, or null if it was destroyed or
     * never built; the list only grows.
     */
    val itemObjects = arrayListOf<ItemObject?>()
    override fun getItem(position: Int): Fragment =
        getBean(position).let {
            // Builds the page through the router path, passing the board bean as a serializable
            // under typeValue.
            ARouter.getInstance()
                .build("/moment/infoSub")
                .withSerializable("typeValue", it)
                .navigation() as BaseLazyFragment<*, *>
        }

    fun getBean(position: Int): MomentBoardBean = boards.get(position)

    fun indexOfBean(item: MomentBoardBean): Int =
        boards.indexOf(item)

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // Clears the slot so getItemPosition no longer finds this wrapper.
        itemObjects[position] = null
        super.destroyItem(container, position, (obj as ItemObject).fragment)
    }

    fun isSameBean(
        oldItem: MomentBoardBean,
        newItem: MomentBoardBean
    ) = oldItem == newItem

    override fun getCount(): Int = boards.size

    /**
     * Example: boards [A,B,C] becomes [B,C] while the wrapper at index 1 holds B; index 1 now has
     * C, so the page moves to indexOf(B)=0, and if B was removed, -1 gives POSITION_NONE.
     */
    override fun getItemPosition(obj: Any): Int {
        val realObj = obj as ItemObject
        return if (itemObjects.contains(realObj)) {
            val oldItem = realObj.value as MomentBoardBean
            // The size check keeps getBean in range after boards shrinks.
            if (itemObjects.indexOf(realObj) < getCount() &&
                isSameBean(oldItem, getBean(itemObjects.indexOf(realObj)))
            ) {
                PagerAdapter.POSITION_UNCHANGED
            } else {
                indexOfBean(oldItem).takeIf { it >= 0 } ?: PagerAdapter.POSITION_NONE
            }
        } else {
            PagerAdapter.POSITION_UNCHANGED
        }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Pads with nulls so the set below can index position; with size 0 and position 2, three
        // nulls are added.
        while (itemObjects.size <= position) {
            itemObjects.add(null)
        }
        return (ItemObject(
            super.instantiateItem(container, position) as Fragment,
            getBean(position)
        )).apply {
            itemObjects[position] = this
        }
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean =
        super.isViewFromObject(view, (obj as ItemObject).fragment)

    override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
        super.setPrimaryItem(container, position, (obj as ItemObject).fragment)
    }
}

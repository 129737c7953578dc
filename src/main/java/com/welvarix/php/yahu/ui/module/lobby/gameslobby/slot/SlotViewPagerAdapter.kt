/*
 * Supplies one SlotPlatformSubFragment per pair in items to a ViewPager, passing the pair's first
 * and second values to newInstance. instantiateItem wraps each fragment from the base class in an
 * ItemObject together with the pair it was built from, and records it by index in itemObjects. The
 * pager hands that wrapper back later, so destroyItem, setPrimaryItem and isViewFromObject unwrap
 * the fragment before calling the base class. setItems replaces the pairs, and
 * notifyDataSetChanged makes the pager ask getItemPosition which pages still match their index.
 */
package com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot.sub.SlotPlatformSubFragment
import com.welvarix.php.yahu.ui.utils.ItemObject

/**
 * @Describe 用于不同slot平台切换的viewpager
 */
class SlotViewPagerAdapter (fm: FragmentManager, mItems: ArrayList<Pair<String, String>>) : FragmentStatePagerAdapter(fm,
    FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
) {

    /**
     * Holds the same list object passed to the constructor, so the clear and addAll in setItems
     * also change the caller's list.
     */
    var items: ArrayList<Pair<String, String>>
        private set

    /**
     * Indexed by page position; a slot stays null until that page is instantiated and becomes null
     * again after destroyItem.
     */
    private val itemObjects: ArrayList<ItemObject?>

    init {
        this.items = mItems
        itemObjects = ArrayList()
    }

    override fun getItem(position: Int): Fragment {
        val item = getItemAt(position)
        // Past the end of items the pair is null, so newInstance receives two nulls.
        return SlotPlatformSubFragment.newInstance(item?.first, item?.second)
    }

    override fun getCount(): Int {
        return if (items.isEmpty()) 0 else items.size
    }

    fun getItemAt(position: Int): Pair<String, String>? {
        // Returns null for any index at or beyond size; for example, position 3 with 3 pairs gives
        // null.
        return if (items.size > position) {
            items[position]
        } else null
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        itemObjects[position] = null
        // obj is the wrapper returned by instantiateItem, so only its fragment reaches the base
        // class.
        val item = obj as ItemObject
        super.destroyItem(container, position, item.fragment)
    }

    /**
     * Pages built from a pair still at the same index stay put. Moved pairs and pairs no longer
     * in items return POSITION_NONE so the pager destroys them: the base class and itemObjects
     * keep pages by index, so a moved pair's page is built anew at its new index.
     */
    override fun getItemPosition(obj: Any): Int {
        val item = obj as ItemObject
        if (itemObjects.contains(item)) {
            val itemValue = item.value as Pair<String, String>
            val position = itemObjects.indexOf(item)
            if (isSameItem(itemValue, getItemAt(position))) {
                return POSITION_UNCHANGED
            }
            return POSITION_NONE
        }
        // Objects not tracked in itemObjects keep their place.
        return POSITION_UNCHANGED
    }


    override fun isViewFromObject(view: View, obj: Any): Boolean {
        val item = obj as ItemObject
        return super.isViewFromObject(view, item.fragment)
    }

    fun indexOfItem(item: Pair<String, String>): Int {
        return try {
            // Returns -1 when no pair equal in both values is present.
            items.indexOf(item)
        } catch (e: Exception) {
            0
        }
    }

    fun isSameItem(oldItem: Pair<String, String>?, newItem: Pair<String, String>?): Boolean {
        // Pair equality compares first and second; two nulls count as the same.
        return oldItem == newItem
    }

   override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
        super.setPrimaryItem(container, position, (obj as ItemObject).fragment)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Pads with nulls so the slot can be set by index; for example, position 2 on an empty
        // list adds three nulls.
        while (itemObjects.size <= position)
            itemObjects.add(null)
        val fragment: Fragment =
            super.instantiateItem(container, position) as Fragment
        val itemObject =
            ItemObject(fragment, getItemAt(position))
        itemObjects[position] = itemObject
        return itemObject
    }

    fun setItems(mItems: ArrayList<Pair<String, String>>) {
        items.clear()
        items.addAll(mItems)
        // Makes the pager call getItemPosition for each live page.
        notifyDataSetChanged()
    }

}

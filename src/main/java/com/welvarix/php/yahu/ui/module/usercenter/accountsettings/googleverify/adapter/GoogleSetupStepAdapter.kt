/*
 * Shows a fixed list of setup-step models as ViewPager pages, one inflated page per position.
 * ViewPager calls instantiateItem to build and attach a page. That call returns the page view
 * itself as its key, so isViewFromObject matches by equality and destroyItem can cast the key back
 * to a View to remove it. The page count always follows the size of the list passed in.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.googleverify.adapter

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.viewpager.widget.PagerAdapter

import com.welvarix.php.yahu.ui.module.usercenter.accountsettings.googleverify.model.GoogleVerifySetupModel
import com.welvarix.yahu.R

class GoogleSetupStepAdapter(
    private val steps: List<GoogleVerifySetupModel>,
) : PagerAdapter() {

    override fun instantiateItem(container: android.view.ViewGroup, position: Int): Any {
        // Positions outside the list make getModelAt throw IndexOutOfBoundsException.
        val model = getModelAt(position)
        val view =
            LayoutInflater.from(container.context).inflate(R.layout.layout_google_setup_step_item, container, false)
        view.findViewById<TextView>(R.id.item_title_tv).setText(model.title)
        view.findViewById<TextView>(R.id.item_content_tv).setText(model.content)
        view.findViewById<ImageView>(R.id.item_image_iv).setImageResource(model.imageRes)
        // The view is attached here, since ViewPager expects instantiateItem to add the page to
        // the container itself.
        container.addView(view)
        return view
    }

    override fun destroyItem(container: android.view.ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun getCount(): Int {
        return steps.size
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    fun getModelAt(position: Int): GoogleVerifySetupModel {
        return steps[position]
    }

    /**
     * The base PagerAdapter returns POSITION_UNCHANGED, so notifyDataSetChanged will not rebuild
     * existing pages.
     */
    override fun getItemPosition(obj: Any): Int {
        return super.getItemPosition(obj)
    }

}

/*
 * Guides the user through Google Authenticator setup as a swipeable list of pages. It is reached
 * by ARouter, whose injector fills googleSecretKey. Page text comes from two string arrays and
 * images come from a fixed drawable list, paired by index into adapter models. A page-change
 * listener keeps the step indicator in sync with the current page. The next button opens the final
 * bind fragment and passes the same key on.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.googleverify.googleguide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.viewpager.widget.ViewPager

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvarix.php.yahu.ui.base.BaseFragment
import com.welvarix.php.yahu.ui.module.usercenter.accountsettings.googleverify.adapter.GoogleSetupStepAdapter
import com.welvarix.php.yahu.ui.module.usercenter.accountsettings.googleverify.model.GoogleVerifySetupModel
import com.welvarix.php.yahu.ui.mvvm.MvvmTitleFragment
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentSettingGoogleSetupStepsBinding

@Route(path = "/setting/googleVerifySetupSteps;Fragment")
class GoogleSetupGuideFragment :
    MvvmTitleFragment<FragmentSettingGoogleSetupStepsBinding>() {

    override fun getTitleType() = 2
    override fun getTitleMode() = 1

    override fun isRightFunctionVisible() = true
    override fun getRightIconRes() = R.drawable.function_icon_tip
    /**
     * The base handling runs first, then the help route opens.
     */
    override fun onRightFunctionClick(view: View) {
        super.onRightFunctionClick(view)
        navigateTo("/setting/googleHelp")
    }

    override fun getCenterTitleRes() = R.string.bind_google_identify

    /**
     * Set by the injector from the arguments under the same key. It stays null if the argument is
     * absent.
     */
    @Autowired(name = "googleSecretKey", required = true)
    @JvmField
    var googleSecretKey: String? = null

    /**
     * Loaded lazily because Fragment.resources needs an attached context.
     */
    private val titles: Array<String> by lazy {
        resources.getStringArray(R.array.google_setup_titles)
    }

    private val contents by lazy {
        resources.getStringArray(R.array.google_setup_contents)
    }

    override fun createViewBinding(inflater: LayoutInflater, rootView: ViewGroup?) =
        FragmentSettingGoogleSetupStepsBinding.inflate(inflater, rootView, false)

    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)
        // Each entry becomes an ImageView, but only the number of entries is used later, as the
        // indicator count.
        val typedArray = resources.obtainTypedArray(R.array.google_authenticator_screenshots)
        val views = mutableListOf<ImageView>()
        for (i in 0 until typedArray.length()) {
            val drawable = typedArray.getDrawable(i)
            views += ImageView(activity).apply {
                scaleType = ImageView.ScaleType.FIT_XY
                setImageDrawable(drawable)
            }
        }
        // Must come after every getDrawable call, since a recycled TypedArray cannot be read.
        typedArray.recycle()
        // Titles, contents and images are read with the same index. The other two arrays need at
        // least as many entries as titles: with five images, a sixth title would throw at
        // images[5].
        val images = intArrayOf(
            R.drawable.google_authenticator_screenshot0,
            R.drawable.google_authenticator_screenshot1,
            R.drawable.google_authenticator_screenshot2,
            R.drawable.google_authenticator_screenshot3,
            R.drawable.google_authenticator_screenshot4
        )
        binding?.googleSetupVp?.apply {
            // Keeps every page alive. For example, five titles give a limit of 4, so all five stay
            // instantiated.
            offscreenPageLimit = titles.size - 1

            adapter = GoogleSetupStepAdapter(titles.indices.map { pos ->
                GoogleVerifySetupModel(
                    titles[pos],
                    contents[pos],
                    images[pos]
                )
            })
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    // Moves the indicator to the newly selected page index.
                    binding?.bindGoogleAuthenticatorStep4Iv?.updateSelectedIndicator(position)
                }

                override fun onPageScrollStateChanged(state: Int) {
                }

            })
            // The indicator count comes from the screenshot array, not from titles, so the two
            // arrays must have the same length for the indicator to match the pages.
            this@GoogleSetupGuideFragment.binding?.bindGoogleAuthenticatorStep4Iv?.setIndicators(views.size)
        }
        binding?.googleSetupNextStepBtn?.setOnClickListener { onClick(it) }
    }

    private fun onClick(v: View) {
        // navigation() returns the target fragment instance with the key in its arguments. The
        // cast below throws if the result is not a BaseFragment.
        val target = buildPostcard("/setting/googleVerifyFinalBind;Fragment")
            .withString("googleSecretKey", googleSecretKey)
            .navigation()
        replaceFragment(target as BaseFragment<*, *>, false)
    }

}

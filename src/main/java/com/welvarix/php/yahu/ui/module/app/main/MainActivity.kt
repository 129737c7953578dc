package com.welvarix.php.yahu.ui.module.app.main

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvarix.php.yahu.ui.module.fychat.ChatMainFragment
import com.welvarix.php.yahu.ui.module.home.HomeFragment
import com.welvarix.php.yahu.ui.module.navigator.NavigatorFragment
import com.welvarix.php.yahu.ui.module.preferential.PreferentialFragment
import com.welvarix.php.yahu.ui.module.redlist.RedListMainFragment
import com.welvarix.php.yahu.ui.module.usercenter.UserCenterFragment
import com.welvarix.php.yahu.ui.utils.AppInternalRouter
import com.welvarix.php.yahu.ui.utils.SimplePagerAdapter
import com.welvarix.php.yahu.ui.widget.LottieTabView
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.ActivityMainBinding
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors

/**
 * The main screen: six tabs over a pager (0 friend circle, 1 promotions, 2 home and games,
 * 3 red list, 4 mine, 5 messages: the chat tab, told as it is entered and left) and the navigator drawer. Extras: main_type (the tab), schemeUrl (an in-app
 * link to open), switch_to_welfare_center (open the welfare centre over tab 1).
 */
@Route(path = "/main/main")
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity<ActivityMainBinding>() {

    val drawerLayout: DrawerLayout
        get() = viewBinding.drawerLayout

    val drawerMenuContainer: FrameLayout
        get() = viewBinding.drawerMenu

    private val mainUiSharedEvents: MainUiSharedEvents by lazy {
        EntryPointAccessors.fromApplication(applicationContext, MainUiSharedEventsEntryPoint::class.java)
            .getMainUiSharedEvents()
    }

    private val chatMainFragment = ChatMainFragment()

    override fun onCreateViewBinding(layoutInflater: LayoutInflater): ActivityMainBinding =
        ActivityMainBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        val fragments = arrayListOf(
            buildPostcard("/main/friendCircle;Fragment").navigation() as Fragment,
            PreferentialFragment.newInstance(),
            HomeFragment(),
            RedListMainFragment.newInstance(),
            UserCenterFragment.newInstance(),
            chatMainFragment,
        )
        viewBinding.mainViewPager.offscreenPageLimit = fragments.size - 1
        viewBinding.mainViewPager.adapter = SimplePagerAdapter(supportFragmentManager, fragments)
        TAB_NAMES.forEachIndexed { index, name ->
            viewBinding.mainTabBar.addItem(
                LottieTabView.Builder(this)
                    .tabName(getString(name))
                    .setAnimPath(TAB_ANIMATIONS[index] + "_selected.json")
                    .setUnAnimPath(TAB_ANIMATIONS[index] + ".json")
                    .textNormalColor(R.color.main_tab_text_normal)
                    .textSelectColor(R.color.main_tab_text_selected)
                    .textSize(10)
                    .setChecked(index == 0)
                    .create()
            )
        }
        viewBinding.mainTabBar.setOnItemSelectListener { current, old ->
            viewBinding.mainViewPager.setCurrentItem(current, false)
            if (current != old && (current == MESSAGE_TAB || old == MESSAGE_TAB)) {
                val shownChat = supportFragmentManager.fragments.firstOrNull { it is ChatMainFragment } as? ChatMainFragment
                (shownChat ?: chatMainFragment).setShowPage(current == MESSAGE_TAB)
            }
            mainUiSharedEvents.emitBottomNavSelected(current, current == old)
            true
        }
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fl_drawer_menu, NavigatorFragment.newInstance())
                .commit()
        }
        handleExtras(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handleExtras(intent)
    }

    fun selectTab(index: Int) {
        if (index in TAB_NAMES.indices) {
            viewBinding.mainTabBar.setSelect(index)
        }
    }

    private fun handleExtras(intent: Intent?) {
        intent ?: return
        selectTab(intent.getIntExtra("main_type", 0))
        if (intent.getBooleanExtra("switch_to_welfare_center", false)) {
            navigate("/welfare/center")
        }
        val schemeUrl = intent.getStringExtra("schemeUrl")
        if (AppInternalRouter.getInstance().isAppScheme(schemeUrl)) {
            AppInternalRouter.getInstance().handleAppJump(schemeUrl)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (drawerLayout.isDrawerOpen(drawerMenuContainer)) {
            drawerLayout.closeDrawer(drawerMenuContainer)
        } else {
            super.onBackPressed()
        }
    }

    private companion object {
        val TAB_NAMES = intArrayOf(
            R.string.main_tab_friend_circle,
            R.string.main_tab_preferential,
            R.string.main_tab_home,
            R.string.main_tab_red_list,
            R.string.main_tab_mine,
            R.string.main_tab_message,
        )
        val TAB_ANIMATIONS = arrayOf("tab_friend_circle", "tab_preferential", "tab_home", "tab_red_list", "tab_mine", "tab_message")
        const val MESSAGE_TAB = 5
    }
}

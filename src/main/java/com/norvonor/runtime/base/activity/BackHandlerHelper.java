package com.norvonor.runtime.base.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.List;

public class BackHandlerHelper {

    /**
     * 把 back 事件传递给子 Fragment 处理
     * @param fragment 父fragment
     * @return 是否有子 Fragment 处理了 back 事件
     */
    public static boolean handleChildFragments(Fragment fragment){
      return handleFragmentManager(fragment.getChildFragmentManager());
    }

    /**
     * 返回 back 事件由 Activity 分发给 Fragment
     */
    public static boolean handleActivityBack(FragmentActivity activity){
      return handleFragmentManager(activity.getSupportFragmentManager());
    }

    /**
     * 把 back 事件由 FragmentManager 分发给 Fragment
     * @param fragmentManager 事件管理类
     * @return 是否有 Fragment 处理了 back 事件
     */
    public static boolean handleFragmentManager(FragmentManager fragmentManager) {
      List<Fragment> fragments = fragmentManager.getFragments();
      //从后往前遍历
      for (int i = fragments.size() - 1; i >= 0; i--) {
        Fragment fragment = fragments.get(i);
        // Stops at the first fragment that consumes the event, so later entries in the list take
        // precedence over earlier ones.
        if (dispatchBackPress(fragment)) return true;
      }
      return false;
    }

    /**
     * Fragment事件分发 ，调用onBackPressed方法实现事件处理
     * @param fragment 分发事件的Fragment实现类
     * @return true / false
     */
    public static boolean dispatchBackPress(Fragment fragment) {
      if (fragment == null) return false;
      // Hidden fragments and those whose user-visible hint is false never consume back.
      if (!fragment.isVisible()) return false;
      if (!fragment.getUserVisibleHint()) return false;
      // Children are not visited here; a listener must call handleChildFragments itself to pass
      // the event down.
      if (fragment instanceof OnBackPressListener) {
        return ((OnBackPressListener) fragment).onBackPressed();
      }
      return false;
    }
}

package com.welvarix.commonlibrary.widget.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.welvarix.commonlibrary.widget.tablayout.listener.CustomTabEntity;
import com.welvarix.commonlibrary.widget.tablayout.listener.OnTabSelectListener;
import com.welvarix.commonlibrary.widget.tablayout.listener.impl.TabEntity;

import java.util.ArrayList;

/**
 * A scrolling row of title tabs that follows a {@link ViewPager}: a page change selects its tab
 * and scrolls it into view; a tap on a tab turns the pager to its page.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    private final CommonTabLayout strip;
    private ViewPager viewPager;
    private OnTabSelectListener listener;

    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            strip.setCurrentTab(position);
            scrollToTab(position);
        }
    };

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        strip = new CommonTabLayout(context);
        strip.setEqualWidth(false);
        addView(strip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        strip.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (viewPager != null) {
                    viewPager.setCurrentItem(position, false);
                }
                if (listener != null) {
                    listener.onTabSelect(position);
                }
            }

            @Override
            public void onTabReselect(int position) {
                if (listener != null) {
                    listener.onTabReselect(position);
                }
            }
        });
    }

    /** Tabs titled {@code titles} for the pages of {@code viewPager}'s adapter. */
    public void setViewPager(ViewPager viewPager, String[] titles) {
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(pageListener);
        }
        this.viewPager = viewPager;
        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        for (String title : titles) {
            tabs.add(new TabEntity(title, 0, 0));
        }
        strip.setTabData(tabs);
        viewPager.addOnPageChangeListener(pageListener);
        strip.setCurrentTab(viewPager.getCurrentItem());
    }

    /** As {@link #setViewPager(ViewPager, String[])}, with {@code fragments} as the pages. */
    public void setViewPager(ViewPager viewPager, String[] titles, FragmentActivity activity, ArrayList<Fragment> fragments) {
        viewPager.setAdapter(new FragmentPagerAdapter(activity.getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        setViewPager(viewPager, titles);
    }

    public int getCurrentTab() {
        return strip.getCurrentTab();
    }

    public void setCurrentTab(int currentTab) {
        setCurrentTab(currentTab, false);
    }

    /** Selects the tab and turns the pager to its page, animated when {@code smoothScroll}. */
    public void setCurrentTab(int currentTab, boolean smoothScroll) {
        strip.setCurrentTab(currentTab);
        if (viewPager != null) {
            viewPager.setCurrentItem(currentTab, smoothScroll);
        }
        scrollToTab(currentTab);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    private void scrollToTab(int position) {
        View tab = strip.getChildAt(position);
        if (tab != null) {
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
    }
}

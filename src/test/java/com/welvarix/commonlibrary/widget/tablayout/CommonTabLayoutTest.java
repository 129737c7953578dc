/*
 * Puts a CommonTabLayout above a FrameLayout in a FragmentActivity and gives it two tabs with one
 * fragment each. After setTabData the first fragment shows and the second is hidden. A tap on the
 * second tab's title reports onTabSelect(1), makes that tab current and swaps which fragment is
 * hidden. A second tap on the same tab reports onTabReselect instead.
 */
package com.welvarix.commonlibrary.widget.tablayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.welvarix.commonlibrary.widget.tablayout.listener.CustomTabEntity;
import com.welvarix.commonlibrary.widget.tablayout.listener.OnTabSelectListener;
import com.welvarix.commonlibrary.widget.tablayout.listener.impl.TabEntity;
import com.welvarix.yahu.testing.JobTestSupportKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // until AppApplication is in the build
public class CommonTabLayoutTest {

    @Test
    public void tappingATabSelectsItAndShowsItsFragment() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        // setTabData takes the fragments' container by id, so the FrameLayout must carry one.
        container.setId(0x7f0affff);
        Fragment first = new Fragment();
        Fragment second = new Fragment();
        CommonTabLayout tabs = new CommonTabLayout(activity);
        // the tabs above their fragments' container, as a page lays them out
        LinearLayout page = new LinearLayout(activity);
        page.setOrientation(LinearLayout.VERTICAL);
        page.addView(tabs);
        page.addView(container);
        activity.setContentView(page);
        // A one-element array lets the anonymous listener write the position back; -1 means no
        // callback has come yet.
        int[] selected = {-1};
        tabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                selected[0] = position;
            }

            @Override
            public void onTabReselect(int position) {
                // Reselects are offset by 100 so the assertions can tell them from selects:
                // reselecting tab 1 gives 101.
                selected[0] = 100 + position;
            }
        });
        tabs.setTabData(new ArrayList<CustomTabEntity>(Arrays.asList(new TabEntity("可用", 0, 0), new TabEntity("已用", 0, 0))),
                activity, container.getId(), new ArrayList<>(Arrays.asList(first, second)));
        // Fragment transactions are committed asynchronously; this runs them now so the hidden
        // states are final.
        activity.getSupportFragmentManager().executePendingTransactions();
        // Passes only when the first fragment is shown and the second is hidden.
        assertFalse(first.isHidden() || !second.isHidden());

        JobTestSupportKt.touch(tabs.getTitleView(1));
        activity.getSupportFragmentManager().executePendingTransactions();
        assertEquals(1, selected[0]);
        assertEquals(1, tabs.getCurrentTab());
        assertTrue(first.isHidden());
        assertFalse(second.isHidden());

        JobTestSupportKt.touch(tabs.getTitleView(1));
        // Tab 1 is already current, so this tap reports a reselect: 100 + 1.
        assertEquals(101, selected[0]);
    }
}

// Stand-in for MagicIndicator's FragmentContainerHelper (not served by any registry): drives the
// attached MagicIndicators without a pager. handlePageSelected selects a page and, when smooth,
// animates the scroll from the last page (duration and interpolator as set). Also gives position
// data for an index past either end of the list, extrapolated from the nearest tab.
package net.lucode.hackware.magicindicator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import java.util.ArrayList;
import java.util.List;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

public class FragmentContainerHelper {
    private static final int SCROLL_STATE_IDLE = 0;
    private static final int SCROLL_STATE_SETTLING = 2;

    private final List<MagicIndicator> mMagicIndicators = new ArrayList<>();
    private ValueAnimator mScrollAnimator;
    private int mLastSelectedIndex;
    private int mDuration = 150;
    private Interpolator mInterpolator = new AccelerateDecelerateInterpolator();

    public FragmentContainerHelper() {
    }

    public FragmentContainerHelper(MagicIndicator magicIndicator) {
        attachMagicIndicator(magicIndicator);
    }

    /** Position data of tab [index]; past either end it is the nearest tab shifted by whole tab widths. */
    public static PositionData getImitativePositionData(List<PositionData> positionDataList, int index) {
        if (index >= 0 && index <= positionDataList.size() - 1) return positionDataList.get(index);
        PositionData result = new PositionData();
        PositionData reference;
        int offset;
        if (index < 0) {
            reference = positionDataList.get(0);
            offset = index;
        } else {
            reference = positionDataList.get(positionDataList.size() - 1);
            offset = index - positionDataList.size() + 1;
        }
        int shift = offset * reference.width();
        result.mLeft = reference.mLeft + shift;
        result.mTop = reference.mTop;
        result.mRight = reference.mRight + shift;
        result.mBottom = reference.mBottom;
        result.mContentLeft = reference.mContentLeft + shift;
        result.mContentTop = reference.mContentTop;
        result.mContentRight = reference.mContentRight + shift;
        result.mContentBottom = reference.mContentBottom;
        return result;
    }

    public void attachMagicIndicator(MagicIndicator magicIndicator) {
        mMagicIndicators.add(magicIndicator);
    }

    public void setDuration(int duration) {
        mDuration = duration;
    }

    public void setInterpolator(Interpolator interpolator) {
        mInterpolator = interpolator == null ? new AccelerateDecelerateInterpolator() : interpolator;
    }

    public void handlePageSelected(int selectedIndex) {
        handlePageSelected(selectedIndex, true);
    }

    public void handlePageSelected(final int selectedIndex, boolean smooth) {
        if (mLastSelectedIndex == selectedIndex) return;
        if (mScrollAnimator != null && mScrollAnimator.isRunning()) mScrollAnimator.cancel();
        // An interrupted smooth scroll restarts from the last selected index, so the indicator
        // snaps to that tab before it moves; MagicIndicator's own helper starts the new animation
        // from the running one's current value.
        int from = mLastSelectedIndex;
        mLastSelectedIndex = selectedIndex;
        if (!smooth) {
            dispatchPageSelected(selectedIndex);
            dispatchPageScrolled(selectedIndex, 0f);
            return;
        }
        dispatchPageScrollStateChanged(SCROLL_STATE_SETTLING);
        dispatchPageSelected(selectedIndex);
        mScrollAnimator = ValueAnimator.ofFloat(from, selectedIndex);
        mScrollAnimator.setDuration(mDuration);
        mScrollAnimator.setInterpolator(mInterpolator);
        mScrollAnimator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            int position = (int) Math.floor(value);
            dispatchPageScrolled(position, value - position);
        });
        mScrollAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                dispatchPageScrolled(selectedIndex, 0f);
                dispatchPageScrollStateChanged(SCROLL_STATE_IDLE);
            }
        });
        mScrollAnimator.start();
    }

    private void dispatchPageSelected(int index) {
        for (MagicIndicator m : mMagicIndicators) m.onPageSelected(index);
    }

    private void dispatchPageScrolled(int position, float offset) {
        for (MagicIndicator m : mMagicIndicators) m.onPageScrolled(position, offset, 0);
    }

    private void dispatchPageScrollStateChanged(int state) {
        for (MagicIndicator m : mMagicIndicators) m.onPageScrollStateChanged(state);
    }
}

/*
 * Binds a Market.Handicap to the l1c3_ud match-detail row declared by
 * ItemMatchDetailHandicapL1c3UdBinding. The row's logos, content and middle layouts and three
 * title texts come from a 12-slot map. setHandicap or invalidateAll marks mDirtyFlags and requests
 * a rebind. executeBindings snapshots and clears the bits, turns the title list size into flags
 * and further branch bits, and reads only the list indices those bits guarantee. Finally it writes
 * visibility, logo URLs and texts.
 */
package com.norvonor.sport.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvonor.runtime.widget.recyclerview.RoundRecyclerView;
import com.norvonor.sport.BR;
import com.norvonor.sport.R;
import com.norvonor.sport.ui.extension.android.databinding.BindingsKt;
import com.norvonor.sport.ui.extension.android.databinding.ImageViewBindingAdapter;
import com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter;
import com.welvarix.sport.sdk.core.network.entities.uiModels.Market;

import java.util.List;

public class ItemMatchDetailHandicapL1c3UdBindingImpl extends ItemMatchDetailHandicapL1c3UdBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the container, left and right title rows and the list to slots 8 to 11 for mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 8);
        sViewsWithIds.put(R.id.ll_left_title, 9);
        sViewsWithIds.put(R.id.ll_right_title, 10);
        sViewsWithIds.put(R.id.list, 11);
    }

    /**
     * Root FrameLayout from slot 0.
     */
    public final FrameLayout mboundView0;
    // dirty flags of the pending bindings
    public long mDirtyFlags = -1L;

    public ItemMatchDetailHandicapL1c3UdBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Allocates slots 0 to 11, the indices read by the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public ItemMatchDetailHandicapL1c3UdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts depend on the layout's slot order: 4 is middleLayout, 3, 5 and 6 the three titles,
        // 2 and 7 the logos, 1 the content layout.
        super(bindingComponent, root, 0, (LinearLayout) bindings[8], (ImageView) bindings[2], (ImageView) bindings[7], (RoundRecyclerView) bindings[11], (ConstraintLayout) bindings[1], (LinearLayout) bindings[9], (LinearLayout) bindings[4], (LinearLayout) bindings[10], (TextView) bindings[3], (TextView) bindings[5], (TextView) bindings[6]);
        // Clears tags on the views this class writes to after mapBindings has found them.
        this.homeTeamLogo.setTag(null);
        this.awayTeamLogo.setTag(null);
        this.contentLayout.setTag(null);
        this.middleLayout.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.firstTitle.setTag(null);
        this.secondTitle.setTag(null);
        this.thirdTitle.setTag(null);
        setRootTag(root);
        // Queues the initial full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Both 0x1 and 0x2 fall under the 0x3 mask in executeBindings, so overwriting with 0x2
            // still rebinds everything.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending while any bit is set, until executeBindings resets them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the variable with id BR.m is accepted; any other id returns
        // false. A value that is not a Market.Handicap makes the cast throw.
        if (BR.m == variableId) {
            setHandicap((Market.Handicap) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHandicap(Market.Handicap Handicap) {
        // Set before the dirty bit so the following rebind sees the new handicap; null yields no
        // titles and hidden logos.
        this.mHandicap = Handicap;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.m);
        // Notifies BR.m observers and schedules executeBindings.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local observable fields are registered (0 was passed to the superclass).
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copy-and-clear under the lock, so an update during binding leaves fresh bits for
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Market.Handicap handicap = mHandicap;
        // Derived values are recomputed only when 0x1 or 0x2 was pending.
        long handicapFlags = dirtyFlags & 0x3L;
        String boundAwayLogoUrl = null;
        boolean hasFirstTitle;
        boolean hasSecondTitle;
        boolean hasTwoTitles;
        boolean hasThirdTitle;
        boolean showTeamLogo;
        List<Market.Title> titleList;
        if (handicapFlags != 0L) {
            if (handicap != null) {
                // A null handicap counts as logos off and an empty list.
                showTeamLogo = handicap.getShowTeamLogo();
                titleList = handicap.getTitleList();
            } else {
                showTeamLogo = false;
                titleList = null;
            }
            if (handicapFlags != 0L) {
                dirtyFlags |= showTeamLogo ? 10240L : 5120L;
            }
            int titleListSize;
            if (titleList != null) {
                titleListSize = titleList.size();
            } else {
                titleListSize = 0;
            }
            // Example: two titles give hasFirstTitle, hasSecondTitle and hasTwoTitles true and
            // hasThirdTitle false; an empty or null list gives all false.
            hasFirstTitle = titleListSize > 0;
            hasSecondTitle = titleListSize > 1;
            hasTwoTitles = titleListSize >= 2;
            hasThirdTitle = titleListSize > 2;
            // mark which branches of the layout expressions have to be evaluated
            if ((dirtyFlags & 0x3L) != 0L) {
                // Records which branch of each conditional is needed: the true-side bit (0x8000,
                // 0x80, 0x20000, 0x200) when the flag holds, the false-side bit otherwise.
                dirtyFlags |= hasFirstTitle ? 0x8000L : 0x4000L;
            }
            if ((dirtyFlags & 0x103L) != 0L) {
                dirtyFlags |= hasSecondTitle ? 0x80L : 0x40L;
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags |= hasTwoTitles ? 0x20000L : 0x10000L;
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags |= hasThirdTitle ? 0x200L : 0x100L;
            }
        } else {
            showTeamLogo = false;
            hasThirdTitle = false;
            hasFirstTitle = false;
            hasSecondTitle = false;
            hasTwoTitles = false;
            titleList = null;
        }
        Market.Title firstTitleItem;
        String thirdTitleName;
        Market.Title secondTitleItem;
        String secondTitleName;
        boolean contentVisible;
        String firstTitleName;
        // Entered when a title must be read or the two-title bit is set.
        if ((dirtyFlags & 0x28280L) != 0L) {
            if ((dirtyFlags & 0x8280L) != 0L) {
                if (handicap != null) {
                    titleList = handicap.getTitleList();
                }
                if ((dirtyFlags & 0x8000L) != 0L) {
                    // 0x8000 implies at least one title, so get(0) is in range.
                    firstTitleItem = titleList != null ? titleList.get(0) : null;
                    firstTitleName = firstTitleItem != null ? firstTitleItem.getName() : null;
                } else {
                    firstTitleItem = null;
                    firstTitleName = null;
                }
                if ((dirtyFlags & 0x200L) != 0L) {
                    // 0x200 implies more than two titles, so get(2) is in range.
                    Market.Title thirdTitleItem = titleList != null ? titleList.get(2) : null;
                    thirdTitleName = thirdTitleItem != null ? thirdTitleItem.getName() : null;
                } else {
                    thirdTitleName = null;
                }
                if ((dirtyFlags & 0x80L) != 0L) {
                    // 0x80 implies a second title at index 1.
                    secondTitleItem = titleList != null ? titleList.get(1) : null;
                    secondTitleName = secondTitleItem != null ? secondTitleItem.getName() : null;
                } else {
                    secondTitleItem = null;
                    secondTitleName = null;
                }
            } else {
                thirdTitleName = null;
                firstTitleItem = null;
                secondTitleItem = null;
                secondTitleName = null;
                firstTitleName = null;
            }
            // Requires at least two titles and getItemPositionStable() equal to 0; a null handicap
            // counts as 0 but has no titles.
            contentVisible = (dirtyFlags & 0x20000L) != 0L
                    && (handicap != null ? handicap.getItemPositionStable() : 0) == 0;
        } else {
            contentVisible = false;
            thirdTitleName = null;
            firstTitleItem = null;
            secondTitleItem = null;
            secondTitleName = null;
            firstTitleName = null;
        }
        long logoFlags = dirtyFlags & 0x3L;
        boolean hasAwayLogo;
        boolean hasHomeLogo;
        if (logoFlags != 0L) {
            // Away logo needs logos on and a second title; home logo needs logos on and a first
            // title.
            hasAwayLogo = showTeamLogo && hasSecondTitle;
            hasHomeLogo = showTeamLogo && hasFirstTitle;
            if (logoFlags != 0L) {
                dirtyFlags |= hasAwayLogo ? 0x8L : 0x4L;
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags |= hasHomeLogo ? 0x20L : 0x10L;
            }
        } else {
            hasAwayLogo = false;
            hasHomeLogo = false;
        }
        String thirdText;
        if ((dirtyFlags & 0x103L) != 0L) {
            // Fewer than two titles give "" for the second text; with two titles and no third,
            // thirdTitle shows the second name.
            if (!hasSecondTitle) {
                secondTitleName = "";
            }
            // with no third title the second title's name is shown here as well
            thirdText = (dirtyFlags & 0x3L) != 0L ? (!hasThirdTitle ? secondTitleName : thirdTitleName) : null;
        } else {
            thirdText = null;
            secondTitleName = null;
        }
        long bindFlags = dirtyFlags & 0x3L;
        if (bindFlags != 0L) {
            // "" rather than null when there is no first title.
            if (!hasFirstTitle) {
                firstTitleName = "";
            }
            // The content layout stays hidden below two titles regardless of item position.
            if (!hasTwoTitles) {
                contentVisible = false;
            }
        } else {
            contentVisible = false;
            firstTitleName = null;
        }
        String homeTeamLogoUrl;
        if ((dirtyFlags & 0x20L) != 0L) {
            if (titleList != null) {
                // 0x20 comes only from hasHomeLogo, which needs element 0.
                firstTitleItem = titleList.get(0);
            }
            homeTeamLogoUrl = firstTitleItem != null ? firstTitleItem.getHomeTeamLogoUrl() : null;
        } else {
            homeTeamLogoUrl = null;
        }
        String awayTeamLogoUrl;
        if ((dirtyFlags & 0x8L) != 0L) {
            if (titleList != null) {
                // 0x8 comes only from hasAwayLogo, which needs element 1.
                secondTitleItem = titleList.get(1);
            }
            awayTeamLogoUrl = secondTitleItem != null ? secondTitleItem.getAwayTeamLogoUrl() : null;
        } else {
            awayTeamLogoUrl = null;
        }
        String boundHomeLogoUrl;
        if (bindFlags != 0L) {
            // "" replaces the URL when a logo is off or its title is missing.
            boundAwayLogoUrl = hasAwayLogo ? awayTeamLogoUrl : "";
            boundHomeLogoUrl = hasHomeLogo ? homeTeamLogoUrl : "";
        } else {
            boundHomeLogoUrl = null;
        }
        if (bindFlags != 0L) {
            // Runs only after a handicap change or invalidation; both logo views are shown or
            // hidden by showTeamLogo alone.
            BindingsKt.setVisible(this.homeTeamLogo, showTeamLogo);
            ImageViewBindingAdapter.setImageUrl(this.homeTeamLogo, boundHomeLogoUrl, null, 16, null, Boolean.TRUE);
            BindingsKt.setVisible(this.awayTeamLogo, showTeamLogo);
            ImageViewBindingAdapter.setImageUrl(this.awayTeamLogo, boundAwayLogoUrl, null, 16, null, Boolean.TRUE);
            BindingsKt.setVisible(this.contentLayout, contentVisible);
            // middleLayout follows hasThirdTitle through setVisibleOrInvisible rather than
            // setVisible.
            BindingsKt.setVisibleOrInvisible(this.middleLayout, hasThirdTitle);
            TextViewAdapter.setTextIfChanged(this.firstTitle, firstTitleName);
            TextViewAdapter.setTextIfChanged(this.secondTitle, secondTitleName);
            TextViewAdapter.setTextIfChanged(this.thirdTitle, thirdText);
        }
    }
}

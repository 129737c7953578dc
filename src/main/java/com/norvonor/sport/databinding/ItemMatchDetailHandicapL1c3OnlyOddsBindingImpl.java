/*
 * Binds a Market.Handicap to a match-detail row. The row holds two team logos, a content layout, a
 * right title layout and three texts, all taken from a 12-slot view map. setHandicap and
 * invalidateAll set a dirty bit and request a rebind. executeBindings then takes and clears the
 * bits under the lock and works out from the title list size which titles exist. It records each
 * choice as extra branch bits, reads only the titles those bits allow, and writes visibility, logo
 * URLs and texts to the views.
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

public class ItemMatchDetailHandicapL1c3OnlyOddsBindingImpl extends ItemMatchDetailHandicapL1c3OnlyOddsBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps four view ids to slots 8 to 11 of the bindings array that mapBindings fills; the other
     * slots up to 11 are filled without an id entry here.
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
     * Root FrameLayout of the row, taken from slot 0.
     */
    public final FrameLayout mboundView0;
    // dirty flags of the pending bindings
    public long mDirtyFlags = -1L;

    public ItemMatchDetailHandicapL1c3OnlyOddsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 12 is the slot count, one for each index 0 to 11 read by the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public ItemMatchDetailHandicapL1c3OnlyOddsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast assumes the layout placed a view of that type at that slot: 8 is the
        // container, 11 the list, 9 and 10 the left and right title rows, and the rest go to the
        // superclass in its parameter order.
        super(bindingComponent, root, 0, (LinearLayout) bindings[8], (ImageView) bindings[2], (ImageView) bindings[7], (RoundRecyclerView) bindings[11], (ConstraintLayout) bindings[1], (LinearLayout) bindings[9], (LinearLayout) bindings[4], (LinearLayout) bindings[10], (TextView) bindings[3], (TextView) bindings[5], (TextView) bindings[6]);
        // Clears the tag of each view this class writes to, once mapBindings has put it in its
        // slot.
        this.homeTeamLogo.setTag(null);
        this.awayTeamLogo.setTag(null);
        this.contentLayout.setTag(null);
        this.rightTitleLayout.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        this.tertiaryText.setTag(null);
        // Registers this binding on the root view; invalidateAll then queues the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, but executeBindings tests 0x1 and 0x2 together through the
            // mask 0x3, so a pending handicap change is still fully rebound.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from any set or invalidate until the next executeBindings clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the variable with id BR.m is accepted, and it must be a
        // Market.Handicap or the cast throws. Any other id returns false and changes nothing.
        if (BR.m == variableId) {
            setHandicap((Market.Handicap) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHandicap(Market.Handicap Handicap) {
        // The field is stored before the bit is set so the queued rebind reads the new value; null
        // is accepted and renders as no titles and hidden logos.
        this.mHandicap = Handicap;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of BR.m, then schedules executeBindings.
        notifyPropertyChanged(BR.m);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given 0 local fields, so no observable field is tracked and there is
        // nothing to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and reset under the lock, so a change arriving while binding sets fresh
            // bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Market.Handicap handicap = mHandicap;
        // Non-zero only after setHandicap or invalidateAll; otherwise the derived values fall back
        // to false and null below.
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
                // A null handicap is treated as logos off and an empty list.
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
            // Example: three titles make all four flags true; one title makes only hasFirstTitle
            // true. hasSecondTitle and hasTwoTitles agree for every size.
            hasFirstTitle = titleListSize > 0;
            hasSecondTitle = titleListSize > 1;
            hasTwoTitles = titleListSize >= 2;
            hasThirdTitle = titleListSize > 2;
            // mark which branches of the layout expressions have to be evaluated
            if ((dirtyFlags & 0x3L) != 0L) {
                // Each bit pair records which side of a conditional is needed; 0x8000 means a
                // first title exists and its name must be read, 0x4000 that it does not.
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
        // Entered when a title name must be read (0x8000, 0x80, 0x200) or at least two titles
        // exist (0x20000).
        if ((dirtyFlags & 0x28280L) != 0L) {
            if ((dirtyFlags & 0x8280L) != 0L) {
                if (handicap != null) {
                    titleList = handicap.getTitleList();
                }
                if ((dirtyFlags & 0x8000L) != 0L) {
                    // 0x8000 is set only with at least one title, so index 0 is in range.
                    firstTitleItem = titleList != null ? titleList.get(0) : null;
                    firstTitleName = firstTitleItem != null ? firstTitleItem.getName() : null;
                } else {
                    firstTitleItem = null;
                    firstTitleName = null;
                }
                if ((dirtyFlags & 0x200L) != 0L) {
                    // 0x200 is set only when the list has more than two entries, so index 2
                    // exists.
                    Market.Title thirdTitleItem = titleList != null ? titleList.get(2) : null;
                    thirdTitleName = thirdTitleItem != null ? thirdTitleItem.getName() : null;
                } else {
                    thirdTitleName = null;
                }
                if ((dirtyFlags & 0x80L) != 0L) {
                    // 0x80 requires hasSecondTitle, so index 1 exists.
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
            // Content shows only with at least two titles and getItemPositionStable() equal to 0;
            // a null handicap counts as 0 but then has no titles.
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
            // A logo is loaded only when logos are on and its title exists: home from the first
            // title, away from the second.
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
            if (!hasSecondTitle) {
                // With fewer than two titles the second text becomes "" instead of null; one title
                // thus gives "" for both secondaryText and tertiaryText.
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
            // An empty list puts "" in the primary text.
            if (!hasFirstTitle) {
                firstTitleName = "";
            }
            // Fewer than two titles keeps the content layout hidden whatever getItemPositionStable
            // returns.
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
                // 0x20 follows from hasHomeLogo, which needs a first title, so element 0 exists.
                firstTitleItem = titleList.get(0);
            }
            homeTeamLogoUrl = firstTitleItem != null ? firstTitleItem.getHomeTeamLogoUrl() : null;
        } else {
            homeTeamLogoUrl = null;
        }
        String awayTeamLogoUrl;
        if ((dirtyFlags & 0x8L) != 0L) {
            if (titleList != null) {
                // 0x8 follows from hasAwayLogo, which needs a second title at index 1.
                secondTitleItem = titleList.get(1);
            }
            awayTeamLogoUrl = secondTitleItem != null ? secondTitleItem.getAwayTeamLogoUrl() : null;
        } else {
            awayTeamLogoUrl = null;
        }
        String boundHomeLogoUrl;
        if (bindFlags != 0L) {
            // A disabled logo or a missing title yields "" instead of a URL.
            boundAwayLogoUrl = hasAwayLogo ? awayTeamLogoUrl : "";
            boundHomeLogoUrl = hasHomeLogo ? homeTeamLogoUrl : "";
        } else {
            boundHomeLogoUrl = null;
        }
        if (bindFlags != 0L) {
            // Views are written only after a handicap change or full invalidation; both logos take
            // their visibility from showTeamLogo even when one has an empty URL.
            BindingsKt.setVisible(this.homeTeamLogo, showTeamLogo);
            ImageViewBindingAdapter.setImageUrl(this.homeTeamLogo, boundHomeLogoUrl, null, 16, null, Boolean.TRUE);
            BindingsKt.setVisible(this.awayTeamLogo, showTeamLogo);
            ImageViewBindingAdapter.setImageUrl(this.awayTeamLogo, boundAwayLogoUrl, null, 16, null, Boolean.TRUE);
            BindingsKt.setVisible(this.contentLayout, contentVisible);
            // The right title layout follows hasThirdTitle through setVisibleOrInvisible, while
            // the other views use setVisible.
            BindingsKt.setVisibleOrInvisible(this.rightTitleLayout, hasThirdTitle);
            TextViewAdapter.setTextIfChanged(this.primaryText, firstTitleName);
            TextViewAdapter.setTextIfChanged(this.secondaryText, secondTitleName);
            TextViewAdapter.setTextIfChanged(this.tertiaryText, thirdText);
        }
    }
}

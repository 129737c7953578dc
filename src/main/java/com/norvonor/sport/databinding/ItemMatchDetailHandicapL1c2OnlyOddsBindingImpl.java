/*
 * Fills one only-odds handicap row from a Market.Handicap: home and away titles, home and away
 * logos, and the visibility of the odds layout. setHandicap, reached directly or via setVariable
 * with BR.m, records the value, sets bit 0x1 and requests a rebind, while invalidateAll sets bit
 * 0x2. executeBindings snapshots and clears those bits under the lock, derives every value from
 * titleList and writes all views. Entry 0 feeds the home title and home logo URL and entry 1 the
 * away ones, with empty strings for missing entries. Bits above 0x3 exist only in the local flag
 * copy and guard the list reads, so get(0) and get(1) only run when the list is long enough.
 */
package com.norvonor.sport.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvonor.sport.BR;
import com.norvonor.sport.R;
import com.norvonor.sport.ui.extension.android.databinding.BindingsKt;
import com.norvonor.sport.ui.extension.android.databinding.ImageViewBindingAdapter;
import com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter;
import com.welvarix.sport.sdk.core.network.entities.uiModels.Market;

import java.util.List;

public class ItemMatchDetailHandicapL1c2OnlyOddsBindingImpl extends ItemMatchDetailHandicapL1c2OnlyOddsBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The views without binding expressions take slots 6 to 9 of the bindings array. Slot 0 holds
     * the root and slots 1 to 5 hold the tagged views.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.container, 6);
        sViewsWithIds.put(R.id.ll_left_title, 7);
        sViewsWithIds.put(R.id.ll_right_title, 8);
        sViewsWithIds.put(R.id.list, 9);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public ItemMatchDetailHandicapL1c2OnlyOddsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans the tree once into a 10-slot array, and the next constructor reads
        // views out of it by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ItemMatchDetailHandicapL1c2OnlyOddsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of the casts has to match the superclass constructor. A local field count of 0
        // means nothing observable is tracked, consistent with onFieldChange returning false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (com.norvonor.runtime.widget.recyclerview.RoundRecyclerView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // The layout tags on the found views are cleared after their references are kept.
        this.homeTeamLogo.setTag(null);
        this.awayTeamLogo.setTag(null);
        this.oddsLayout.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.homeTitle.setTag(null);
        this.awayTitle.setTag(null);
        // Storing the binding on the root lets a later bind of the same view return this object.
        setRootTag(root);
        // This only queues the first bind; nothing is drawn until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces any pending bits with 0x2, which is enough because 0x2 alone
                // forces every value to be recomputed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero flag word, whatever bits it holds, means a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The handicap arrives under BR.m, and any other id returns false. A
        // value that is not a Market.Handicap throws ClassCastException.
        boolean variableSet = true;
        if (BR.m == variableId) {
            setHandicap((Market.Handicap) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandicap(@Nullable Market.Handicap Handicap) {
        this.mHandicap = Handicap;
        synchronized(this) {
            // OR preserves a pending 0x2 from invalidateAll alongside the new 0x1.
            mDirtyFlags |= 0x1L;
        }
        // Listeners on BR.m hear of the change before the views are rebound.
        notifyPropertyChanged(BR.m);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing the flags in one locked block means a handicap set during this pass
        // marks a new bit and gets its own pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Market.Handicap handicap = mHandicap;
        boolean handicapTitleListSizeGt1 = false;
        boolean handicapShowTeamLogo = false;
        List<Market.Title> handicapTitleList = null;
        boolean handicapItemPositionStableIsZero = false;
        java.lang.String handicapAwayTeamName = null;
        Market.Title handicapTitleList1 = null;
        Market.Title handicapTitleList0 = null;
        java.lang.String handicapAwayTeamLogoUrl = null;
        boolean handicapTitleListSizeGt0 = false;
        java.lang.String handicapHomeTeamName = null;
        boolean handicapTitleListSizeGe2 = false;
        java.lang.String handicapHomeTeamLogoUrl = null;
        boolean showAwayTeamLogo = false;
        boolean showHomeTeamLogo = false;
        java.lang.String homeTeamLogoUrl = null;
        java.lang.String awayTeamLogoUrl = null;
        java.lang.String homeTeamName = null;
        java.lang.String awayTeamName = null;
        boolean oddsLayoutVisible = false;

        // Bits 0x1 or 0x2 start the recomputation; with neither set, nothing below runs.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null handicap gives showTeamLogo false and a null list, and the size step
                // treats the null list as 0 entries.
                if (handicap != null) {
                    // read handicap.showTeamLogo
                    handicapShowTeamLogo = handicap.getShowTeamLogo();
                    // read handicap.titleList
                    handicapTitleList = handicap.getTitleList();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(handicapShowTeamLogo) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
            }

                // read handicap.titleList.size()
                int handicapTitleListSize = handicapTitleList != null ? handicapTitleList.size() : 0;
                // read handicap.titleList.size() > 1
                handicapTitleListSizeGt1 = handicapTitleListSize > 1;
            // Bit 0x800 marks at least two entries and later unlocks the away title read.
            if((dirtyFlags & 0x3L) != 0) {
                if(handicapTitleListSizeGt1) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
                // read handicap.titleList.size() >= 2
                handicapTitleListSizeGe2 = handicapTitleListSize >= 2;
            // Bit 0x8000 means itemPositionStable is consulted only when two entries exist.
            if((dirtyFlags & 0x3L) != 0) {
                if(handicapTitleListSizeGe2) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
                // read handicap.titleList.size()>0
                handicapTitleListSizeGt0 = handicapTitleListSize > 0;
            // Bit 0x2000 marks a non-empty list and unlocks the home title read.
            if((dirtyFlags & 0x3L) != 0) {
                if(handicapTitleListSizeGt0) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
                // a logo is shown only when team logos are enabled and its title exists
                showAwayTeamLogo = handicapShowTeamLogo && handicapTitleListSizeGt1;
                showHomeTeamLogo = handicapShowTeamLogo && handicapTitleListSizeGt0;
            // Bit 0x8 (away) and bit 0x80 (home) are set only when logos are enabled and the
            // matching entry exists, and they gate the URL reads.
            if((dirtyFlags & 0x3L) != 0) {
                if(showAwayTeamLogo) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(showHomeTeamLogo) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }

        // Bit 0x800 guarantees size > 1, so get(1) is in range. A null entry leaves the away title
        // null.
        if ((dirtyFlags & 0x800L) != 0) {

                if (handicapTitleList != null) {
                    // read handicap.titleList[1]
                    handicapTitleList1 = handicapTitleList.get((1));
                }


                if (handicapTitleList1 != null) {
                    // read handicap.titleList[1].name
                    handicapAwayTeamName = handicapTitleList1.getName();
                }
        }
        // Bit 0x8 also guarantees size > 1, so entry 1 may be fetched a second time here for its
        // logo URL.
        if ((dirtyFlags & 0x8L) != 0) {

                if (handicapTitleList != null) {
                    // read handicap.titleList[1]
                    handicapTitleList1 = handicapTitleList.get((1));
                }


                if (handicapTitleList1 != null) {
                    // read handicap.titleList[1].awayTeamLogoUrl
                    handicapAwayTeamLogoUrl = handicapTitleList1.getAwayTeamLogoUrl();
                }
        }
        // This stays false below two entries, so the odds layout is then hidden no matter what
        // itemPositionStable holds.
        if ((dirtyFlags & 0x8000L) != 0) {
                // read handicap.itemPositionStable == 0
                handicapItemPositionStableIsZero = (handicap != null ? handicap.getItemPositionStable() : 0) == 0;
        }
        // Bit 0x80 guarantees a non-empty list, so get(0) is safe from index errors.
        if ((dirtyFlags & 0x80L) != 0) {

                if (handicapTitleList != null) {
                    // read handicap.titleList[0]
                    handicapTitleList0 = handicapTitleList.get((0));
                }


                if (handicapTitleList0 != null) {
                    // read handicap.titleList[0].homeTeamLogoUrl
                    handicapHomeTeamLogoUrl = handicapTitleList0.getHomeTeamLogoUrl();
                }
        }
        // Bit 0x2000 guarantees size > 0 for the home title read.
        if ((dirtyFlags & 0x2000L) != 0) {

                if (handicapTitleList != null) {
                    // read handicap.titleList[0]
                    handicapTitleList0 = handicapTitleList.get((0));
                }


                if (handicapTitleList0 != null) {
                    // read handicap.titleList[0].name
                    handicapHomeTeamName = handicapTitleList0.getName();
                }
        }

        // Example: three entries with showTeamLogo false give both titles from entries 0 and 1 but
        // empty logo URLs. The odds layout is shown only if itemPositionStable is 0.
        if ((dirtyFlags & 0x3L) != 0) {
                // missing titles fall back to empty text and no logo
                homeTeamName = handicapTitleListSizeGt0 ? handicapHomeTeamName : "";
                awayTeamName = handicapTitleListSizeGt1 ? handicapAwayTeamName : "";
                // The odds layout is visible only with two or more entries and itemPositionStable
                // equal to 0.
                oddsLayoutVisible = handicapTitleListSizeGe2 && handicapItemPositionStableIsZero;
                homeTeamLogoUrl = showHomeTeamLogo ? handicapHomeTeamLogoUrl : "";
                awayTeamLogoUrl = showAwayTeamLogo ? handicapAwayTeamLogoUrl : "";
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // Both logo views follow showTeamLogo alone, so a shown logo may be handed an empty
            // URL when its entry is absent.
            BindingsKt.setVisible(this.homeTeamLogo, handicapShowTeamLogo);
            ImageViewBindingAdapter.setImageUrl(this.homeTeamLogo, homeTeamLogoUrl, null, (java.lang.Integer) 16, null, (java.lang.Boolean) true);
            BindingsKt.setVisible(this.awayTeamLogo, handicapShowTeamLogo);
            ImageViewBindingAdapter.setImageUrl(this.awayTeamLogo, awayTeamLogoUrl, null, (java.lang.Integer) 16, null, (java.lang.Boolean) true);
            BindingsKt.setVisible(this.oddsLayout, oddsLayoutVisible);
            // Titles become empty strings rather than null when the list is too short for them.
            TextViewAdapter.setTextIfChanged(this.homeTitle, homeTeamName);
            TextViewAdapter.setTextIfChanged(this.awayTitle, awayTeamName);
        }
    }
    // dirty flag: 0x1L handicap changed, 0x2L invalidateAll
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

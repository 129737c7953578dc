/*
 * Fills one handicap row from a Market.Handicap: two team name texts, two logo images and whether
 * a content layout is shown. setHandicap, called directly or through setVariable with BR.m, stores
 * the value, sets dirty bit 0x1 and asks for a rebind, while invalidateAll sets bit 0x2.
 * executeBindings later takes and clears those bits under the object lock and writes every view.
 * The first titleList entry supplies the home name and home logo URL, and the second supplies the
 * away name and away logo URL; a missing entry becomes an empty string. Bits 0x4 to 0x8000 live
 * only in the local copy of the flags and decide which entries are read, so get(0) and get(1) run
 * only when the list is long enough.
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

public class ItemMatchDetailHandicapL1c2LrBindingImpl extends ItemMatchDetailHandicapL1c2LrBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The four views that have no binding expressions get fixed slots 6 to 9 in the bindings
     * array. The constructor casts the root from slot 0 and the tagged views from slots 1 to 5.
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

    public ItemMatchDetailHandicapL1c2LrBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns a 10-slot array, which the
        // three-argument constructor then casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ItemMatchDetailHandicapL1c2LrBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the superclass parameter order. The local field count of 0 means
        // no observable fields are tracked, which matches onFieldChange always returning false.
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
        // Each view that was found through a layout tag has that tag cleared once its reference is
        // held.
        this.arrowLeft.setTag(null);
        this.arrowRight.setTag(null);
        this.contentLayout.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        this.valueView.setTag(null);
        // setRootTag stores this binding on the root view, so a later bind call on the same view
        // can find it.
        setRootTag(root);
        // This only schedules the first bind; the views stay unfilled until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This uses plain assignment rather than OR. Bit 0x2 alone is enough, because
                // either 0x1 or 0x2 makes executeBindings recompute everything.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value in mDirtyFlags counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.m is accepted, and its value is taken as the handicap. Any
        // other id returns false, and a value of another type throws ClassCastException.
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
            // OR keeps a pending 0x2, so an earlier invalidateAll is not lost when a handicap
            // arrives.
            mDirtyFlags |= 0x1L;
        }
        // Observers of BR.m are told before the rebind is requested, so they can see the new value
        // while the views still show the old one.
        notifyPropertyChanged(BR.m);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared in one locked step. A setHandicap arriving during this
        // pass sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Market.Handicap handicap = this.mHandicap;
        boolean handicapTitleListSizeGt1 = false;
        List<Market.Title> handicapTitleList = null;
        boolean handicapTitleListSizeGe2 = false;
        java.lang.String handicapAwayTeamLogoUrl = null;
        boolean handicapTitleListSizeGt0 = false;
        boolean handicapShowTeamLogo = false;
        java.lang.String handicapHomeTeamLogoUrl = null;
        boolean handicapItemPositionStableIsZero = false;
        java.lang.String handicapAwayTeamName = null;
        Market.Title handicapTitleList1 = null;
        java.lang.String handicapHomeTeamName = null;
        Market.Title handicapTitleList0 = null;
        boolean showAwayTeamLogo = false;
        boolean showHomeTeamLogo = false;
        java.lang.String homeTeamLogoUrl = null;
        java.lang.String awayTeamLogoUrl = null;
        java.lang.String homeTeamName = null;
        java.lang.String awayTeamName = null;
        boolean contentLayoutVisible = false;

        // Mask 0x3 means either the handicap changed or everything was invalidated. Without either
        // bit, no value is recomputed and no view is written.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null handicap leaves showTeamLogo false and the list null, and the size step
                // below treats a null list as size 0.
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
            // Bit 0x800 (two or more entries) later allows the second entry's name to be read.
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
            // Bit 0x8000 gates the itemPositionStable check, so that value is only read when two
            // entries exist.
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
            // Bit 0x2000 (at least one entry) gates reading the first entry's name.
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
            // Bit 0x8 permits reading the away logo URL and bit 0x80 the home logo URL. Each bit
            // is set only when logos are on and the matching entry exists.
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

        // Bit 0x80 implies size > 0, so get(0) stays in range. A null entry leaves the URL null.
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
        // Bit 0x8 implies size > 1, so get(1) cannot go out of bounds.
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
        // This is the same range guard through bit 0x800. The second entry may be fetched twice in
        // one pass, once for the logo and once for the name.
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
        // With fewer than two entries this stays false, which hides the content layout whatever
        // itemPositionStable holds.
        if ((dirtyFlags & 0x8000L) != 0) {
                // read handicap.itemPositionStable == 0
                handicapItemPositionStableIsZero = (handicap != null ? handicap.getItemPositionStable() : 0) == 0;
        }

        // Example: one entry with showTeamLogo true gives size 1, which sets bits 0x2000 and 0x80.
        // The home name and logo come from entry 0, the away name and URL become empty, and the
        // content layout is hidden because size >= 2 fails.
        if ((dirtyFlags & 0x3L) != 0) {
                // missing titles fall back to empty text and no logo
                homeTeamName = handicapTitleListSizeGt0 ? handicapHomeTeamName : "";
                awayTeamName = handicapTitleListSizeGt1 ? handicapAwayTeamName : "";
                // The content layout shows only with two or more entries and itemPositionStable
                // equal to 0.
                contentLayoutVisible = handicapTitleListSizeGe2 && handicapItemPositionStableIsZero;
                homeTeamLogoUrl = showHomeTeamLogo ? handicapHomeTeamLogoUrl : "";
                awayTeamLogoUrl = showAwayTeamLogo ? handicapAwayTeamLogoUrl : "";
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // Logo visibility follows showTeamLogo alone, so a visible logo can receive an empty
            // URL when its entry is missing.
            BindingsKt.setVisible(this.arrowLeft, handicapShowTeamLogo);
            ImageViewBindingAdapter.setImageUrl(this.arrowLeft, homeTeamLogoUrl, null, (java.lang.Integer) 16, null, (java.lang.Boolean) true);
            BindingsKt.setVisible(this.arrowRight, handicapShowTeamLogo);
            ImageViewBindingAdapter.setImageUrl(this.arrowRight, awayTeamLogoUrl, null, (java.lang.Integer) 16, null, (java.lang.Boolean) true);
            BindingsKt.setVisible(this.contentLayout, contentLayoutVisible);
            // The home name goes to titleView and the away name to valueView. Each becomes an
            // empty string, not null, when the list is too short.
            TextViewAdapter.setTextIfChanged(this.titleView, homeTeamName);
            TextViewAdapter.setTextIfChanged(this.valueView, awayTeamName);
        }
    }
    // dirty flag: 0x1L handicap changed, 0x2L invalidateAll
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

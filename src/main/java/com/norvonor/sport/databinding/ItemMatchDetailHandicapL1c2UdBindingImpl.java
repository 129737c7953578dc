/*
 * Binds a Handicap model to a row with two team logos, two team titles and an odds layout.
 * setHandicap stores the model and sets dirty bit 0x1, and invalidateAll sets bit 0x2; each then
 * asks for a rebind. executeBindings copies and clears the flags under the object lock, then reads
 * showTeamLogo and titleList. It turns the list size into extra branch bits that decide which list
 * entries are safe to read. It then pushes visibility, image URLs and text to the views, and every
 * view write is gated on bit 0x1 or 0x2.
 */
package com.norvonor.sport.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.BR;
import com.norvonor.sport.R;

public class ItemMatchDetailHandicapL1c2UdBindingImpl extends ItemMatchDetailHandicapL1c2UdBinding {

    /**
     * No included layouts, so mapBindings resolves plain views only.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 6 to 9 of the bindings array; slots 0 to 5, with the root FrameLayout
     * at 0, hold views that have no entry here.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.container, 6);
        sViewsWithIds.put(R.id.ll_left_title, 7);
        sViewsWithIds.put(R.id.ll_right_title, 8);
        sViewsWithIds.put(R.id.list, 9);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public ItemMatchDetailHandicapL1c2UdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the bindings array, covering slots 0 to 9 read in the constructor
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ItemMatchDetailHandicapL1c2UdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed up is the count of observed local fields, which is why onFieldChange has
        // nothing to handle.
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
        // The six views without an id entry (slots 0 to 5) get their tags reset to null once
        // mapBindings has resolved them.
        this.homeTeamLogo.setTag(null);
        this.awayTeamLogo.setTag(null);
        this.oddsLayout.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.homeTitle.setTag(null);
        this.awayTitle.setTag(null);
        // Records this binding on the root view so later bind lookups on the same view find it.
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones and replaces it with
        // 0x2, so the first pass takes the 0x3-gated writes with whatever mHandicap holds,
        // possibly null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR drops a pending 0x1. Nothing is lost, because
                // every view write checks 0x3, the union of both bits.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a pass is still pending; there are no child bindings to
            // consult.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.m is the only id accepted; a value of another type under that id fails the cast.
        if (BR.m == variableId) {
            setHandicap((com.welvarix.sport.sdk.core.network.entities.uiModels.Market.Handicap) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    /**
     * The model is assigned before the lock, then bit 0x1 marks it dirty. A null model is
     * accepted: the next pass hides both logos and the odds layout and shows empty titles.
     */
    public void setHandicap(@Nullable com.welvarix.sport.sdk.core.network.entities.uiModels.Market.Handicap Handicap) {
        this.mHandicap = Handicap;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.m);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes inside the Handicap object show only
        // after setHandicap or invalidateAll runs again.
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the same lock the setters use, so a setHandicap
        // arriving during a pass sets a fresh bit and triggers another pass instead of being
        // wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welvarix.sport.sdk.core.network.entities.uiModels.Market.Handicap handicap = mHandicap;
        java.util.List<com.welvarix.sport.sdk.core.network.entities.uiModels.Market.Title> titleList = null;
        boolean handicapShowTeamLogo = false;
        boolean handicapTitleListSizeGreaterThan1 = false;
        int handicapTitleListSize = 0;
        java.lang.String handicapTitleListIndex0HomeTeamLogoUrl = null;
        com.welvarix.sport.sdk.core.network.entities.uiModels.Market.Title handicapTitleListIndex0 = null;
        com.welvarix.sport.sdk.core.network.entities.uiModels.Market.Title handicapTitleListIndex1 = null;
        boolean handicapTitleListSizeGreaterThan2 = false;
        java.lang.String handicapTitleListIndex1Name = null;
        java.lang.String handicapTitleListIndex0Name = null;
        boolean handicapTitleListSizeGreaterThan0 = false;
        java.lang.String handicapTitleListIndex1AwayTeamLogoUrl = null;
        boolean showAwayTeamLogo = false;
        boolean showHomeTeamLogo = false;
        boolean oddsLayoutVisible = false;
        java.lang.String awayTeamLogoUrl = null;
        java.lang.String homeTeamLogoUrl = null;

        // Bit 0x3 means a full recompute. This block turns the list size into branch bits that
        // later blocks test: 0x2000 when size > 0, 0x800 when size > 1 and 0x8000 when size >= 2.
        if ((dirtyFlags & 0x3L) != 0) {

                    if (handicap != null) {
                        // read handicap.showTeamLogo
                        handicapShowTeamLogo = handicap.getShowTeamLogo();
                        // read handicap.titleList
                        titleList = handicap.getTitleList();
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
                        // read titleList.size()
                        handicapTitleListSize = titleList != null ? titleList.size() : 0;
                    // Example: a list of one title gives size 1, so only the size > 0 test is
                    // true; index 1 is never read and the away title falls back to "".
                    handicapTitleListSizeGreaterThan1 = handicapTitleListSize > 1;
                    // Despite its name this tests size >= 2, the same condition as the line above;
                    // it decides the odds layout visibility.
                    handicapTitleListSizeGreaterThan2 = handicapTitleListSize >= 2;
                    handicapTitleListSizeGreaterThan0 = handicapTitleListSize > 0;
                if((dirtyFlags & 0x3L) != 0) {
                    if(handicapTitleListSizeGreaterThan1) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(handicapTitleListSizeGreaterThan2) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(handicapTitleListSizeGreaterThan0) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                    // read handicap.showTeamLogo ? titleList.size() > 1 : false
                    showAwayTeamLogo = handicapShowTeamLogo ? handicapTitleListSizeGreaterThan1 : false;
                    // read handicap.showTeamLogo ? titleList.size() > 0 : false
                    showHomeTeamLogo = handicapShowTeamLogo ? handicapTitleListSizeGreaterThan0 : false;
                // 0x8 is set only when logos are shown and a second title exists, and it gates the
                // away logo URL read at index 1; 0x80 does the same for the home URL at index 0.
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
        // get(0) runs only under 0x2000 (size > 0), so an empty list never reaches it; a null
        // titleList gives size 0 and never gets here either.
        if ((dirtyFlags & 0x2000L) != 0) {
                    if (titleList != null) {
                        // read titleList.get(0)
                        handicapTitleListIndex0 = titleList.get(0);
                    }
                    if (handicapTitleListIndex0 != null) {
                        // read titleList.get(0).name
                        handicapTitleListIndex0Name = handicapTitleListIndex0.getName();
                    }
        }
        // Same guard for index 1, reached only when size > 1.
        if ((dirtyFlags & 0x800L) != 0) {
                    if (titleList != null) {
                        // read titleList.get(1)
                        handicapTitleListIndex1 = titleList.get(1);
                    }
                    if (handicapTitleListIndex1 != null) {
                        // read titleList.get(1).name
                        handicapTitleListIndex1Name = handicapTitleListIndex1.getName();
                    }
        }
        // With at least two titles, the odds layout is visible only when itemPositionStable is 0.
        // A null handicap reads as 0 but also gives size 0, so the fallback below forces it
        // hidden.
        if ((dirtyFlags & 0x8000L) != 0) {
                    // read handicap.itemPositionStable == 0
                    oddsLayoutVisible = (handicap != null ? handicap.getItemPositionStable() : 0) == 0;
        }
        // Fallbacks for titles that do not exist: a missing name shows as "", and the odds layout
        // stays hidden below two titles.
        if ((dirtyFlags & 0x3L) != 0) {
                    if (!handicapTitleListSizeGreaterThan1) {
                        handicapTitleListIndex1Name = "";
                    }
                    if (!handicapTitleListSizeGreaterThan0) {
                        handicapTitleListIndex0Name = "";
                    }
                    if (!handicapTitleListSizeGreaterThan2) {
                        oddsLayoutVisible = false;
                    }
        }
        else {
                    // Reached only when neither 0x1 nor 0x2 was set; these values are never
                    // written, since every view update below is gated on 0x3.
                    oddsLayoutVisible = false;
                    handicapTitleListIndex0Name = null;
                    handicapTitleListIndex1Name = null;
        }
        // Reached only when showTeamLogo is true and size > 0, so get(0) is in range.
        if ((dirtyFlags & 0x80L) != 0) {
                    if (titleList != null) {
                        // read titleList.get(0)
                        handicapTitleListIndex0 = titleList.get(0);
                    }
                    if (handicapTitleListIndex0 != null) {
                        // read titleList.get(0).homeTeamLogoUrl
                        handicapTitleListIndex0HomeTeamLogoUrl = handicapTitleListIndex0.getHomeTeamLogoUrl();
                    }
        }
        if ((dirtyFlags & 0x8L) != 0) {
                    if (titleList != null) {
                        // read titleList.get(1)
                        handicapTitleListIndex1 = titleList.get(1);
                    }
                    if (handicapTitleListIndex1 != null) {
                        // read titleList.get(1).awayTeamLogoUrl
                        handicapTitleListIndex1AwayTeamLogoUrl = handicapTitleListIndex1.getAwayTeamLogoUrl();
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                    // When its logo is not to be shown, the away URL falls back to "" and the home
                    // URL to null; both are passed to setImageUrl below.
                    awayTeamLogoUrl = showAwayTeamLogo ? handicapTitleListIndex1AwayTeamLogoUrl : "";
                    homeTeamLogoUrl = showHomeTeamLogo ? handicapTitleListIndex0HomeTeamLogoUrl : null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Visibility of both logo views follows showTeamLogo alone, while their URLs also
            // depend on list size. With showTeamLogo true and one title, the away logo stays
            // visible with an empty URL.
            com.norvonor.sport.ui.extension.android.databinding.BindingsKt.setVisible(this.homeTeamLogo, handicapShowTeamLogo);
            com.norvonor.sport.ui.extension.android.databinding.ImageViewBindingAdapter.setImageUrl(this.homeTeamLogo, homeTeamLogoUrl, null, 16, null, java.lang.Boolean.TRUE);
            com.norvonor.sport.ui.extension.android.databinding.BindingsKt.setVisible(this.awayTeamLogo, handicapShowTeamLogo);
            com.norvonor.sport.ui.extension.android.databinding.ImageViewBindingAdapter.setImageUrl(this.awayTeamLogo, awayTeamLogoUrl, null, 16, null, java.lang.Boolean.TRUE);
            com.norvonor.sport.ui.extension.android.databinding.BindingsKt.setVisible(this.oddsLayout, oddsLayoutVisible);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // homeTitle shows index 0's name and awayTitle shows index 1's, each "" when that
            // index is absent.
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setTextIfChanged(this.homeTitle, handicapTitleListIndex0Name);
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setTextIfChanged(this.awayTitle, handicapTitleListIndex1Name);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

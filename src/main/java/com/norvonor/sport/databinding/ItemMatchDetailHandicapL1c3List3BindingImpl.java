/*
 * Binds a Handicap's title list to nine text views laid out as top, middle and bottom rows of
 * three. setHandicap sets dirty bit 0x1 and invalidateAll sets 0x2. executeBindings computes nine
 * size thresholds, records each as a yes or no bit and reads list entry k only when size > k. The
 * list fills the bottom row first (indices 0 to 2), then the middle row (3 to 5), then the top row
 * (6 to 8). Missing entries show "", except the third text of each row, which falls back to the
 * name at index 1.
 */
package com.norvonor.sport.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.BR;
import com.norvonor.sport.R;

public class ItemMatchDetailHandicapL1c3List3BindingImpl extends ItemMatchDetailHandicapL1c3List3Binding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 10 to 16: the container, three title layouts and three lists. Slots 0 to 9
     * hold the root and the nine text views, which have no entry here.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.container, 10);
        sViewsWithIds.put(R.id.ll_handicap_top_title, 11);
        sViewsWithIds.put(R.id.list_top, 12);
        sViewsWithIds.put(R.id.ll_handicap_mid_title, 13);
        sViewsWithIds.put(R.id.list_mid, 14);
        sViewsWithIds.put(R.id.ll_handicap_bottom_title, 15);
        sViewsWithIds.put(R.id.list_bottom, 16);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public ItemMatchDetailHandicapL1c3List3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the bindings array size, covering slots 0 to 16 read in the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public ItemMatchDetailHandicapL1c3List3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[10]
            , (com.norvonor.runtime.widget.recyclerview.RoundRecyclerView) bindings[16]
            , (com.norvonor.runtime.widget.recyclerview.RoundRecyclerView) bindings[14]
            , (com.norvonor.runtime.widget.recyclerview.RoundRecyclerView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // The root at slot 0 and the nine text views get their tags reset once mapped; the
        // id-mapped layouts and lists are left as they are.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.topText1.setTag(null);
        this.topText2.setTag(null);
        this.topText3.setTag(null);
        this.midText1.setTag(null);
        this.midText2.setTag(null);
        this.midText3.setTag(null);
        this.bottomText1.setTag(null);
        this.bottomText2.setTag(null);
        this.bottomText3.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2, so the first pass runs every 0x3-gated
        // write.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR is harmless here, because every write is gated on 0x3
                // and so covers a pending 0x1 too.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.m is accepted, and it is routed to setHandicap. Other ids
        // return false.
        boolean variableSet = true;
        if (BR.m == variableId) {
            setHandicap((com.welvarix.sport.sdk.core.network.entities.uiModels.Market.Handicap) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    /**
     * The model may be null. The next pass then sees size 0 and shows "" in all nine texts.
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
        // Nothing is observed (local field count 0), so edits inside the Handicap show only after
        // setHandicap or invalidateAll.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock lets a setHandicap that arrives mid-pass schedule
        // another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welvarix.sport.sdk.core.network.entities.uiModels.Market.Handicap handicap = mHandicap;
        java.util.List<com.welvarix.sport.sdk.core.network.entities.uiModels.Market.Title> titleList = null;
        java.util.List<com.welvarix.sport.sdk.core.network.entities.uiModels.Market.Title> handicapTitleList = null;
        boolean handicapTitleListSizeGreaterThan3 = false;
        boolean handicapTitleListSizeGreaterThan7 = false;
        boolean handicapTitleListSizeGreaterThan0 = false;
        boolean handicapTitleListSizeGreaterThan4 = false;
        boolean handicapTitleListSizeGreaterThan8 = false;
        boolean handicapTitleListSizeGreaterThan1 = false;
        boolean handicapTitleListSizeGreaterThan5 = false;
        boolean handicapTitleListSizeGreaterThan2 = false;
        boolean handicapTitleListSizeGreaterThan6 = false;
        int handicapTitleListSize = 0;
        com.welvarix.sport.sdk.core.network.entities.uiModels.Market.Title handicapTitleListIndex0 = null;
        com.welvarix.sport.sdk.core.network.entities.uiModels.Market.Title handicapTitleListIndex1 = null;
        com.welvarix.sport.sdk.core.network.entities.uiModels.Market.Title handicapTitleListIndex2 = null;
        com.welvarix.sport.sdk.core.network.entities.uiModels.Market.Title handicapTitleListIndex3 = null;
        com.welvarix.sport.sdk.core.network.entities.uiModels.Market.Title handicapTitleListIndex4 = null;
        com.welvarix.sport.sdk.core.network.entities.uiModels.Market.Title handicapTitleListIndex5 = null;
        com.welvarix.sport.sdk.core.network.entities.uiModels.Market.Title handicapTitleListIndex6 = null;
        com.welvarix.sport.sdk.core.network.entities.uiModels.Market.Title handicapTitleListIndex7 = null;
        com.welvarix.sport.sdk.core.network.entities.uiModels.Market.Title handicapTitleListIndex8 = null;
        java.lang.String handicapTitleListIndex3Name = null;
        java.lang.String handicapTitleListIndex4Name = null;
        java.lang.String handicapTitleListIndex7Name = null;
        java.lang.String handicapTitleListIndex8Name = null;
        java.lang.String handicapTitleListIndex6Name = null;
        java.lang.String handicapTitleListIndex5Name = null;
        java.lang.String handicapTitleListIndex1Name = null;
        java.lang.String handicapTitleListIndex0Name = null;
        java.lang.String handicapTitleListIndex2Name = null;
        java.lang.String bottomText3Value = null;

        // Full recompute: a null handicap or null list gives size 0, which makes every threshold
        // below false.
        if ((dirtyFlags & 0x3L) != 0) {

                    if (handicap != null) {
                        // read handicap.titleList
                        titleList = handicap.getTitleList();
                    }
                        // read titleList.size()
                        handicapTitleListSize = titleList != null ? titleList.size() : 0;
                    // Yes/no bit pairs per threshold: >0 is 0x80000/0x40000, >1 is 0x200/0x100, >2
                    // is 0x800/0x400, >3 is 0x20/0x10, >4 is 0x8/0x4, >5 is 0x20000/0x10000, >6 is
                    // 0x80/0x40, >7 is 0x8000/0x4000 and >8 is 0x2000/0x1000.
                    handicapTitleListSizeGreaterThan3 = handicapTitleListSize > 3;
                    handicapTitleListSizeGreaterThan7 = handicapTitleListSize > 7;
                    handicapTitleListSizeGreaterThan0 = handicapTitleListSize > 0;
                    handicapTitleListSizeGreaterThan4 = handicapTitleListSize > 4;
                    handicapTitleListSizeGreaterThan8 = handicapTitleListSize > 8;
                    handicapTitleListSizeGreaterThan1 = handicapTitleListSize > 1;
                    handicapTitleListSizeGreaterThan5 = handicapTitleListSize > 5;
                    handicapTitleListSizeGreaterThan2 = handicapTitleListSize > 2;
                    handicapTitleListSizeGreaterThan6 = handicapTitleListSize > 6;
                if((dirtyFlags & 0x3L) != 0) {
                    if(handicapTitleListSizeGreaterThan3) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(handicapTitleListSizeGreaterThan7) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(handicapTitleListSizeGreaterThan0) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(handicapTitleListSizeGreaterThan4) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(handicapTitleListSizeGreaterThan8) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                // The mask 0x11403 adds the "no" bits for size > 2, > 5 and > 8 to 0x3. Those are
                // the cases that fall back to index 1's name, so index 1 is resolved whenever any
                // of them applies.
                if((dirtyFlags & 0x11403L) != 0) {
                    if(handicapTitleListSizeGreaterThan1) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(handicapTitleListSizeGreaterThan5) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(handicapTitleListSizeGreaterThan2) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(handicapTitleListSizeGreaterThan6) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
        }
        // 0xaaaa8 is the union of the nine "yes" bits, so this block runs whenever at least one
        // title exists. Each get(k) below runs only under its own size > k bit, which keeps lists
        // shorter than nine in range.
        if ((dirtyFlags & 0xaaaa8L) != 0) {
                    // read handicap.titleList
                    handicapTitleList = handicap != null ? handicap.getTitleList() : titleList;

                    // Index 3 feeds midText1.
                    if ((dirtyFlags & 0x20L) != 0) {
                            if (handicapTitleList != null) {
                                // read titleList.get(3)
                                handicapTitleListIndex3 = handicapTitleList.get(3);
                            }
                            if (handicapTitleListIndex3 != null) {
                                // read titleList.get(3).name
                                handicapTitleListIndex3Name = handicapTitleListIndex3.getName();
                            }
                    }
                    if ((dirtyFlags & 0x8L) != 0) {
                            if (handicapTitleList != null) {
                                // read titleList.get(4)
                                handicapTitleListIndex4 = handicapTitleList.get(4);
                            }
                            if (handicapTitleListIndex4 != null) {
                                // read titleList.get(4).name
                                handicapTitleListIndex4Name = handicapTitleListIndex4.getName();
                            }
                    }
                    // Index 0 feeds bottomText1.
                    if ((dirtyFlags & 0x80000L) != 0) {
                            if (handicapTitleList != null) {
                                // read titleList.get(0)
                                handicapTitleListIndex0 = handicapTitleList.get(0);
                            }
                            if (handicapTitleListIndex0 != null) {
                                // read titleList.get(0).name
                                handicapTitleListIndex0Name = handicapTitleListIndex0.getName();
                            }
                    }
                    if ((dirtyFlags & 0x800L) != 0) {
                            if (handicapTitleList != null) {
                                // read titleList.get(2)
                                handicapTitleListIndex2 = handicapTitleList.get(2);
                            }
                            if (handicapTitleListIndex2 != null) {
                                // read titleList.get(2).name
                                handicapTitleListIndex2Name = handicapTitleListIndex2.getName();
                            }
                    }
                    // Index 1's name feeds bottomText2 and also serves as the fallback for the
                    // third text of each row.
                    if ((dirtyFlags & 0x200L) != 0) {
                            if (handicapTitleList != null) {
                                // read titleList.get(1)
                                handicapTitleListIndex1 = handicapTitleList.get(1);
                            }
                            if (handicapTitleListIndex1 != null) {
                                // read titleList.get(1).name
                                handicapTitleListIndex1Name = handicapTitleListIndex1.getName();
                            }
                    }
                    // Index 8 feeds topText3 and is read only for lists of nine or more.
                    if ((dirtyFlags & 0x2000L) != 0) {
                            if (handicapTitleList != null) {
                                // read titleList.get(8)
                                handicapTitleListIndex8 = handicapTitleList.get(8);
                            }
                            if (handicapTitleListIndex8 != null) {
                                // read titleList.get(8).name
                                handicapTitleListIndex8Name = handicapTitleListIndex8.getName();
                            }
                    }
                    if ((dirtyFlags & 0x8000L) != 0) {
                            if (handicapTitleList != null) {
                                // read titleList.get(7)
                                handicapTitleListIndex7 = handicapTitleList.get(7);
                            }
                            if (handicapTitleListIndex7 != null) {
                                // read titleList.get(7).name
                                handicapTitleListIndex7Name = handicapTitleListIndex7.getName();
                            }
                    }
                    if ((dirtyFlags & 0x80L) != 0) {
                            if (handicapTitleList != null) {
                                // read titleList.get(6)
                                handicapTitleListIndex6 = handicapTitleList.get(6);
                            }
                            if (handicapTitleListIndex6 != null) {
                                // read titleList.get(6).name
                                handicapTitleListIndex6Name = handicapTitleListIndex6.getName();
                            }
                    }
                    if ((dirtyFlags & 0x20000L) != 0) {
                            if (handicapTitleList != null) {
                                // read titleList.get(5)
                                handicapTitleListIndex5 = handicapTitleList.get(5);
                            }
                            if (handicapTitleListIndex5 != null) {
                                // read titleList.get(5).name
                                handicapTitleListIndex5Name = handicapTitleListIndex5.getName();
                            }
                    }
        }
        // Indices 0, 3, 4, 6 and 7 show "" when they lie beyond the list size.
        if ((dirtyFlags & 0x3L) != 0) {
                    if (!handicapTitleListSizeGreaterThan4) {
                        handicapTitleListIndex4Name = "";
                    }
                    if (!handicapTitleListSizeGreaterThan3) {
                        handicapTitleListIndex3Name = "";
                    }
                    if (!handicapTitleListSizeGreaterThan6) {
                        handicapTitleListIndex6Name = "";
                    }
                    if (!handicapTitleListSizeGreaterThan7) {
                        handicapTitleListIndex7Name = "";
                    }
                    if (!handicapTitleListSizeGreaterThan0) {
                        handicapTitleListIndex0Name = "";
                    }
        }
        else {
                    handicapTitleListIndex6Name = null;
                    handicapTitleListIndex3Name = null;
                    handicapTitleListIndex4Name = null;
                    handicapTitleListIndex7Name = null;
                    handicapTitleListIndex0Name = null;
        }
        if ((dirtyFlags & 0x11403L) != 0) {
                    // With one title or none, index 1's name becomes "", so the fallbacks below
                    // become "" as well.
                    if (!handicapTitleListSizeGreaterThan1) {
                        handicapTitleListIndex1Name = "";
                    }
                    if ((dirtyFlags & 0x3L) != 0) {
                            // texts beyond the list size fall back to the second title's name
                            bottomText3Value = handicapTitleListSizeGreaterThan2 ? handicapTitleListIndex2Name : handicapTitleListIndex1Name;
                            // Example with four titles A, B, C and D: bottom row A, B, C; middle
                            // row D, "", B; top row "", "", B.
                            if (!handicapTitleListSizeGreaterThan8) {
                                handicapTitleListIndex8Name = handicapTitleListIndex1Name;
                            }
                            if (!handicapTitleListSizeGreaterThan5) {
                                handicapTitleListIndex5Name = handicapTitleListIndex1Name;
                            }
                    }
                    else {
                            handicapTitleListIndex5Name = null;
                            bottomText3Value = null;
                            handicapTitleListIndex8Name = null;
                    }
        }
        else {
                    handicapTitleListIndex5Name = null;
                    bottomText3Value = null;
                    handicapTitleListIndex1Name = null;
                    handicapTitleListIndex8Name = null;
        }
        // Top row shows indices 6 to 8, the middle row 3 to 5 and bottomText1 index 0, each after
        // the fallbacks above.
        if ((dirtyFlags & 0x3L) != 0) {
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setTextIfChanged(this.topText1, handicapTitleListIndex6Name);
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setTextIfChanged(this.topText2, handicapTitleListIndex7Name);
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setTextIfChanged(this.topText3, handicapTitleListIndex8Name);
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setTextIfChanged(this.midText1, handicapTitleListIndex3Name);
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setTextIfChanged(this.midText2, handicapTitleListIndex4Name);
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setTextIfChanged(this.midText3, handicapTitleListIndex5Name);
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setTextIfChanged(this.bottomText1, handicapTitleListIndex0Name);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // bottomText2 shows index 1; bottomText3 shows index 2 when there are at least three
            // titles, otherwise index 1's name.
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setTextIfChanged(this.bottomText2, handicapTitleListIndex1Name);
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setTextIfChanged(this.bottomText3, bottomText3Value);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

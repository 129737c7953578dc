/*
 * Binds a HotLeagueResponse to a list-item layout, filling in the logo, the league name, a
 * formatted event count and a numbered rank label whose colour depends on the sort order. Setting
 * the response through setVariable or setHotLeagueResponse sets bit 0x1 in mDirtyFlags and
 * requests a rebind, while invalidateAll sets bit 0x2. executeBindings then copies and clears
 * those bits under the object lock, works out every display value from the response in one pass,
 * and writes them to the views through the project's image and text adapters. The response is not
 * observed, so changes inside it show only after it is set again or the binding is invalidated.
 */
package com.norvonor.sport.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvonor.runtime.components.network.entity.response.HotLeagueResponse;
import com.norvonor.sport.BR;
import com.norvonor.sport.R;
import com.norvonor.sport.ui.extension.android.databinding.ImageViewBindingAdapter;
import com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter;

public class ItemHotLeagueResponseBindingImpl extends ItemHotLeagueResponseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the checkbox id to slot 5 of the bindings array so mapBindings can find that view. The
     * checkbox has no binding expression in executeBindings.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cb_league_selected, 5);
    }

    @NonNull
    public final TextView mboundView4;

    public ItemHotLeagueResponseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, matching the casts in the next constructor: 0 root container, 1 index text, 2
        // logo, 3 name, 4 event count, 5 checkbox.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ItemHotLeagueResponseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields, because the response is held by plain reference and never
        // registered for change events.
        super(bindingComponent, root, 0
                , (AppCompatCheckBox) bindings[5]
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
        );

        // Clears the tags that mapBindings used to locate each bound view.
        this.containerLayout.setTag(null);
        this.leagueLogoView.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.leagueNameText.setTag(null);
        this.itemIndexText.setTag(null);

        setRootTag(root);
        // Runs after the field initialisers, so it replaces the all-ones starting value of
        // mDirtyFlags with 0x2 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs the bit. 0x2 alone is enough for executeBindings to refresh
            // every view.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.m == variableId) {
            setHotLeagueResponse((HotLeagueResponse) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the reference before flagging, so the rebind that sees 0x1 also sees the new
     * response. A null response binds empty name text, the default logo, a count of 0 and the rank
     * label "1. ".
     */
    public void setHotLeagueResponse(@Nullable HotLeagueResponse HotLeagueResponse) {
        this.hotLeagueResponse = HotLeagueResponse;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.m);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and clearing under the lock means any flag set by another thread while this runs
        // stays pending for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HotLeagueResponse hotLeagueResponse = this.hotLeagueResponse;
        String eventCountString = null;
        int indexColorRes = 0;
        int defaultLogoRes;
        boolean belowTopThree;
        String indexString;
        String hotLeagueResponseLogo;
        String hotLeagueResponseLeagueName;

        // Either 0x1 (new response) or 0x2 (invalidated) forces all values to be recomputed, so
        // there is no per-field tracking.
        if ((dirtyFlags & 0x3L) != 0) {
            defaultLogoRes = R.mipmap.ic_teamlogo_default;
            int hotLeagueResponseMatchsCount;
            int hotLeagueResponseSortOrder;
            if (hotLeagueResponse != null) {
                hotLeagueResponseMatchsCount = hotLeagueResponse.getMatchs_count();
                hotLeagueResponseSortOrder = hotLeagueResponse.getSort_order();
                hotLeagueResponseLeagueName = hotLeagueResponse.getLeague_name();
                hotLeagueResponseLogo = hotLeagueResponse.getLogo();
            } else {
                hotLeagueResponseLogo = null;
                hotLeagueResponseLeagueName = null;
                hotLeagueResponseSortOrder = 0;
                hotLeagueResponseMatchsCount = 0;
            }
            // The format string from the text view's resources receives the match count as its one
            // argument. With no response the count is 0.
            eventCountString = String.format(this.mboundView4.getResources().getString(R.string.text_league_all_events),
                    hotLeagueResponseMatchsCount);
            // Sort order is zero-based, so orders 0 to 2 are the top three. For example, order 2
            // gives position 3, label "3. " and color_0A84FF, while order 3 gives "4. " and
            // color_9EA7C4.
            belowTopThree = hotLeagueResponseSortOrder > 2;
            int position = hotLeagueResponseSortOrder + 1;
            // 0x8L: color_9EA7C4 is needed, 0x4L: color_0A84FF is needed
            if ((dirtyFlags & 0x3L) != 0) {
                if (belowTopThree) {
                    // Bits 0x4 and 0x8 live only in this local copy and never reach mDirtyFlags.
                    // They just select which colour resource is loaded below.
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            indexString = position + ". ";
        } else {
            hotLeagueResponseLeagueName = null;
            indexString = null;
            hotLeagueResponseLogo = null;
            belowTopThree = false;
            defaultLogoRes = 0;
        }
        // When values were recomputed exactly one of these is non-zero; otherwise both stay 0.
        int topThreeColorRes = (dirtyFlags & 0x4L) != 0 ? R.color.color_0A84FF : 0;
        int otherColorRes = (dirtyFlags & 0x8L) != 0 ? R.color.color_9EA7C4 : 0;

        if ((dirtyFlags & 0x3L) != 0) {
            indexColorRes = belowTopThree ? otherColorRes : topThreeColorRes;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageViewBindingAdapter.setImageUrl(this.leagueLogoView, hotLeagueResponseLogo, defaultLogoRes, null, null, null);
            TextViewAdapter.setTextIfChanged(this.mboundView4, eventCountString);
            TextViewAdapter.setTextIfChanged(this.leagueNameText, hotLeagueResponseLeagueName);
            TextViewAdapter.setTextIfChanged(this.itemIndexText, indexString);
            // Applied after the text. The adapter receives a colour resource id, not a resolved
            // colour.
            TextViewAdapter.setTextColorRes(this.itemIndexText, indexColorRes);
        }
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it before any bind.
     * Every read and write in this class happens inside synchronized(this).
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}

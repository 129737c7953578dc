/*
 * Binds a LeagueUiModel to the hot-league list item, filling in the logo with a default image, the
 * league name, a formatted event count and a rank label coloured by group position. The model is
 * registered as observable local field 0, so a change notification from it reaches onFieldChange,
 * sets dirty bit 0x1 and leads to a rebind. setLeague also sets 0x1 and invalidateAll sets 0x2.
 * executeBindings copies and clears the bits under the lock and refreshes every view when either
 * bit is present.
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

import com.norvonor.sport.BR;
import com.norvonor.sport.R;
import com.norvonor.sport.ui.extension.android.databinding.ImageViewBindingAdapter;
import com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter;
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel;

public class ItemHotLeaguesBindingImpl extends ItemHotLeaguesBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 5 is found through this id map; the checkbox has no binding expression in
        // executeBindings.
        sViewsWithIds.put(R.id.cb_league_selected, 5);
    }

    @NonNull
    public final TextView mboundView4;

    public ItemHotLeaguesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 root layout, 1 index text, 2 logo, 3 name, 4 event count, 5 checkbox.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ItemHotLeaguesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the LeagueUiModel at index 0, matching updateRegistration(0, ...) and
        // the index check in onFieldChange.
        super(bindingComponent, root, 1
                , (AppCompatCheckBox) bindings[5]
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
        );

        this.rootLayout.setTag(null);
        this.leagueLogo.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.leagueNameText.setTag(null);
        this.itemIndexText.setTag(null);

        setRootTag(root);
        // Runs after the field initialisers, replacing the all-ones mDirtyFlags with 0x2 and
        // scheduling the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
            setLeague((LeagueUiModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setLeague(@Nullable LeagueUiModel League) {
        // Registers the new model at index 0 in place of any earlier one, so only the current
        // model's change events mark this binding dirty.
        updateRegistration(0, League);
        this.league = League;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.m);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only index 0 is ever registered, so any other id is ignored.
        if (localFieldId != 0) {
            return false;
        }
        return onLeagueFieldChange((LeagueUiModel) object, fieldId);
    }

    /**
     * Reacts only to BR._all, the whole-object change id. A change reported under a single
     * property id returns false and does not mark the binding dirty.
     */
    public final boolean onLeagueFieldChange(LeagueUiModel LeagueUiModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Reading and zeroing under the lock keeps notifications that arrive during the bind
        // pending for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LeagueUiModel league = this.league;
        String leagueLeagueName = null;
        int indexColorRes = 0;
        int defaultLogoRes;
        String eventCountString;
        boolean belowTopThree;
        String indexString;
        String leagueLeagueLogo;

        if ((dirtyFlags & 0x3L) != 0) {
            defaultLogoRes = R.mipmap.ic_teamlogo_default;
            // Registers the snapshot taken above, so the listener follows the model this pass
            // actually binds.
            updateRegistration(0, league);
            int leagueEventCount;
            int leagueItemGroupPosition;
            // With no model the name stays null, the count is 0 and the position is 0, which shows
            // "1. " in the top-three colour.
            if (league != null) {
                leagueLeagueName = league.getLeagueName();
                leagueLeagueLogo = league.getLeagueLogo();
                leagueEventCount = league.getEventCount();
                leagueItemGroupPosition = league.getItemGroupPosition();
            } else {
                leagueLeagueLogo = null;
                leagueItemGroupPosition = 0;
                leagueEventCount = 0;
            }
            eventCountString = String.format(this.mboundView4.getResources().getString(R.string.text_league_all_events),
                    leagueEventCount);
            // The threshold is checked before the increment, so zero-based positions 0 to 2 are
            // the top three. For example, position 2 becomes "3. " with color_0A84FF, and position
            // 5 becomes "6. " with color_9EA7C4.
            belowTopThree = leagueItemGroupPosition > 2;
            leagueItemGroupPosition++;
            // 0x8L: color_9EA7C4 is needed, 0x4L: color_0A84FF is needed
            if ((dirtyFlags & 0x3L) != 0) {
                if (belowTopThree) {
                    // 0x4 and 0x8 only pick the colour resource in this local copy and never reach
                    // mDirtyFlags.
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            indexString = leagueItemGroupPosition + ". ";
        } else {
            indexString = null;
            eventCountString = null;
            leagueLeagueLogo = null;
            belowTopThree = false;
            defaultLogoRes = 0;
        }
        int topThreeColorRes = (dirtyFlags & 0x4L) != 0 ? R.color.color_0A84FF : 0;
        int otherColorRes = (dirtyFlags & 0x8L) != 0 ? R.color.color_9EA7C4 : 0;

        if ((dirtyFlags & 0x3L) != 0) {
            indexColorRes = belowTopThree ? otherColorRes : topThreeColorRes;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Passes the default mipmap id alongside the logo URL; the last three adapter
            // arguments are null.
            ImageViewBindingAdapter.setImageUrl(this.leagueLogo, leagueLeagueLogo, defaultLogoRes, null, null, null);
            TextViewAdapter.setTextIfChanged(this.mboundView4, eventCountString);
            TextViewAdapter.setTextIfChanged(this.leagueNameText, leagueLeagueName);
            TextViewAdapter.setTextIfChanged(this.itemIndexText, indexString);
            // Sets the colour after the text, using the resource id chosen from the two candidates
            // above.
            TextViewAdapter.setTextColorRes(this.itemIndexText, indexColorRes);
        }
    }

    /**
     * Every access in this class is inside synchronized(this). The constructor's invalidateAll
     * overwrites this initial value before the first bind.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}

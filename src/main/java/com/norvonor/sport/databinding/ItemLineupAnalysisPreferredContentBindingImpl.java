/*
 * Implements the lineup content row binding. setLineup stores the row model, raises flag 0x1 and
 * requests a rebind. executeBindings reads the logo, name, shirt number and position string and
 * pushes them to the views. Both flags share the mask 0x3, so any change rewrites all four views
 * at once. No observable fields are registered, so changes made inside an already set Lineup
 * object only appear after setLineup or invalidateAll is called again.
 */
package com.norvonor.sport.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.BR;
import com.norvonor.sport.R;
import com.norvonor.sport.ui.extension.android.databinding.ImageViewBindingAdapter;
import com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter;
import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.LineupAnalysis;

public class ItemLineupAnalysisPreferredContentBindingImpl extends ItemLineupAnalysisPreferredContentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // ll_position has an id but no expression, so it is mapped to a slot after the bound views
        // (slot 5).
        sViewsWithIds.put(R.id.ll_position, 5);
    }
    @NonNull
    public final ConstraintLayout mboundView0;

    public ItemLineupAnalysisPreferredContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are mapped: the root, four bound views and ll_position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemLineupAnalysisPreferredContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map as 1 logo, 5 llPosition, 3 name, 4 number and 2 position.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            );
        this.logoView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
        this.numberText.setTag(null);
        this.positionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh flag; together with 0x1 it makes up the whole mask 0x3.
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
        boolean variableSet = true;
        // Only BR.m is recognised; any other id returns false.
        if (BR.m == variableId) {
            setLineup((LineupAnalysis.Team.Lineup) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLineup(@Nullable LineupAnalysis.Team.Lineup Lineup) {
        this.mLineup = Lineup;
        synchronized(this) {
            // 0x1 marks the lineup as changed. Because the pass tests 0x3, this is enough to
            // refresh every bound view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.m);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered here, so there is nothing to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and cleared under the lock so that updates made during the
            // pass set new bits.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LineupAnalysis.Team.Lineup lineup = mLineup;
        String lineupLogo = null;
        String lineupPositionString = null;
        String lineupName = null;
        int logoPlaceholder = 0;
        String lineupShirtNumber = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // The placeholder is chosen even when lineup is null, so an empty row still shows
                // the default team logo.
                logoPlaceholder = R.drawable.ic_home_team_logo_default;

                // A null lineup leaves the logo URL and all three texts null, which clears those
                // views.
                if (lineup != null) {
                    // read lineup.logo
                    lineupLogo = lineup.getLogo();
                    // read lineup.positionString
                    lineupPositionString = lineup.getPositionString();
                    // read lineup.name
                    lineupName = lineup.getName();
                    // read lineup.shirtNumber
                    lineupShirtNumber = lineup.getShirtNumber();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The arguments 16, null and Boolean.TRUE are passed to ImageViewBindingAdapter
            // unchanged on every pass.
            ImageViewBindingAdapter.setImageUrl(this.logoView, lineupLogo, logoPlaceholder, 16, null, Boolean.TRUE);
            // Each text view is routed through TextViewAdapter.setTextIfChanged with the value
            // read above.
            TextViewAdapter.setTextIfChanged(this.nameText, lineupName);
            TextViewAdapter.setTextIfChanged(this.numberText, lineupShirtNumber);
            TextViewAdapter.setTextIfChanged(this.positionText, lineupPositionString);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lineup
        flag 1 (0x2L): null
    flag mapping end*/
}

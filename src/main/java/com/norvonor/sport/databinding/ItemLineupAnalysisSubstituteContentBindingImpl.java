/*
 * Binds the substitute-content row: it resolves the inflated layout's views into the base-class
 * fields, then copies a lineup's logo, name, shirt number and position text into them. All pending
 * work lives in mDirtyFlags, a bitmask guarded by synchronized(this). Assigning a lineup sets bit
 * 0x1 and invalidateAll sets 0x2, and both then request a rebind. executeBindings takes and clears
 * the mask, and if either bit was set it rewrites every bound view.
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

public class ItemLineupAnalysisSubstituteContentBindingImpl extends ItemLineupAnalysisSubstituteContentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set. The constructor's invalidateAll replaces it with 0x2, which still
     * makes the first executeBindings fill all views.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        // Only ll_position is found by id, into slot 5 of the six-slot bindings array. mapBindings
        // fills the other slots from the layout's own view tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_position, 5);
    }

    public ItemLineupAnalysisSubstituteContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ItemLineupAnalysisSubstituteContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order follows the layout, not the parameter order: slot 1 is the logo, 2 the
        // position text, 3 the name and 4 the shirt number.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (LinearLayout) bindings[5], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[2]);
        this.logoImage.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
        this.numberText.setTag(null);
        this.positionText.setTag(null);
        setRootTag(root);
        invalidateAll();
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
        // Any other id is not handled here and is reported back as false.
        if (BR.m == variableId) {
            setLineup((LineupAnalysis.Team.Lineup) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setLineup(@Nullable LineupAnalysis.Team.Lineup lineup) {
        this.lineup = lineup;
        synchronized (this) {
            // OR keeps an already pending invalidate-all bit. For example 0x2 becomes 0x3, and
            // executeBindings' 0x3 test still passes once.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.m);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing under one lock means a setLineup that arrives while the views
            // are being written sets a fresh bit and schedules another pass instead of being
            // erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LineupAnalysis.Team.Lineup lineup = this.lineup;
        int logoPlaceholder = 0;
        String lineupLogo = null;
        String lineupPositionString = null;
        java.lang.String lineupName1 = null;
        java.lang.String lineupShirtNumber = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // The default logo drawable is chosen on every pass, so even a null lineup yields a
            // placeholder for the image.
            logoPlaceholder = R.drawable.ic_home_team_logo_default;

            // With a null lineup the four strings stay null and are still handed to the adapters
            // below.
            if (lineup != null) {
                // read lineup.logo
                lineupLogo = lineup.getLogo();
                // read lineup.positionString
                lineupPositionString = lineup.getPositionString();
                // read lineup.name
                lineupName1 = lineup.getName();
                // read lineup.shirtNumber
                lineupShirtNumber = lineup.getShirtNumber();
            }

            ImageViewBindingAdapter.setImageUrl(this.logoImage, lineupLogo, logoPlaceholder, 16, null, Boolean.TRUE);

            TextViewAdapter.setTextIfChanged(this.nameText, lineupName1);
            TextViewAdapter.setTextIfChanged(this.numberText, lineupShirtNumber);
            TextViewAdapter.setTextIfChanged(this.positionText, lineupPositionString);
        }
    }
}

/*
 * Fills the item_event_status_analysis views from an OtherDataStatistics value.
 * setOtherDataStatistics or setVariable stores the model, sets dirty bit 0 and requests a rebind.
 * executeBindings later takes and clears the dirty flags under the object lock, reads the away
 * value, home value, title and maximum, and pushes them to the two progress bars and three text
 * views. Both bars get the same maximum, and a null model binds zeros and a null title.
 */
package com.norvonor.sport.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.BR;
import com.norvonor.sport.R;

public class ItemEventStatusAnalysisBindingImpl extends ItemEventStatusAnalysisBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the guideline is found by id, at slot 6; mapBindings fills slots 1 to 5 from the
        // binding tags set in the layout.
        sViewsWithIds.put(R.id.guide_vertical, 6);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout containerLayout;

    public ItemEventStatusAnalysisBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ItemEventStatusAnalysisBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 6 guideline, 5 away bar, 3 home bar, 4 away value text, 2 home value text, 1
        // title.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (com.norvonor.sport.ui.pages.matches.widget.HorizontalProgressBar) bindings[5]
            , (com.norvonor.sport.ui.pages.matches.widget.HorizontalProgressBar) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.awayProgressBar.setTag(null);
        this.containerLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.homeProgressBar.setTag(null);
        this.homeValueText.setTag(null);
        this.titleText.setTag(null);
        this.awayValueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.m == variableId) {
            setOtherDataStatistics((com.welvarix.sport.sdk.core.network.entities.uiModels.nano.EventStatusAnalysis.OtherDataStatistics) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOtherDataStatistics(com.welvarix.sport.sdk.core.network.entities.uiModels.nano.EventStatusAnalysis.OtherDataStatistics OtherDataStatistics) {
        this.otherDataStatistics = OtherDataStatistics;
        synchronized(this) {
            // The bit is set before requestRebind so the scheduled pass sees bit 0 and takes the
            // 0x3 branch in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // Notifies under BR.m, the same id that setVariable accepts.
        notifyPropertyChanged(BR.m);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the same lock means a setter that runs during
            // this pass sets a fresh bit and triggers a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welvarix.sport.sdk.core.network.entities.uiModels.nano.EventStatusAnalysis.OtherDataStatistics statistics = otherDataStatistics;
        java.lang.String awayTeamValueString = null;

        int homeTeamValue = 0;
        java.lang.String homeTeamValueString = null;
        java.lang.String title = null;
        int maxValue = 0;
        int awayTeamValue = 0;

        // Either a setter call (0x1) or invalidateAll (0x2) passes this test, and every value
        // below is recomputed together.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model the locals keep their defaults: values 0, max 0 and title
                // null, so the value texts become "0" and "0" and the title text receives null.
                if (statistics != null) {
                    awayTeamValue = statistics.getAwayTeamValue();
                    homeTeamValue = statistics.getHomeTeamValue();
                    title = statistics.getTitle();
                    maxValue = statistics.getMaxValue();
                }

                // The ints are turned into text here; an away value of 12 becomes "12".
                awayTeamValueString = java.lang.String.valueOf(awayTeamValue);
                homeTeamValueString = java.lang.String.valueOf(homeTeamValue);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Each bar receives the shared maxValue before its own progress value, for example max
            // 20 with home 12 and away 8.
            this.awayProgressBar.setMax(maxValue);
            this.awayProgressBar.setProgressValue(awayTeamValue);
            this.homeProgressBar.setMax(maxValue);
            this.homeProgressBar.setProgressValue(homeTeamValue);
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setTextIfChanged(this.awayValueText, awayTeamValueString);
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setTextIfChanged(this.homeValueText, homeTeamValueString);
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setTextIfChanged(this.titleText, title);
        }
    }
    // Bit 0: bound variable changed; bit 1: full rebind requested.
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

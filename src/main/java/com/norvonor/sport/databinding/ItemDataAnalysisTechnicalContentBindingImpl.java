/*
 * Binds a DataAnalysis.Technical to the technical content row. setTechnical stores the value, sets
 * flag bit 0x1 and schedules a rebind. executeBindings then takes and clears the flags, walks
 * technical then coach, and pushes the coach name, age and preferred formation into three text
 * views through TextViewAdapter.setTextIfChanged. invalidateAll sets bit 0x2, which forces the
 * same writes without a new variable.
 */
package com.norvonor.sport.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.BR;
import com.norvonor.sport.R;
import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis;

public class ItemDataAnalysisTechnicalContentBindingImpl extends ItemDataAnalysisTechnicalContentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_coach_name, 4);
        sViewsWithIds.put(R.id.tv_age, 5);
        sViewsWithIds.put(R.id.tv_tactical_analysis, 6);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public ItemDataAnalysisTechnicalContentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the bindings array size: slot 0 is the root ConstraintLayout, slots 1 to 3 are
        // tagged text views and slots 4 to 6 are the id-mapped ones.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ItemDataAnalysisTechnicalContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot to field: bindings[2] is ageTextView, [1] is coachNameTextView, [3] is
        // detailTextViewD, [5] is tvAge, [4] is tvCoachName and [6] is tvTacticalAnalysis,
        // matching the sViewsWithIds entries for the last three.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the lookup tags on the three tag-located views and, below, on the root.
        this.ageTextView.setTag(null);
        this.coachNameTextView.setTag(null);
        this.detailTextViewD.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2, so the first pass writes all three texts
        // even when no Technical has been set.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.m == variableId) {
            setTechnical((DataAnalysis.Technical) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTechnical(@Nullable DataAnalysis.Technical Technical) {
        // Several calls before the next frame share one pass, because each call only ORs bit 0x1
        // into the flags before requestRebind.
        this.mTechnical = Technical;
        synchronized(this) {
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
        // Copies and clears mDirtyFlags under the lock, so a setTechnical on another thread during
        // the view writes sets a new bit and gets its own pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DataAnalysis.Technical technicalCompat = mTechnical;
        String coachName = null;
        String age = null;
        String preferredFormation = null;

        // 0x3 covers the technical bit and the invalidate-all bit. After setTechnical alone the
        // flags are 0x1, and 0x1 & 0x3 = 0x1, so the texts are recomputed.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null technical or a null coach leaves all three strings null, and those nulls
                // are still passed to setTextIfChanged below; the calls are not skipped.
                if (technicalCompat != null) {
                    // read technical.coach
                    DataAnalysis.Technical.Coach coachCompat = technicalCompat.getCoach();


                    if (coachCompat != null) {
                        // read technical.coach.name
                        coachName = coachCompat.getName();
                        // read technical.coach.age
                        age = coachCompat.getAge();
                        // read technical.coach.preferredFormation
                        preferredFormation = coachCompat.getPreferredFormation();
                    }
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // age goes to ageTextView, coachName to coachNameTextView and preferredFormation to
            // detailTextViewD; tvAge, tvCoachName and tvTacticalAnalysis are not written.
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setTextIfChanged(this.ageTextView, age);
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setTextIfChanged(this.coachNameTextView, coachName);
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setTextIfChanged(this.detailTextViewD, preferredFormation);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): technical
        flag 1 (0x2L): null
    flag mapping end*/
}

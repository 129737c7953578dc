/*
 * Binds a DataAnalysis.Technical to the subtitle row's logo and team name. setTechnical stores the
 * value, sets bit 0x1 and requests a rebind. invalidateAll sets bit 0x2. On either bit,
 * executeBindings reads the team name and logo URL and passes them, with a default logo resource,
 * to ImageViewBindingAdapter.setImageUrl and TextViewAdapter.setTextIfChanged.
 */
package com.norvonor.sport.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.BR;
import com.norvonor.sport.R;
import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis;

public class ItemDataAnalysisTechnicalSubtitleBindingImpl extends ItemDataAnalysisTechnicalSubtitleBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id-only views, so mapBindings fills every slot from binding tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public ItemDataAnalysisTechnicalSubtitleBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root ConstraintLayout, 1 the logo ImageView and 2 the name
        // TextView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemDataAnalysisTechnicalSubtitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        // Clears the lookup tags on the logo, the root and the name view once they have been
        // captured.
        this.teamLogoImageView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.teamNameTextView.setTag(null);
        setRootTag(root);
        // Overrides the all-ones initial flags with 0x2, so the first pass writes the default logo
        // and a null name before any Technical is set.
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

    /**
     * Calls made before the next frame share a single pass, since each call only ORs bit 0x1 into
     * the flags before requestRebind.
     */
    public void setTechnical(@Nullable DataAnalysis.Technical Technical) {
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
        // Takes and clears the flags under the lock, so a concurrent setTechnical sets a fresh bit
        // and triggers another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String teamLogoGlide = null;
            DataAnalysis.Technical technicalCompat = mTechnical;
            String teamName = null;
        int teamLogoImageViewAndroidDrawableIcHomeTeamLogoDefault = 0;

        // Runs when bit 0x1 or 0x2 is set. For example, flags 0x2 after invalidateAll give 0x2 &
        // 0x3 = 0x2.
        if ((dirtyFlags & 0x3L) != 0) {

                // read R.drawable.ic_home_team_logo_default
                teamLogoImageViewAndroidDrawableIcHomeTeamLogoDefault = R.drawable.ic_home_team_logo_default;

                // Only this null check guards the reads; teamName and teamLogoGlide stay null when
                // there is no Technical.
                if (technicalCompat != null) {
                    // read technical.teamName
                    teamName = technicalCompat.getTeamName();
                    // read technical.teamLogo
                    teamLogoGlide = technicalCompat.getTeamLogo();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The logo call also passes 16, null and Boolean.TRUE unchanged on every pass; the
            // name goes through setTextIfChanged.
            com.norvonor.sport.ui.extension.android.databinding.ImageViewBindingAdapter.setImageUrl(this.teamLogoImageView, teamLogoGlide, teamLogoImageViewAndroidDrawableIcHomeTeamLogoDefault, 16, null, Boolean.TRUE);
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setTextIfChanged(this.teamNameTextView, teamName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): technical
        flag 1 (0x2L): null
    flag mapping end*/
}

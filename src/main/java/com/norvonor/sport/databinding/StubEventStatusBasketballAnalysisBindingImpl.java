/*
 * Fills the basketball event-status analysis card from MatchAnalysisViewModel: a title, both team
 * names and five statistic rows (shooting, fouls, remaining timeouts, free throws,
 * three-pointers), three of which also feed circular progress bars. The view model itself is
 * registered as observable slot 0, so its BR._all and BR.uiModel notifications mark the binding
 * dirty, as setViewModel does. executeBindings walks viewModel, uiModel, eventStatusAnalysis,
 * basketball and each statistic's Info with a null check at every step, so a missing link leaves
 * its dependent texts null and its progress values 0. Every dirty bit leads to the same full
 * rewrite of all bound views.
 */
package com.norvonor.sport.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.BR;
import com.norvonor.sport.R;
import com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter;
import com.norvonor.sport.ui.pages.detail.matchAnalysis.MatchAnalysisViewModel;
import com.norvonor.sport.ui.pages.matches.widget.CircleProgressBar;
import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.EventStatusAnalysis;
import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.NanoDataSourcesUiModel;

public class StubEventStatusBasketballAnalysisBindingImpl extends StubEventStatusBasketballAnalysisBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 22 to 35 are the views found by id. Slots 0 to 21 are the bound views that carry
        // binding tags, and the constructor clears each of those tags.
        sViewsWithIds.put(R.id.ll_top, 22);
        sViewsWithIds.put(R.id.v_top_line, 23);
        sViewsWithIds.put(R.id.guide_vertical_0_3, 24);
        sViewsWithIds.put(R.id.guide_vertical_0_6, 25);
        sViewsWithIds.put(R.id.iv_home_tag, 26);
        sViewsWithIds.put(R.id.iv_away_tag, 27);
        sViewsWithIds.put(R.id.cp_home, 28);
        sViewsWithIds.put(R.id.cl_away_progress, 29);
        sViewsWithIds.put(R.id.cl_cards, 30);
        sViewsWithIds.put(R.id.cl_yellow_cards, 31);
        sViewsWithIds.put(R.id.iv_yellow_cards, 32);
        sViewsWithIds.put(R.id.cl_corner_kick, 33);
        sViewsWithIds.put(R.id.iv_corner_kick, 34);
        sViewsWithIds.put(R.id.v_bottom_line, 35);
    }
    public final ConstraintLayout mboundView0;
    public final TextView mboundView1;

    /**
     * Bits: 0x1 means the view model was replaced or fully changed, 0x2 means uiModel changed, and
     * 0x4 means full rebind. The field starts at -1 with every bit set, and the constructor's
     * invalidateAll narrows it to 0x4.
     */
    public long mDirtyFlags = -1L;

    public StubEventStatusBasketballAnalysisBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 36 is the size of the bindings array, one more than the highest slot, 35.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    public StubEventStatusBasketballAnalysisBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single observable slot, which holds the view model. The casts must
        // follow the parameter order of the base constructor, not slot order.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[29]
            , (ConstraintLayout) bindings[30]
            , (ConstraintLayout) bindings[33]
            , (ConstraintLayout) bindings[31]
            , (ConstraintLayout) bindings[28]
            , (Guideline) bindings[24]
            , (Guideline) bindings[25]
            , (View) bindings[27]
            , (ImageView) bindings[34]
            , (View) bindings[26]
            , (ImageView) bindings[32]
            , (LinearLayout) bindings[22]
            , (CircleProgressBar) bindings[6]
            , (CircleProgressBar) bindings[10]
            , (CircleProgressBar) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[21]
            , (TextView) bindings[11]
            , (TextView) bindings[3]
            , (TextView) bindings[13]
            , (TextView) bindings[18]
            , (TextView) bindings[19]
            , (TextView) bindings[20]
            , (TextView) bindings[5]
            , (TextView) bindings[9]
            , (TextView) bindings[2]
            , (TextView) bindings[7]
            , (TextView) bindings[17]
            , (TextView) bindings[4]
            , (TextView) bindings[8]
            , (TextView) bindings[12]
            , (TextView) bindings[16]
            , (View) bindings[35]
            , (View) bindings[23]
            );
        // The root and the title text view are not among the base constructor's views, so this
        // binding holds them itself; the title is written through slot 1.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.threePointProgressBar.setTag(null);
        this.shootingProgressBar.setTag(null);
        this.freeThrowProgressBar.setTag(null);
        this.freeThrowAwayPercentText.setTag(null);
        this.remainingTimeoutsAwayText.setTag(null);
        this.shootingAwayPercentText.setTag(null);
        this.awayTeamNameText.setTag(null);
        this.freeThrowHomePercentText.setTag(null);
        this.foulAwayText.setTag(null);
        this.remainingTimeoutsTitleText.setTag(null);
        this.remainingTimeoutsHomeText.setTag(null);
        this.threePointHomePercentText.setTag(null);
        this.shootingHomePercentText.setTag(null);
        this.homeTeamNameText.setTag(null);
        this.threePointAwayPercentText.setTag(null);
        this.foulHomeText.setTag(null);
        this.threePointTitleText.setTag(null);
        this.shootingTitleText.setTag(null);
        this.freeThrowTitleText.setTag(null);
        this.foulTitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies outside the two bits that notifications can set, and it marks a pass
                // that must run even before any view model is set.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including the 0x4 that the constructor leaves until the
        // first pass.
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
        if (BR.viewModel == variableId) {
            setViewModel((MatchAnalysisViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(MatchAnalysisViewModel ViewModel) {
        // Registering before the field is stored moves the change listener from the previous view
        // model to the new one; passing null drops the listener.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // This is the same 0x1 bit that a BR._all notification sets, since both mean the whole
            // model may differ.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((MatchAnalysisViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps notifications from the registered view model to dirty bits: BR._all gives 0x1 and
     * BR.uiModel gives 0x2. Any other property id returns false and leaves the binding clean,
     * while returning true asks the base binding to schedule executeBindings.
     */
    private boolean onChangeViewModel(MatchAnalysisViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.uiModel) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mViewModel is read once, after the flags are cleared, so this pass binds the view model
        // current at that moment; a later setViewModel sets new bits for another pass.
        MatchAnalysisViewModel viewModel = mViewModel;
        String viewModelUiModelEventStatusAnalysisTitle = null;
        String viewModelUiModelEventStatusAnalysisAwayTeamName = null;
        String viewModelUiModelEventStatusAnalysisHomeTeamName = null;
        String shootingPercentageTitle = null;
        String shootingHomePercent = null;
        String shootingAwayPercent = null;
        // Progress values default to 0 and the IsZero flags to false. When the model chain is
        // missing, the derivations below turn that 0 into true.
        int shootingProgressValue = 0;
        boolean shootingProgressIsZero = false;
        String foulCountTitle = null;
        String foulCountHomeTeam = null;
        String foulCountAwayTeam = null;
        String remainingTimeoutsTitle = null;
        String remainingTimeoutsHomeTeam = null;
        String remainingTimeoutsAwayTeam = null;
        String freeThrowPercentageTitle = null;
        String freeThrowHomePercent = null;
        String freeThrowAwayPercent = null;
        int freeThrowProgressValue = 0;
        boolean freeThrowProgressIsZero = false;
        String threePointPercentageTitle = null;
        String threePointHomePercent = null;
        String threePointAwayPercent = null;
        int threePointProgressValue = 0;
        boolean threePointProgressIsZero = false;

        // 0x7 covers 0x1, 0x2 and 0x4, so every bit this binding sets leads to the same full read,
        // with no narrowing by field.
        if ((dirtyFlags & 0x7L) != 0) {
            NanoDataSourcesUiModel viewModelUiModel = null;
            EventStatusAnalysis viewModelUiModelEventStatusAnalysis = null;
            EventStatusAnalysis.BasketBall viewModelUiModelEventStatusAnalysisBasketball = null;
            EventStatusAnalysis.Info shootingPercentage = null;
            EventStatusAnalysis.Info foulCount = null;
            EventStatusAnalysis.Info remainingTimeouts = null;
            EventStatusAnalysis.Info freeThrowPercentage = null;
            EventStatusAnalysis.Info threePointShootingPercentage = null;
            String shootingPercentageHomeTeam = null;
            String shootingPercentageAwayTeam = null;
            String freeThrowPercentageHomeTeam = null;
            String freeThrowPercentageAwayTeam = null;
            String threePointShootingPercentageHomeTeam = null;
            String threePointShootingPercentageAwayTeam = null;

            if (viewModel != null) {
                // read viewModel.uiModel
                viewModelUiModel = viewModel.getUiModel();
            }
            if (viewModelUiModel != null) {
                // read viewModel.uiModel.eventStatusAnalysis
                viewModelUiModelEventStatusAnalysis = viewModelUiModel.getEventStatusAnalysis();
            }
            // Example: if uiModel has no eventStatusAnalysis, the chain stops here, so the title,
            // the team names and every statistic stay null or 0.
            if (viewModelUiModelEventStatusAnalysis != null) {
                viewModelUiModelEventStatusAnalysisTitle = viewModelUiModelEventStatusAnalysis.getTitle();
                viewModelUiModelEventStatusAnalysisAwayTeamName = viewModelUiModelEventStatusAnalysis.getAwayTeamName();
                viewModelUiModelEventStatusAnalysisHomeTeamName = viewModelUiModelEventStatusAnalysis.getHomeTeamName();
                viewModelUiModelEventStatusAnalysisBasketball = viewModelUiModelEventStatusAnalysis.getBasketball();
            }
            // Only the basketball branch of the analysis is read; when it is null, all five Info
            // objects stay null.
            if (viewModelUiModelEventStatusAnalysisBasketball != null) {
                shootingPercentage = viewModelUiModelEventStatusAnalysisBasketball.getShootingPercentage();
                foulCount = viewModelUiModelEventStatusAnalysisBasketball.getFoulCount();
                remainingTimeouts = viewModelUiModelEventStatusAnalysisBasketball.getRemainingTimeouts();
                freeThrowPercentage = viewModelUiModelEventStatusAnalysisBasketball.getFreeThrowPercentage();
                threePointShootingPercentage = viewModelUiModelEventStatusAnalysisBasketball.getThreePointShootingPercentage();
            }
            // Each Info supplies a title and the two team values. Shooting, free throws and
            // three-pointers also supply the home team's progress value, while this binding reads
            // no progress value for fouls and timeouts.
            if (shootingPercentage != null) {
                shootingPercentageTitle = shootingPercentage.getTitle();
                shootingPercentageHomeTeam = shootingPercentage.getHomeTeam();
                shootingProgressValue = shootingPercentage.getHomeTeamProgressValue();
                shootingPercentageAwayTeam = shootingPercentage.getAwayTeam();
            }
            if (foulCount != null) {
                foulCountAwayTeam = foulCount.getAwayTeam();
                foulCountHomeTeam = foulCount.getHomeTeam();
                foulCountTitle = foulCount.getTitle();
            }
            if (remainingTimeouts != null) {
                remainingTimeoutsAwayTeam = remainingTimeouts.getAwayTeam();
                remainingTimeoutsTitle = remainingTimeouts.getTitle();
                remainingTimeoutsHomeTeam = remainingTimeouts.getHomeTeam();
            }
            if (freeThrowPercentage != null) {
                freeThrowPercentageAwayTeam = freeThrowPercentage.getAwayTeam();
                freeThrowProgressValue = freeThrowPercentage.getHomeTeamProgressValue();
                freeThrowPercentageTitle = freeThrowPercentage.getTitle();
                freeThrowPercentageHomeTeam = freeThrowPercentage.getHomeTeam();
            }
            if (threePointShootingPercentage != null) {
                threePointShootingPercentageAwayTeam = threePointShootingPercentage.getAwayTeam();
                threePointShootingPercentageHomeTeam = threePointShootingPercentage.getHomeTeam();
                threePointProgressValue = threePointShootingPercentage.getHomeTeamProgressValue();
                threePointPercentageTitle = threePointShootingPercentage.getTitle();
            }
            // A missing value leaves the label empty. A value of "52" becomes "52%".
            shootingHomePercent = shootingPercentageHomeTeam == null ? null : shootingPercentageHomeTeam + "%";
            // The IsZero flag comes from the progress value alone, so a missing Info gives 0 and
            // therefore true. Example: a progress value of 48 gives false, and 0 gives true.
            shootingProgressIsZero = shootingProgressValue == 0;
            shootingAwayPercent = shootingPercentageAwayTeam == null ? null : shootingPercentageAwayTeam + "%";
            freeThrowAwayPercent = freeThrowPercentageAwayTeam == null ? null : freeThrowPercentageAwayTeam + "%";
            freeThrowProgressIsZero = freeThrowProgressValue == 0;
            freeThrowHomePercent = freeThrowPercentageHomeTeam == null ? null : freeThrowPercentageHomeTeam + "%";
            threePointAwayPercent = threePointShootingPercentageAwayTeam == null ? null : threePointShootingPercentageAwayTeam + "%";
            threePointHomePercent = threePointShootingPercentageHomeTeam == null ? null : threePointShootingPercentageHomeTeam + "%";
            threePointProgressIsZero = threePointProgressValue == 0;
        }
        // This uses the same mask as the read above, so views are written only on a pass that also
        // recomputed their values; a pass with no bits set writes nothing.
        if ((dirtyFlags & 0x7L) != 0) {
            // Texts go through TextViewAdapter.setTextIfChanged rather than directly to setText. A
            // null here comes from a missing link in the model chain.
            TextViewAdapter.setTextIfChanged(this.mboundView1, viewModelUiModelEventStatusAnalysisTitle);
            // Each bar gets two calls fed from the same Info: the home team's progress value, and
            // whether that value is 0.
            CircleProgressBar.animateProgress(this.threePointProgressBar, threePointProgressValue);
            CircleProgressBar.setAlternateColor(this.threePointProgressBar, threePointProgressIsZero);
            CircleProgressBar.animateProgress(this.shootingProgressBar, shootingProgressValue);
            CircleProgressBar.setAlternateColor(this.shootingProgressBar, shootingProgressIsZero);
            CircleProgressBar.animateProgress(this.freeThrowProgressBar, freeThrowProgressValue);
            CircleProgressBar.setAlternateColor(this.freeThrowProgressBar, freeThrowProgressIsZero);
            // The percent texts use the suffixed strings built above, while the timeout and foul
            // texts use the Info values unchanged.
            TextViewAdapter.setTextIfChanged(this.freeThrowAwayPercentText, freeThrowAwayPercent);
            TextViewAdapter.setTextIfChanged(this.remainingTimeoutsAwayText, remainingTimeoutsAwayTeam);
            TextViewAdapter.setTextIfChanged(this.shootingAwayPercentText, shootingAwayPercent);
            // Team names come straight from the analysis, not from any Info, so they are set even
            // when the basketball data is missing.
            TextViewAdapter.setTextIfChanged(this.awayTeamNameText, viewModelUiModelEventStatusAnalysisAwayTeamName);
            TextViewAdapter.setTextIfChanged(this.freeThrowHomePercentText, freeThrowHomePercent);
            TextViewAdapter.setTextIfChanged(this.foulAwayText, foulCountAwayTeam);
            TextViewAdapter.setTextIfChanged(this.remainingTimeoutsTitleText, remainingTimeoutsTitle);
            TextViewAdapter.setTextIfChanged(this.remainingTimeoutsHomeText, remainingTimeoutsHomeTeam);
            TextViewAdapter.setTextIfChanged(this.threePointHomePercentText, threePointHomePercent);
            TextViewAdapter.setTextIfChanged(this.shootingHomePercentText, shootingHomePercent);
            TextViewAdapter.setTextIfChanged(this.homeTeamNameText, viewModelUiModelEventStatusAnalysisHomeTeamName);
            TextViewAdapter.setTextIfChanged(this.threePointAwayPercentText, threePointAwayPercent);
            TextViewAdapter.setTextIfChanged(this.foulHomeText, foulCountHomeTeam);
            TextViewAdapter.setTextIfChanged(this.threePointTitleText, threePointPercentageTitle);
            TextViewAdapter.setTextIfChanged(this.shootingTitleText, shootingPercentageTitle);
            TextViewAdapter.setTextIfChanged(this.freeThrowTitleText, freeThrowPercentageTitle);
            TextViewAdapter.setTextIfChanged(this.foulTitleText, foulCountTitle);
        }
    }
}

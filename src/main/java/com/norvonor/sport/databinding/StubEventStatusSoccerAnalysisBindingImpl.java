/*
 * Binds a soccer match-status analysis card to a MatchAnalysisViewModel. It reads the view model's
 * uiModel, then its event status analysis, and writes the title and both team names to text views.
 * It also fills five statistic rows (yellow cards, red cards, corner kicks, dangerous offense,
 * possession rate) and sets two circular progress bars. Setting the view model, or a uiModel
 * change on it, sets bits in mDirtyFlags and requests a rebind. executeBindings then takes and
 * clears those bits and writes every view in one pass. A missing object anywhere in the chain
 * leaves its texts null and its progress values zero.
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

/**
 * Subclass that supplies the view slots, the dirty-bit bookkeeping and the binding logic for the
 * fields declared by StubEventStatusSoccerAnalysisBinding.
 */
public class StubEventStatusSoccerAnalysisBindingImpl extends StubEventStatusSoccerAnalysisBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that receive no bound values to slots 21–34 of the bindings array, so
     * mapBindings can find them by id; slots 0–20 hold the bound views.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_top, 21);
        sViewsWithIds.put(R.id.v_top_line, 22);
        sViewsWithIds.put(R.id.guide_vertical_0_5, 23);
        sViewsWithIds.put(R.id.iv_home_tag, 24);
        sViewsWithIds.put(R.id.iv_away_tag, 25);
        sViewsWithIds.put(R.id.cl_away_progress, 26);
        sViewsWithIds.put(R.id.cl_cards, 27);
        sViewsWithIds.put(R.id.cl_yellow_cards, 28);
        sViewsWithIds.put(R.id.iv_yellow_cards, 29);
        sViewsWithIds.put(R.id.cl_red_cards, 30);
        sViewsWithIds.put(R.id.iv_red_cards, 31);
        sViewsWithIds.put(R.id.cl_corner_kick, 32);
        sViewsWithIds.put(R.id.iv_corner_kick, 33);
        sViewsWithIds.put(R.id.v_bottom_line, 34);
    }
    // views
    public final ConstraintLayout mboundView0;
    /**
     * Slot 0 is the root layout and slot 1 the title text view; the constructor keeps both here
     * because they are not among the views handed to the superclass constructor.
     */
    public final TextView mboundView1;

    // State field.
    public long mDirtyFlags = -1L;

    public StubEventStatusSoccerAnalysisBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 35 is the length of the bindings array, matching slots 0 through 34 read by the other
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    public StubEventStatusSoccerAnalysisBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; only the view model is registered, at local
        // field 0 in setViewModel.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[26]
            , (ConstraintLayout) bindings[27]
            , (ConstraintLayout) bindings[32]
            , (ConstraintLayout) bindings[30]
            , (ConstraintLayout) bindings[28]
            , (Guideline) bindings[23]
            , (View) bindings[25]
            , (ImageView) bindings[33]
            , (View) bindings[24]
            , (ImageView) bindings[31]
            , (ImageView) bindings[29]
            , (LinearLayout) bindings[21]
            , (CircleProgressBar) bindings[6]
            , (CircleProgressBar) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[20]
            , (TextView) bindings[3]
            , (TextView) bindings[17]
            , (TextView) bindings[9]
            , (TextView) bindings[14]
            , (TextView) bindings[18]
            , (TextView) bindings[19]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[16]
            , (TextView) bindings[7]
            , (TextView) bindings[13]
            , (TextView) bindings[4]
            , (TextView) bindings[15]
            , (TextView) bindings[8]
            , (TextView) bindings[12]
            , (View) bindings[34]
            , (View) bindings[22]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Each bound view's tag is cleared once mapBindings has located it, so the tags used for
        // lookup are not left on the views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.pbDangerousOffense.setTag(null);
        this.pbPossessionRate.setTag(null);
        this.tvPossessionRateAway.setTag(null);
        this.tvCornerKickAway.setTag(null);
        this.tvAwayTeamName.setTag(null);
        this.tvRedCardsAway.setTag(null);
        this.tvPossessionRateHome.setTag(null);
        this.tvYellowCardsAway.setTag(null);
        this.tvCornerKickTitle.setTag(null);
        this.tvCornerKickHome.setTag(null);
        this.tvDangerousOffenseHome.setTag(null);
        this.tvHomeTeamName.setTag(null);
        this.tvRedCardsHome.setTag(null);
        this.tvDangerousOffenseAway.setTag(null);
        this.tvYellowCardsHome.setTag(null);
        this.tvDangerousOffenseTitle.setTag(null);
        this.tvRedCardsTitle.setTag(null);
        this.tvPossessionRateTitle.setTag(null);
        this.tvYellowCardsTitle.setTag(null);
        // The root gets its tag and invalidateAll runs last, after every field is assigned, so the
        // first executeBindings pass can write to every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR drops any pending bits, which is harmless because
                // every block in executeBindings tests the mask 0x7, and that mask includes 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including those from invalidateAll or a uiModel change, counts as
            // pending until executeBindings clears the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for any variable id other than viewModel, so a caller can tell the
        // variable does not belong to this layout.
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
        // Registers this binding as a listener on the new view model under local field 0, dropping
        // the one on the previous model, so later property changes reach onFieldChange with id 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Bit 0x1 alone triggers a full recompute, because the executeBindings mask 0x7 covers it.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one registered; any other id returns false and no rebind is
        // scheduled.
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((MatchAnalysisViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(MatchAnalysisViewModel ViewModel, int fieldId) {
        // BR._all arrives when every property of the view model is reported changed, and it is
        // treated like a new view model.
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
        // The flags are copied and zeroed under the lock, so bits set by a setter while this pass
        // runs stay in mDirtyFlags and schedule another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local, so the whole pass uses one reference even if
        // setViewModel runs meanwhile.
        MatchAnalysisViewModel viewModel = mViewModel;
        NanoDataSourcesUiModel viewModelUiModel = null;
        EventStatusAnalysis viewModelEventStatusAnalysis = null;
        EventStatusAnalysis.Soccer viewModelEventStatusAnalysisSoccer = null;
        EventStatusAnalysis.Info viewModelEventStatusAnalysisSoccerYellowCardCount = null;
        EventStatusAnalysis.Info viewModelEventStatusAnalysisSoccerCornerKickCount = null;
        EventStatusAnalysis.Info viewModelEventStatusAnalysisSoccerDangerousOffense = null;
        EventStatusAnalysis.Info viewModelEventStatusAnalysisSoccerPossessionRate = null;
        EventStatusAnalysis.Info viewModelEventStatusAnalysisSoccerRedCardCount = null;
        String viewModelEventStatusAnalysisTitle = null;
        String viewModelEventStatusAnalysisAwayTeamName = null;
        String viewModelEventStatusAnalysisHomeTeamName = null;
        String viewModelEventStatusAnalysisYellowCardHomeTeam = null;
        String viewModelEventStatusAnalysisYellowCardAwayTeam = null;
        String viewModelEventStatusAnalysisYellowCardTitle = null;
        String viewModelEventStatusAnalysisCornerKickHomeTeam = null;
        String viewModelEventStatusAnalysisCornerKickAwayTeam = null;
        String viewModelEventStatusAnalysisCornerKickTitle = null;
        String viewModelEventStatusAnalysisDangerousOffenseHomeTeam = null;
        String viewModelEventStatusAnalysisDangerousOffenseAwayTeam = null;
        String viewModelEventStatusAnalysisDangerousOffenseTitle = null;
        int viewModelEventStatusAnalysisDangerousOffenseHomeTeamProgressValue = 0;
        String viewModelEventStatusAnalysisPossessionRateHomeTeam = null;
        String viewModelEventStatusAnalysisPossessionRateAwayTeam = null;
        String viewModelEventStatusAnalysisPossessionRateTitle = null;
        int viewModelEventStatusAnalysisPossessionRateHomeTeamProgressValue = 0;
        String viewModelEventStatusAnalysisRedCardHomeTeam = null;
        String viewModelEventStatusAnalysisRedCardAwayTeam = null;
        String viewModelEventStatusAnalysisRedCardTitle = null;
        String dangerousOffenseHomeTeamPercent = null;
        String dangerousOffenseAwayTeamPercent = null;
        String possessionRateHomeTeamPercent = null;
        String possessionRateAwayTeamPercent = null;
        boolean dangerousOffenseProgressZero = false;
        boolean possessionRateProgressZero = false;

        // The mask 0x7 covers all three flags, so any dirty bit recomputes every value from
        // scratch rather than only the changed part.
        if ((dirtyFlags & 0x7L) != 0) {
                // Each level of the chain is read only when its parent is non-null; otherwise its
                // locals keep their null or 0 defaults.
                if (viewModel != null) {
                    // read viewModel.uiModel
                    viewModelUiModel = viewModel.getUiModel();
                }

                if (viewModelUiModel != null) {
                    // read viewModel.uiModel.eventStatusAnalysis
                    viewModelEventStatusAnalysis = viewModelUiModel.getEventStatusAnalysis();
                }

                if (viewModelEventStatusAnalysis != null) {
                    viewModelEventStatusAnalysisTitle = viewModelEventStatusAnalysis.getTitle();
                    viewModelEventStatusAnalysisSoccer = viewModelEventStatusAnalysis.getSoccer();
                    viewModelEventStatusAnalysisAwayTeamName = viewModelEventStatusAnalysis.getAwayTeamName();
                    viewModelEventStatusAnalysisHomeTeamName = viewModelEventStatusAnalysis.getHomeTeamName();
                }

                // Without a Soccer object, all five Info objects stay null, and so do every row
                // text and both progress values.
                if (viewModelEventStatusAnalysisSoccer != null) {
                    viewModelEventStatusAnalysisSoccerYellowCardCount = viewModelEventStatusAnalysisSoccer.getYellowCardCount();
                    viewModelEventStatusAnalysisSoccerCornerKickCount = viewModelEventStatusAnalysisSoccer.getCornerKickCount();
                    viewModelEventStatusAnalysisSoccerDangerousOffense = viewModelEventStatusAnalysisSoccer.getDangerousOffense();
                    viewModelEventStatusAnalysisSoccerPossessionRate = viewModelEventStatusAnalysisSoccer.getPossessionRate();
                    viewModelEventStatusAnalysisSoccerRedCardCount = viewModelEventStatusAnalysisSoccer.getRedCardCount();
                }

                if (viewModelEventStatusAnalysisSoccerYellowCardCount != null) {
                    viewModelEventStatusAnalysisYellowCardHomeTeam = viewModelEventStatusAnalysisSoccerYellowCardCount.getHomeTeam();
                    viewModelEventStatusAnalysisYellowCardTitle = viewModelEventStatusAnalysisSoccerYellowCardCount.getTitle();
                    viewModelEventStatusAnalysisYellowCardAwayTeam = viewModelEventStatusAnalysisSoccerYellowCardCount.getAwayTeam();
                }

                if (viewModelEventStatusAnalysisSoccerCornerKickCount != null) {
                    viewModelEventStatusAnalysisCornerKickAwayTeam = viewModelEventStatusAnalysisSoccerCornerKickCount.getAwayTeam();
                    viewModelEventStatusAnalysisCornerKickHomeTeam = viewModelEventStatusAnalysisSoccerCornerKickCount.getHomeTeam();
                    viewModelEventStatusAnalysisCornerKickTitle = viewModelEventStatusAnalysisSoccerCornerKickCount.getTitle();
                }

                // The int progress value stays 0 when dangerousOffense is missing, which the zero
                // flag below then reports as true.
                if (viewModelEventStatusAnalysisSoccerDangerousOffense != null) {
                    viewModelEventStatusAnalysisDangerousOffenseHomeTeam = viewModelEventStatusAnalysisSoccerDangerousOffense.getHomeTeam();
                    viewModelEventStatusAnalysisDangerousOffenseAwayTeam = viewModelEventStatusAnalysisSoccerDangerousOffense.getAwayTeam();
                    viewModelEventStatusAnalysisDangerousOffenseTitle = viewModelEventStatusAnalysisSoccerDangerousOffense.getTitle();
                    viewModelEventStatusAnalysisDangerousOffenseHomeTeamProgressValue = viewModelEventStatusAnalysisSoccerDangerousOffense.getHomeTeamProgressValue();
                }

                // The possession rate row is the only source for the progress value passed to
                // pbPossessionRate; the away value is read only as text.
                if (viewModelEventStatusAnalysisSoccerPossessionRate != null) {
                    viewModelEventStatusAnalysisPossessionRateTitle = viewModelEventStatusAnalysisSoccerPossessionRate.getTitle();
                    viewModelEventStatusAnalysisPossessionRateHomeTeamProgressValue = viewModelEventStatusAnalysisSoccerPossessionRate.getHomeTeamProgressValue();
                    viewModelEventStatusAnalysisPossessionRateAwayTeam = viewModelEventStatusAnalysisSoccerPossessionRate.getAwayTeam();
                    viewModelEventStatusAnalysisPossessionRateHomeTeam = viewModelEventStatusAnalysisSoccerPossessionRate.getHomeTeam();
                }

                if (viewModelEventStatusAnalysisSoccerRedCardCount != null) {
                    viewModelEventStatusAnalysisRedCardHomeTeam = viewModelEventStatusAnalysisSoccerRedCardCount.getHomeTeam();
                    viewModelEventStatusAnalysisRedCardTitle = viewModelEventStatusAnalysisSoccerRedCardCount.getTitle();
                    viewModelEventStatusAnalysisRedCardAwayTeam = viewModelEventStatusAnalysisSoccerRedCardCount.getAwayTeam();
                }

            // percentage labels and the "no progress" flags of both progress bars
            dangerousOffenseHomeTeamPercent = viewModelEventStatusAnalysisDangerousOffenseHomeTeam == null ? null : viewModelEventStatusAnalysisDangerousOffenseHomeTeam + "%";
            // Example: an away value of "38" becomes "38%", while null stays null so the view gets
            // null rather than the text "null%".
            dangerousOffenseAwayTeamPercent = viewModelEventStatusAnalysisDangerousOffenseAwayTeam == null ? null : viewModelEventStatusAnalysisDangerousOffenseAwayTeam + "%";
            // True whenever the home progress value is 0, which covers both a real zero and a
            // missing dangerousOffense Info.
            dangerousOffenseProgressZero = viewModelEventStatusAnalysisDangerousOffenseHomeTeamProgressValue == 0;
            possessionRateProgressZero = viewModelEventStatusAnalysisPossessionRateHomeTeamProgressValue == 0;
            possessionRateAwayTeamPercent = viewModelEventStatusAnalysisPossessionRateAwayTeam == null ? null : viewModelEventStatusAnalysisPossessionRateAwayTeam + "%";
            possessionRateHomeTeamPercent = viewModelEventStatusAnalysisPossessionRateHomeTeam == null ? null : viewModelEventStatusAnalysisPossessionRateHomeTeam + "%";
        }

        // The same mask as the compute block, so the values computed above are always written
        // together and never half-applied.
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewAdapter.setTextIfChanged(this.mboundView1, viewModelEventStatusAnalysisTitle);
            // Each progress bar gets only the home team's value, and the zero flag goes separately
            // to setAlternateColor.
            CircleProgressBar.animateProgress(this.pbDangerousOffense, viewModelEventStatusAnalysisDangerousOffenseHomeTeamProgressValue);
            CircleProgressBar.setAlternateColor(this.pbDangerousOffense, dangerousOffenseProgressZero);
            CircleProgressBar.animateProgress(this.pbPossessionRate, viewModelEventStatusAnalysisPossessionRateHomeTeamProgressValue);
            CircleProgressBar.setAlternateColor(this.pbPossessionRate, possessionRateProgressZero);
            // Possession and dangerous-offense cells get the percent strings built above, while
            // the card and corner-kick cells take the raw home and away strings.
            TextViewAdapter.setTextIfChanged(this.tvPossessionRateAway, possessionRateAwayTeamPercent);
            TextViewAdapter.setTextIfChanged(this.tvCornerKickAway, viewModelEventStatusAnalysisCornerKickAwayTeam);
            TextViewAdapter.setTextIfChanged(this.tvAwayTeamName, viewModelEventStatusAnalysisAwayTeamName);
            TextViewAdapter.setTextIfChanged(this.tvRedCardsAway, viewModelEventStatusAnalysisRedCardAwayTeam);
            TextViewAdapter.setTextIfChanged(this.tvPossessionRateHome, possessionRateHomeTeamPercent);
            TextViewAdapter.setTextIfChanged(this.tvYellowCardsAway, viewModelEventStatusAnalysisYellowCardAwayTeam);
            TextViewAdapter.setTextIfChanged(this.tvCornerKickTitle, viewModelEventStatusAnalysisCornerKickTitle);
            TextViewAdapter.setTextIfChanged(this.tvCornerKickHome, viewModelEventStatusAnalysisCornerKickHomeTeam);
            TextViewAdapter.setTextIfChanged(this.tvDangerousOffenseHome, dangerousOffenseHomeTeamPercent);
            TextViewAdapter.setTextIfChanged(this.tvHomeTeamName, viewModelEventStatusAnalysisHomeTeamName);
            TextViewAdapter.setTextIfChanged(this.tvRedCardsHome, viewModelEventStatusAnalysisRedCardHomeTeam);
            TextViewAdapter.setTextIfChanged(this.tvDangerousOffenseAway, dangerousOffenseAwayTeamPercent);
            TextViewAdapter.setTextIfChanged(this.tvYellowCardsHome, viewModelEventStatusAnalysisYellowCardHomeTeam);
            TextViewAdapter.setTextIfChanged(this.tvDangerousOffenseTitle, viewModelEventStatusAnalysisDangerousOffenseTitle);
            TextViewAdapter.setTextIfChanged(this.tvRedCardsTitle, viewModelEventStatusAnalysisRedCardTitle);
            TextViewAdapter.setTextIfChanged(this.tvPossessionRateTitle, viewModelEventStatusAnalysisPossessionRateTitle);
            TextViewAdapter.setTextIfChanged(this.tvYellowCardsTitle, viewModelEventStatusAnalysisYellowCardTitle);
        }
    }
}

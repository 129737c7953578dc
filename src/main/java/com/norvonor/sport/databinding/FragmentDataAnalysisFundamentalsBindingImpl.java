/*
 * Drives the fundamentals page from the MatchAnalysisViewModel and five other bindable values.
 * Setters and observer callbacks only OR a bit into mDirtyFlags and request a rebind.
 * executeBindings then snapshots and clears those bits and recomputes only the expressions whose
 * input bits are set. It uses extra bits (0x400 to 0x2000), kept only in its local copy, to record
 * which branch of the league points choice was taken. The view model's uiModel feeds the lists,
 * its loading flag hides the Lottie animation and its toast LiveData shows messages, while the
 * adapters and the fixed display limits are attached to the RecyclerViews.
 */
package com.norvonor.sport.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.BR;
import com.norvonor.sport.ui.pages.detail.matchAnalysis.MatchAnalysisViewModel;
import com.norvonor.sport.ui.pages.detail.matchAnalysis.data.DataAnalysisLeaguePointsAdapter;
import com.norvonor.sport.ui.pages.detail.matchAnalysis.data.FundamentalsFutureScheduleAdapter;
import com.norvonor.sport.ui.pages.detail.matchAnalysis.data.FundamentalsHistoryAdapter;
import com.norvonor.sport.ui.pages.detail.matchAnalysis.data.FundamentalsResultsAdapter;

public class FragmentDataAnalysisFundamentalsBindingImpl extends FragmentDataAnalysisFundamentalsBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view is looked up by id; mapBindings finds all six views through the layout's binding
        // tags, so the array below has slots 0 to 5.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.core.widget.NestedScrollView mboundView0;

    // 标记位（用数字的二进制位表示各个变量的变化），在rebind中使用
    public long mDirtyFlags = -1L;


    public FragmentDataAnalysisFundamentalsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public FragmentDataAnalysisFundamentalsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are seven observable slots: 0 and 2 to 6 for the setter variables, and 1 for the
        // toast LiveData registered inside executeBindings. The array indexes (5, 4, 2, 1, 3) do
        // not follow the argument order, so recheck them whenever the layout changes.
        super(bindingComponent, root, 7
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // The tags that mapBindings used to find these views are cleared once the views are held
        // in fields.
        this.loadingAnimation.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.futureScheduleList.setTag(null);
        this.historyList.setTag(null);
        this.leaguePointsList.setTag(null);
        this.resultsList.setTag(null);
        setRootTag(root);
        // Sets only bit 0x200. Every mask tested against the stored flags includes that bit, so
        // the first pass evaluates every expression, including the one-time display limits.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x200 already covers every narrower stored bit.
                mDirtyFlags = 0x200L;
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
        // Each known id is routed to its typed setter so the value is registered and marked dirty;
        // an unknown id returns false and changes nothing.
        boolean variableSet = true;
        if (BR.historyAdapter == variableId) {
            setHistoryAdapter((FundamentalsHistoryAdapter) variable);
        }
        else if (BR.futureScheduleAdapter == variableId) {
            setFutureScheduleAdapter((FundamentalsFutureScheduleAdapter) variable);
        }
        else if (BR.leaguePointsAdapter == variableId) {
            setLeaguePointsAdapter((DataAnalysisLeaguePointsAdapter) variable);
        }
        else if (BR.isExpanded == variableId) {
            setIsExpanded((androidx.databinding.ObservableBoolean) variable);
        }
        else if (BR.resultsAdapter == variableId) {
            setResultsAdapter((FundamentalsResultsAdapter) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((MatchAnalysisViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHistoryAdapter(@Nullable FundamentalsHistoryAdapter HistoryAdapter) {
        // Moves the slot 0 listener from the previous adapter to this one, so
        // onChangeHistoryAdapter hears only the current adapter; null just drops the listener.
        updateRegistration(0, HistoryAdapter);
        this.mHistoryAdapter = HistoryAdapter;
        synchronized(this) {
            // Bit 0x1 alone wakes only the 0x201 block, which re-runs setupWithDivider on
            // historyList.
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged informs outside observers of this binding, and requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(BR.historyAdapter);
        super.requestRebind();
    }
    @Override
    public void setFutureScheduleAdapter(@Nullable FundamentalsFutureScheduleAdapter FutureScheduleAdapter) {
        updateRegistration(2, FutureScheduleAdapter);
        this.mFutureScheduleAdapter = FutureScheduleAdapter;
        synchronized(this) {
            // Bit 0x4 alone re-runs only setupWithDivider on futureScheduleList (mask 0x204).
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.futureScheduleAdapter);
        super.requestRebind();
    }
    @Override
    public void setLeaguePointsAdapter(@Nullable DataAnalysisLeaguePointsAdapter LeaguePointsAdapter) {
        updateRegistration(3, LeaguePointsAdapter);
        this.mLeaguePointsAdapter = LeaguePointsAdapter;
        synchronized(this) {
            // Bit 0x8 alone reattaches only the league points adapter (mask 0x208); it does not
            // resubmit the list.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.leaguePointsAdapter);
        super.requestRebind();
    }
    @Override
    public void setIsExpanded(@Nullable ObservableBoolean IsExpanded) {
        updateRegistration(4, IsExpanded);
        this.mIsExpanded = IsExpanded;
        synchronized(this) {
            // Bit 0x10 is part of mask 0x2d0, so a new isExpanded object re-chooses which league
            // points list is submitted.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.isExpanded);
        super.requestRebind();
    }
    @Override
    public void setResultsAdapter(@Nullable FundamentalsResultsAdapter ResultsAdapter) {
        updateRegistration(5, ResultsAdapter);
        this.mResultsAdapter = ResultsAdapter;
        synchronized(this) {
            // Bit 0x20 alone re-runs only setupWithDivider on resultsList (mask 0x220).
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.resultsAdapter);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable MatchAnalysisViewModel ViewModel) {
        // Slot 6 listens to the view model itself; changes to its uiModel and loading come back as
        // field ids through onChangeViewModel.
        updateRegistration(6, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is in every view-model mask (0x2d0, 0x340, 0x242 and 0x2c0), so a new view
            // model refreshes the lists, the loading state and the toast.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration. Slot
        // 1 belongs to the toast LiveData, which is registered in executeBindings rather than by a
        // setter.
        switch (localFieldId) {
            case 0 :
                return onChangeHistoryAdapter((FundamentalsHistoryAdapter) object, fieldId);
            case 1 :
                return onChangeToast((androidx.lifecycle.MutableLiveData<com.norvonor.runtime.extension.event.Event<java.lang.String>>) object, fieldId);
            case 2 :
                return onChangeFutureScheduleAdapter((FundamentalsFutureScheduleAdapter) object, fieldId);
            case 3 :
                return onChangeLeaguePointsAdapter((DataAnalysisLeaguePointsAdapter) object, fieldId);
            case 4 :
                return onChangeIsExpanded((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeResultsAdapter((FundamentalsResultsAdapter) object, fieldId);
            case 6 :
                return onChangeViewModel((MatchAnalysisViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeHistoryAdapter(FundamentalsHistoryAdapter HistoryAdapter, int fieldId) {
        // Only a whole-object change (BR._all) counts. Any other field id on an adapter returns
        // false, and no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeToast(androidx.lifecycle.MutableLiveData<com.norvonor.runtime.extension.event.Event<java.lang.String>> Toast, int fieldId) {
        // Returns true only for BR._all, marking bit 0x2, which re-runs just the toast read and
        // showToast (mask 0x242).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFutureScheduleAdapter(FundamentalsFutureScheduleAdapter FutureScheduleAdapter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLeaguePointsAdapter(DataAnalysisLeaguePointsAdapter LeaguePointsAdapter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-object change on the ObservableBoolean marks 0x10, so flipping it re-runs the league
     * points choice under mask 0x2d0.
     */
    public final boolean onChangeIsExpanded(androidx.databinding.ObservableBoolean IsExpanded, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeResultsAdapter(FundamentalsResultsAdapter ResultsAdapter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModel(MatchAnalysisViewModel ViewModel, int fieldId) {
        // Each of the view model's own properties has its own bit. A loading change re-runs only
        // the loading block (0x340), and a uiModel change re-runs only the list blocks (0x2c0 and
        // 0x2d0); a whole-object change marks 0x40, which covers both.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.uiModel) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.loading) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Takes a snapshot and clears the flags under the lock, so bits set by another thread
        // during this pass stay in mDirtyFlags and cause another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once, so every block in this pass uses the same values.
        FundamentalsHistoryAdapter historyAdapter = mHistoryAdapter;
        FundamentalsFutureScheduleAdapter futureScheduleAdapter = mFutureScheduleAdapter;
        DataAnalysisLeaguePointsAdapter leaguePointsAdapter = mLeaguePointsAdapter;
        androidx.databinding.ObservableBoolean isExpanded = mIsExpanded;
        FundamentalsResultsAdapter resultsAdapter = mResultsAdapter;
        MatchAnalysisViewModel viewModel = mViewModel;
        // These defaults (null, false and 0) are what the views receive whenever any link in a
        // read chain is null.
        java.util.List<com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis.Fundamentals.RecentTeamResults> viewModelUiModelDataAnalysisFundamentalsRecentTeamResults = null;
        java.util.List<com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis.Fundamentals.LeaguePoints> viewModelUiModelDataAnalysisFundamentalsLeaguePoints = null;
        java.util.List<com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis.Fundamentals.FutureSchedule> viewModelUiModelDataAnalysisFundamentalsFutureSchedule = null;
        java.util.List<com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis.Fundamentals.HistoricalBattles> viewModelUiModelDataAnalysisFundamentalsHistoricalBattles = null;
        com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis.Fundamentals viewModelUiModelDataAnalysisFundamentals1 = null;
        boolean viewModelIsLoadingNot = false;
        androidx.lifecycle.LiveData<com.norvonor.runtime.extension.event.Event<java.lang.String>> viewModelToast = null;
        int viewModelLeaguePointsFooterItemListSize = 0;
        java.util.List<com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis.Fundamentals.LeaguePoints> viewModelUiModelDataAnalysisFundamentalsLeaguePointsFooterItemList = null;
        com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis viewModelUiModelDataAnalysis = null;
        boolean viewModelIsLoading = false;
        com.welvarix.sport.sdk.core.network.entities.uiModels.nano.NanoDataSourcesUiModel viewModelUiModel = null;
        com.norvonor.runtime.extension.event.Event<java.lang.String> viewModelToastGetValue = null;
        boolean isExpandedGet = false;
        boolean isExpandedGetNot = false;
        boolean viewModelLeaguePointsFooterItemListSizeInt0 = false;
        boolean isExpandedGetNotAndFooterNotEmpty = false;
        java.util.List<com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis.Fundamentals.LeaguePoints> viewModelUiModelDataAnalysisFundamentalsLeaguePointsFooterItemList2 = null;
        java.util.List<com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis.Fundamentals.LeaguePoints> viewModelUiModelDataAnalysisFundamentalsLeaguePointsFooterItemList3 = null;

        // Mask 0x2d0 covers invalidateAll, viewModel, uiModel and isExpanded, which is everything
        // that can change which league points list is shown. A null isExpanded reads as false and
        // so counts as collapsed.
        if ((dirtyFlags & 0x2d0L) != 0) {

                if (isExpanded != null) {
                    // read isExpanded.get()
                    isExpandedGet = isExpanded.get();
                }
                // read !isExpanded.get()
                isExpandedGetNot = !isExpandedGet;
            // The two branch bits exist only in this local copy; they steer later blocks so that
            // only the list the taken branch needs is read.
            if((dirtyFlags & 0x2d0L) != 0) {
                if(isExpandedGetNot) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }

        // Mask 0x3c2 groups every value derived from the view model: toast (0x2), viewModel
        // (0x40), uiModel (0x80) and loading (0x100), plus invalidateAll.
        if ((dirtyFlags & 0x3c2L) != 0) {

            if ((dirtyFlags & 0x340L) != 0) {


                    // A null view model leaves loading false, so the negation below becomes true
                    // and the animation is hidden.
                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelIsLoading = viewModel.isLoading();
                    }


                    // read viewModel.loading.not()
                    viewModelIsLoadingNot = !viewModelIsLoading;
            }
            if ((dirtyFlags & 0x242L) != 0) {


                if (viewModel != null) {
                    // read viewModel.toast
                    viewModelToast = viewModel.getToast();
                }

                // Runs on every pass that reads the toast, so slot 1 always follows the LiveData
                // returned by the current view model; null just drops the listener.
                updateLiveDataRegistration(1, viewModelToast);


                if (viewModelToast != null) {
                    // read viewModel.toast.value
                    viewModelToastGetValue = viewModelToast.getValue();
                }
            }
            // Walks uiModel, then dataAnalysis, then fundamentals, stopping at the first null and
            // leaving all three lists null in that case.
            if ((dirtyFlags & 0x2c0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.uiModel
                    viewModelUiModel = viewModel.getUiModel();
                }


                if (viewModelUiModel != null) {
                    // read viewModel.uiModel.dataAnalysis
                    viewModelUiModelDataAnalysis = viewModelUiModel.getDataAnalysis();
                }


                if (viewModelUiModelDataAnalysis != null) {
                    // read viewModel.uiModel.dataAnalysis.fundamentals
                    viewModelUiModelDataAnalysisFundamentals1 = viewModelUiModelDataAnalysis.getFundamentals();
                }


                if (viewModelUiModelDataAnalysisFundamentals1 != null) {
                    // read viewModel.uiModel.dataAnalysis.fundamentals.futureSchedule
                    viewModelUiModelDataAnalysisFundamentalsFutureSchedule = viewModelUiModelDataAnalysisFundamentals1.getFutureSchedule();
                    // read viewModel.uiModel.dataAnalysis.fundamentals.recentTeamResults
                    viewModelUiModelDataAnalysisFundamentalsRecentTeamResults = viewModelUiModelDataAnalysisFundamentals1.getRecentTeamResults();
                    // read viewModel.uiModel.dataAnalysis.fundamentals.historicalBattles
                    viewModelUiModelDataAnalysisFundamentalsHistoricalBattles = viewModelUiModelDataAnalysisFundamentals1.getHistoricalBattles();
                }
            }
        }

        // Reached only on the collapsed branch. The uiModel chain is read again because, when only
        // isExpanded changed, the 0x2c0 block above was skipped and these locals are still null.
        if ((dirtyFlags & 0x2000L) != 0) {



                if (viewModel != null) {
                    // read viewModel.uiModel
                    viewModelUiModel = viewModel.getUiModel();
                }


                if (viewModelUiModel != null) {
                    // read viewModel.uiModel.dataAnalysis
                    viewModelUiModelDataAnalysis = viewModelUiModel.getDataAnalysis();
                }


                if (viewModelUiModelDataAnalysis != null) {
                    // read viewModel.uiModel.dataAnalysis.fundamentals
                    viewModelUiModelDataAnalysisFundamentals1 = viewModelUiModelDataAnalysis.getFundamentals();
                }


                if (viewModelUiModelDataAnalysisFundamentals1 != null) {
                    // read viewModel.uiModel.dataAnalysis.fundamentals.leaguePointsFooterItemList
                    viewModelUiModelDataAnalysisFundamentalsLeaguePointsFooterItemList = viewModelUiModelDataAnalysisFundamentals1.getLeaguePointsFooterItemList();
                }


                // A null footer list leaves the size at 0. For example, a footer of 3 items gives
                // size 3 and the test below is true, while an empty or missing footer gives false.
                if (viewModelUiModelDataAnalysisFundamentalsLeaguePointsFooterItemList != null) {
                    // read viewModel.uiModel.dataAnalysis.fundamentals.leaguePointsFooterItemList.size()
                    viewModelLeaguePointsFooterItemListSize = viewModelUiModelDataAnalysisFundamentalsLeaguePointsFooterItemList.size();
                }


                // read viewModel.uiModel.dataAnalysis.fundamentals.leaguePointsFooterItemList.size() > 0
                viewModelLeaguePointsFooterItemListSizeInt0 = viewModelLeaguePointsFooterItemListSize > 0;
        }
        // When collapsed, the footer test decides; when expanded, the result stays false. For
        // example, isExpanded false with 3 footer items gives true and bit 0x800, while isExpanded
        // true, or collapsed with no footer items, gives bit 0x400.
        if ((dirtyFlags & 0x2d0L) != 0) {

                // read !isExpanded.get() ? leaguePointsFooterItemList.size() > 0 : false
                if (isExpandedGetNot) {
                    isExpandedGetNotAndFooterNotEmpty = viewModelLeaguePointsFooterItemListSizeInt0;
                }
            if((dirtyFlags & 0x2d0L) != 0) {
                if(isExpandedGetNotAndFooterNotEmpty) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }

        // Exactly one of 0x800 and 0x400 is set whenever 0x2d0 was, so this block re-reads
        // fundamentals and fetches only the list for the taken branch.
        if ((dirtyFlags & 0xc00L) != 0) {



                if (viewModel != null) {
                    // read viewModel.uiModel
                    viewModelUiModel = viewModel.getUiModel();
                }


                if (viewModelUiModel != null) {
                    // read viewModel.uiModel.dataAnalysis
                    viewModelUiModelDataAnalysis = viewModelUiModel.getDataAnalysis();
                }


                if (viewModelUiModelDataAnalysis != null) {
                    // read viewModel.uiModel.dataAnalysis.fundamentals
                    viewModelUiModelDataAnalysisFundamentals1 = viewModelUiModelDataAnalysis.getFundamentals();
                }
            if ((dirtyFlags & 0x800L) != 0) {


                    if (viewModelUiModelDataAnalysisFundamentals1 != null) {
                        // read viewModel.uiModel.dataAnalysis.fundamentals.leaguePointsFooterItemList
                        viewModelUiModelDataAnalysisFundamentalsLeaguePointsFooterItemList2 = viewModelUiModelDataAnalysisFundamentals1.getLeaguePointsFooterItemList();
                    }
            }
            if ((dirtyFlags & 0x400L) != 0) {


                    if (viewModelUiModelDataAnalysisFundamentals1 != null) {
                        // read viewModel.uiModel.dataAnalysis.fundamentals.leaguePoints
                        viewModelUiModelDataAnalysisFundamentalsLeaguePoints = viewModelUiModelDataAnalysisFundamentals1.getLeaguePoints();
                    }
            }
        }
        if ((dirtyFlags & 0x2d0L) != 0) {
            // collapsed with footer items: show the footer list, otherwise the full league points

            if (isExpandedGetNotAndFooterNotEmpty) {
                viewModelUiModelDataAnalysisFundamentalsLeaguePointsFooterItemList3 = viewModelUiModelDataAnalysisFundamentalsLeaguePointsFooterItemList2;
            }
            else {
                viewModelUiModelDataAnalysisFundamentalsLeaguePointsFooterItemList3 = viewModelUiModelDataAnalysisFundamentalsLeaguePoints;
            }
        }

        if ((dirtyFlags & 0x242L) != 0) {

            // Passes the current toast event, or null when the view model or LiveData is missing,
            // with loadingAnimation as the target view.
            com.norvonor.sport.ui.extension.android.databinding.BindingsKt.showToast(this.loadingAnimation, viewModelToastGetValue);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            // The animation is gone whenever loading is false, including when there is no view
            // model.
            com.norvonor.sport.ui.extension.android.databinding.BindingsKt.setGone(this.loadingAnimation, viewModelIsLoadingNot);
        }
        if ((dirtyFlags & 0x2c0L) != 0) {

            // History and results go through submitLimitedList, while the future schedule is
            // submitted whole; all three get null when the fundamentals chain breaks.
            com.norvonor.sport.ui.extension.android.databinding.RecyclerViewBinding.submitItems(this.futureScheduleList, viewModelUiModelDataAnalysisFundamentalsFutureSchedule);
            com.norvonor.sport.ui.pages.detail.matchAnalysis.data.FundamentalsBindingAdapters.submitLimitedList(this.historyList, viewModelUiModelDataAnalysisFundamentalsHistoricalBattles);
            com.norvonor.sport.ui.pages.detail.matchAnalysis.data.FundamentalsBindingAdapters.submitLimitedList(this.resultsList, viewModelUiModelDataAnalysisFundamentalsRecentTeamResults);
        }
        if ((dirtyFlags & 0x204L) != 0) {

            // Adapters are attached only when their own bit or invalidateAll is set, so data
            // updates never re-run setupWithDivider.
            com.norvonor.sport.ui.extension.android.databinding.RecyclerViewBinding.setupWithDivider(this.futureScheduleList, futureScheduleAdapter);
        }
        if ((dirtyFlags & 0x200L) != 0) {

            // Runs only on invalidateAll: both lists get a display limit of 5 once per full
            // rebind, not on each data change.
            com.norvonor.sport.ui.extension.android.databinding.RecyclerViewBinding.setDisplayLimit(this.historyList, 5);
            com.norvonor.sport.ui.extension.android.databinding.RecyclerViewBinding.setDisplayLimit(this.resultsList, 5);
        }
        if ((dirtyFlags & 0x201L) != 0) {

            com.norvonor.sport.ui.extension.android.databinding.RecyclerViewBinding.setupWithDivider(this.historyList, historyAdapter);
        }
        if ((dirtyFlags & 0x2d0L) != 0) {

            // Submits the list chosen above, which is null when fundamentals is missing.
            com.norvonor.sport.ui.extension.android.databinding.RecyclerViewBinding.submitItems(this.leaguePointsList, viewModelUiModelDataAnalysisFundamentalsLeaguePointsFooterItemList3);
        }
        if ((dirtyFlags & 0x208L) != 0) {

            com.norvonor.sport.ui.extension.android.databinding.RecyclerViewBinding.setupWithDivider(this.leaguePointsList, leaguePointsAdapter);
        }
        if ((dirtyFlags & 0x220L) != 0) {

            com.norvonor.sport.ui.extension.android.databinding.RecyclerViewBinding.setupWithDivider(this.resultsList, resultsAdapter);
        }
    }
    /* flag mapping
        flag 0 (0x1L): historyAdapter
        flag 1 (0x2L): viewModel.toast
        flag 2 (0x4L): futureScheduleAdapter
        flag 3 (0x8L): leaguePointsAdapter
        flag 4 (0x10L): isExpanded
        flag 5 (0x20L): resultsAdapter
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): viewModel.uiModel
        flag 8 (0x100L): viewModel.loading
        flag 9 (0x200L): invalidateAll
        flag 10 (0x400L): league points list shown
        flag 11 (0x800L): league points footer list shown
        flag 12 (0x1000L): isExpanded.get()
        flag 13 (0x2000L): !isExpanded.get()
    flag mapping end*/
}

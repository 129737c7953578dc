/*
 * Declares the views and variables of the match-analysis fundamentals page. The views are a
 * loading Lottie animation and four RecyclerViews for future schedule, history, league points and
 * recent results. Six bindable variables are held here: four list adapters, an ObservableBoolean
 * that chooses between the collapsed and the full league points list, and the
 * MatchAnalysisViewModel. They are set through abstract setters, which the concrete binding
 * implements by registering observers, marking dirty bits and requesting a rebind. Every static
 * inflate overload reaches inflateInternal with R.layout.fragment_data_analysis_fundamentals.
 */
package com.norvonor.sport.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.R;
import com.norvonor.sport.ui.pages.detail.matchAnalysis.MatchAnalysisViewModel;
import com.norvonor.sport.ui.pages.detail.matchAnalysis.data.DataAnalysisLeaguePointsAdapter;
import com.norvonor.sport.ui.pages.detail.matchAnalysis.data.FundamentalsFutureScheduleAdapter;
import com.norvonor.sport.ui.pages.detail.matchAnalysis.data.FundamentalsHistoryAdapter;
import com.norvonor.sport.ui.pages.detail.matchAnalysis.data.FundamentalsResultsAdapter;

public abstract class FragmentDataAnalysisFundamentalsBinding extends ViewDataBinding {

    /**
     * The m-prefixed fields are read by executeBindings in the concrete class. Assign them through
     * the setters, because a direct field write marks nothing dirty and triggers no rebind.
     */
    @Bindable
    public FundamentalsHistoryAdapter mHistoryAdapter;
    @Bindable
    public FundamentalsFutureScheduleAdapter mFutureScheduleAdapter;
    @Bindable
    public DataAnalysisLeaguePointsAdapter mLeaguePointsAdapter;
    /**
     * May be null; the concrete binding then reads it as false, which counts as collapsed.
     */
    @Bindable
    public ObservableBoolean mIsExpanded;
    @Bindable
    public FundamentalsResultsAdapter mResultsAdapter;
    /**
     * Supplies the loading state, the toast events and the uiModel whose fundamentals lists fill
     * the RecyclerViews.
     */
    @Bindable
    public MatchAnalysisViewModel mViewModel;

    /**
     * The view handles are final; the concrete constructor takes them from binding array slots in
     * an order that differs from this parameter order.
     */
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView loadingAnimation;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView futureScheduleList;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView historyList;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView leaguePointsList;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView resultsList;

    /**
     * _localFieldCount is the number of observable slots the concrete class may register; it
     * passes 7.
     */
    public FragmentDataAnalysisFundamentalsBinding(Object _bindingComponent, View _root, int _localFieldCount, com.airbnb.lottie.LottieAnimationView loadingAnimation, androidx.recyclerview.widget.RecyclerView futureScheduleList, androidx.recyclerview.widget.RecyclerView historyList, androidx.recyclerview.widget.RecyclerView leaguePointsList, androidx.recyclerview.widget.RecyclerView resultsList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingAnimation = loadingAnimation;
        this.futureScheduleList = futureScheduleList;
        this.historyList = historyList;
        this.leaguePointsList = leaguePointsList;
        this.resultsList = resultsList;
    }

    @NonNull
    public static FragmentDataAnalysisFundamentalsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDataAnalysisFundamentalsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentDataAnalysisFundamentalsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The deprecated overloads take the component as a plain Object and hand it straight to
        // inflateInternal.
        return androidx.databinding.ViewDataBinding.<FragmentDataAnalysisFundamentalsBinding>inflateInternal(inflater, R.layout.fragment_data_analysis_fundamentals, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentDataAnalysisFundamentalsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentDataAnalysisFundamentalsBinding>inflateInternal(inflater, R.layout.fragment_data_analysis_fundamentals, null, false, component);
    }

    /**
     * Each implementation also moves its change listener to the new value, so later changes on
     * that object reach onFieldChange.
     */
    public abstract void setHistoryAdapter(@Nullable FundamentalsHistoryAdapter historyAdapter);

    public abstract void setFutureScheduleAdapter(@Nullable FundamentalsFutureScheduleAdapter futureScheduleAdapter);

    public abstract void setLeaguePointsAdapter(@Nullable DataAnalysisLeaguePointsAdapter leaguePointsAdapter);

    public abstract void setIsExpanded(@Nullable ObservableBoolean isExpanded);

    public abstract void setResultsAdapter(@Nullable FundamentalsResultsAdapter resultsAdapter);

    public abstract void setViewModel(@Nullable MatchAnalysisViewModel viewModel);
}

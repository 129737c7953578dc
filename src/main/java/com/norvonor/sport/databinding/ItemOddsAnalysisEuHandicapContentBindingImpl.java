/*
 * Binds one Handicap model to a row of odds views: company, opening and live handicap, home and
 * away odds, win rates and restitution rates, with animation views beside three of the live
 * values. setHandicap (or setVariable with BR.m) stores the model, sets a dirty bit and schedules
 * executeBindings, which writes the strings and works out the locked state. The model's
 * ObservableBoolean showLockedView is observed in local slot 0. Toggling it comes back through
 * onFieldChange and reruns only the alpha and visibility updates. mDirtyFlags is the shared state,
 * read and written inside synchronized(this) blocks.
 */
package com.norvonor.sport.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvonor.sport.BR;
import com.norvonor.sport.R;
import com.norvonor.sport.ui.extension.android.databinding.BindingsKt;
import com.norvonor.sport.ui.extension.android.databinding.RecyclerViewBinding;
import com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter;

/**
 * Concrete binding for this row; the view fields it writes are declared in
 * ItemOddsAnalysisEuHandicapContentBinding and filled through the super constructor.
 */
public class ItemOddsAnalysisEuHandicapContentBindingImpl extends ItemOddsAnalysisEuHandicapContentBinding  {

    /**
     * The layout has no included layouts, so mapBindings gets nothing to map for them.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that carry no binding expression to fixed slots 23 to 37 of the bindings
     * array. Slots 1 to 22 are the views located by their binding tags, and slot 0 is the root.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cl_source, 23);
        sViewsWithIds.put(R.id.tv_opening_odds, 24);
        sViewsWithIds.put(R.id.tv_live_odds, 25);
        sViewsWithIds.put(R.id.fl_home_opening_odds, 26);
        sViewsWithIds.put(R.id.fl_home_live_odds, 27);
        sViewsWithIds.put(R.id.fl_handicap_opening_odds, 28);
        sViewsWithIds.put(R.id.fl_handicap_live_odds, 29);
        sViewsWithIds.put(R.id.fl_away_opening_odds, 30);
        sViewsWithIds.put(R.id.fl_away_live_odds, 31);
        sViewsWithIds.put(R.id.fl_home_win_rate, 32);
        sViewsWithIds.put(R.id.fl_home_live_win_rate, 33);
        sViewsWithIds.put(R.id.fl_away_opening_win_rate, 34);
        sViewsWithIds.put(R.id.fl_away_win_rate, 35);
        sViewsWithIds.put(R.id.fl_restitution_rate, 36);
        sViewsWithIds.put(R.id.fl_live_restitution_rate, 37);
    }
    /**
     * The ConstraintLayout taken from slot 0 of the bindings array, which is the root view itself.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    /**
     * Starts as -1L with every bit set, so hasPendingBindings is true until the first
     * executeBindings. Bit 0x1 means showLockedView changed, 0x2 means a new model and 0x4 means a
     * full invalidation. 0x20 and 0x40 are only ever set on the local copy inside executeBindings.
     */
    public long mDirtyFlags = -1L;

    /**
     * mapBindings fills a 38-slot array, slot 0 being the root and 1 to 37 the child views, and
     * the array constructor below reads it.
     */
    public ItemOddsAnalysisEuHandicapContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    public ItemOddsAnalysisEuHandicapContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves the single observable slot used for showLockedView. The casts must follow
        // the base constructor's parameter order and match the slot each view was mapped to, e.g.
        // bindings[23] is cl_source from sViewsWithIds.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.FrameLayout) bindings[31]
            , (android.widget.FrameLayout) bindings[30]
            , (android.widget.FrameLayout) bindings[34]
            , (android.widget.FrameLayout) bindings[35]
            , (android.widget.FrameLayout) bindings[29]
            , (android.widget.FrameLayout) bindings[28]
            , (android.widget.FrameLayout) bindings[27]
            , (android.widget.FrameLayout) bindings[33]
            , (android.widget.FrameLayout) bindings[26]
            , (android.widget.FrameLayout) bindings[32]
            , (android.widget.FrameLayout) bindings[37]
            , (android.widget.FrameLayout) bindings[36]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[21]
            , (com.airbnb.lottie.LottieAnimationView) bindings[13]
            , (com.airbnb.lottie.LottieAnimationView) bindings[9]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[1]
            );
        // These views were located through their binding tags; clearing the tags leaves them null
        // once mapping is done.
        this.awayLiveOddsLayout.setTag(null);
        this.awayOpeningOddsLayout.setTag(null);
        this.awayOpeningWinRateLayout.setTag(null);
        this.awayWinRateLayout.setTag(null);
        this.handicapLiveOddsLayout.setTag(null);
        this.handicapOpeningOddsLayout.setTag(null);
        this.awayLiveOddsAnimation.setTag(null);
        this.handicapAnimation.setTag(null);
        this.homeLiveOddsAnimation.setTag(null);
        this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        this.awayLiveOddsText.setTag(null);
        this.liveAwayWinRateText.setTag(null);
        this.awayOddsText.setTag(null);
        this.awayWinRateText.setTag(null);
        this.liveHandicapText.setTag(null);
        this.handicapText.setTag(null);
        this.homeLiveOddsText.setTag(null);
        this.liveHomeWinRateText.setTag(null);
        this.homeOddsText.setTag(null);
        this.homeWinRateText.setTag(null);
        this.liveRestitutionRateText.setTag(null);
        this.restitutionRateText.setTag(null);
        this.companyText.setTag(null);
        // setRootTag ties this binding to the root view so it can be looked up from that view;
        // invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns 0x4 rather than OR-ing it. Since 0x4 lies inside both the 0x7 and 0x6 masks, the
        // next executeBindings rewrites every view whatever bits were pending before.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts, including the initial -1L.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.m is handled, and its value must be a Handicap or null, or the
        // cast throws ClassCastException. Any other id returns false.
        if (BR.m == variableId) {
            setHandicap((com.welvarix.sport.sdk.core.network.entities.uiModels.nano.OddsAnalysis.Handicap) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The model is stored before 0x2 is set, so the scheduled executeBindings reads the new value.
     * A null model is accepted and ends up shown in the locked state. notifyPropertyChanged(BR.m)
     * reports the change to listeners on this binding.
     */
    public void setHandicap(@Nullable com.welvarix.sport.sdk.core.network.entities.uiModels.nano.OddsAnalysis.Handicap Handicap) {
        this.mHandicap = Handicap;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.m);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observable this binding registers; any other localFieldId reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeShowLockedView((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all notification sets 0x1 and returns true, which is what lets the base class
     * schedule a rebind. Any other fieldId returns false and leaves the flags untouched.
     */
    private boolean onChangeShowLockedView(androidx.databinding.ObservableBoolean ShowLockedView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed under the lock. A setHandicap or observable change that
        // arrives while views are being written therefore sets fresh bits and leads to another
        // pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mHandicap is read once, so every view in this pass is written from the same model.
        com.welvarix.sport.sdk.core.network.entities.uiModels.nano.OddsAnalysis.Handicap handicap = mHandicap;
        boolean handicapIsNull = false;
        java.lang.String handicapValue = null;
        java.lang.String awayOdds = null;
        java.lang.String awayLiveOdds = null;
        java.lang.String liveHomeWinRate = null;
        java.lang.String homeWinRate = null;
        boolean locked = false;
        java.lang.String company = null;
        java.lang.String liveHandicap = null;
        java.lang.String liveRestitutionRate = null;
        java.lang.String restitutionRate = null;
        java.lang.String homeOdds = null;
        java.lang.String homeLiveOdds = null;
        java.lang.String awayWinRate = null;
        java.lang.String liveAwayWinRate = null;

        // Any of 0x1, 0x2 or 0x4 forces the null check and lock state to be recomputed. The
        // model's strings are read only for 0x2 or 0x4. After a showLockedView toggle alone they
        // stay null, but the block that writes them is skipped too.
        if ((dirtyFlags & 0x7L) != 0) {

                if ((dirtyFlags & 0x6L) != 0) {

                        if (handicap != null) {
                            // read Handicap.handicap
                            handicapValue = handicap.getHandicap();
                            // read Handicap.awayOdds
                            awayOdds = handicap.getAwayOdds();
                            // read Handicap.awayLiveOdds
                            awayLiveOdds = handicap.getAwayLiveOdds();
                            // read Handicap.liveHomeWinRate
                            liveHomeWinRate = handicap.getLiveHomeWinRate();
                            // read Handicap.homeWinRate
                            homeWinRate = handicap.getHomeWinRate();
                            // read Handicap.locked
                            locked = handicap.getLocked();
                            // read Handicap.company
                            company = handicap.getCompany();
                            // read Handicap.liveHandicap
                            liveHandicap = handicap.getLiveHandicap();
                            // read Handicap.liveRestitutionRate
                            liveRestitutionRate = handicap.getLiveRestitutionRate();
                            // read Handicap.restitutionRate
                            restitutionRate = handicap.getRestitutionRate();
                            // read Handicap.homeOdds
                            homeOdds = handicap.getHomeOdds();
                            // read Handicap.homeLiveOdds
                            homeLiveOdds = handicap.getHomeLiveOdds();
                            // read Handicap.awayWinRate
                            awayWinRate = handicap.getAwayWinRate();
                            // read Handicap.liveAwayWinRate
                            liveAwayWinRate = handicap.getLiveAwayWinRate();
                        }
                }

                // read Handicap == null
                handicapIsNull = (handicap) == (null);
            // Records the null check as a bit on the local copy: 0x40 for a null model, 0x20 for a
            // present one. The 0x20 bit is what allows showLockedView to be fetched next.
            if((dirtyFlags & 0x7L) != 0) {
                if(handicapIsNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        boolean showLockedViewValue = false;
        // Runs only with a non-null model. updateRegistration(0, ...) attaches slot 0 to this
        // model's showLockedView, so later toggles arrive through onFieldChange with localFieldId
        // 0. If the observable itself is null, showLockedViewValue stays false.
        if ((dirtyFlags & 0x20L) != 0) {
                androidx.databinding.ObservableBoolean showLockedView = null;
                if (handicap != null) {
                    // read Handicap.showLockedView
                    showLockedView = handicap.getShowLockedView();
                }
                updateRegistration(0, showLockedView);

                if (showLockedView != null) {
                    // read Handicap.showLockedView.get()
                    showLockedViewValue = showLockedView.get();
                }
        }
        float lockAlpha = 0;
        boolean showLocked = false;
        // showLocked is true for a null model, or else equals showLockedView. Example: a null
        // model gives showLocked true and lockAlpha 1.0f; a model whose showLockedView is false
        // gives false and 0.0f.
        if ((dirtyFlags & 0x7L) != 0) {

                // read Handicap == null ? true : Handicap.showLockedView.get()
                showLocked = ((handicapIsNull) ? (true) : (showLockedViewValue));
            if((dirtyFlags & 0x7L) != 0) {
                if(showLocked) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                lockAlpha = ((showLocked) ? (1.0f) : (0.0f));
        }

        // Runs for any dirty bit, so a showLockedView toggle alone updates just these views. All
        // six frame layouts get the same alpha, applied only when getBuildSdkInt() is 11 or more.
        // The six live text views receive showLocked through setGone.
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 11

            if (getBuildSdkInt() >= 11) {

                            this.awayLiveOddsLayout.setAlpha(lockAlpha);
                            this.awayOpeningOddsLayout.setAlpha(lockAlpha);
                            this.awayOpeningWinRateLayout.setAlpha(lockAlpha);
                            this.awayWinRateLayout.setAlpha(lockAlpha);
                            this.handicapLiveOddsLayout.setAlpha(lockAlpha);
                            this.handicapOpeningOddsLayout.setAlpha(lockAlpha);
            }
                BindingsKt.setGone(this.awayLiveOddsText, showLocked);
                BindingsKt.setGone(this.liveAwayWinRateText, showLocked);
                BindingsKt.setGone(this.liveHandicapText, showLocked);
                BindingsKt.setGone(this.homeLiveOddsText, showLocked);
                BindingsKt.setGone(this.liveHomeWinRateText, showLocked);
                BindingsKt.setGone(this.liveRestitutionRateText, showLocked);
        }
        // Model values are written only when the model changed or everything was invalidated. With
        // a null model every string passed is null and locked is false. Each of the three
        // animation views gets its live value together with the model's locked flag.
        if ((dirtyFlags & 0x6L) != 0) {

                RecyclerViewBinding.setOddsAnimation(this.awayLiveOddsAnimation, awayLiveOdds, locked);

                // <!--盘口动画-->

                RecyclerViewBinding.setOddsAnimation(this.handicapAnimation, liveHandicap, locked);

                // <!--home动画-->

                RecyclerViewBinding.setOddsAnimation(this.homeLiveOddsAnimation, homeLiveOdds, locked);
                // For each live value the text goes through setTextIfChanged first, then
                // setOddsText runs on the same view with two null arguments. Opening values, win
                // rates before kick-off and company only get setTextIfChanged.
                TextViewAdapter.setTextIfChanged(this.awayLiveOddsText, awayLiveOdds);
                RecyclerViewBinding.setOddsText(this.awayLiveOddsText, awayLiveOdds, null, null);
                TextViewAdapter.setTextIfChanged(this.liveAwayWinRateText, liveAwayWinRate);
                RecyclerViewBinding.setOddsText(this.liveAwayWinRateText, liveAwayWinRate, null, null);
                TextViewAdapter.setTextIfChanged(this.awayOddsText, awayOdds);
                TextViewAdapter.setTextIfChanged(this.awayWinRateText, awayWinRate);
                TextViewAdapter.setTextIfChanged(this.liveHandicapText, liveHandicap);
                RecyclerViewBinding.setOddsText(this.liveHandicapText, liveHandicap, null, null);
                TextViewAdapter.setTextIfChanged(this.handicapText, handicapValue);
                TextViewAdapter.setTextIfChanged(this.homeLiveOddsText, homeLiveOdds);
                RecyclerViewBinding.setOddsText(this.homeLiveOddsText, homeLiveOdds, null, null);
                TextViewAdapter.setTextIfChanged(this.liveHomeWinRateText, liveHomeWinRate);
                RecyclerViewBinding.setOddsText(this.liveHomeWinRateText, liveHomeWinRate, null, null);
                TextViewAdapter.setTextIfChanged(this.homeOddsText, homeOdds);
                TextViewAdapter.setTextIfChanged(this.homeWinRateText, homeWinRate);
                TextViewAdapter.setTextIfChanged(this.liveRestitutionRateText, liveRestitutionRate);
                RecyclerViewBinding.setOddsText(this.liveRestitutionRateText, liveRestitutionRate, null, null);
                TextViewAdapter.setTextIfChanged(this.restitutionRateText, restitutionRate);
                TextViewAdapter.setTextIfChanged(this.companyText, company);
        }
    }
}

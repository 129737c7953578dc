/*
 * Binds a Handicap model to the plain handicap odds row: company, opening and live handicap, home
 * and away odds, with animation views beside the live home and away odds. It follows the same flow
 * as the EU content binding, with fewer views and different branch bits. setHandicap sets 0x2 and
 * schedules executeBindings. The model's showLockedView is observed in local slot 0, so toggling
 * it sets 0x1 and reruns only the alpha and visibility updates. mDirtyFlags is the shared state,
 * touched inside synchronized(this).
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

public class ItemOddsAnalysisHandicapContentBindingImpl extends ItemOddsAnalysisHandicapContentBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids of views without binding expressions map to slots 12 to 20. Slots 1 to 11 are the tagged
     * views and slot 0 is the root.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cl_source, 12);
        sViewsWithIds.put(R.id.tv_opening_odds, 13);
        sViewsWithIds.put(R.id.tv_live_odds, 14);
        sViewsWithIds.put(R.id.fl_home_opening_odds, 15);
        sViewsWithIds.put(R.id.fl_home_live_odds, 16);
        sViewsWithIds.put(R.id.fl_handicap_opening_odds, 17);
        sViewsWithIds.put(R.id.fl_handicap_live_odds, 18);
        sViewsWithIds.put(R.id.fl_away_opening_odds, 19);
        sViewsWithIds.put(R.id.fl_away_live_odds, 20);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    /**
     * -1L marks everything pending until the first bind. 0x1, 0x2 and 0x4 mean the same as in the
     * EU binding. Here 0x8 and 0x10 are the local-copy bits for a present or null model.
     */
    public long mDirtyFlags = -1L;

    public ItemOddsAnalysisHandicapContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 21-slot array, one slot for the root and each of the twenty child
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    public ItemOddsAnalysisHandicapContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field for showLockedView. The view casts follow the base constructor's
        // parameter order, starting with cl_source from slot 12.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[11]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[1]
            );
        // These views were located through their binding tags, which are cleared once mapping is
        // done.
        this.awayLiveOddsLayout.setTag(null);
        this.homeLiveOddsLayout.setTag(null);
        this.awayLiveOddsAnimation.setTag(null);
        this.homeLiveOddsAnimation.setTag(null);
        this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        this.awayLiveOddsText.setTag(null);
        this.awayOddsText.setTag(null);
        this.liveHandicapText.setTag(null);
        this.handicapText.setTag(null);
        this.homeLiveOddsText.setTag(null);
        this.homeOddsText.setTag(null);
        this.companyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed. 0x4 falls inside both the 0x7 and 0x6 masks, so the
                // next pass rewrites every view.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.m is handled, and its value must be a Handicap or null. Other
        // ids return false.
        if (BR.m == variableId) {
            setHandicap((com.welvarix.sport.sdk.core.network.entities.uiModels.nano.OddsAnalysis.Handicap) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The model is stored before the dirty bit is set, so the scheduled pass sees it. A null model
     * is accepted and is shown locked.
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
        switch (localFieldId) {
            case 0 :
                return onChangeShowLockedView((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all sets 0x1 and returns true, which triggers a rebind. Other field ids are
     * ignored.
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
        // Copying and zeroing under the lock means changes made during this pass set new bits for
        // a later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welvarix.sport.sdk.core.network.entities.uiModels.nano.OddsAnalysis.Handicap handicap = mHandicap;
        boolean handicapIsNull = false;
        java.lang.String handicapValue = null;
        boolean locked = false;
        java.lang.String awayOdds = null;
        java.lang.String awayLiveOdds = null;
        java.lang.String company = null;
        java.lang.String liveHandicap = null;
        java.lang.String homeOdds = null;
        java.lang.String homeLiveOdds = null;

        // The null check reruns for any dirty bit, but the model's strings are read only for 0x2
        // or 0x4. A showLockedView toggle alone leaves them unread, and the block that writes them
        // is skipped as well.
        if ((dirtyFlags & 0x7L) != 0) {

                if ((dirtyFlags & 0x6L) != 0) {

                        if (handicap != null) {
                            // read Handicap.handicap
                            handicapValue = handicap.getHandicap();
                            // read Handicap.locked
                            locked = handicap.getLocked();
                            // read Handicap.awayOdds
                            awayOdds = handicap.getAwayOdds();
                            // read Handicap.awayLiveOdds
                            awayLiveOdds = handicap.getAwayLiveOdds();
                            // read Handicap.company
                            company = handicap.getCompany();
                            // read Handicap.liveHandicap
                            liveHandicap = handicap.getLiveHandicap();
                            // read Handicap.homeOdds
                            homeOdds = handicap.getHomeOdds();
                            // read Handicap.homeLiveOdds
                            homeLiveOdds = handicap.getHomeLiveOdds();
                        }
                }

                // read Handicap == null
                handicapIsNull = (handicap) == (null);
            // Unlike the EU binding, 0x8 here means the model is present and 0x10 means it is
            // null. Only 0x8 is read afterwards.
            if((dirtyFlags & 0x7L) != 0) {
                if(handicapIsNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        boolean showLockedViewValue = false;
        // Only with a model: slot 0 is attached to its showLockedView, so toggles come back
        // through onFieldChange. A null observable keeps the value false.
        if ((dirtyFlags & 0x8L) != 0) {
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
        boolean showLocked = false;
        float lockAlpha = 0;
        // Example: a null model gives showLocked true and lockAlpha 1.0f; a model whose
        // showLockedView is false gives false and 0.0f.
        if ((dirtyFlags & 0x7L) != 0) {

                // read Handicap == null ? true : Handicap.showLockedView.get()
                showLocked = ((handicapIsNull) ? (true) : (showLockedViewValue));
            if((dirtyFlags & 0x7L) != 0) {
                if(showLocked) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                lockAlpha = ((showLocked) ? (1.0f) : (0.0f));
        }

        // Runs for any dirty bit. Two live frame layouts get the alpha, and only on SDK 11 or
        // above. The two live odds text views receive showLocked through setGone.
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 11

            if (getBuildSdkInt() >= 11) {

                            this.awayLiveOddsLayout.setAlpha(lockAlpha);
                            this.homeLiveOddsLayout.setAlpha(lockAlpha);
            }
                BindingsKt.setGone(this.awayLiveOddsText, showLocked);
                BindingsKt.setGone(this.homeLiveOddsText, showLocked);
        }
        // Only for a new model or a full invalidation. Each animation view gets its live value and
        // the locked flag. Every live text, the live handicap included, gets setTextIfChanged
        // followed by setOddsText, while opening values and company get only setTextIfChanged.
        if ((dirtyFlags & 0x6L) != 0) {

                RecyclerViewBinding.setOddsAnimation(this.awayLiveOddsAnimation, awayLiveOdds, locked);

                // <!--home动画-->

                RecyclerViewBinding.setOddsAnimation(this.homeLiveOddsAnimation, homeLiveOdds, locked);
                TextViewAdapter.setTextIfChanged(this.awayLiveOddsText, awayLiveOdds);
                RecyclerViewBinding.setOddsText(this.awayLiveOddsText, awayLiveOdds, null, null);
                TextViewAdapter.setTextIfChanged(this.awayOddsText, awayOdds);
                TextViewAdapter.setTextIfChanged(this.liveHandicapText, liveHandicap);
                RecyclerViewBinding.setOddsText(this.liveHandicapText, liveHandicap, null, null);
                TextViewAdapter.setTextIfChanged(this.handicapText, handicapValue);
                TextViewAdapter.setTextIfChanged(this.homeLiveOddsText, homeLiveOdds);
                RecyclerViewBinding.setOddsText(this.homeLiveOddsText, homeLiveOdds, null, null);
                TextViewAdapter.setTextIfChanged(this.homeOddsText, homeOdds);
                TextViewAdapter.setTextIfChanged(this.companyText, company);
        }
    }
}

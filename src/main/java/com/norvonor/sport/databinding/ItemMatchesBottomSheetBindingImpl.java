/*
 * Binds an EventUiModel to a match row in a bottom sheet: team names, scores, logos, start time,
 * clock text, and the live, video and animation markers. The event is observed through field slot
 * 0. Either setEvent or a whole-object change sets bit 0 of mDirtyFlags and requests a rebind.
 * executeBindings then reads every value from the event and its nested Score, and writes all views
 * in one pass. The live state chooses between the live container and the not-started container.
 */
package com.norvonor.sport.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvonor.sport.BR;
import com.norvonor.sport.R;

public class ItemMatchesBottomSheetBindingImpl extends ItemMatchesBottomSheetBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These six views are found by id only and take slots 13 to 18. Slots 0 to 12 hold the
        // root and the tagged views, which gives 19 slots in total.
        sViewsWithIds.put(R.id.v_base_line, 13);
        sViewsWithIds.put(R.id.tv_time_not_started, 14);
        sViewsWithIds.put(R.id.tv_vs, 15);
        sViewsWithIds.put(R.id.tv_score_sign, 16);
        sViewsWithIds.put(R.id.ll_functions, 17);
        sViewsWithIds.put(R.id.ll_time, 18);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout notStartedContainer;
    /**
     * This field and the two below are kept in this class and filled from slots 2, 6 and 7 after
     * the parent constructor returns, as slot 1 fills the container above.
     */
    @NonNull
    public final android.widget.TextView eventDateTimeText;
    @NonNull
    public final android.widget.ImageView videoIcon;
    @NonNull
    public final android.widget.ImageView animIcon;

    public ItemMatchesBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public ItemMatchesBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local slot 0 observes the event. The parent receives views in its own parameter order,
        // for example slots 11 and then 9 for the two image views after the root, so any layout
        // change must keep these indices and casts in step.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[13]
            );
        this.rootLayout.setTag(null);
        this.awayLogoView.setTag(null);
        this.homeLogoView.setTag(null);
        this.liveContainer.setTag(null);
        this.notStartedContainer = (android.widget.LinearLayout) bindings[1];
        this.notStartedContainer.setTag(null);
        this.eventDateTimeText = (android.widget.TextView) bindings[2];
        this.eventDateTimeText.setTag(null);
        this.videoIcon = (android.widget.ImageView) bindings[6];
        this.videoIcon.setTag(null);
        this.animIcon = (android.widget.ImageView) bindings[7];
        this.animIcon.setTag(null);
        this.tvAwayTeamName.setTag(null);
        this.tvAwayTeamScore.setTag(null);
        this.tvHomeTeamName.setTag(null);
        this.tvHomeTeamScore.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        // Called last because the pass it schedules reads every view field assigned above.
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
            setEvent((com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEvent(@Nullable com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel Event) {
        // Registering before the field is stored moves the change listener from the previous event
        // to this one. Passing null removes it.
        updateRegistration(0, Event);
        this.event = Event;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.m);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onEventChanged((com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel) object, fieldId);
        }
        return false;
    }
    private boolean onEventChanged(com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel Event, int fieldId) {
        // A whole-object notification marks bit 0 and returns true. Per-property changes return
        // false and do not refresh the row.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel event = this.event;
        int homeLogoDefault = 0;
        int awayLogoDefault = 0;
        boolean isLive = false;
        boolean hasVideo = false;
        boolean hasAnim = false;
        com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel.Score score = null;
        java.lang.String awayTeamLogo = null;
        java.lang.String awayTeamName = null;
        java.lang.String awayTeamScore = null;
        java.lang.String homeTeamLogo = null;
        java.lang.String homeTeamName = null;
        java.lang.String homeTeamScore = null;
        java.lang.String eventDateTime = null;
        java.lang.String time = null;

        // Both pending bits lead to a full pass. For example, 0x2 from invalidateAll gives 0x2 &
        // 0x3 = 2, which is nonzero, so no view is bound selectively.
        if ((dirtyFlags & 0x3L) != 0) {
                homeLogoDefault = R.drawable.ic_home_team_logo_default;
                awayLogoDefault = R.drawable.ic_away_team_logo_default;
                // Registering again during the pass keeps observed slot 0 pointing at the same
                // event object that this pass reads.
                updateRegistration(0, event);

                if (event != null) {
                    hasVideo = event.hasVideo();
                    hasAnim = event.hasAnim();
                    awayTeamLogo = event.getAwayTeamLogo();
                    score = event.getScore();
                    awayTeamName = event.getAwayTeamName();
                    isLive = event.isLive();
                    eventDateTime = event.getEventDateTime();
                    time = event.time();
                    homeTeamLogo = event.getHomeTeamLogo();
                    homeTeamName = event.getHomeTeamName();
                }

                // Scores come from the nested Score. A null event, or an event without a score,
                // leaves both score texts null while names and logos still bind from the event.
                if (score != null) {
                    awayTeamScore = score.getAwayTeamScore();
                    homeTeamScore = score.getHomeTeamScore();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Each logo is loaded from its URL with that side's default drawable resource also
            // passed. A null event sends a null URL together with that default.
            com.norvonor.sport.ui.extension.android.databinding.ImageViewBindingAdapter.setImageUrl(this.awayLogoView, awayTeamLogo, awayLogoDefault, 16, null, true);
            com.norvonor.sport.ui.extension.android.databinding.ImageViewBindingAdapter.setImageUrl(this.homeLogoView, homeTeamLogo, homeLogoDefault, 16, null, true);
            com.norvonor.sport.ui.extension.android.databinding.BindingsKt.setVisible(this.liveContainer, isLive);
            // the not-started block is shown only while the match is not live
            com.norvonor.sport.ui.extension.android.databinding.BindingsKt.setVisible(this.notStartedContainer, !isLive);
            // The start time is written even while the match is live, when its container is set
            // hidden by the line above.
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setTextIfChanged(this.eventDateTimeText, eventDateTime);
            com.norvonor.sport.ui.extension.android.databinding.BindingsKt.setVisible(this.videoIcon, hasVideo);
            com.norvonor.sport.ui.extension.android.databinding.BindingsKt.setVisible(this.animIcon, hasAnim);
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setTextIfChanged(this.tvAwayTeamName, awayTeamName);
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setTextIfChanged(this.tvAwayTeamScore, awayTeamScore);
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setTextIfChanged(this.tvHomeTeamName, homeTeamName);
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setTextIfChanged(this.tvHomeTeamScore, homeTeamScore);
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setTextIfChanged(this.tvTime, time);
        }
    }
    // bit 0: bound event changed, bit 1: full invalidation
    public long mDirtyFlags = 0xffffffffffffffffL;
}

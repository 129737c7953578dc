/*
 * Binds the match detail score board views to a MatchDetailViewModel. Team names, logos and scores
 * come from the view model's observable event field, and the text of tvScore comes from its time
 * field. Setting the view model, or a change reported by a registered observable, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits and updates
 * only the views whose inputs are marked. The updateRegistration slots 0, 1 and 2 used in
 * executeBindings must match the localFieldId cases in onFieldChange, because that is how an
 * observable change is routed back to a flag.
 */
package com.norvonor.sport.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvonor.sport.BR;
import com.norvonor.sport.R;

public class LayoutMatchDetailScoreBoardBindingImpl extends LayoutMatchDetailScoreBoardBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have no binding expression but are still exposed by the base class are found
        // by id and given array indices 8 to 11. Indices 0 to 7 hold the views whose tags are
        // cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_data_analysis, 8);
        sViewsWithIds.put(R.id.clickFullDataAnyalsView, 9);
        sViewsWithIds.put(R.id.ll_score, 10);
        sViewsWithIds.put(R.id.nav_score_board_page, 11);
    }
    // views
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.TextView mboundView4;
    @NonNull
    public final android.widget.TextView mboundView6;

    public LayoutMatchDetailScoreBoardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the layout's views into a 12-slot array and passes it to the array constructor.
        // sIncludes is null, so no included layouts take part.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public LayoutMatchDetailScoreBoardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots this binding tracks: 0 for the event field, 1
        // for the time field and 2 for the event object. It matches the cases in onFieldChange.
        // Each array element is cast to the view type the base constructor expects, so the layout
        // must place those view kinds at these indices.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[1]
            );
        // Once mapBindings has filled the array, the bound views' tags are no longer needed, so
        // each one is cleared here.
        this.rootLayout.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.ivAwayTeamLogo.setTag(null);
        this.ivHomeTeamLogo.setTag(null);
        this.tvScore.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // The field initializer has already set every bit of mDirtyFlags before this body runs.
        // invalidateAll replaces that value with the 0x10 bit alone and schedules the first full
        // bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 has no source in the flag mapping. It lies inside every mask
                // executeBindings tests (0x1f, 0x1d, 0x1a), so it forces every view to be rebound.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that writers use, so a bit set on another thread is seen. Any
        // remaining bit means executeBindings still has work to do.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted. Any other id leaves the state unchanged and returns
        // false, so the caller learns the variable is not part of this layout. A value of the
        // wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.norvonor.sport.ui.pages.detail.MatchDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.norvonor.sport.ui.pages.detail.MatchDetailViewModel ViewModel) {
        // 0x8 is in both the 0x1d and 0x1a masks, so a new view model, or null, rebinds the logos,
        // names, scores and time text.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration in executeBindings. An id
        // outside 0 to 2 is ignored and reports no change.
        switch (localFieldId) {
            case 0 :
                return onEventUiModelChange((androidx.databinding.ObservableField<com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel>) object, fieldId);
            case 1 :
                return onTimeChange((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onEventChange((com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel) object, fieldId);
        }
        return false;
    }
    private boolean onEventUiModelChange(androidx.databinding.ObservableField<com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel> EventUiModel, int fieldId) {
        // Only a BR._all notification marks the field dirty; ObservableField.set reports with that
        // id. A notification for one specific property returns false and schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onTimeChange(androidx.databinding.ObservableField<java.lang.String> Time, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onEventChange(com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel EventUiModelEvent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // The EventUiModel object itself reported a change, so names, logos and scores
                    // are re-read even though the ObservableField holding it still refers to the
                    // same object.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A change that arrives while the views are
        // being updated therefore sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel> eventUiModel = null;
        java.lang.String eventUiModelHomeTeamName = null;
        java.lang.String eventUiModelAwayTeamName = null;
        java.lang.String eventUiModelAwayTeamLogo = null;
        java.lang.String eventUiModelTimeGet = null;
        com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel eventUiModel1 = null;
        java.lang.String eventUiModelHomeTeamLogo = null;
        com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel.Score eventUiModelEventUiModelEventScore = null;
        java.lang.String eventUiModelEventUiModelEventScoreHomeTeamScore = null;
        androidx.databinding.ObservableField<java.lang.String> eventUiModelTime = null;
        java.lang.String eventUiModelEventUiModelEventScoreAwayTeamScore = null;
        com.norvonor.sport.ui.pages.detail.MatchDetailViewModel viewModel = this.viewModel;

        // 0x1f covers all five source bits; when none is set, nothing is read or written.
        if ((dirtyFlags & 0x1fL) != 0) {


                // 0x1d is every bit except 0x2. For example, if only the time field fired,
                // dirtyFlags is 0x2 and 0x2 & 0x1d is 0, so names, logos and scores are neither
                // read nor written.
                if ((dirtyFlags & 0x1dL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.eventUiModel
                            eventUiModel = viewModel.getEventUiModel();
                        }
                        // Points slot 0 at the current ObservableField, which is null when there
                        // is no view model. A later set() on that field then reaches
                        // onEventUiModelChange.
                        updateRegistration(0, eventUiModel);

                        if (eventUiModel != null) {
                            // read viewModel.eventUiModel.get()
                            eventUiModel1 = eventUiModel.get();
                        }
                        // Slot 2 observes the event value itself. Its registration moves to the
                        // new object each time the field's content is re-read.
                        updateRegistration(2, eventUiModel1);

                        if (eventUiModel1 != null) {
                            // read viewModel.eventUiModel.get().getHomeTeamName()
                            eventUiModelHomeTeamName = eventUiModel1.getHomeTeamName();
                            // read viewModel.eventUiModel.get().getAwayTeamName()
                            eventUiModelAwayTeamName = eventUiModel1.getAwayTeamName();
                            // read viewModel.eventUiModel.get().getAwayTeamLogo()
                            eventUiModelAwayTeamLogo = eventUiModel1.getAwayTeamLogo();
                            // read viewModel.eventUiModel.get().getHomeTeamLogo()
                            eventUiModelHomeTeamLogo = eventUiModel1.getHomeTeamLogo();
                            // read viewModel.eventUiModel.get().getScore()
                            eventUiModelEventUiModelEventScore = eventUiModel1.getScore();
                        }


                        // A null anywhere in the chain (view model, field, event or score) leaves
                        // the matching strings null. Those nulls are still written to the views
                        // below.
                        if (eventUiModelEventUiModelEventScore != null) {
                            // read viewModel.eventUiModel.get().getScore().getHomeTeamScore()
                            eventUiModelEventUiModelEventScoreHomeTeamScore = eventUiModelEventUiModelEventScore.getHomeTeamScore();
                            // read viewModel.eventUiModel.get().getScore().getAwayTeamScore()
                            eventUiModelEventUiModelEventScoreAwayTeamScore = eventUiModelEventUiModelEventScore.getAwayTeamScore();
                        }
                }
                // 0x1a is 0x2 | 0x8 | 0x10, so an event change alone (0x1 or 0x4) does not re-read
                // the time.
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.time
                            eventUiModelTime = viewModel.getTime();
                        }
                        updateRegistration(1, eventUiModelTime);

                        if (eventUiModelTime != null) {
                            // read viewModel.time.get()
                            eventUiModelTimeGet = eventUiModelTime.get();
                        }
                }
        }
        if ((dirtyFlags & 0x1dL) != 0) {

            // The writes use the same 0x1d mask as the reads, so any value left null above is
            // still pushed to its view. Both logos use the same adapter arguments apart from the
            // URL.
            com.norvonor.sport.ui.extension.android.databinding.ImageViewBindingAdapter.setImageUrl(this.ivAwayTeamLogo, eventUiModelAwayTeamLogo, null, 16, null, java.lang.Boolean.TRUE);
            com.norvonor.sport.ui.extension.android.databinding.ImageViewBindingAdapter.setImageUrl(this.ivHomeTeamLogo, eventUiModelHomeTeamLogo, null, 16, null, java.lang.Boolean.TRUE);
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setTextIfChanged(this.mboundView2, eventUiModelEventUiModelEventScoreHomeTeamScore);
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setTextIfChanged(this.mboundView3, eventUiModelEventUiModelEventScoreAwayTeamScore);
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setTextIfChanged(this.mboundView4, eventUiModelHomeTeamName);
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setTextIfChanged(this.mboundView6, eventUiModelAwayTeamName);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // tvScore receives the time string, not a score; a null time field or a null view
            // model passes null.
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setTextIfChanged(this.tvScore, eventUiModelTimeGet);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.eventUiModel
        flag 1 (0x2L): viewModel.time
        flag 2 (0x4L): viewModel.eventUiModel.get()
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}

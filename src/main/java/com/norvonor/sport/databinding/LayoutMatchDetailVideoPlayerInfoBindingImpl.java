/*
 * Binds the match-detail video player info layout to a MatchDetailViewModel. It shows the current
 * event's home and away scores, team names and logos, switches two views on whether the event is
 * live, and caps the length of both team names. Three observables are watched: the view model's
 * ObservableField holding the event, the event object itself, and the ObservableInt holding the
 * name limit. Each change sets one bit in mDirtyFlags and requests a rebind. executeBindings later
 * takes and clears those bits under the instance lock, re-reads only the values they cover and
 * pushes them into the views, so event changes and limit changes refresh separate groups of views.
 */
package com.norvonor.sport.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.BR;
import com.norvonor.sport.ui.extension.android.databinding.BindingsKt;
import com.norvonor.sport.ui.extension.android.databinding.ImageViewBindingAdapter;
import com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter;
import com.norvonor.sport.ui.pages.detail.MatchDetailViewModel;
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel;

public class LayoutMatchDetailVideoPlayerInfoBindingImpl extends LayoutMatchDetailVideoPlayerInfoBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no views looked up by id, each of the nine views is found
        // through its binding tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final TextView mboundView2;
    public final TextView mboundView3;
    public final TextView mboundView6;
    public final TextView mboundView8;

    public LayoutMatchDetailVideoPlayerInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and returns an array of 9 views indexed by binding
        // tag, and the second constructor reads fixed slots from it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public LayoutMatchDetailVideoPlayerInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three local observable fields declared here match ids 0 to 2 handled in
        // onFieldChange. Slot 0 is the root ConstraintLayout, slot 1 the info container, and slots
        // 4, 5 and 7 the three icons; the text views in slots 2, 3, 6 and 8 are kept in this class
        // instead.
        super(bindingComponent, root, 3
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[7]
            , (ImageView) bindings[5]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[1]
            );
        this.clMainLayout.setTag(null);
        this.ivFirstIcon.setTag(null);
        this.ivSecondIcon.setTag(null);
        this.ivThirdIcon.setTag(null);
        this.llInfoContainer.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll then sets the
        // full-rebind bit so the first executeBindings fills every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough because bit 0x10 is in every mask
                // executeBindings tests (0x1f, 0x1d and 0x1a), so every value is recomputed
                // anyway.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any remaining bit, including the full-rebind bit set by the constructor, means
        // executeBindings has not yet consumed the latest change.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only the viewModel variable exists in this layout; any other id leaves the binding
        // untouched and returns false, so the caller can tell the variable was not accepted.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((MatchDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(MatchDetailViewModel ViewModel) {
        // Bit 0x8 falls in both 0x1d and 0x1a, so a new view model refreshes the event-driven
        // views as well as the name limit.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 is the event
        // holder, 1 the name limit and 2 the event itself. Unknown slots return false and cause no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEventUiModel((ObservableField<EventUiModel>) object, fieldId);
            case 1 :
                return onChangeViewModelTeamNameLimitLength((ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelEventUiModelEvent((EventUiModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) marks bit 0x1; a notification for a single property id
     * returns false and does not trigger a rebind through this method.
     */
    private boolean onChangeViewModelEventUiModel(ObservableField<EventUiModel> ViewModelEventUiModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 appears only in mask 0x1a, so a new limit re-applies the two max lengths without
     * reloading the logos or texts.
     */
    public final boolean onChangeViewModelTeamNameLimitLength(ObservableInt ViewModelTeamNameLimitLength, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is in 0x1d but not in 0x1a. Because only BR._all counts, a notification from the
     * event for one specific property id is ignored here.
     */
    private boolean onChangeViewModelEventUiModelEvent(EventUiModel ViewModelEventUiModelEvent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock. A change arriving while the views are
        // being updated sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MatchDetailViewModel viewModel = mViewModel;
        int viewModelTeamNameLimitLengthGet = 0;
        String viewModelEventUiModelEventAwayTeamNameViewModelEventUiModelEvent = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelEventUiModelEventIsLive = false;
        String androidxDatabindingViewDataBindingSafeUnboxViewModelEventUiModelEventHomeTeamNameViewModelEventUiModelEvent = null;
        String viewModelEventUiModelEventAwayTeamLogoViewModelEventUiModelEvent = null;
        boolean viewModelEventUiModelEventIsLiveNot = false;
        String viewModelEventUiModelEventHomeTeamLogoViewModelEventUiModelEvent = null;
        String viewModelEventUiModelEventScoreHomeTeamScoreViewModelEventUiModelEventScore = null;
        EventUiModel.Score viewModelEventUiModelEventScore = null;
        ObservableInt viewModelTeamNameLimitLength = null;
        String viewModelEventUiModelEventScoreAwayTeamScoreViewModelEventUiModelEventScore = null;
        ObservableField<EventUiModel> viewModelEventUiModel = null;
        EventUiModel viewModelEventUiModelEvent = null;

        // 0x1f covers every stored bit, 0x1d leaves out only the limit bit 0x2, and 0x1a keeps 0x2
        // plus the view model and full-rebind bits. Example: a limit change alone gives 0x2, which
        // passes 0x1a but fails 0x1d, so only the limit is re-read.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x1dL) != 0) {

                    if (viewModel != null) {
                        viewModelEventUiModel = viewModel.getEventUiModel();
                    }
                // updateRegistration moves the slot-0 listener to the current holder; with a null
                // view model it receives null and stops observing the previous holder.
                updateRegistration(0, viewModelEventUiModel);


                if (viewModelEventUiModel != null) {
                    viewModelEventUiModelEvent = viewModelEventUiModel.get();
                }
                // The event is registered in slot 2 as well, so notifications from the event
                // object reach onChangeViewModelEventUiModelEvent.
                updateRegistration(2, viewModelEventUiModelEvent);


                if (viewModelEventUiModelEvent != null) {
                    androidxDatabindingViewDataBindingSafeUnboxViewModelEventUiModelEventHomeTeamNameViewModelEventUiModelEvent = viewModelEventUiModelEvent.getHomeTeamName();
                    androidxDatabindingViewDataBindingSafeUnboxViewModelEventUiModelEventIsLive = viewModelEventUiModelEvent.isLive();
                    viewModelEventUiModelEventAwayTeamNameViewModelEventUiModelEvent = viewModelEventUiModelEvent.getAwayTeamName();
                    viewModelEventUiModelEventAwayTeamLogoViewModelEventUiModelEvent = viewModelEventUiModelEvent.getAwayTeamLogo();
                    viewModelEventUiModelEventHomeTeamLogoViewModelEventUiModelEvent = viewModelEventUiModelEvent.getHomeTeamLogo();
                    viewModelEventUiModelEventScore = viewModelEventUiModelEvent.getScore();
                }

                // With no event the live flag stays false, so its negation is true and the views
                // take the same state as for an event that is not live.
                viewModelEventUiModelEventIsLiveNot = !androidxDatabindingViewDataBindingSafeUnboxViewModelEventUiModelEventIsLive;

                // The scores stay null when the event or its score is missing, and the text views
                // then receive null.
                if (viewModelEventUiModelEventScore != null) {
                    viewModelEventUiModelEventScoreHomeTeamScoreViewModelEventUiModelEventScore = viewModelEventUiModelEventScore.getHomeTeamScore();
                    viewModelEventUiModelEventScoreAwayTeamScoreViewModelEventUiModelEventScore = viewModelEventUiModelEventScore.getAwayTeamScore();
                }
            }

            if ((dirtyFlags & 0x1aL) != 0) {



                    if (viewModel != null) {
                        viewModelTeamNameLimitLength = viewModel.getTeamNameAboutVideoMatchInfoLimitLength();
                    }
                updateRegistration(1, viewModelTeamNameLimitLength);


                // Without a view model or a limit observable, the length passed on is 0.
                if (viewModelTeamNameLimitLength != null) {
                    viewModelTeamNameLimitLengthGet = viewModelTeamNameLimitLength.get();
                }
            }
        }
        if ((dirtyFlags & 0x1dL) != 0) {

            // The away logo goes to the first icon and the home logo to the second, while the home
            // score and home name use mboundView2 and mboundView6. The remaining arguments are the
            // same for both calls.
            ImageViewBindingAdapter.setImageUrl(this.ivFirstIcon, viewModelEventUiModelEventAwayTeamLogoViewModelEventUiModelEvent, null, 16, null, true);
            ImageViewBindingAdapter.setImageUrl(this.ivSecondIcon, viewModelEventUiModelEventHomeTeamLogoViewModelEventUiModelEvent, null, 16, null, true);
            // Both views receive the negated live flag, one through setVisible and the other
            // through setInvisible, so they switch together when the live state flips.
            BindingsKt.setVisible(this.ivThirdIcon, viewModelEventUiModelEventIsLiveNot);
            BindingsKt.setInvisible(this.llInfoContainer, viewModelEventUiModelEventIsLiveNot);
            TextViewAdapter.setTextIfChanged(this.mboundView2, viewModelEventUiModelEventScoreHomeTeamScoreViewModelEventUiModelEventScore);
            TextViewAdapter.setTextIfChanged(this.mboundView3, viewModelEventUiModelEventScoreAwayTeamScoreViewModelEventUiModelEventScore);
            TextViewAdapter.setTextIfChanged(this.mboundView6, androidxDatabindingViewDataBindingSafeUnboxViewModelEventUiModelEventHomeTeamNameViewModelEventUiModelEvent);
            TextViewAdapter.setTextIfChanged(this.mboundView8, viewModelEventUiModelEventAwayTeamNameViewModelEventUiModelEvent);
        }
        // Both team name views get the same limit, and bit 0x2 alone reaches this block without
        // touching the texts above.
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewAdapter.setMaxLength(this.mboundView6, viewModelTeamNameLimitLengthGet);
            TextViewAdapter.setMaxLength(this.mboundView8, viewModelTeamNameLimitLengthGet);
        }
    }
    // dirty flags: 0x1 eventUiModel field, 0x2 team name limit, 0x4 event model, 0x8 viewModel, 0x10 full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds the novice layout by filling the three odds views from the view model's bet items for
 * market 0, at outcome positions 0, 1 and 2. Each view is styled by the beginner-mode LiveData,
 * and the away view is shown or hidden by the event's displayTieUi. Setters store a variable, OR
 * in a dirty bit and request a rebind, while slots 0 and 1 observe the event and the LiveData.
 * executeBindings snapshots and clears the flags under the lock, reads the variables once and
 * applies them to the views.
 */
package com.norvonor.sport.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.norvonor.sport.BR;
import com.norvonor.sport.ui.extension.android.databinding.BindingsKt;
import com.norvonor.sport.ui.pages.matches.MatchListViewModel;
import com.norvonor.sport.ui.pages.matches.widget.OddItemView;
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetItem;
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel;

public class ItemMatchListEventBetTypeNoviceBindingImpl extends ItemMatchListEventBetTypeNoviceBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public ItemMatchListEventBetTypeNoviceBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // With no id table, mapBindings fills the four slots from the views' binding tags, and the
    // constructor then clears those tags with setTag(null). Slot 0 is the root and slots 1 to 3
    // are the odds views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public ItemMatchListEventBetTypeNoviceBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Slot 1 is the home view, 2 the away view and 3 the draw view. This slot order differs from
    // the parameter order, so keep each cast matched to its field.
    super(bindingComponent, root, 2
      , (OddItemView) bindings[2]
      , (ConstraintLayout) bindings[0]
      , (OddItemView) bindings[3]
      , (OddItemView) bindings[1]
      );
    this.awayItem.setTag(null);
    this.betTypeNoviceRoot.setTag(null);
    this.drawItem.setTag(null);
    this.homeItem.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 is the full-refresh bit. It falls inside both the 0xf and 0x9 masks in
      // executeBindings, so every view is rebound on the next pass.
      mDirtyFlags = 0x8L;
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
      setEventUiModel((EventUiModel) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((MatchListViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setEventUiModel(@Nullable EventUiModel EventModel) {
    // updateRegistration moves the slot-0 listener from the previous model to this one, so
    // onEventModelChanged fires only for the current event. When the value is null, it only drops
    // the old listener.
    updateRegistration(0, EventModel);
    this.mEventModel = EventModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Tells this binding's own observers that BR.m changed. requestRebind then schedules
    // executeBindings instead of running it now.
    notifyPropertyChanged(BR.m);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable MatchListViewModel ViewModel) {
    // Needs no registration here, because the view model's beginner-mode LiveData is registered in
    // executeBindings.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onEventModelChanged((EventUiModel) object, fieldId);
      case 1 :
        // Slot 1 holds the LiveData registered in executeBindings, and the cast is unchecked.
        return onBeginnerMode((LiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onEventModelChanged(EventUiModel EventModel, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onBeginnerMode(LiveData<Boolean> BeginnerMode, int fieldId) {
    if (fieldId == BR._all) {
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
      // Because the flags are copied and zeroed under the lock, a setter called during binding
      // sets fresh bits for another pass instead of having them lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    EventUiModel eventModel = mEventModel;
    MatchListViewModel viewModel = mViewModel;
    LiveData<Boolean> beginnerModeBoolean0 = null;
    Boolean beginnerModeBoolean = null;
    BetItem bet1X2ModelAwayItem = null;
    BetItem bet1X2ModelDrawItem = null;
    BetItem bet1X2ModelHomeItem = null;
    boolean eventModelDisplayTieUi = false;

    // 0xf covers bits 0x1, 0x2, 0x4 and 0x8, so a change to the event, the beginner mode, the view
    // model or a full refresh re-reads the bet items. Each item depends on both the event and the
    // view model.
    if ((dirtyFlags & 0xfL) != 0) {
        // Tie visibility depends only on the event (0x1) or a full refresh (0x8). A change to the
        // view model alone (0x4) skips this, and the away view keeps its current visibility.
        if ((dirtyFlags & 0x9L) != 0) {
            // read eventModel.displayTieUi()
            eventModelDisplayTieUi = (eventModel != null) ? eventModel.displayTieUi() : false;
        }
        // With a null view model, the three items and the LiveData stay null, so the odds views
        // are bound with null items.
        if (viewModel != null) {
          // read viewModel.getBetItem(eventModel,0,(2))
          bet1X2ModelAwayItem = viewModel.getBetItem(eventModel, 0, 2);
          // read viewModel.getBetItem(eventModel,0,(0))
          bet1X2ModelHomeItem = viewModel.getBetItem(eventModel, 0, 0);
          // read viewModel.getBetItem(eventModel,0,(1))
          bet1X2ModelDrawItem = viewModel.getBetItem(eventModel, 0, 1);
          // read viewModel.isBeginnerMode()
          beginnerModeBoolean0 = viewModel.isBeginnerMode();
        }
        // This runs even when the LiveData is null, so switching to a view model without one
        // unregisters the old observer in slot 1.
        updateLiveDataRegistration(1, beginnerModeBoolean0);

              // read viewModel.isBeginnerMode().getValue()
              beginnerModeBoolean = (beginnerModeBoolean0 != null) ? beginnerModeBoolean0.getValue() : null;
    }
    if ((dirtyFlags & 0x9L) != 0) {
      // A null event gives false here, so the away view's visibility follows displayTieUi with a
      // default of false.
      BindingsKt.setVisible(this.awayItem, eventModelDisplayTieUi);
    }
    if ((dirtyFlags & 0xfL) != 0) {
      // Each view is paired with outcome 2, 1 or 0 of market 0. The beginner flag is null when the
      // LiveData or its value is missing.
      OddItemView.bindItemWithMode(this.awayItem, bet1X2ModelAwayItem, beginnerModeBoolean);
      OddItemView.bindItemWithMode(this.drawItem, bet1X2ModelDrawItem, beginnerModeBoolean);
      OddItemView.bindItemWithMode(this.homeItem, bet1X2ModelHomeItem, beginnerModeBoolean);
    }
  }
  /**
   * All bits stay set until the constructor's invalidateAll replaces them with 0x8.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds a page with three odds views and two included odds layouts. The odds views read bet items
 * for the market at marketIndex1, positions 2, 1 and 0. The event, the view model and marketIndex2
 * or marketIndex3 are forwarded to the two child bindings. Each setter ORs in its own dirty bit
 * and requests a rebind. executeBindings applies only the groups whose bits are set and then runs
 * the child bindings. invalidateAll, hasPendingBindings and setLifecycleOwner also cover the
 * children.
 */
package com.norvonor.sport.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.norvonor.sport.BR;
import com.norvonor.sport.R;
import com.norvonor.sport.ui.extension.android.databinding.BindingsKt;
import com.norvonor.sport.ui.extension.android.databinding.ViewBindingAdapter;
import com.norvonor.sport.ui.pages.matches.MatchListViewModel;
import com.norvonor.sport.ui.pages.matches.widget.OddItemView;
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetItem;
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel;

public class ItemMatchListEventBetTypePageBindingImpl extends ItemMatchListEventBetTypePageBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static  {
    // Nine slots in total. The containers in slots 4 and 5 each include layout_odds_2x, and
    // mapBindings stores the resulting child bindings in slots 6 and 7.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    sIncludes.setIncludes(4, new String[] { "layout_odds_2x"}, new int[] { 6}, new int[] { R.layout.layout_odds_2x});
    sIncludes.setIncludes(5, new String[] { "layout_odds_2x"}, new int[] { 7}, new int[] { R.layout.layout_odds_2x});
    sViewsWithIds = new SparseIntArray();
    // Only ll_bet_type1 is found by id, at slot 8, and the other views come from their binding
    // tags.
    sViewsWithIds.put(R.id.ll_bet_type1, 8);
  }

  public ItemMatchListEventBetTypePageBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  public ItemMatchListEventBetTypePageBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Slot map: 0 is the root, 1 to 3 are the first, second and third odds views, 4 and 5 are the
    // include containers, 6 and 7 are their child bindings, and 8 is llBetType1.
    super(bindingComponent, root, 3
      , (OddItemView) bindings[3]
      , (ConstraintLayout) bindings[0]
      , (ConstraintLayout) bindings[8]
      , (ConstraintLayout) bindings[4]
      , (ConstraintLayout) bindings[5]
      , (OddItemView) bindings[2]
      , (LayoutOdds2xBinding) bindings[6]
      , (LayoutOdds2xBinding) bindings[7]
      , (OddItemView) bindings[1]
      );
    this.thirdOddItem.setTag(null);
    this.lllMoveLeft.setTag(null);
    this.llBetType2.setTag(null);
    this.llBetType3.setTag(null);
    this.secondOddItem.setTag(null);
    // Registers each child as contained, which ties it to this parent binding.
    setContainedBinding(this.oddsA);
    setContainedBinding(this.oddsB);
    this.firstOddItem.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x80 is the full-refresh bit. It lies in every mask executeBindings tests (0xd1, 0x81,
      // 0x88, 0xc0, 0xa0), so every group rebinds.
      mDirtyFlags = 0x80L;
    }
    // The children keep their own dirty flags, so they are invalidated separately.
    oddsA.invalidateAll();
    oddsB.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in either child counts, so a caller waiting on this binding also waits for the
    // included layouts.
    if (oddsA.hasPendingBindings()) {
      return true;
    }
    if (oddsB.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Each id is sent to its typed setter, and a value of the wrong type for that id fails the
    // cast with ClassCastException.
    if (BR.marketIndex2 == variableId) {
      setMarketIndex2((Integer) variable);
    }
    else if (BR.m == variableId) {
      setEventUiModel((EventUiModel) variable);
    }
    else if (BR.marketIndex1 == variableId) {
      setMarketIndex1((Integer) variable);
    }
    else if (BR.marketIndex3 == variableId) {
      setMarketIndex3((Integer) variable);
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
  public void setMarketIndex1(@Nullable Integer MarketIndex1) {
    this.mMarketIndex1 = MarketIndex1;
    synchronized(this) {
      // 0x10 belongs to marketIndex1, which feeds the three odds views through mask 0xd1.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.marketIndex1);
    super.requestRebind();
  }
  @Override
  public void setMarketIndex2(@Nullable Integer MarketIndex2) {
    this.mMarketIndex2 = MarketIndex2;
    synchronized(this) {
      // 0x8 belongs to marketIndex2, and only mask 0x88 tests it, which sets oddsA's position.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.marketIndex2);
    super.requestRebind();
  }
  @Override
  public void setMarketIndex3(@Nullable Integer MarketIndex3) {
    this.mMarketIndex3 = MarketIndex3;
    synchronized(this) {
      // 0x20 belongs to marketIndex3, and only mask 0xa0 tests it, which sets oddsB's position.
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.marketIndex3);
    super.requestRebind();
  }
  @Override
  public void setEventUiModel(@Nullable EventUiModel EventModel) {
    // Moves the slot-0 listener to the new model, and a null value only drops the old listener.
    updateRegistration(0, EventModel);
    this.mEventModel = EventModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.m);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable MatchListViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x40 belongs to the view model and appears in masks 0xd1 (the bet items) and 0xc0
      // (forwarding to the children).
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // The children get the same owner, so LiveData in the included layouts is observed for the
    // same lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    oddsA.setLifecycleOwner(lifecycleOwner);
    oddsB.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onEventModelChanged((EventUiModel) object, fieldId);
      case 1 :
        // Slots 1 and 2 are the child bindings, and whole-object changes there set bits 0x2 and
        // 0x4.
        return onOddsA((LayoutOdds2xBinding) object, fieldId);
      case 2 :
        return onOddsB((LayoutOdds2xBinding) object, fieldId);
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
  public final boolean onOddsA(LayoutOdds2xBinding OddsA, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onOddsB(LayoutOdds2xBinding OddsB, int fieldId) {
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
    synchronized(this) {
      // Because the flags are copied and zeroed under the lock, setters called during binding set
      // bits for a later pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    Integer marketIndex2 = mMarketIndex2;
    EventUiModel eventModel = mEventModel;
    BetItem bet1X2ModelThreeItem = null;
    MatchListViewModel viewModel = mViewModel;
    BetItem bet1X2Model = null;
    Integer marketIndex1 = mMarketIndex1;
    BetItem bet1X2ModelTwoItem = null;
    Integer marketIndex3 = mMarketIndex3;
    int marketIndex1Int = 0;
    boolean eventModelDisplayTieUi = false;
    // Stays 0 when no tie is shown, so the third view then gets zero weight.
    float bet1X2ModelThreeItemFlo = 0f;

    // 0xd1 combines full refresh 0x80, view model 0x40, marketIndex1 0x10 and event 0x1, which are
    // exactly the inputs of the bet-item lookups. A change to marketIndex2 alone (0x8) skips this
    // block.
    if ((dirtyFlags & 0xd1L) != 0) {
        // 0x81 gates the tie flag, which depends only on the event or a full refresh.
        if ((dirtyFlags & 0x81L) != 0) {
            // read eventModel.displayTieUi()
            eventModelDisplayTieUi = (eventModel != null) ? eventModel.displayTieUi() : false;
            if ((dirtyFlags & 0x81L) != 0) {
                if (eventModelDisplayTieUi) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // the third item takes a third of the row when a tie is shown
            if (eventModelDisplayTieUi) {
                bet1X2ModelThreeItemFlo = 0.33f;
            }
        }
        // safeUnbox turns a null marketIndex1 into 0, so an unset index reads the first market:
        // null becomes 0, which calls getBetItem(event, 0, pos).
        marketIndex1Int = safeUnbox(marketIndex1);
        // With a null view model, all three items stay null.
        if (viewModel != null) {
          // read viewModel.getBetItem(eventModel,marketIndex1Int,(2))
          bet1X2ModelThreeItem = viewModel.getBetItem(eventModel, marketIndex1Int, 2);
          // read viewModel.getBetItem(eventModel,marketIndex1Int,(1))
          bet1X2Model = viewModel.getBetItem(eventModel, marketIndex1Int, 1);
          // read viewModel.getBetItem(eventModel,marketIndex1Int,(0))
          bet1X2ModelTwoItem = viewModel.getBetItem(eventModel, marketIndex1Int, 0);
        }
    }
    if ((dirtyFlags & 0x81L) != 0) {
      // Example: displayTieUi true makes the view visible with weight 0.33, while false or a null
      // event hides it with weight 0.
      BindingsKt.setVisible(this.thirdOddItem, eventModelDisplayTieUi);
      ViewBindingAdapter.setLayoutWeight(this.thirdOddItem, bet1X2ModelThreeItemFlo);
      // Event changes reach the children only through these setters, and the children's bindings
      // run at the end of this method.
      this.oddsA.setEventModel(eventModel);
      this.oddsB.setEventModel(eventModel);
    }
    if ((dirtyFlags & 0xd1L) != 0) {
      // The third view takes position 2, the second position 1 and the first position 0. No
      // beginner flag is passed, so the mode is null for all three.
      OddItemView.bindItemWithMode(this.thirdOddItem, bet1X2ModelThreeItem, null);
      OddItemView.bindItemWithMode(this.secondOddItem, bet1X2Model, null);
      OddItemView.bindItemWithMode(this.firstOddItem, bet1X2ModelTwoItem, null);
    }
    if ((dirtyFlags & 0x88L) != 0) {
      // Forwarded as-is, null included.
      this.oddsA.setBetTypePosition(marketIndex2);
    }
    if ((dirtyFlags & 0xc0L) != 0) {
      this.oddsA.setViewModel(viewModel);
      this.oddsB.setViewModel(viewModel);
    }
    if ((dirtyFlags & 0xa0L) != 0) {
      this.oddsB.setBetTypePosition(marketIndex3);
    }
    // Runs each child's pending bindings now, after the values above are pushed, so the page and
    // its includes finish binding in the same pass.
    executeBindingsOn(oddsA);
    executeBindingsOn(oddsB);
  }
  /**
   * All bits stay set until the constructor's invalidateAll replaces them with 0x80.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
}

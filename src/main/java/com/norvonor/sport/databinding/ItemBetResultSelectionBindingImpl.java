/*
 * Fills one bet result row from an IBet.BetSelection: the combo selection text, the combination
 * count, a pair of views shown only for combos, and a status frame with its text. setBetSelection
 * or invalidateAll sets a bit in mDirtyFlags and requests a rebind. executeBindings then reads
 * each getter once, derives the count string and the status visibility, and writes six child views
 * in one pass. The selection object itself is not observed, so changes inside it only show after
 * setBetSelection is called again or the binding is invalidated.
 */
package com.norvonor.sport.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.BR;
import com.norvonor.sport.ui.extension.android.databinding.BindingsKt;
import com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter;
import com.welvarix.sport.sdk.core.network.entities.constraints.IBet;

public class ItemBetResultSelectionBindingImpl extends ItemBetResultSelectionBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // With no view IDs, mapBindings finds all seven views through their binding tags.
    sViewsWithIds = null;
  }

  // views
  @NonNull
  public final android.widget.LinearLayout mboundView0;
  @NonNull
  public final android.widget.TextView mboundView1;
  @NonNull
  public final android.widget.TextView mboundView2;
  @NonNull
  public final android.widget.TextView mboundView3;
  @NonNull
  public final android.widget.TextView mboundView4;
  @NonNull
  public final android.widget.FrameLayout mboundView5;
  @NonNull
  public final android.widget.TextView mboundView6;

  /**
   * Bit 0x1 means the selection was replaced and 0x2 means a full invalidation. During
   * executeBindings, the local copy also gains 0x4 or 0x8 to record which status branch was taken;
   * those two bits are never stored back into this field.
   */
  public long mDirtyFlags = -1L;

  public ItemBetResultSelectionBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array has 7 slots: the root LinearLayout at 0 and six bound children at 1 to 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public ItemBetResultSelectionBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero observable slots are allocated, so nothing inside the selection is listened to.
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clearing each tag after lookup removes the binding marker so the view is not mapped again.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.widget.FrameLayout) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (android.widget.TextView) bindings[6];
    this.mboundView6.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 alone passes the 0x3 test in executeBindings, so a full invalidation recomputes
        // every view.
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
    // BR.m is the ID this layout uses for the selection variable; any other ID returns false.
    if (BR.m == variableId) {
      setBetSelection((IBet.BetSelection) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setBetSelection(@Nullable IBet.BetSelection BetSelection) {
    this.mBetSelection = BetSelection;
    synchronized(this) {
        // Setting 0x1 before requesting the rebind makes the next pass re-read every getter from
        // the new selection.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.m);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Reading and zeroing the flags together under the lock keeps a concurrent setBetSelection
      // from being cleared without a pass.
      mDirtyFlags = 0;
    }
    int betSelectionNoOfCombination = 0;
    boolean betSelectionIsCombo = false;
    java.lang.String betSelectionWagerItemConfirmationStatus = null;
    boolean betSelectionWagerItemConfirmationStatusEqualsOne = false;
    boolean betSelectionWagerItemConfirmationStatusEqualsThree = false;
    boolean betSelectionWagerItemConfirmationStatusVisible = false;
    java.lang.String betSelectionNoOfCombinationString = null;
    java.lang.CharSequence betSelectionBetAmountWithScale = null;
    IBet.BetSelection betSelection = mBetSelection;
    java.lang.String betSelectionComboSelection = null;
    java.lang.String betSelectionWagerItemConfirmationStatusText = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // With a null selection, every value keeps its default: null strings, false for isCombo,
        // and 0 for the count.
        if (betSelection != null) {
          // read betSelection.isCombo
          betSelectionIsCombo = betSelection.isCombo();
          // read betSelection.wagerItemConfirmationStatus
          betSelectionWagerItemConfirmationStatus = betSelection.getWagerItemConfirmationStatus();
          // read betSelection.comboSelection
          betSelectionComboSelection = betSelection.getComboSelection();
          // read betSelection.betAmountWithScale
          betSelectionBetAmountWithScale = betSelection.getBetAmountWithScale();
          // read betSelection.noOfCombination
          betSelectionNoOfCombination = betSelection.getNoOfCombination();
          // read betSelection.wagerItemConfirmationStatusText
          betSelectionWagerItemConfirmationStatusText = betSelection.getWagerItemConfirmationStatusText();
        }


        // read ("1").equals(betSelection.wagerItemConfirmationStatus)
        betSelectionWagerItemConfirmationStatusEqualsOne = ("1").equals(betSelectionWagerItemConfirmationStatus);
        // read String.valueOf(betSelection.noOfCombination)
        betSelectionNoOfCombinationString = java.lang.String.valueOf(betSelectionNoOfCombination);
        // Records the branch in a bit: 0x8 when the status is "1", otherwise 0x4. As a result, the
        // "3" comparison below runs only when "1" did not match.
        if((dirtyFlags & 0x3L) != 0) {
          if(betSelectionWagerItemConfirmationStatusEqualsOne) {
                  dirtyFlags |= 0x8L;
          }
          else {
                  dirtyFlags |= 0x4L;
          }
        }
    }

    // For example, status "3" fails the "1" test, gets 0x4, matches here, and the frame is shown.
    // Status "2" or null leaves both comparisons false and hides the frame.
    if ((dirtyFlags & 0x4L) != 0) {
        // read ("3").equals(betSelection.wagerItemConfirmationStatus)
        betSelectionWagerItemConfirmationStatusEqualsThree = ("3").equals(betSelectionWagerItemConfirmationStatus);
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // the status frame is shown for status "1" or "3"
        betSelectionWagerItemConfirmationStatusVisible = betSelectionWagerItemConfirmationStatusEqualsOne ? true : betSelectionWagerItemConfirmationStatusEqualsThree;
    }
    // A null selection still writes here: mboundView1 and mboundView6 get null, mboundView2 gets
    // "0", and views 3, 4 and 5 get false for visibility.
    if ((dirtyFlags & 0x3L) != 0) {

        TextViewAdapter.setTextIfChanged(this.mboundView1, betSelectionComboSelection);
        TextViewAdapter.setTextIfChanged(this.mboundView2, betSelectionNoOfCombinationString);
        BindingsKt.setVisible(this.mboundView3, betSelectionIsCombo);
        BindingsKt.setVisible(this.mboundView4, betSelectionIsCombo);
        // mboundView4 receives both a visibility and a text, so the amount is written even when
        // the view is hidden.
        TextViewAdapter.setTextIfChanged(this.mboundView4, betSelectionBetAmountWithScale);
        BindingsKt.setVisible(this.mboundView5, betSelectionWagerItemConfirmationStatusVisible);
        TextViewAdapter.setTextIfChanged(this.mboundView6, betSelectionWagerItemConfirmationStatusText);
    }
  }
}

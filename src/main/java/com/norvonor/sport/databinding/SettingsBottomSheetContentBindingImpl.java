/*
 * Wires SettingsViewModel state into the settings bottom sheet: the handicap switch follows
 * handicapSettingsIsEnabled, and the betting preference toggle follows bettingPreferenceIsEnabled
 * for both its enabled state and its alpha. setViewModel and the two ObservableBoolean callbacks
 * record changes as dirty bits under the lock. executeBindings later snapshots and clears those
 * bits, reads only the parts of the model whose bits are set, re-registers the observables and
 * writes to the views. The view model object itself is not observed, so replacing it must go
 * through setViewModel or setVariable.
 */
package com.norvonor.sport.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.norvonor.runtime.widget.SwitchTextView;
import com.norvonor.sport.BR;
import com.norvonor.sport.R;
import com.norvonor.sport.ui.pages.settings.SettingsViewModel;

public class SettingsBottomSheetContentBindingImpl extends SettingsBottomSheetContentBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Views with ids take slots 3 to 12. Slots 0 to 2 hold the root, the handicap switch and the
    // preference toggle; these carry binding tags, which the constructor clears.
    sViewsWithIds.put(R.id.standard_bottom_sheet, 3);
    sViewsWithIds.put(R.id.settings_content, 4);
    sViewsWithIds.put(R.id.tv_bet_mode, 5);
    sViewsWithIds.put(R.id.switch_bet_mode, 6);
    sViewsWithIds.put(R.id.tv_sorting_roles, 7);
    sViewsWithIds.put(R.id.switch_sorting_roles, 8);
    sViewsWithIds.put(R.id.tv_handicap_settings, 9);
    sViewsWithIds.put(R.id.tv_betting_preference, 10);
    sViewsWithIds.put(R.id.action_betting_tutorial, 11);
    sViewsWithIds.put(R.id.tv_betting_tutorial, 12);
  }
  public final CoordinatorLayout coordinatorRoot;
  // dirty bits: 0x1 handicap setting, 0x2 betting preference, 0x4 view model, 0x8 full rebind
  public  long mDirtyFlags = -1;

  public SettingsBottomSheetContentBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // 13 is the size of the bindings array: the highest slot in use, 12, plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  public SettingsBottomSheetContentBindingImpl(
      DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 reserves observable slots 0 and 1, which updateRegistration and onFieldChange use for
    // the handicap observable and the betting preference observable respectively.
    super(bindingComponent, root, 2
        , (LinearLayout) bindings[11]
        , (LinearLayout) bindings[4]
        , (ConstraintLayout) bindings[3]
        , (SwitchTextView) bindings[6]
        , (ToggleButton) bindings[2]
        , (SwitchTextView) bindings[1]
        , (SwitchTextView) bindings[8]
        , (TextView) bindings[5]
        , (TextView) bindings[10]
        , (TextView) bindings[12]
        , (TextView) bindings[9]
        , (TextView) bindings[7]
        );
    this.bettingPreferenceToggle.setTag(null);
    this.coordinatorRoot = (CoordinatorLayout) bindings[0];
    this.coordinatorRoot.setTag(null);
    this.switchHandicapSettings.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((SettingsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(SettingsViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x4 falls in both the 0xd and 0xe masks of executeBindings, so a new view model
      // re-reads and re-registers both observables.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelHandicapSettingsIsEnabled((ObservableBoolean) object, fieldId);
      case 1 :
        return onChangeViewModelBettingPreference((ObservableBoolean) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeViewModelHandicapSettingsIsEnabled(ObservableBoolean ViewModelHandicapSettingsIsEnabled, int fieldId) {
    // ObservableBoolean.set reports changes with BR._all, so any other field id is ignored.
    // Returning true asks the base binding to schedule a rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelBettingPreference(ObservableBoolean ViewModelBettingPreference, int fieldId) {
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
    // Taking and clearing the bits in one locked step means a change that arrives while views are
    // being written sets fresh bits for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // viewModel
    SettingsViewModel viewModel = mViewModel;
    // viewModel.bettingPreferenceIsEnabled
    ObservableBoolean viewModelBettingPreference = null;
    float viewModelBettingPreferenceIsEnabledViewFloat065fViewFloat1 = 0;
    // viewModel.bettingPreferenceIsEnabled.get()
    boolean viewModelBettingPreferenceIsEnabled = false;
    // viewModel.handicapSettingsIsEnabled.get()
    boolean viewModelHandicapSettingsIsEnabledIsEnabled = false;
    // viewModel.handicapSettingsIsEnabled
    ObservableBoolean viewModelHandicapSettingsIsEnabled = null;

    if ((dirtyFlags & 0xfL) != 0) {


      // 0xd combines handicap (0x1), view model (0x4) and full rebind (0x8). A betting preference
      // change alone (0x2) skips this read, and the 0xd guard at the end then leaves the switch
      // untouched.
      if ((dirtyFlags & 0xdL) != 0) {

          viewModelHandicapSettingsIsEnabled = null;
          if (viewModel != null) {
            // read viewModel.handicapSettingsIsEnabled
            viewModelHandicapSettingsIsEnabled = viewModel.getHandicapSettingsIsEnabled();
          }
          // Called even with null, so that a previously registered observable is unregistered when
          // the view model or its field goes away.
          updateRegistration(0, viewModelHandicapSettingsIsEnabled);


          if (viewModelHandicapSettingsIsEnabled != null) {
            // read viewModel.handicapSettingsIsEnabled.get()
            viewModelHandicapSettingsIsEnabledIsEnabled = viewModelHandicapSettingsIsEnabled.get();
          }
      }
      // Example: flags of 0x2 give 0x2 & 0xe = 0x2, so only the preference is re-read. If it is
      // false, the alpha becomes 0.65 and the toggle is disabled.
      if ((dirtyFlags & 0xeL) != 0) {
        if (viewModel != null) {
          // read viewModel.bettingPreferenceIsEnabled
          viewModelBettingPreference = viewModel.getBettingPreferenceIsEnabled();
        }
        updateRegistration(1, viewModelBettingPreference);


        if (viewModelBettingPreference != null) {
          // read viewModel.bettingPreferenceIsEnabled.get()
          viewModelBettingPreferenceIsEnabled = viewModelBettingPreference.get();
        }
        if((dirtyFlags & 0xeL) != 0) {
          if(viewModelBettingPreferenceIsEnabled) {
                  dirtyFlags |= 0x20L;
          }
          else {
                  dirtyFlags |= 0x10L;
          }
        }


        // a disabled betting preference toggle is drawn faded
        viewModelBettingPreferenceIsEnabledViewFloat065fViewFloat1 = ((viewModelBettingPreferenceIsEnabled) ? (1.0F) : (0.65F));
      }
    }
    if ((0xeL & dirtyFlags) != 0) {

      // setAlpha exists only from API 11, so older builds get the enabled state without the fade.
      if (getBuildSdkInt() >= 11) {
        this.bettingPreferenceToggle.setAlpha(viewModelBettingPreferenceIsEnabledViewFloat065fViewFloat1);
      }
      this.bettingPreferenceToggle.setEnabled(viewModelBettingPreferenceIsEnabled);
    }
    if ((0xdL & dirtyFlags) != 0) {

      this.switchHandicapSettings.setEnabled(viewModelHandicapSettingsIsEnabledIsEnabled);
    }
  }
}

/*
 * Declares the typed view references and the view-model slot for the settings bottom sheet layout,
 * and leaves setViewModel to the concrete binding. Every static inflate overload ends in
 * ViewDataBinding.inflateInternal with the settings_bottom_sheet_content layout. Callers therefore
 * receive whichever concrete binding the data binding runtime maps to that layout rather than
 * constructing one directly. The constructor only stores the views it is given; finding them in
 * the hierarchy and wiring the view model happen in the subclass.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonor.runtime.widget.SwitchTextView;
import com.norvonor.sport.R;
import com.norvonor.sport.ui.pages.settings.SettingsViewModel;

public abstract class SettingsBottomSheetContentBinding extends ViewDataBinding {
  public final LinearLayout actionBettingTutorial;

  public final LinearLayout settingsContent;

  public final ConstraintLayout standardBottomSheet;

  public final SwitchTextView switchBetMode;

  public final ToggleButton bettingPreferenceToggle;

  public final SwitchTextView switchHandicapSettings;

  public final SwitchTextView switchSortingRoles;

  public final TextView tvBetMode;

  public final TextView tvBettingPreference;

  public final TextView tvBettingTutorial;

  public final TextView tvHandicapSettings;

  public final TextView tvSortingRoles;

  @Bindable
  public SettingsViewModel mViewModel;

  public SettingsBottomSheetContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout actionBettingTutorial, LinearLayout settingsContent,
      ConstraintLayout standardBottomSheet, SwitchTextView switchBetMode,
      ToggleButton bettingPreferenceToggle, SwitchTextView switchHandicapSettings,
      SwitchTextView switchSortingRoles, TextView tvBetMode, TextView tvBettingPreference,
      TextView tvBettingTutorial, TextView tvHandicapSettings, TextView tvSortingRoles) {
    // _localFieldCount is the number of observable slots the subclass may register; the concrete
    // binding passes 2.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBettingTutorial = actionBettingTutorial;
    this.settingsContent = settingsContent;
    this.standardBottomSheet = standardBottomSheet;
    this.switchBetMode = switchBetMode;
    this.bettingPreferenceToggle = bettingPreferenceToggle;
    this.switchHandicapSettings = switchHandicapSettings;
    this.switchSortingRoles = switchSortingRoles;
    this.tvBetMode = tvBetMode;
    this.tvBettingPreference = tvBettingPreference;
    this.tvBettingTutorial = tvBettingTutorial;
    this.tvHandicapSettings = tvHandicapSettings;
    this.tvSortingRoles = tvSortingRoles;
  }

  public abstract void setViewModel(SettingsViewModel viewModel);

  /**
   * Uses the default binding component. With attachToRoot false, the root only supplies layout
   * params.
   */
  public static SettingsBottomSheetContentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingsBottomSheetContentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<SettingsBottomSheetContentBinding>inflateInternal(inflater, R.layout.settings_bottom_sheet_content, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a hierarchy itself.
   */
  public static SettingsBottomSheetContentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingsBottomSheetContentBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<SettingsBottomSheetContentBinding>inflateInternal(inflater, R.layout.settings_bottom_sheet_content, null, false, component);
  }
}

/*
 * Abstract data binding for the dialog_self_input_ftp_config layout, exposing its commit button,
 * edit field and title. Instances are never built directly: inflate calls go to
 * ViewDataBinding.inflateInternal, and bind calls go to ViewDataBinding.bind, which use the layout
 * id to create the concrete subclass. The overloads without a component fetch the default
 * component and delegate to the component-taking versions.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bradetix.mtchat.R;

public abstract class DialogSelfInputFtpConfigBinding extends ViewDataBinding {
  @NonNull
  public final Button dialogCommitBtn;

  @NonNull
  public final AppCompatEditText dialogInputEt;

  @NonNull
  public final TextView dialogTitleTv;

  /**
   * ViewDataBinding keeps the component, root and count of observed fields; the subclass supplies
   * the three views it has already resolved.
   */
  public DialogSelfInputFtpConfigBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button dialogCommitBtn, AppCompatEditText dialogInputEt,
      TextView dialogTitleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogCommitBtn = dialogCommitBtn;
    this.dialogInputEt = dialogInputEt;
    this.dialogTitleTv = dialogTitleTv;
  }

  @NonNull
  public static DialogSelfInputFtpConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component with a null parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSelfInputFtpConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the parent and attach flag through unchanged, adding only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSelfInputFtpConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells the library which concrete binding to build for the inflated tree.
    return ViewDataBinding.<DialogSelfInputFtpConfigBinding>inflateInternal(inflater, R.layout.dialog_self_input_ftp_config, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogSelfInputFtpConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<DialogSelfInputFtpConfigBinding>inflateInternal(inflater, R.layout.dialog_self_input_ftp_config, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout using the default component.
   */
  public static DialogSelfInputFtpConfigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSelfInputFtpConfigBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library returns a base ViewDataBinding keyed by this layout id, so the result is cast
    // back to this type.
    return (DialogSelfInputFtpConfigBinding)bind(component, view, R.layout.dialog_self_input_ftp_config);
  }
}

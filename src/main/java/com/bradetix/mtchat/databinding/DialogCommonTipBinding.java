/*
 * Holds typed references to the views of the dialog_common_tip layout for the data binding
 * library: a title, an HttpTextView for the content, cancel and confirm text views, two dividers
 * and a ConstraintLayout Group. Every static factory funnels into ViewDataBinding.inflateInternal
 * or bind with R.layout.dialog_common_tip, so the library picks the concrete subclass that fills
 * these fields. Overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sk.weichat.util.link.HttpTextView;
import com.bradetix.mtchat.R;

public abstract class DialogCommonTipBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Group applies its visibility to every view the layout lists as a member, so
   * toggling it changes all of them together.
   */
  public final Group dialogCancelGroup;

  public final TextView dialogCancelTv;

  public final TextView dialogConfirmTv;

  public final HttpTextView dialogContentTv;

  public final View dialogDivider;

  public final View dialogDivider2;

  public final TextView dialogTitleTv;

  public DialogCommonTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group dialogCancelGroup, TextView dialogCancelTv, TextView dialogConfirmTv,
      HttpTextView dialogContentTv, View dialogDivider, View dialogDivider2,
      TextView dialogTitleTv) {
    // _localFieldCount tells the base class how many observable fields it must track for this
    // layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogCancelGroup = dialogCancelGroup;
    this.dialogCancelTv = dialogCancelTv;
    this.dialogConfirmTv = dialogConfirmTv;
    this.dialogContentTv = dialogContentTv;
    this.dialogDivider = dialogDivider;
    this.dialogDivider2 = dialogDivider2;
    this.dialogTitleTv = dialogTitleTv;
  }

  public static DialogCommonTipBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCommonTipBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The parent root only supplies layout params unless attachToRoot is true; either way the
    // returned binding wraps the inflated layout.
    return ViewDataBinding.<DialogCommonTipBinding>inflateInternal(inflater, R.layout.dialog_common_tip, root, attachToRoot, component);
  }

  public static DialogCommonTipBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCommonTipBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<DialogCommonTipBinding>inflateInternal(inflater, R.layout.dialog_common_tip, null, false, component);
  }

  public static DialogCommonTipBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCommonTipBinding bind(View view, Object component) {
    // Wraps a view hierarchy already inflated from dialog_common_tip instead of inflating a new
    // one; the cast assumes the library resolves that layout to this type.
    return (DialogCommonTipBinding)bind(component, view, R.layout.dialog_common_tip);
  }
}

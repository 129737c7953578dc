/*
 * Declares the typed view fields of the account login screen on top of ViewDataBinding, leaving
 * dirty tracking and binding execution to a subclass. The static inflate and bind overloads all
 * funnel into two calls, ViewDataBinding.inflateInternal for a fresh tree or ViewDataBinding.bind
 * for an existing one, each tied to the fragment_login_account_login layout. Callers get the
 * abstract type back; the fields are set once in the constructor and never change.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bradetix.mtchat.R;

public abstract class FragmentLoginAccountLoginBinding extends ViewDataBinding {
  /**
   * This is a binding for an included action bar layout rather than a plain view; it is null when
   * the subclass finds no view for that slot.
   */
  public final AViewActionbarBinding actionbar;

  public final Button buttonLogin;

  public final EditText editTextEnterGoogleCode;

  public final EditText editTextEnterPassword;

  public final EditText editTextEnterUsername;

  public final ImageView imageViewClear;

  public final ImageView imageViewHide;

  public final LinearLayout llVersion;

  public final TextView textViewAccountLogin;

  public final TextView textViewForgetPassword;

  public final TextView textViewPhoneNumberLogin;

  public final TextView textViewUserRegister;

  public final TextView tvLog;

  public final TextView tvNetCheck;

  public final TextView tvVersion;

  public final RelativeLayout viewEnterPassword;

  public final View viewShortMiddleLine;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track; the remaining
   * arguments are the resolved views, in the same order as the fields are declared.
   */
  public FragmentLoginAccountLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AViewActionbarBinding actionbar, Button buttonLogin, EditText editTextEnterGoogleCode,
      EditText editTextEnterPassword, EditText editTextEnterUsername, ImageView imageViewClear,
      ImageView imageViewHide, LinearLayout llVersion, TextView textViewAccountLogin,
      TextView textViewForgetPassword, TextView textViewPhoneNumberLogin,
      TextView textViewUserRegister, TextView tvLog, TextView tvNetCheck, TextView tvVersion,
      RelativeLayout viewEnterPassword, View viewShortMiddleLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionbar = actionbar;
    this.buttonLogin = buttonLogin;
    this.editTextEnterGoogleCode = editTextEnterGoogleCode;
    this.editTextEnterPassword = editTextEnterPassword;
    this.editTextEnterUsername = editTextEnterUsername;
    this.imageViewClear = imageViewClear;
    this.imageViewHide = imageViewHide;
    this.llVersion = llVersion;
    this.textViewAccountLogin = textViewAccountLogin;
    this.textViewForgetPassword = textViewForgetPassword;
    this.textViewPhoneNumberLogin = textViewPhoneNumberLogin;
    this.textViewUserRegister = textViewUserRegister;
    this.tvLog = tvLog;
    this.tvNetCheck = tvNetCheck;
    this.tvVersion = tvVersion;
    this.viewEnterPassword = viewEnterPassword;
    this.viewShortMiddleLine = viewShortMiddleLine;
  }

  public static FragmentLoginAccountLoginBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Non-deprecated entry points pass the value of DataBindingUtil.getDefaultComponent() as the component, so
    // callers never supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentLoginAccountLoginBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes attachToRoot through to inflateInternal, so attaching is left to the inflater rather
   * than done with addView as in the view-binding classes.
   */
  @Deprecated
  public static FragmentLoginAccountLoginBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_login_account_login, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentLoginAccountLoginBinding inflate(LayoutInflater inflater,
      Object component) {
    // No parent is passed, so the inflated root gets no layout params from a parent until it is
    // added somewhere.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_login_account_login, null, false, component);
  }

  public static FragmentLoginAccountLoginBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginAccountLoginBinding bind(View view,
      Object component) {
    // The static ViewDataBinding.bind picks the binding class for this layout id; the cast holds
    // only if that class extends this one.
    return (FragmentLoginAccountLoginBinding)bind(component, view, R.layout.fragment_login_account_login);
  }
}

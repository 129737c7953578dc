/*
 * Connects MainAccountBalTopView to its layout. It finds the title, balance and return views by
 * id, assigns them to the view's fields, and routes their clicks through debouncing listeners to
 * the view's onClick. It keeps its own reference to each view so that unbind can detach the
 * listeners exactly once.
 */
package com.welvarix.php.yahu.ui.module.usercenter.personalwallet.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvarix.yahu.R;

public class MainAccountBalTopView_ViewBinding implements Unbinder {
  /**
   * Serves as the bound flag; unbind sets it to null.
   */
  public MainAccountBalTopView target;

  public View accountTitleTv;

  public View accountBalTv;

  public View returnToMainTv;

  public MainAccountBalTopView_ViewBinding(final MainAccountBalTopView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description names the field and method for
    // that error.
    view = Utils.findRequiredView(source, R.id.main_account_title_tv, "field 'accountTitleTv' and method 'onClick'");
    target.accountTitleTv = Utils.castView(view, R.id.main_account_title_tv, "field 'accountTitleTv'", TextView.class);
    accountTitleTv = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_account_balance_tv, "field 'accountBalTv' and method 'onClick'");
    target.accountBalTv = Utils.castView(view, R.id.main_account_balance_tv, "field 'accountBalTv'", TextView.class);
    accountBalTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.transfer_return_to_main_tv, "field 'returnToMainTv' and method 'onClick'");
    target.returnToMainTv = Utils.castView(view, R.id.transfer_return_to_main_tv, "field 'returnToMainTv'", TextView.class);
    returnToMainTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainAccountBalTopView target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accountTitleTv = null;
    target.accountBalTv = null;
    target.returnToMainTv = null;

    // Clearing the listeners matters because each anonymous listener holds the target, and the
    // view would otherwise keep it reachable.
    accountTitleTv.setOnClickListener(null);
    accountTitleTv = null;
    accountBalTv.setOnClickListener(null);
    accountBalTv = null;
    returnToMainTv.setOnClickListener(null);
    returnToMainTv = null;
  }
}

/*
 * Binds four required views in ExclusiveDepositRedReceiveFragment's layout to the fragment's
 * onClick, and undoes this on unbind. The constructor finds each id in the source view, keeps the
 * view in a field and sets a debouncing listener that forwards the clicked view to target.onClick.
 * The fragment therefore tells the buttons apart by the view it receives. unbind may run only
 * once: it clears target, then removes each listener and drops each view.
 */
package com.welvarix.php.yahu.ui.module.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvarix.yahu.R;

public final class ExclusiveDepositRedReceiveFragment_ViewBinding implements Unbinder {
  public ExclusiveDepositRedReceiveFragment target;

  public View tvClosed;

  public View tvIKnow;

  public View tvGo;

  public View btContactOnlineCustomer;

  public ExclusiveDepositRedReceiveFragment_ViewBinding(
      final ExclusiveDepositRedReceiveFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, so a layout missing any of the four ids fails
    // at bind time rather than at click time.
    view = Utils.findRequiredView(source, R.id.tv_closed, "method 'onClick'");
    tvClosed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_i_know, "method 'onClick'");
    tvIKnow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go, "method 'onClick'");
    tvGo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_contact_online_customer, "method 'onClick'");
    btContactOnlineCustomer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // target also acts as the bound flag, so a second unbind throws here.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    tvClosed.setOnClickListener(null);
    tvClosed = null;
    tvIKnow.setOnClickListener(null);
    tvIKnow = null;
    tvGo.setOnClickListener(null);
    tvGo = null;
    btContactOnlineCustomer.setOnClickListener(null);
    btContactOnlineCustomer = null;
  }
}

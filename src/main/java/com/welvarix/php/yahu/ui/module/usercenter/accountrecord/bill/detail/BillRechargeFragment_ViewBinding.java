/*
 * Binds three BillRechargeFragment views (copy, online and the btn_un_use button) to onViewClick
 * through debounced ButterKnife listeners, after the base title bindings. unbind() clears all
 * three listeners and fields, then calls the base unbind.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bill.detail;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvarix.php.yahu.ui.base.BaseTitleFragment_ViewBinding;
import com.welvarix.yahu.R;

public final class BillRechargeFragment_ViewBinding extends BaseTitleFragment_ViewBinding {
  public BillRechargeFragment target;

  public View copyView;

  public View onlineView;

  public View unuseView;

  public BillRechargeFragment_ViewBinding(final BillRechargeFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onViewClick'");
    copyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sc_online, "method 'onViewClick'");
    onlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    // The un-use button shares the same onViewClick handler as the other two views, so the handler
    // must branch on the clicked view.
    view = Utils.findRequiredView(source, R.id.btn_un_use, "method 'onViewClick'");
    unuseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // Guards against a double unbind: target is null only after a previous call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    copyView.setOnClickListener(null);
    copyView = null;
    onlineView.setOnClickListener(null);
    onlineView = null;
    unuseView.setOnClickListener(null);
    unuseView = null;

    // Base bindings are released last, after the three views here.
    super.unbind();
  }
}

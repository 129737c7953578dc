/*
 * Binds BillCashOutFragment's copy and online views to its onViewClick handler through
 * ButterKnife, on top of the bindings BaseTitleFragment_ViewBinding sets up. unbind() releases
 * both listeners and references and may be called only once.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bill.detail;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvarix.php.yahu.ui.base.BaseTitleFragment_ViewBinding;
import com.welvarix.yahu.R;

public final class BillCashOutFragment_ViewBinding extends BaseTitleFragment_ViewBinding {
  public BillCashOutFragment target;

  public View copyView;

  public View onlineView;

  public BillCashOutFragment_ViewBinding(final BillCashOutFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the quoted text names the binding in that
    // error.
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
  }

  @Override
  public void unbind() {
    // A null target means unbind already ran, so a second call fails instead of touching cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    copyView.setOnClickListener(null);
    copyView = null;
    onlineView.setOnClickListener(null);
    onlineView = null;

    super.unbind();
  }
}

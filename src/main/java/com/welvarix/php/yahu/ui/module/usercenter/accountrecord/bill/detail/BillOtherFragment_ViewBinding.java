/*
 * Routes clicks on BillOtherFragment's copy and online views to onViewClick through ButterKnife's
 * DebouncingOnClickListener, which drops rapid repeat clicks. The fields keep the views so
 * unbind() can remove those listeners.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bill.detail;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvarix.php.yahu.ui.base.BaseTitleFragment_ViewBinding;
import com.welvarix.yahu.R;

public final class BillOtherFragment_ViewBinding extends BaseTitleFragment_ViewBinding {
  public BillOtherFragment target;

  public View copyView;

  public View onlineView;

  public BillOtherFragment_ViewBinding(final BillOtherFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each view is stored in a field before its listener is set, so unbind() can detach it later.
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
    // Throws on a second unbind, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    copyView.setOnClickListener(null);
    copyView = null;
    onlineView.setOnClickListener(null);
    onlineView = null;

    super.unbind();
  }
}

/*
 * Hooks the tv_copy and tv_sc_online views of BillDiscountFragment to its onViewClick method using
 * ButterKnife debouncing listeners, extending the base title bindings. Calling unbind() a second
 * time throws.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bill.detail;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvarix.php.yahu.ui.base.BaseTitleFragment_ViewBinding;
import com.welvarix.yahu.R;

public final class BillDiscountFragment_ViewBinding extends BaseTitleFragment_ViewBinding {
  public BillDiscountFragment target;

  public View copyView;

  public View onlineView;

  public BillDiscountFragment_ViewBinding(final BillDiscountFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Both clicks go to the same onViewClick, so the fragment has to tell them apart by the
    // clicked view.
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
    // Target is nulled first, so it doubles as the already-unbound marker that guards a repeated
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    copyView.setOnClickListener(null);
    copyView = null;
    onlineView.setOnClickListener(null);
    onlineView = null;

    super.unbind();
  }
}

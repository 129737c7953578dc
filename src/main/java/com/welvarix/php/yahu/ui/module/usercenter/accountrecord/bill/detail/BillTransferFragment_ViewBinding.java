/*
 * Wires two views of the fragment's layout to its onViewClick handler and removes that wiring on
 * unbind. The constructor finds each required view, keeps it in a field and attaches a debouncing
 * click listener. Unbind clears the target, detaches both listeners and drops the view references
 * before running the base binding's unbind.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bill.detail;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvarix.php.yahu.ui.base.BaseTitleFragment_ViewBinding;
import com.welvarix.yahu.R;

public final class BillTransferFragment_ViewBinding extends BaseTitleFragment_ViewBinding {
  public BillTransferFragment target;

  public View copyView;

  public View scOnlineView;

  public BillTransferFragment_ViewBinding(final BillTransferFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws if the layout has no view with this id; the description string names the method that
    // needed it, for the error message.
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onViewClick'");
    copyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sc_online, "method 'onViewClick'");
    scOnlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws here because the first one already set target to null.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    copyView.setOnClickListener(null);
    copyView = null;
    scOnlineView.setOnClickListener(null);
    scOnlineView = null;

    super.unbind();
  }
}

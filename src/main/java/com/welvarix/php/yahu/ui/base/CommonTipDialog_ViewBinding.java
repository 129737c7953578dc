/*
 * Binds CommonTipDialog's view fields to views found under a source view and sends clicks on the
 * left, right and close views to its click method. The constructor does all the binding at once.
 * unbind undoes it, setting the dialog's fields and the click listeners to null, and may be called
 * only once.
 */
package com.welvarix.php.yahu.ui.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvarix.yahu.R;

public class CommonTipDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null target means the bindings have already been released.
   */
  public CommonTipDialog target;

  /**
   * Each of the three clickable views is kept so unbind can remove its click listener.
   */
  public View leftView;

  public View rightView;

  public View closeView;

  public CommonTipDialog_ViewBinding(CommonTipDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has another type,
    // so the layout must contain all six ids.
    target.statusIv = Utils.findRequiredViewAsType(source, R.id.status_iv, "field 'statusIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'contentTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'leftTv' and method 'click'");
    target.leftTv = Utils.castView(view, R.id.tv_left, "field 'leftTv'", TextView.class);
    leftView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap reaches click only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'rightTv' and method 'click'");
    target.rightTv = Utils.castView(view, R.id.tv_right, "field 'rightTv'", TextView.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'click'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    CommonTipDialog target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusIv = null;
    target.titleTv = null;
    target.contentTv = null;
    target.leftTv = null;
    target.rightTv = null;
    target.ivClose = null;

    leftView.setOnClickListener(null);
    leftView = null;
    rightView.setOnClickListener(null);
    rightView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}

/*
 * Connects TransferSelectInputPlatView to its layout. It finds each required view by id and
 * assigns the view's fields. Taps on the two platform labels, the "all" button and the swap icon
 * go to the view's onClick, and text changes in the amount field go to its onTextChanged.
 * References to each wired view and to the text watcher are kept so unbind can detach them.
 */
package com.welvarix.php.yahu.ui.module.usercenter.personalwallet.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvarix.yahu.R;

public class TransferSelectInputPlatView_ViewBinding implements Unbinder {
  /**
   * Serves as the bound flag; unbind sets it to null, and a second unbind throws.
   */
  public TransferSelectInputPlatView target;

  public View sourcePlatView;

  public View targetPlatView;

  public View inputView;

  /**
   * Kept so unbind can remove this exact watcher from the amount field.
   */
  public TextWatcher inputWatcher;

  public View allView;

  public View replacePlatView;

  public TransferSelectInputPlatView_ViewBinding(final TransferSelectInputPlatView target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.transfer_source_plat_tv, "field 'sourcePlatTv' and method 'onClick'");
    target.sourcePlatTv = Utils.castView(view, R.id.transfer_source_plat_tv, "field 'sourcePlatTv'", TextView.class);
    sourcePlatView = view;
    // The debouncing listener ignores a repeat tap that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.transfer_target_plat_tv, "field 'targetPlatTv' and method 'onClick'");
    target.targetPlatTv = Utils.castView(view, R.id.transfer_target_plat_tv, "field 'targetPlatTv'", TextView.class);
    targetPlatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The balance labels have no handlers, so they are only looked up and cast.
    target.sourceBalanceTv = Utils.findRequiredViewAsType(source, R.id.transfer_source_balance_tv, "field 'sourceBalanceTv'", TextView.class);
    target.targetBalanceTv = Utils.findRequiredViewAsType(source, R.id.transfer_target_balance_tv, "field 'targetBalanceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.transfer_input_bal_cet, "field 'inputBalanceCet' and method 'onTextChanged'");
    target.inputBalanceCet = Utils.castView(view, R.id.transfer_input_bal_cet, "field 'inputBalanceCet'", EditText.class);
    inputView = view;
    // Only onTextChanged forwards to the view; the before and after callbacks do nothing.
    inputWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // The text of an EditText is an Editable, so the cast works; this also fires for text set
        // in code, such as setText("").
        target.onTextChanged(Utils.castParam(p0, "onTextChanged", 0, "onTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(inputWatcher);
    view = Utils.findRequiredView(source, R.id.transfer_all_tv, "field 'allTv' and method 'onClick'");
    target.allTv = Utils.castView(view, R.id.transfer_all_tv, "field 'allTv'", TextView.class);
    allView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The underline is kept as a plain View, because it only has its background color changed.
    target.errorUlView = Utils.findRequiredView(source, R.id.transfer_input_error_underline_view, "field 'errorUlView'");
    target.inputErrorTv = Utils.findRequiredViewAsType(source, R.id.transfer_input_error_tip_tv, "field 'inputErrorTv'", TextView.class);
    // The swap icon has no field on the view, only a click handler.
    view = Utils.findRequiredView(source, R.id.transfer_replace_plat_iv, "method 'onClick'");
    replacePlatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TransferSelectInputPlatView target = this.target;
    // Reading the target into a local first lets the stored reference be cleared before the fields
    // are reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sourcePlatTv = null;
    target.targetPlatTv = null;
    target.sourceBalanceTv = null;
    target.targetBalanceTv = null;
    target.inputBalanceCet = null;
    target.allTv = null;
    target.errorUlView = null;
    target.inputErrorTv = null;

    sourcePlatView.setOnClickListener(null);
    sourcePlatView = null;
    targetPlatView.setOnClickListener(null);
    targetPlatView = null;
    ((TextView) inputView).removeTextChangedListener(inputWatcher);
    inputWatcher = null;
    inputView = null;
    allView.setOnClickListener(null);
    allView = null;
    replacePlatView.setOnClickListener(null);
    replacePlatView = null;
  }
}

/*
 * Puts the four child views of BonusTransferInputView into its fields and sends text changes and
 * clicks to its methods. The constructor throws if a required view is missing or has the wrong
 * type. It keeps the edit text and the all button so that unbind can detach their listeners later.
 * unbind clears the fields and removes both listeners, and it may be called only once.
 */
package com.welvarix.php.yahu.ui.module.usercenter.everydaygift.bonustransferout.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvarix.php.yahu.ui.widget.ClearableEditText;
import com.welvarix.yahu.R;

public class BonusTransferInputView_ViewBinding implements Unbinder {
  public BonusTransferInputView target;

  public View inputBalanceView;

  public TextWatcher textWatcher;

  public View allTvView;

  public BonusTransferInputView_ViewBinding(final BonusTransferInputView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bonus_input_bal_cet, "field 'inputBalanceCet' and method 'onTextChanged'");
    target.inputBalanceCet = Utils.castView(view, R.id.bonus_input_bal_cet, "field 'inputBalanceCet'", ClearableEditText.class);
    inputBalanceView = view;
    // Only onTextChanged is forwarded. The before and after callbacks do nothing.
    textWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // The CharSequence is cast to Editable before it reaches the view's handler.
        target.onTextChanged(Utils.castParam(p0, "onTextChanged", 0, "onTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(textWatcher);
    view = Utils.findRequiredView(source, R.id.bonus_all_tv, "field 'allTv' and method 'onClick'");
    target.allTv = Utils.castView(view, R.id.bonus_all_tv, "field 'allTv'", TextView.class);
    allTvView = view;
    // The debouncing listener ignores clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.errorUlView = Utils.findRequiredView(source, R.id.bonus_input_error_underline_view, "field 'errorUlView'");
    target.inputErrorTv = Utils.findRequiredViewAsType(source, R.id.bonus_input_error_tip_tv, "field 'inputErrorTv'", TextView.class);
  }

  @Override
  public void unbind() {
    BonusTransferInputView target = this.target;
    // target is cleared below, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputBalanceCet = null;
    target.allTv = null;
    target.errorUlView = null;
    target.inputErrorTv = null;

    ((TextView) inputBalanceView).removeTextChangedListener(textWatcher);
    textWatcher = null;
    inputBalanceView = null;
    allTvView.setOnClickListener(null);
    allTvView = null;
  }
}

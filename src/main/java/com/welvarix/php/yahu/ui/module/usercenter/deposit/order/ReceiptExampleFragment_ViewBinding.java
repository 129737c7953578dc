/*
 * Binds five views from the fragment's layout into ReceiptExampleFragment fields on construction,
 * after the parent binding, and nulls them again in unbind before delegating to the parent.
 */
package com.welvarix.php.yahu.ui.module.usercenter.deposit.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.welvarix.php.yahu.ui.base.BaseTitleFragment_ViewBinding;
import com.welvarix.yahu.R;

public final class ReceiptExampleFragment_ViewBinding extends BaseTitleFragment_ViewBinding {
  public ReceiptExampleFragment target;

  public ReceiptExampleFragment_ViewBinding(ReceiptExampleFragment target, View source) {
    super(target, source);
    this.target = target;

    // Optional lookups leave a field null when the layout lacks that id, instead of throwing.
    target.rg = Utils.findOptionalViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.ivTitle = Utils.findOptionalViewAsType(source, R.id.iv_title, "field 'ivTitle'", ImageView.class);
    target.ivReception = Utils.findOptionalViewAsType(source, R.id.iv_reception, "field 'ivReception'", ImageView.class);
    // The rvWrongSimple field is bound to the view with id vp_wrong_simple and typed as a
    // RecyclerView.
    target.rvWrongSimple = Utils.findOptionalViewAsType(source, R.id.vp_wrong_simple, "field 'rvWrongSimple'", RecyclerView.class);
    target.llIndicator = Utils.findOptionalViewAsType(source, R.id.ll_indicator, "field 'llIndicator'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ReceiptExampleFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rg = null;
    target.ivTitle = null;
    target.ivReception = null;
    target.rvWrongSimple = null;
    target.llIndicator = null;

    // The parent unbind runs last, after this class's fields are cleared.
    super.unbind();
  }
}

/*
 * Wires CountTimerView's eight TextView fields by looking up each resource id in a source view.
 * unbind() nulls those fields again. The one-argument constructor uses the view itself as the
 * source, matching the ButterKnife.bind(this) call in CountTimerView's constructor.
 */
package com.welvarix.php.yahu.ui.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvarix.yahu.R;

public class CountTimerView_ViewBinding implements Unbinder {
  private CountTimerView target;

  public CountTimerView_ViewBinding(CountTimerView target) {
    this(target, target);
  }

  public CountTimerView_ViewBinding(CountTimerView target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing from the inflated layout or is not a TextView, so
    // layout and field types must stay in step.
    target.mDay1 = Utils.findRequiredViewAsType(source, R.id.day_1, "field 'mDay1'", TextView.class);
    target.mDay2 = Utils.findRequiredViewAsType(source, R.id.day_2, "field 'mDay2'", TextView.class);
    target.mHour1 = Utils.findRequiredViewAsType(source, R.id.hour_1, "field 'mHour1'", TextView.class);
    target.mHour2 = Utils.findRequiredViewAsType(source, R.id.hour_2, "field 'mHour2'", TextView.class);
    target.mSecond1 = Utils.findRequiredViewAsType(source, R.id.second_1, "field 'mSecond1'", TextView.class);
    target.mSecond2 = Utils.findRequiredViewAsType(source, R.id.second_2, "field 'mSecond2'", TextView.class);
    target.mDivide1 = Utils.findRequiredViewAsType(source, R.id.divide_1, "field 'mDivide1'", TextView.class);
    target.mDivide2 = Utils.findRequiredViewAsType(source, R.id.divide_2, "field 'mDivide2'", TextView.class);
  }

  @Override
  public void unbind() {
    CountTimerView target = this.target;
    // The target is cleared before the fields, so a second unbind() always throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDay1 = null;
    target.mDay2 = null;
    target.mHour1 = null;
    target.mHour2 = null;
    target.mSecond1 = null;
    target.mSecond2 = null;
    target.mDivide1 = null;
    target.mDivide2 = null;
  }
}

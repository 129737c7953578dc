/*
 * Builds a vertical calendar widget: a fixed row of seven weekday labels on top, then a container
 * that receives a single MonthSignView once month sign-in data arrives. The constructor adds the
 * header before the container, and that call order fixes their order on screen. A today date is
 * stored separately through setToday and read back through getToday.
 */
package com.welvarix.php.yahu.ui.widget.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvarix.php.yahu.ui.widget.calendarview.model.MonthSignData;
import com.welvarix.yahu.R;

import java.util.Date;

public class SignCalendar extends LinearLayout {
  LinearLayout dateContainer;
  private Context mContext;
  private MonthSignView monthSignView = null ;
  private Date today;

  public SignCalendar(Context context) {
    this(context, null);
  }

  public SignCalendar(Context context, AttributeSet attrs) {
    super(context, attrs);
    mContext = context;
    setOrientation(LinearLayout.VERTICAL);
    initWeekdays();
    initDatePager();
  }

  private void initDatePager() {
    dateContainer = new LinearLayout(mContext);
    LinearLayout.LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    dateContainer.setLayoutParams(params);
    dateContainer.setBackgroundColor(Color.TRANSPARENT);
    addView(dateContainer);
  }

  private void initWeekdays() {
    LinearLayout row = new LinearLayout(getContext());
    row.setOrientation(HORIZONTAL);
    row.setBackgroundColor(Color.TRANSPARENT);
    LinearLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    // The MATCH_PARENT height set just above is replaced with a fixed dimension, so the header row
    // does not fill the whole calendar height.
    layoutParams.height =  (int) mContext.getResources().getDimension(R.dimen.cal_weekdays_height);
    row.setLayoutParams(layoutParams);

    // The array must hold at least seven entries, because the loop reads indexes 0 to 6 without
    // checking its length.
    String[] weekdays = getResources().getStringArray(R.array.cal_weekdays);
    for (int i = 0; i < 7; i++) {
      TextView weekday = new TextView(getContext());
      weekday.setGravity(Gravity.CENTER);
      weekday.setText(weekdays[i]);
      weekday.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
      weekday.setTextColor(getContext().getResources().getColor(R.color.cal_weekdays_text));
      // Zero width with weight 1 splits the row evenly into seven equal columns.
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f);
      weekday.setLayoutParams(params);
      row.addView(weekday);
    }
    addView(row);
  }

  public Date getToday() {
    return today;
  }

  public void setSignDatas(MonthSignData signDatas) {
    // The month view is created and attached only on the first call, and later calls reuse it and
    // just push new data into it.
    if(monthSignView == null) {
      monthSignView = new MonthSignView(mContext);
      dateContainer.addView(monthSignView);
    }
    monthSignView.setSignCalendar(this);
    monthSignView.setMonthSignData(signDatas);
  }

  public void setToday(Date today) {
    this.today = today;
  }

}

/*
 * Holds one month's sign-in state and answers per-day questions for rendering: whether a date is
 * signed, whether it lies inside the signed span, and what reward amount to show. Every query
 * first rejects dates outside the stored year and month. The year is compared as
 * Date.getYear()+1900 and the month as the zero-based Date.getMonth(), so mMonth must also be
 * zero-based. Signed dates and reward entries are set by the caller and only read here.
 */
package com.welvarix.php.yahu.ui.widget.calendarview.model;

import android.util.Log;

import com.welvarix.php.yahu.data.source.entity.usercenter.CheckDay;
import com.welvarix.php.yahu.ui.widget.calendarview.util.DateUtil;

import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

public class MonthSignData {

  private int mYear;

  private int mMonth;

  private int mDay;

  private Date today;

  private LinkedHashSet<Date> signDates;

  private List<CheckDay> calendarData;

  public int getYear() {
    return mYear;
  }

  public void setYear(final int year) {
    mYear = year;
  }

  public int getMonth() {
    return mMonth;
  }

  public void setMonth(final int month) {
    mMonth = month;
  }

  public int getDay() {
    return mDay;
  }

  public void setDay(final int day) {
    mDay = day;
  }

  public Date getToday() {
    return today;
  }

  public void setToday(Date today) {
    this.today = today;
  }

  public LinkedHashSet<Date> getSignDates() {
    return signDates;
  }

  public void setSignDates(LinkedHashSet<Date> signDates) {
    this.signDates = signDates;
  }

  /**
   * For any in-month date, signDates must already be set. The method scans the whole set and
   * returns true on the first entry that DateUtil.compareDateDay reports as 0.
   */
  public boolean isDaySigned(Date d) {
    if (d.getYear() + 1900 != mYear || d.getMonth() != mMonth) {
      return false;
    }
    Iterator<Date> iter = signDates.iterator();
    while (iter.hasNext()) {
      Date temp = iter.next();
      if (DateUtil.compareDateDay(temp, d) == 0) {
        return true;
      }
    }
    return false;
  }

  public boolean isBetweenSignedDays(Date d) {
    if (d.getYear() + 1900 != mYear || d.getMonth() != mMonth) {
      return false;
    }
    if (signDates.size() <= 1)
      return false;
    // hasSmaller is taken only from the first date in the set's insertion order. hasBigger ends up
    // reflecting only the last date the second loop visits, because each pass overwrites it.
    Iterator<Date> iter = signDates.iterator();
    boolean hasSmaller = false;
    while (iter.hasNext()) {
      Date temp = iter.next();
      hasSmaller = DateUtil.compareDateDay(d, temp) == 1;
      break;
    }

    // compare against the last signed date
    boolean hasBigger = false;
    while (iter.hasNext()) {
      Date temp = iter.next();
      hasBigger = DateUtil.compareDateDay(d, temp) == -1;
    }

    return hasSmaller && hasBigger;
  }

  public List<CheckDay> getCalendarData() {
    return calendarData;
  }

  public void setCalendarData(List<CheckDay> calendarData) {
    this.calendarData = calendarData;
  }

  public String getDayReward(Date d) {
    // 首先确保日期在当前月份范围内
    if (d.getYear() + 1900 != mYear || d.getMonth() != mMonth) {
      return null;
    }

    if (calendarData != null) {
      // The day of month is turned into text without padding, so 5 becomes "5", and only a
      // CheckDay whose one field is exactly "5" matches.
      String dateStr = String.valueOf(d.getDate());
      Log.d("MonthSignData", "查找日期: " + dateStr + ", 日历数据大小: " + calendarData.size());

      // The first matching entry decides the result, so any later entry for the same day is
      // ignored.
      for (CheckDay checkDay : calendarData) {
        Log.d("MonthSignData", "检查 CheckDay: one=" + checkDay.getOne() + ", amount=" + checkDay.getAmount());

        // 精确匹配日期
        if (checkDay.getOne().equals(dateStr)) {
          // 检查null、空字符串和"0"值
          if (checkDay.getAmount() != null && !checkDay.getAmount().isEmpty() && !checkDay.getAmount().equals("0")) {
            Log.d("MonthSignData", "找到有效奖励: " + checkDay.getAmount());
            return checkDay.getAmount();
          } else {
            Log.d("MonthSignData", "金额为0或空，不显示小金豆");
            return null; // 显式返回null，确保不显示小金豆
          }
        }
      }
      Log.d("MonthSignData", "未找到匹配的日期数据");
    } else {
      Log.d("MonthSignData", "calendarData 为 null");
    }

    return null;
  }


}

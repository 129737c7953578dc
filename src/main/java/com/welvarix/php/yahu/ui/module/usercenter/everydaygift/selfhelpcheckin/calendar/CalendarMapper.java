/*
 * Turns a "year-month-day" string plus a list of day-of-month strings into a MonthSignData for the
 * calendar view. The month is stored zero-based, today and every signed day become Date objects in
 * the same month, and the calendar entries are attached as given. Input such as "2024-05-17" with
 * days "3", "17" yields year 2024, month 4, day 17 and two sign dates. A date with fewer than
 * three dash-separated parts, or any non-numeric part, throws before anything is returned.
 */
package com.welvarix.php.yahu.ui.module.usercenter.everydaygift.selfhelpcheckin.calendar;

import com.welvarix.php.yahu.data.source.entity.usercenter.CheckDay;
import com.welvarix.php.yahu.ui.widget.calendarview.model.MonthSignData;

import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;

public class CalendarMapper {


    /**
     *
     * @param date 日期
     * @param signDays 绑定签到的日
     * @param calendarData 日历数据
     * @return MonthSignData
     */
    public static MonthSignData toMonthSignData(String date, List<String> signDays,List<CheckDay> calendarData) {
        MonthSignData data = new MonthSignData();

        // 解析 date 字符串中的年月日
        String[] parts = date.split("-");
        String year = parts[0];
        String month = parts[1];
        String day = parts[2];

        int y = Integer.parseInt(year);
        // For "05" m becomes 4; the same m is reused for every sign date, so all of them fall in
        // the month of date.
        int m = Integer.parseInt(month) - 1; // 注意：Java Calendar 月是从 0 开始的
        int d = Integer.parseInt(day);

        data.setYear(y);
        data.setMonth(m);
        data.setDay(d);
        data.setToday(new Date(y - 1900, m, d)); // Date 的年份从 1900 开始

        // LinkedHashSet keeps the order of signDays and drops repeats: "3" given twice yields one
        // Date, since equal dates compare equal.
        LinkedHashSet<Date> signDateSet = new LinkedHashSet<>();
        // A null or empty signDays leaves the set empty rather than null.
        if (signDays != null && !signDays.isEmpty()) {
            for (String dayStr : signDays) {
                int signDay = Integer.parseInt(dayStr);
                Date signDate = new Date(y - 1900, m, signDay);
                signDateSet.add(signDate);
            }
        }

        data.setSignDates(signDateSet);
        data.setCalendarData(calendarData);

        return data;
    }


}

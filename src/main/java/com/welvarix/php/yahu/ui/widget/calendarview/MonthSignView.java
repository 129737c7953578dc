/*
 * Draws one month as a grid of square cells from a MonthSignData. setMonthSignData asks for a new
 * measure and draw. onMeasure sizes the grid from the month's first weekday and its length. onDraw
 * walks the days with the same offset, drawing each day's band or fill, ring, number and reward.
 * firstDay is shared by both passes. SignCalendar is used only to supply today when the data has
 * none.
 */
package com.welvarix.php.yahu.ui.widget.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.View;

import com.welvarix.php.yahu.ui.widget.calendarview.model.MonthSignData;

import java.util.Calendar;
import java.util.Date;

/**
 * The days of one month in seven columns, Sunday first, under SignCalendar's weekday row: signed
 * days filled, days between the first and last signed day banded, today ringed, and a day's
 * reward amount under its number.
 */
public class MonthSignView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int signedColor = Color.parseColor("#c8a96f");
    private final int betweenColor = Color.parseColor("#33c8a96f");
    private final int textColor = Color.parseColor("#453444");
    private SignCalendar signCalendar;
    private MonthSignData monthSignData;

    public MonthSignView(Context context) {
        super(context);
    }

    public void setSignCalendar(SignCalendar signCalendar) {
        this.signCalendar = signCalendar;
    }

    public void setMonthSignData(MonthSignData monthSignData) {
        this.monthSignData = monthSignData;
        requestLayout();
        invalidate();
    }

    private Calendar firstDay() {
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time and any leftover fields, so the Calendar holds only the
        // given year, the zero-based month (as Calendar.MONTH expects) and day 1 at midnight.
        calendar.clear();
        calendar.set(monthSignData.getYear(), monthSignData.getMonth(), 1);
        return calendar;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int rows = 0;
        if (monthSignData != null) {
            Calendar first = firstDay();
            // offset is the number of empty cells before day 1, because DAY_OF_WEEK counts from
            // SUNDAY = 1. Example: a 31-day month starting on Wednesday (4) has offset 3 and needs
            // (3 + 31 + 6) / 7 = 5 rows.
            int offset = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
            rows = (offset + first.getActualMaximum(Calendar.DAY_OF_MONTH) + 6) / 7;
        }
        // Each cell is width / 7 square. With no data the height is 0.
        setMeasuredDimension(width, rows * (width / 7));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (monthSignData == null) {
            return;
        }
        Calendar day = firstDay();
        int offset = day.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int days = day.getActualMaximum(Calendar.DAY_OF_MONTH);
        float cell = getWidth() / 7f;
        // The ring for today uses the data's date first, then the calendar's; with neither, no day
        // is ringed.
        Date today = monthSignData.getToday() != null ? monthSignData.getToday()
                : signCalendar != null ? signCalendar.getToday() : null;
        for (int d = 1; d <= days; d++) {
            day.set(Calendar.DAY_OF_MONTH, d);
            Date date = day.getTime();
            // index is the cell number, counted row by row. Example: day 1 with offset 3 falls in
            // column 3 of row 0.
            int index = offset + d - 1;
            float cx = (index % 7) * cell + cell / 2f;
            float cy = (index / 7) * cell + cell / 2f;
            float radius = cell * 0.4f;
            // A signed day gets a full circle, and that takes precedence over the between-days
            // band.
            boolean signed = monthSignData.getSignDates() != null && monthSignData.isDaySigned(date);
            if (signed) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(signedColor);
                canvas.drawCircle(cx, cy, radius, paint);
            } else if (monthSignData.getSignDates() != null && monthSignData.isBetweenSignedDays(date)) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(betweenColor);
                // The band spans the whole cell width, so neighbouring banded days join into one
                // strip.
                canvas.drawRect(new RectF(cx - cell / 2f, cy - radius, cx + cell / 2f, cy + radius), paint);
            }
            // The ring is a stroke drawn over any fill, so today stays visible whether signed or
            // not.
            if (today != null && isSameDay(date, today)) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(sp(1));
                paint.setColor(signedColor);
                canvas.drawCircle(cx, cy, radius, paint);
            }
            paint.setStyle(Paint.Style.FILL);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setColor(signed ? Color.WHITE : textColor);
            paint.setTextSize(sp(14));
            // The day number's baseline is the cell centre. The reward sits 11sp lower and is
            // skipped when getDayReward returns null.
            canvas.drawText(String.valueOf(d), cx, cy, paint);
            String reward = monthSignData.getDayReward(date);
            if (reward != null) {
                paint.setTextSize(sp(9));
                canvas.drawText(reward, cx, cy + sp(11), paint);
            }
        }
    }

    /**
     * Compares year, month and day of month in local time, ignoring the time of day.
     */
    private static boolean isSameDay(Date a, Date b) {
        return a.getYear() == b.getYear() && a.getMonth() == b.getMonth() && a.getDate() == b.getDate();
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }
}

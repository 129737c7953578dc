// Stand-in for ando's TimePickerView (ando.widget.pickerview, not served by any registry), written
// from the app's calls: wheels for the date fields the type turns on (year, month, day, hour,
// minute, second), kept within the range and starting at the set date, inside the custom layout
// (in its view with id "timepicker" if it has one, else below it). returnData() gives the wheels'
// date to the OnTimeSelectListener; the layout's own buttons call it and dismiss().
package ando.widget.pickerview.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import ando.widget.pickerview.adapter.ArrayWheelAdapter;
import ando.widget.wheelview.WheelView;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final WheelView[] wheels = new WheelView[6];
    private final List<List<Integer>> values = new ArrayList<>();
    private final Calendar selected = Calendar.getInstance();
    private View customView;

    public TimePickerView(PickerOptions options) {
        super(options);
        for (int i = 0; i < 6; i++) values.add(new ArrayList<>());
        LinearLayout content = new LinearLayout(options.context);
        content.setOrientation(LinearLayout.VERTICAL);
        LinearLayout wheelRow = new LinearLayout(options.context);
        wheelRow.setOrientation(LinearLayout.HORIZONTAL);
        ViewGroup wheelParent = wheelRow;
        if (options.layoutRes != 0) {
            customView = LayoutInflater.from(options.context).inflate(options.layoutRes, content, false);
            content.addView(customView);
            View slot = findByName(customView, "timepicker");
            if (slot instanceof ViewGroup) {
                wheelParent = (ViewGroup) slot;
                if (slot instanceof LinearLayout) ((LinearLayout) slot).setOrientation(LinearLayout.HORIZONTAL);
            } else {
                content.addView(wheelRow);
            }
        } else {
            content.addView(wheelRow);
        }
        for (int i = 0; i < 6; i++) {
            WheelView wheel = new WheelView(options.context);
            wheel.setCyclic(false);
            wheel.setTextSize(options.contentTextSize * options.context.getResources().getDisplayMetrics().scaledDensity);
            wheel.setTextColorCenter(options.textColorCenter);
            wheel.setTextColorOut(options.textColorOut);
            wheel.setDividerColor(options.dividerColor);
            wheel.setLineSpacingMultiplier(options.lineSpacingMultiplier);
            if (options.labels[i] != null && !options.labels[i].isEmpty()) wheel.setLabel(options.labels[i]);
            wheel.setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
            final int field = i;
            wheel.setOnItemSelectedListener(index -> onWheelChanged(field));
            wheels[i] = wheel;
            wheelParent.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        contentContainer.addView(content);
        if (customView != null && options.customListener != null) options.customListener.customLayout(customView);
        setDate(options.date != null ? options.date : Calendar.getInstance());
    }

    private Calendar start() {
        if (options.startDate != null) return options.startDate;
        Calendar c = Calendar.getInstance();
        c.set(1900, 0, 1, 0, 0, 0);
        return c;
    }

    private Calendar end() {
        if (options.endDate != null) return options.endDate;
        Calendar c = Calendar.getInstance();
        c.set(2100, 11, 31, 23, 59, 59);
        return c;
    }

    /** Moves the wheels to [date] (kept within the range). */
    public void setDate(Calendar date) {
        selected.setTimeInMillis(date.getTimeInMillis());
        if (selected.before(start())) selected.setTimeInMillis(start().getTimeInMillis());
        if (selected.after(end())) selected.setTimeInMillis(end().getTimeInMillis());
        refill(0);
    }

    /** Rebuilds the wheels from field [from] on, so each offers only dates within the range. */
    private void refill(int from) {
        Calendar start = start();
        Calendar end = end();
        for (int i = from; i < 6; i++) {
            int field = FIELDS[i];
            boolean atStart = true;
            boolean atEnd = true;
            for (int j = 0; j < i; j++) {
                atStart &= selected.get(FIELDS[j]) == start.get(FIELDS[j]);
                atEnd &= selected.get(FIELDS[j]) == end.get(FIELDS[j]);
            }
            int min = atStart ? start.get(field) : selected.getActualMinimum(field);
            int max = atEnd ? end.get(field) : selected.getActualMaximum(field);
            List<Integer> list = values.get(i);
            list.clear();
            for (int v = min; v <= max; v++) list.add(v);
            int value = Math.max(min, Math.min(max, selected.get(field)));
            selected.set(field, value);
            List<Integer> shown = new ArrayList<>();
            for (Integer v : list) shown.add(field == Calendar.MONTH ? v + 1 : v);
            wheels[i].setAdapter(new ArrayWheelAdapter<>(shown));
            wheels[i].setCurrentItem(value - min);
        }
    }

    private void onWheelChanged(int index) {
        List<Integer> list = values.get(index);
        int item = wheels[index].getCurrentItem();
        if (item >= 0 && item < list.size()) {
            // A new year or month keeps the day where it can (31 March to February gives 28 or 29).
            int day = selected.get(Calendar.DAY_OF_MONTH);
            selected.set(Calendar.DAY_OF_MONTH, 1);
            selected.set(FIELDS[index], list.get(item));
            if (FIELDS[index] != Calendar.DAY_OF_MONTH) {
                selected.set(Calendar.DAY_OF_MONTH, Math.min(day, selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
            }
        }
        if (index < 5) refill(index + 1);
        if (options.timeSelectChangeListener != null) {
            options.timeSelectChangeListener.onTimeSelectChanged(selected.getTime());
        }
    }

    /** Gives the chosen date to the OnTimeSelectListener. */
    public void returnData() {
        if (options.timeSelectListener != null) {
            options.timeSelectListener.onTimeSelect(selected.getTime(), customView);
        }
    }
}

// Stand-in for ando pickerview (ando.widget, not served by any registry): told the date each time
// a wheel of a TimePickerView moves.
package ando.widget.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}

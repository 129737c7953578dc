// Stand-in for ando pickerview (ando.widget, not served by any registry): given the date a
// TimePickerView returns.
package ando.widget.pickerview.listener;

import android.view.View;
import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}

// Stand-in for ando pickerview (ando.widget, not served by any registry): what a picker builder
// sets, handed to the picker it builds.
package ando.widget.pickerview.view;

import android.content.Context;
import android.view.ViewGroup;
import java.util.Calendar;
import ando.widget.pickerview.listener.CustomListener;
import ando.widget.pickerview.listener.OnOptionsSelectListener;
import ando.widget.pickerview.listener.OnTimeSelectChangeListener;
import ando.widget.pickerview.listener.OnTimeSelectListener;

public class PickerOptions {
    public Context context;
    public OnTimeSelectListener timeSelectListener;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectChangeListener timeSelectChangeListener;
    public boolean isDialog;
    public boolean cancelable = true;
    public int[] textXOffsets = {0, 0, 0, 0, 0, 0};
    public int layoutRes;
    public CustomListener customListener;
    public ViewGroup decorView;
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public boolean[] type = {true, true, true, false, false, false};
    public String[] labels = {"", "", "", "", "", ""};
    public boolean centerLabel = true;
    public int contentTextSize = 18;
    public int textColorCenter = 0xFF2A2A2A;
    public int textColorOut = 0xFFA8A8A8;
    public int dividerColor = 0xFFD5D5D5;
    public int bgColor = 0xFFFFFFFF;
    public int titleBgColor = 0xFFF5F5F5;
    public float lineSpacingMultiplier = 1.6f;
    public String submitText = "OK";
    public String cancelText = "Cancel";
    public int submitColor = 0xFF057DFF;
    public int cancelColor = 0xFF057DFF;
    public int subCalSize = 17;
}

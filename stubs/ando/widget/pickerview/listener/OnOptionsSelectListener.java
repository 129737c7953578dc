// Stand-in for ando pickerview (ando.widget, not served by any registry): given the three option
// indexes an OptionsPickerView returns.
package ando.widget.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}

// Stand-in for ando pickerview (ando.widget, not served by any registry): given the view inflated
// from a picker's custom layout, to find its buttons.
package ando.widget.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}

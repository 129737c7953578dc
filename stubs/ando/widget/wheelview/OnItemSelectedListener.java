// Stand-in for ando wheelview (ando.widget, not served by any registry): told the index a
// WheelView settles on.
package ando.widget.wheelview;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}

// Stand-in for ando wheelview (ando.widget, not served by any registry): an item that gives the
// text a wheel shows for it.
package ando.widget.wheelview;

public interface IPickerViewData {
    String getPickerViewText();
}

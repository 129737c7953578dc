// Stand-in for ando wheelview (ando.widget, not served by any registry): the items of a WheelView.
package ando.widget.wheelview;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T item);
}

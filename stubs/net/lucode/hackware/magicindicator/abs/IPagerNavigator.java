// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served by any registry): the
// view a MagicIndicator shows, told of attach/detach, data changes and the pager's movements.
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {
    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    void notifyDataSetChanged();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}

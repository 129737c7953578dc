// Stand-in for AndroidAutoSize's CustomAdapt (me.jessyan.autosize, not served by any registry): a
// page's own design size (dp) and whether it is a width or a height. The stand-in adapts nothing.
package me.jessyan.autosize.internal;

public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}

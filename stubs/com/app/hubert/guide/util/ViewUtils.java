// Stand-in for NewbieGuide's view helper (com.app.hubert.guide, not served by any registry),
// written from the tree's HighlightView: a(container, child) is the child's rect in the
// container's coordinates, from their positions in the window.
package com.app.hubert.guide.util;

import android.graphics.Rect;
import android.view.View;

public class ViewUtils {

    public static Rect a(View container, View child) {
        int[] parentPos = new int[2];
        int[] childPos = new int[2];
        container.getLocationInWindow(parentPos);
        child.getLocationInWindow(childPos);
        int left = childPos[0] - parentPos[0];
        int top = childPos[1] - parentPos[1];
        return new Rect(left, top, left + child.getWidth(), top + child.getHeight());
    }
}

// Stand-in for SmartSwipe (com.billy.android.swipe, not served by any registry): b(dp, context) is
// the app's short name for converting dp to px.
package com.billy.android.swipe;

import android.content.Context;

public final class SmartSwipe {
    private SmartSwipe() {
    }

    public static int b(int dp, Context context) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}

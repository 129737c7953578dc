package com.welvarix.php.yahu.ui.widget.gesturelockview;

import android.content.Context;
import android.content.res.Resources;

/**
 * dp to px with the display density of the context (the system's when there is none).
 */
public final class ConvertUtils {

    private ConvertUtils() {
    }

    public static int dp2px(Context context, float dpValue) {
        Resources resources = context != null ? context.getResources() : Resources.getSystem();
        return (int) (dpValue * resources.getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(Context context, int dpValue) {
        return dp2px(context, (float) dpValue);
    }
}

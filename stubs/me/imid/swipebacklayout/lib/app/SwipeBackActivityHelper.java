// Stand-in for SwipeBackLayout's SwipeBackActivityHelper (me.imid.swipebacklayout, not served by
// any registry): makes the SwipeBackLayout in onActivityCreate and wraps the activity's content
// in it in onPostCreate.
package me.imid.swipebacklayout.lib.app;

import android.app.Activity;
import me.imid.swipebacklayout.lib.SwipeBackLayout;

public class SwipeBackActivityHelper {
    private final Activity activity;
    private SwipeBackLayout swipeBackLayout;

    public SwipeBackActivityHelper(Activity activity) {
        this.activity = activity;
    }

    public void onActivityCreate() {
        swipeBackLayout = new SwipeBackLayout(activity);
    }

    public void onPostCreate() {
        if (swipeBackLayout != null && swipeBackLayout.getParent() == null) {
            swipeBackLayout.attachToActivity(activity);
        }
    }

    public SwipeBackLayout getSwipeBackLayout() {
        return swipeBackLayout;
    }
}

// Stand-in for GSYVideoPlayer's lock listener (com.shuyu.gsyvideoplayer, not served by any
// registry), written from DynamicDetailFragment's lambda: told the lock button and whether the
// screen is now locked.
package com.shuyu.gsyvideoplayer.listener;

import android.view.View;

public interface LockClickListener {
    void onClick(View view, boolean lock);
}

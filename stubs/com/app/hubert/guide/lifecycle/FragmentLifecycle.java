// Stand-in for NewbieGuide's fragment lifecycle listener (com.app.hubert.guide, not served by any
// registry), written from the tree's V4ListenerFragment, which forwards onDestroy, onDestroyView
// (a), onStart and onStop to it.
package com.app.hubert.guide.lifecycle;

public interface FragmentLifecycle {
    void onStart();

    void onStop();

    void a();

    void onDestroy();
}

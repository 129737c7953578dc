/*
 * Forwards this fragment's start, stop, view-destroy and destroy callbacks to the
 * FragmentLifecycle that E stores in a, each one after the super call; while a is null nothing is
 * forwarded.
 */
package com.app.hubert.guide.lifecycle;

import androidx.fragment.app.Fragment;

import com.app.hubert.guide.util.LogUtil;

/**
 * 把 Fragment 的生命周期回调转发给 FragmentLifecycle
 */
public class V4ListenerFragment extends Fragment {
    public FragmentLifecycle a;

    public void E(FragmentLifecycle lifecycle) {
        this.a = lifecycle;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.a("onDestroy: ");
        if (a != null) {
            a.onDestroy();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (a != null) {
            // View destruction is passed on through the lifecycle's a() method rather than a
            // method named after the callback.
            a.a();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtil.a("onStart: ");
        if (a != null) {
            a.onStart();
        }
    }


    @Override
    public void onStop() {
        super.onStop();
        if (a != null) {
            a.onStop();
        }
    }
}

/*
 * Subscribes on the RxJava io scheduler and delivers results on the Android main thread.
 */
package com.welvarix.php.yahu.data.source.utils.transformer;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SchedulersTransformer<T> implements FlowableTransformer<T,T> {

    @Override
    public Flowable<T> apply(Flowable upstream) {
        // observeOn affects only what comes after it, so this transformer should be composed last.
        return upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

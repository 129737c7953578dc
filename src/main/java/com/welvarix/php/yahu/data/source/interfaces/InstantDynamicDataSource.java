/*
 * Declares one paged reactive call for instant dynamics, taking a page index and a page size.
 */
package com.welvarix.php.yahu.data.source.interfaces;

import com.welvarix.php.yahu.data.source.entity.homepage.InstantDynamicResponse;

import io.reactivex.Flowable;

public interface InstantDynamicDataSource {

    Flowable<InstantDynamicResponse> fetchInstantDynamics(int pageIndex, int pageSize);

}

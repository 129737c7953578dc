/*
 * Declares one parameterless reactive call that emits the forum app's download URL response.
 */
package com.welvarix.php.yahu.data.source.interfaces;

import com.welvarix.php.yahu.data.source.entity.homepage.ForumAppDownloadUrlResponse;

import io.reactivex.Flowable;

public interface ForumAppDataSource {

    Flowable<ForumAppDownloadUrlResponse> fetchForumAppDownloadUrl();

}

/*
 * Declares one logout call whose Flowable emits untyped Object values.
 */
package com.welvarix.php.yahu.data.source.interfaces;

import io.reactivex.Flowable;

/**
 * 【退出用户】数据总接口
 */
public interface LogoutDataSource {

    Flowable<Object> logoutUser();

}

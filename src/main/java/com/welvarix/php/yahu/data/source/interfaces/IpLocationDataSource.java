package com.welvarix.php.yahu.data.source.interfaces;

import com.welvarix.php.yahu.data.source.entity.usercenter.CountryByIpResponse;

import io.reactivex.Flowable;

/**
 * 获取用户登录地址 接口
 */
public interface IpLocationDataSource {

    //获取用户登录国家/地区
    Flowable<CountryByIpResponse> fetchCountryByIp();

}

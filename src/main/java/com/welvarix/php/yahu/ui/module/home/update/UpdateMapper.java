/*
 * Converts the version record from two different server responses into the same Version bean,
 * using identical field-by-field rules. A null input gives null, not an empty Version.
 */
package com.welvarix.php.yahu.ui.module.home.update;

import android.text.TextUtils;

import com.welvarix.php.yahu.data.source.entity.homepage.HomeBasicInfoResponse;
import com.welvarix.php.yahu.data.source.entity.homepage.VersionCheckResponse;

/**
 * <pre>
 *     desc   : 数据转换
 * </pre>
 */

public class UpdateMapper {


    /**
     * TextUtils.equals is null-tolerant, so a null plat or force value just yields false; force is
     * true only for exactly "Y", so "y" or "N" give false.
     */
    public static Version mapHomeBasicInfo(HomeBasicInfoResponse.VersionInfo info) {
        Version newInfo = null;
        if (info != null) {
            newInfo = new Version();
            newInfo.setAndroid(TextUtils.equals(info.getPlat(), "android"));
            newInfo.setTitle(info.getTitle());
            newInfo.setUpdateContent(info.getUpgradeContext());
            newInfo.setVersionName(info.getVersion());
            newInfo.setForce(TextUtils.equals(info.getForce(), "Y"));
            newInfo.setDownloadUrl(info.getDownloadUrl());
        }
        return newInfo;
    }

    /**
     * Same rules as mapHomeBasicInfo, applied to the version-check response's record.
     */
    public static Version mapVersionCheck(VersionCheckResponse.VersionInfo info) {
        Version newInfo = null;
        if (info != null) {
            newInfo = new Version();
            newInfo.setAndroid(TextUtils.equals(info.getPlat(), "android"));
            newInfo.setTitle(info.getTitle());
            newInfo.setUpdateContent(info.getUpgradeContext());
            newInfo.setVersionName(info.getVersion());
            newInfo.setForce(TextUtils.equals(info.getForce(), "Y"));
            newInfo.setDownloadUrl(info.getDownloadUrl());
        }
        return newInfo;
    }

}

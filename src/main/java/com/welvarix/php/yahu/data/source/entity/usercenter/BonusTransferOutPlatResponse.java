/*
 * Wraps one list of UniversalPlatform entries, returned as stored, null if never set.
 */
package com.welvarix.php.yahu.data.source.entity.usercenter;

import java.util.List;

public class BonusTransferOutPlatResponse {

    private List<UniversalPlatform> platformList;

    public List<UniversalPlatform> getPlatformList() {
        return platformList;
    }

}

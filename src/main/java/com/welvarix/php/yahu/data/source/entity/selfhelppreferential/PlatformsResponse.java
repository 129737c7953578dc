package com.welvarix.php.yahu.data.source.entity.selfhelppreferential;

import java.util.List;

/**
 * The game platforms a bailout can be claimed on.
 */
public class PlatformsResponse {
    private List<PlatformListBean> platformList;

    public List<PlatformListBean> getPlatformList() {
        return platformList;
    }
}

/*
 * Read-only reply holding platform names as one String and a SlotPlatInfoBean list; both stay null
 * unless filled reflectively.
 */
package com.welvarix.php.yahu.data.source.entity.gameslobby;

import java.util.List;

public class SlotFavoritePlatsResponse {

    private String platFormList; // 其他游戏平台名字
    private List<SlotPlatInfoBean> platInfo; // 其他游戏平台信息

    public String getPlatFormList() {
        return platFormList;
    }

    public List<SlotPlatInfoBean> getPlatInfo() {
        return platInfo;
    }
}

/*
 * Read-only group holding a name, an icon and a list of OtherPlatBean entries; with no setters or
 * constructor, its fields stay null unless reflection or deserialization fills them.
 */
package com.welvarix.php.yahu.data.source.entity.gameslobby;

import java.util.List;

public class ChessPlatBean
{
    private String name; // 游戏分类名称
    private String icon; // 游戏分类图标
    private List<OtherPlatBean> data;

    public List<OtherPlatBean> getData() {
        return data;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }
}

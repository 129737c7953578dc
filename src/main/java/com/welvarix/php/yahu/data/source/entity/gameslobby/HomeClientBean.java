/*
 * Read-only serializable record of one client download entry, with OS, platform, title, image,
 * download address, sort order and audit fields. It has getters but no setters or constructor, so
 * values can only arrive through reflection or deserialization. Unset Strings read null and unset
 * numbers read 0.
 */
package com.welvarix.php.yahu.data.source.entity.gameslobby;

import java.io.Serializable;

public class HomeClientBean implements Serializable {
    /**
     * Keep this value fixed while the field list changes compatibly, so that previously serialized
     * instances still deserialize.
     */
    private static final long serialVersionUID = 1083093838112533617L;

    private String clientOs;
    /**
     * createTime and updateTime are plain longs; this class fixes no unit or time zone for them.
     */
    private long createTime;
    private String createUser;
    private String displaySide;
    private String downloadUrl;
    private int id;
    private String imageUrl;
    private String platForm;
    private String productCode;
    private String remark;
    private int sort;
    private String title;
    private long updateTime;
    private String updateUser;

    public String getClientOs() {
        return clientOs;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getCreateUser() {
        return createUser;
    }

    public String getDisplaySide() {
        return displaySide;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public int getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getPlatForm() {
        return platForm;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getRemark() {
        return remark;
    }

    public int getSort() {
        return sort;
    }

    public String getTitle() {
        return title;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public String getUpdateUser() {
        return updateUser;
    }
}

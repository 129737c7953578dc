/*
 * Read-only holder for contact display data: a nickname, an image URL and two fields named with
 * the 4Live800 suffix, exposed through getters only.
 */
package com.welvarix.php.yahu.data.source.entity.usercenter;

public class IMServiceResponse {
    private String address4Live800;
    private String imgURL;
    private String nickName;
    /**
     * The only field with an initializer, so getStatus4Live800 returns "-1" unless something
     * outside the class fills it, while the other getters return null.
     */
    private String status4Live800 = "-1";


    public String getAddress4Live800() {
        return this.address4Live800;
    }

    public String getImgURL() {
        return this.imgURL;
    }

    public String getNickName() {
        return this.nickName;
    }

    public String getStatus4Live800() {
        return this.status4Live800;
    }
}

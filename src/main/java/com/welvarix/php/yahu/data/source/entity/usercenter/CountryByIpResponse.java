/*
 * Holds one DialCodeInfo and a list of DialCodeInfo entries, with plain getters and setters; the
 * class implements Serializable, as does DialCodeInfo, and either field stays null until set.
 */
package com.welvarix.php.yahu.data.source.entity.usercenter;

import java.io.Serializable;
import java.util.List;

public class CountryByIpResponse implements Serializable {

    private DialCodeInfo dialCodeInfo;
    private List<DialCodeInfo> dialCodeInfoList;

    public DialCodeInfo getDialCodeInfo() {
        return dialCodeInfo;
    }

    public List<DialCodeInfo> getDialCodeInfoList() {
        return dialCodeInfoList;
    }

    public void setDialCodeInfo(DialCodeInfo dialCodeInfo) {
        this.dialCodeInfo = dialCodeInfo;
    }

    public void setDialCodeInfoList(List<DialCodeInfo> dialCodeInfoList) {
        this.dialCodeInfoList = dialCodeInfoList;
    }

}

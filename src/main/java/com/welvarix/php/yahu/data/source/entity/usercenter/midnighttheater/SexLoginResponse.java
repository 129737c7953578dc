/*
 * Response giving an open type string and a list of URL pairs, each pair with an API URL and an
 * open URL. Gson fills the list from the JSON key gameUrlListV2, not from the field name.
 */
package com.welvarix.php.yahu.data.source.entity.usercenter.midnighttheater;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SexLoginResponse {
    private String openType;

    /**
     * The field can be renamed without breaking the mapping, but changing the annotation value
     * breaks it. If the key is absent, the list stays null.
     */
    @SerializedName("gameUrlListV2")
    private List<SexLoginUrlV2Bean> sexLoginUrls;

    public String getOpenType() {
        return openType;
    }

    public List<SexLoginUrlV2Bean> getSexLoginUrls() {
        return sexLoginUrls;
    }

    public void setOpenType(String openType) {
        this.openType = openType;
    }

    public void setSexLoginUrls(List<SexLoginUrlV2Bean> sexLoginUrls) {
        this.sexLoginUrls = sexLoginUrls;
    }

    /**
     * Static nested class, so each list element is created without an enclosing response instance.
     */
    public static class SexLoginUrlV2Bean {
        private String apiUrl;
        private String openUrl;

        public String getApiUrl() {
            return apiUrl;
        }

        public String getOpenUrl() {
            return openUrl;
        }

        public void setApiUrl(String apiUrl) {
            this.apiUrl = apiUrl;
        }

        public void setOpenUrl(String openUrl) {
            this.openUrl = openUrl;
        }
    }
}

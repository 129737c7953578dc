/*
 * Generic response envelope holding a code string, a message, a typed data payload and an optional
 * LimitBean. In WithdrawalPasswordRepository it appears as ResponseInfo<NullData>, which
 * CommonResponseTransformer reduces to its payload type.
 */
package com.welvarix.php.yahu.data.source.remote.entity;

import java.io.Serializable;

public class ResponseInfo<T> {

    private String code;
    private T data;
    private LimitBean limit;
    private String message;

    public String getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public LimitBean getLimit() {
        return limit;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setLimit(LimitBean limit) {
        this.limit = limit;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Empty nested type with no fields.
     */
    public static class DataBean {
    }

    /**
     * Serializable, so a LimitBean can be passed on its own without its envelope; it holds ip,
     * city, openType and cs_url as strings.
     */
    public static class LimitBean implements Serializable {

        private String ip;
        private String city;
        private String openType;
        /**
         * The underscore name is kept in the accessors as getCs_url and setCs_url.
         */
        private String cs_url;

        public String getCity() {
            return city;
        }

        public String getCs_url() {
            return cs_url;
        }

        public String getIp() {
            return ip;
        }

        public String getOpenType() {
            return openType;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCs_url(String cs_url) {
            this.cs_url = cs_url;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }

        public void setOpenType(String openType) {
            this.openType = openType;
        }
    }
}

/*
 * Holds the promotion list data with its tab type entries, and both lists can print themselves as
 * JSON through Gson. TypeDataBean also chooses an identifier for a tab, preferring itemNo over
 * type. Both classes are Serializable so they can be written out with their lists.
 */
package com.welvarix.php.yahu.data.source.entity.preferential;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

/**
 * 优惠列表tab数据(包含集团和VIP)
 */
public class PreferentialTabInitResponse implements Serializable {

    private List<PreferentialResponse> preData;
    private List<TypeDataBean> typeData;

    public List<PreferentialResponse> getPreData() {
        return preData;
    }

    public List<TypeDataBean> getTypeData() {
        return typeData;
    }

    public void setPreData(List<PreferentialResponse> preData) {
        this.preData = preData;
    }

    public void setTypeData(List<TypeDataBean> typeData) {
        this.typeData = typeData;
    }

    @Override
    public String toString() {
        // A new Gson is made on each call, and its output includes the nested lists.
        return new Gson().toJson(this);
    }

    public static class TypeDataBean implements Serializable {

        private String itemNo;
        private String type;
        private String value;

        public String getItemNo() {
            return itemNo;
        }

        public String getType() {
            return type;
        }

        public String getValue() {
            return value;
        }

        /**
         * Picks the first non-empty of itemNo and type, by TextUtils.isEmpty. For example, itemNo
         * null and type "A" yields "A"; itemNo "B" yields "B" whatever type holds.
         */
        public String resolveItemNo() {
            if (!TextUtils.isEmpty(itemNo)) {
                return itemNo;
            } else if (!TextUtils.isEmpty(type)) {
                return type;
            } else {
                // When both are null or empty the result is an empty string, never null, so
                // callers need no null-check.
                return "";
            }
        }

        public void setItemNo(String itemNo) {
            this.itemNo = itemNo;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setValue(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            // Same JSON form as the outer toString, for one tab entry.
            return new Gson().toJson(this);
        }
    }
}

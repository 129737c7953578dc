/*
 * Holds the parsed reply of a slot game query: each top-level field is filled from the JSON key
 * named in its SerializedName annotation, and the nested static beans carry the entries of each
 * list. The class has only getters, so its values can come only from deserialization, and any key
 * missing from the reply leaves its field null. Every nested bean declared here implements
 * Serializable, as the outer class does, so these objects can be written with Java serialization.
 * The four list bean types have the same four fields and differ only in their type.
 */
package com.welvarix.php.yahu.data.source.entity.gameslobby;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SlotGameQueryResponse implements Serializable{

    // the jackpot info is sent under the GAME_AMA key
    @SerializedName("GAME_AMA")
    private JackpotBean jackpotBean;
    /**
     * A list whose key is missing from the reply stays null rather than empty, so check it before
     * you iterate.
     */
    @SerializedName("categoryList")
    private List<CategoryListBean> categoryList;


    @SerializedName("dataList")
    private List<SlotGameBean> dataList;
    @SerializedName("lineList")
    private List<LineListBean> lineList;
    @SerializedName("tagList")
    private List<TagListBean> tagList;
    @SerializedName("typeList")
    private List<TypeListBean> typeList;

    public List<CategoryListBean> getCategoryList() {
        return categoryList;
    }

    public List<SlotGameBean> getDataList() {
        return dataList;
    }

    public JackpotBean getJackpotBean() {
        return jackpotBean;
    }

    public List<LineListBean> getLineList() {
        return lineList;
    }

    public List<TagListBean> getTagList() {
        return tagList;
    }

    public List<TypeListBean> getTypeList() {
        return typeList;
    }

    /**
     * All three fields are strings, so amount keeps the server's exact text, and any arithmetic on
     * it needs parsing first.
     */
    public static class JackpotBean implements Serializable{

        /**
         * These fields have no SerializedName, so each field name is also its JSON key, matched
         * case-sensitively (for example "platcode" with a lower-case c).
         */
        private String amount;
        private String icon;
        private String platcode;

        public String getAmount() {
            return amount;
        }

        public String getIcon() {
            return icon;
        }

        public String getPlatcode() {
            return platcode;
        }

    }

    /**
     * CategoryListBean, LineListBean, TypeListBean and TagListBean share no supertype, so code
     * written for one of them can't take another, even though their fields match.
     */
    public static class CategoryListBean implements Serializable{

        /**
         * id is a primitive int, so an absent id reads as 0, never null.
         */
        private int id;
        private String itemCode;
        private String itemValue;
        private String productCode;

        public int getId() {
            return id;
        }

        public String getItemCode() {
            return itemCode;
        }

        public String getItemValue() {
            return itemValue;
        }

        public String getProductCode() {
            return productCode;
        }

    }

    public static class LineListBean implements Serializable{

        private int id;
        private String itemCode;
        private String itemValue;
        private String productCode;

        public int getId() {
            return id;
        }

        public String getItemCode() {
            return itemCode;
        }

        public String getItemValue() {
            return itemValue;
        }

        public String getProductCode() {
            return productCode;
        }
    }

    public static class TypeListBean implements Serializable{

        private int id;
        private String itemCode;
        private String itemValue;
        private String productCode;

        public int getId() {
            return id;
        }

        public String getItemCode() {
            return itemCode;
        }

        public String getItemValue() {
            return itemValue;
        }

        public String getProductCode() {
            return productCode;
        }

    }

    public static class TagListBean implements Serializable{

        private int id;
        private String itemCode;
        private String itemValue;
        private String productCode;

        public int getId() {
            return id;
        }

        public String getItemCode() {
            return itemCode;
        }

        public String getItemValue() {
            return itemValue;
        }

        public String getProductCode() {
            return productCode;
        }


    }


}

/*
 * Province, city and district tree for a wheel picker: each province holds its cities and each
 * city holds its districts, and every level is Serializable. Only the province level implements
 * IPickerViewData, returning its name as the picker text. The nested city and district classes
 * implement BaseProguard instead.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsetting.shippingaddress.model;

import ando.widget.wheelview.IPickerViewData;

import com.welvarix.php.yahu.data.source.entity.common.BaseProguard;

import java.io.Serializable;
import java.util.List;

/**
 * 地址(省市区)JsonBean
 */

public class AddressJsonBean implements IPickerViewData, Serializable {

    /**
     * A fixed serialVersionUID keeps serialized objects readable as long as the fields stay
     * compatible.
     */
    private static final long serialVersionUID = -5384644103555374062L;

    private String name;
    private List<CityBean> citylist;

    /**
     * Returns the same value as getName, which is null if no name was set.
     */
    @Override
    public String getPickerViewText() {
        //这里返回的是需要在在该页面展示的数据
        //也就是数据显示的格式为 name ，如果是其他数据格式，可以修改这里返回的数据
        return this.name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CityBean> getCityList() {
        return citylist;
    }

    public void setCityList(List<CityBean> citylist) {
        this.citylist = citylist;
    }

    /**
     * 城市JsonBean
     */
    public static class CityBean implements BaseProguard, Serializable {

        private static final long serialVersionUID = -665505927515122642L;

        private String name;
        private List<AreaBean> arealist;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * The district list is read and written through getArea and setArea, whose names differ
         * from the arealist field.
         */
        public void setArea(List<AreaBean> arealist) {
            this.arealist = arealist;
        }

        public List<AreaBean> getArea() {
            return arealist;
        }
    }

    /**
     * 区县JsonBean
     */
    public static class AreaBean implements BaseProguard, Serializable {

        private static final long serialVersionUID = -5876006558676234206L;

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

}

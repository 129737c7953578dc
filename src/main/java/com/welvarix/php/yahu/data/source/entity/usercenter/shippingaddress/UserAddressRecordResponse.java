package com.welvarix.php.yahu.data.source.entity.usercenter.shippingaddress;

import java.util.List;

/**
 * The user's shipping addresses (at most 10).
 */
public class UserAddressRecordResponse {
    private List<UserAddressBean> userAddressList;

    public List<UserAddressBean> getUserAddressList() {
        return userAddressList;
    }

    /**
     * One address; flag 1 marks the default one.
     */
    public static class UserAddressBean {
        private String id;
        private String name;
        private String phone;
        private String area;
        private String address;
        private int flag;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getArea() {
            return area;
        }

        public String getAddress() {
            return address;
        }

        public int getFlag() {
            return flag;
        }
    }
}

/*
 * Converts an address-record response into the list the adapter shows, and counts the addresses it
 * holds. toModelList turns each address bean into a type 0 model with a masked phone number and a
 * default flag. It then appends one type 1 entry while fewer than ten models exist. Both methods
 * treat a null response, or a null or empty address list, as having no addresses.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsetting.shippingaddress.mapper;

import com.welvarix.php.yahu.data.source.entity.usercenter.shippingaddress.UserAddressRecordResponse;
import com.welvarix.php.yahu.ui.module.usercenter.accountsetting.shippingaddress.model.ShippingAddressModel;
import com.welvarix.php.yahu.ui.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 属性：收货地址数据拼装（数据层与UI层映射）
 */

public class ShippingAddressDataMapper {

    /**
     * 计算收货地址个数（注意：最多只有10个）
     *
     */
    public static int countAddresses(UserAddressRecordResponse response) {
        if (response != null) {
            List<UserAddressRecordResponse.UserAddressBean> userAddressList = response.getUserAddressList();
            if (userAddressList != null && !userAddressList.isEmpty()) {
                return userAddressList.size();
            }
        }
        return 0;
    }

    /**
     * 实体类转modelList集合
     */
    public static List<ShippingAddressModel> toModelList(UserAddressRecordResponse response) {
        if (response != null) {
            List<ShippingAddressModel> modelList = new ArrayList<>();
            List<UserAddressRecordResponse.UserAddressBean> userAddressList = response.getUserAddressList();
            if (userAddressList != null && !userAddressList.isEmpty()) {
                for (UserAddressRecordResponse.UserAddressBean userAddressBean : userAddressList) {
                    // Integer.parseInt throws NumberFormatException for an id that is not a
                    // decimal integer, which aborts the whole conversion.
                    ShippingAddressModel model = new ShippingAddressModel(0);
                    model.setId(Integer.parseInt(userAddressBean.getId()));
                    model.setName(userAddressBean.getName());
                    model.setPhone(UiUtils.maskPhoneNumber(userAddressBean.getPhone()));
                    model.setArea(userAddressBean.getArea());
                    model.setDetail(userAddressBean.getAddress());
                    boolean isDefault = userAddressBean.getFlag() == 1; //1为默认地址
                    model.setDefault(isDefault);
                    modelList.add(model);
                }
            }
            //最后添加（注意：最多10个）
            if (modelList.size() < 10) {
                modelList.add(new ShippingAddressModel(1));
            }

            return modelList;

        } else {
            // A non-null response always yields a non-empty list, so only a null response produces
            // null here.
            return null;
        }
    }

}

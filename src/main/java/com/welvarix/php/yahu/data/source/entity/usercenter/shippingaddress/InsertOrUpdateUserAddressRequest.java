package com.welvarix.php.yahu.data.source.entity.usercenter.shippingaddress;

/**
 * A shipping address to create or update; isdefault 1 makes it the default. type is sent only
 * with an update.
 */
public class InsertOrUpdateUserAddressRequest {
    private final Integer type;
    private final String userAddressId;
    private final String receivepeople;
    private final String receivemobile;
    private final String receiveprov;
    private final String receivecity;
    private final String receivearea;
    private final String receiveaddress;
    private final int isdefault;

    public InsertOrUpdateUserAddressRequest(Integer type, String userAddressId, String receivepeople, String receivemobile, String receiveprov, String receivecity, String receivearea, String receiveaddress, int isdefault) {
        this.type = type;
        this.userAddressId = userAddressId;
        this.receivepeople = receivepeople;
        this.receivemobile = receivemobile;
        this.receiveprov = receiveprov;
        this.receivecity = receivecity;
        this.receivearea = receivearea;
        this.receiveaddress = receiveaddress;
        this.isdefault = isdefault;
    }

    public InsertOrUpdateUserAddressRequest(String userAddressId, String receivepeople, String receivemobile, String receiveprov, String receivecity, String receivearea, String receiveaddress, int isdefault) {
        this(null, userAddressId, receivepeople, receivemobile, receiveprov, receivecity, receivearea, receiveaddress, isdefault);
    }
}

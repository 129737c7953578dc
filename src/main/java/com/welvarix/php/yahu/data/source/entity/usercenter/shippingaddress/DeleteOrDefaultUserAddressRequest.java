package com.welvarix.php.yahu.data.source.entity.usercenter.shippingaddress;

/**
 * Names the shipping address to delete or to make the default.
 */
public class DeleteOrDefaultUserAddressRequest {
    private final String userAddressId;

    public DeleteOrDefaultUserAddressRequest(String userAddressId) {
        this.userAddressId = userAddressId;
    }
}

package com.welvarix.php.yahu.data.source.entity.usercenter.shippingaddress;

/**
 * Names the shipping address to delete or to make the default.
 */
public class DeleteOrDefaultUserAddressRequest {
    private final int userAddressId;

    public DeleteOrDefaultUserAddressRequest(int userAddressId) {
        this.userAddressId = userAddressId;
    }
}

/*
 * Holds one customer service email string; the snake_case field name is kept as is, and its getter
 * and setter mirror it.
 */
package com.welvarix.php.yahu.data.source.entity.usercenter;

public class EmailCustomerResponse {

    private String customer_service_email;

    public String getCustomer_service_email() {
        return customer_service_email;
    }

    public void setCustomer_service_email(String customer_service_email) {
        this.customer_service_email = customer_service_email;
    }
}

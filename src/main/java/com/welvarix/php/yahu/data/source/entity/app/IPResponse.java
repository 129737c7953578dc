/*
 * Holds a single client_ip string with a getter and setter.
 */
package com.welvarix.php.yahu.data.source.entity.app;

public class IPResponse {
    private String client_ip;

    public String getClient_ip() {
        return client_ip;
    }

    public void setClient_ip(String client_ip) {
        this.client_ip = client_ip;
    }
}

package com.welvarix.php.yahu.data.source.entity.usercenter;

/**
 * Asks which SMS ways are open for the given type.
 */
public class GetSmsWayRequest {
    private String type;

    public void setType(String type) {
        this.type = type;
    }
}

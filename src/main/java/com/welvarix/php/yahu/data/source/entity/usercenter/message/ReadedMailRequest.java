package com.welvarix.php.yahu.data.source.entity.usercenter.message;

/**
 * Marks one mail as read.
 */
public class ReadedMailRequest {
    private final int mailId;

    public ReadedMailRequest(int mailId) {
        this.mailId = mailId;
    }
}

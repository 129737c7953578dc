package com.welvarix.php.yahu.data.source.entity.usercenter.message;

/**
 * Deletes mails: id holds one mail id, or several joined with commas.
 */
public class DeleteMailRequest {
    private final String id;

    public DeleteMailRequest(String id) {
        this.id = id;
    }
}

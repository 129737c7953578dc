package com.welvarix.php.yahu.data.source.entity.usercenter;

/**
 * A notice after a money operation (recall to the main wallet, one-key rebate).
 */
public class MsgResponse {
    private String msg;

    public String getMsg() {
        return msg;
    }
}

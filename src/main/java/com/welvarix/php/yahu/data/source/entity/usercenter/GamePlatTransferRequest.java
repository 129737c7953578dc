package com.welvarix.php.yahu.data.source.entity.usercenter;

/**
 * Moves money from the main wallet into a game platform, confirmed by the pay password.
 */
public class GamePlatTransferRequest {
    private final String platform;
    private final String money;
    private final String payPassword;

    public GamePlatTransferRequest(String platform, String money, String payPassword) {
        this.platform = platform;
        this.money = money;
        this.payPassword = payPassword;
    }
}

package com.welvarix.php.yahu.data.source.entity.usercenter;

/**
 * Moves an amount of money from the source platform (the main wallet or a game platform) to the
 * target platform.
 */
public class GamePlatTransferRequest {
    private final String source;
    private final String target;
    private final String amount;

    public GamePlatTransferRequest(String source, String target, String amount) {
        this.source = source;
        this.target = target;
        this.amount = amount;
    }
}

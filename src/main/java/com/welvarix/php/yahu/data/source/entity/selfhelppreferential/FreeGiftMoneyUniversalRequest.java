package com.welvarix.php.yahu.data.source.entity.selfhelppreferential;

/**
 * Carries one code: the gift to claim, or the kind of balance to query.
 */
public class FreeGiftMoneyUniversalRequest {
    private final String code;

    public FreeGiftMoneyUniversalRequest(String code) {
        this.code = code;
    }
}

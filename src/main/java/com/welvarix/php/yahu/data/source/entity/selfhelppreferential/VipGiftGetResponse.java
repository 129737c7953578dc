package com.welvarix.php.yahu.data.source.entity.selfhelppreferential;

/**
 * Reply to a birthday-gift claim check; a reply at all means the gift was received.
 */
public class VipGiftGetResponse {
}

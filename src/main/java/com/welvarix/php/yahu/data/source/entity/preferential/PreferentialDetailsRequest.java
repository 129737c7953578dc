package com.welvarix.php.yahu.data.source.entity.preferential;

/**
 * Asks for one item by its id (a promotion, or a question of the help centre).
 */
public class PreferentialDetailsRequest {
    private final int id;

    public PreferentialDetailsRequest(int id) {
        this.id = id;
    }
}

/*
 * Holds one deposit link: an id, a second numeric id, a name and a jump link, all read-only here
 * and filled when deserialized.
 */
package com.welvarix.php.yahu.ui.module.usercenter.personalwallet.deposit.model;

import java.io.Serializable;

/**
 * @ClassName DepositLinkModel
 */
public class DepositLinkModel implements Serializable {
    /**
     * Fixes the version of the serialized form.
     */
    private static final long serialVersionUID = -9051938340947886117L;
    private String jumpLink;
    private String name;
    private int id;
    private int specialId;

    public int getId() {
        return id;
    }

    public String getJumpLink() {
        return jumpLink;
    }

    public String getName() {
        return name;
    }

    public int getSpecialId() {
        return specialId;
    }
}

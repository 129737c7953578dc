/*
 * Wraps a plain title as a TabEntity, passing 0 for both of the other constructor arguments.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons.model;

import com.welvarix.commonlibrary.widget.tablayout.listener.impl.TabEntity;

public class CouponEntityModel extends TabEntity {

    public CouponEntityModel(String title) {
        super(title, 0, 0);
    }
}

/*
 * Hosts the phone settings screen and picks its fragment route from the mode field. Modes 0 and 1
 * open the phoneSet fragment, mode 2 opens the phone/email modify entrance, and any other mode
 * defers to the base activity's default.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsetting.phonemail.phone;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.welvarix.php.yahu.ui.base.BaseFragment;
import com.welvarix.php.yahu.ui.module.moment.recommend.topic.MomentOperateType;

/**
 * 设置手机号
 */
@Route(path = "/player/phoneSet")
public class PhoneSubSettingActivity extends Hilt_PhoneSubSettingActivity {

    /**
     * If the intent has no mode extra, the field keeps its default of 0, which selects the first
     * case below.
     */
    @Autowired(required = true)
    public int mode;

    @Autowired(required = true)
    public MomentOperateType momentOperate;

    @Autowired
    public String account;

    /**
     * 是否设置钱包密码
     */
    @Autowired
    public boolean toSetWithdrawalPwd;

    /**
     * Mode 0 forwards mode, account, momentOperate and the withdrawal flag. Mode 1 forwards the
     * same extras without momentOperate. Mode 2 sends only isPhone true and account. Example: mode
     * 3 matches no case and reaches super.createDefaultFragment().
     */
    @Override
    public BaseFragment createDefaultFragment() {
        switch (mode) {
            case 0:
                return (BaseFragment) buildPostcard("/player/phoneSet;Fragment")
                        .withInt("mode", mode)
                        .withString("account", account)
                        .withSerializable("momentOperate", momentOperate)
                        .withBoolean("isToSetWithdrawalPwd", toSetWithdrawalPwd)
                        .navigation();
            case 1:
                return (BaseFragment) buildPostcard("/player/phoneSet;Fragment")
                        .withInt("mode", mode)
                        .withString("account", account)
                        .withBoolean("isToSetWithdrawalPwd", toSetWithdrawalPwd)
                        .navigation();
            case 2:
                return (BaseFragment) buildPostcard("/player/phoneEmailModifyEntrance;Fragment")
                        .withBoolean("isPhone", true)
                        .withString("account", account)
                        .navigation();

        }


        return super.createDefaultFragment();
    }
}

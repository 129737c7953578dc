package com.welvarix.php.yahu.data.source.interfaces;

/**
 * 【手势密码】数据总接口
 */
public interface GestureLockDataSource {

    //判断是否保存了手势密码
    boolean isGestureLockEnabled();

    //设置是否启动手势密码
    void setGestureLockEnabled(boolean enabled);

    //获取手势密码
    String getGesturePassword();

    //保存手势密码
    void setGesturePassword(String password);


    //保存密码显示状态
    void setGestureVisible(boolean visible);

    //获取密码显示状态
    boolean isGestureVisible();


    //获取手势密码界面是否锁定控制
    boolean isGestureLockLocked();

    //保存手势密码界面是否锁定控制
    void setGestureLockLocked(boolean locked);


    //保存备用验证码
    void setGestureBackupAnswer(String answer);

    //获取备用验证码
    String getGestureBackupAnswer();


    //保存勾选指纹开关
    void setGestureFingerprint(boolean open);

    //获取指纹开关
    boolean isGestureFingerprint();
}

/*
 * Holds one withdrawal target the user can pick, with its display data, a selection flag and flags
 * for each channel. The channel is decided by the mode code, which is fixed at construction. Most
 * is...() checks compare that code, and several also search the name case-insensitively.
 * getItemType always returns 0, so a multi-type adapter gives every instance the same view type.
 * The class is Serializable, so instances can be written and read with Java serialization.
 */
package com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.welvarix.php.yahu.data.source.utils.EzpayConfigHelper;

import java.io.Serializable;

/**
 * 描述： 选择银行卡的model
 */
public class WithdrawalBankModel implements Serializable, MultiItemEntity {
    /**
     * A fixed version id keeps instances serialized earlier readable after the class changes, as
     * long as the fields stay compatible.
     */
    private static final long serialVersionUID = -3308170383877900893L;
    /**
     * Both are set only by the constructor; mode is the code that isAliPay, isBankCard, isEBPay,
     * isEzPay and the other mode checks compare against.
     */
    private final boolean isAccount;
    private final int mode;
    private String icon;
    private String name;
    private String id;
    private boolean isSelect;
    private String number;
    private int bgColor;
    private String bgImg;
    private String addDate;
    private String alipayQrCode;
    private int flag;
    private String withdrawProtocol;
    /**
     * These two are stored flags set from outside, unlike isUsdt and isUpay, which are worked out
     * from the name on each call.
     */
    private boolean isUsdtERC;
    private boolean isUPayERC;
    private boolean isLastLimitModel = false;

    public WithdrawalBankModel(boolean isAccount, int mode) {
        this.isAccount = isAccount;
        this.mode = mode;
    }

    public String getAddDate() {
        return addDate;
    }

    public String getAlipayQrCode() {
        return alipayQrCode;
    }

    public int getBgColor() {
        return bgColor;
    }

    public String getBgImg() {
        return bgImg;
    }

    public int getFlag() {
        return flag;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    @Override
    public int getItemType() {
        // Always 0, whatever the mode, so every row uses the same view type.
        return 0;
    }

    public int getMode() {
        return mode;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getWithdrawProtocol() {
        return withdrawProtocol;
    }

    public boolean isAccount() {
        return isAccount;
    }

    public boolean isAliPay() {
        return mode == 2;
    }

    public boolean isBankCard() {
        return mode == 1;
    }

    public boolean isCGPay() {
        return name.toUpperCase().contains("CGPAY");
    }

    public boolean isEBPay() {
        // isEzPay wins: mode 6 or a name containing "EBPAY" still gives false when isEzPay is
        // true. For example, mode 16 with the name "EBPAY" gives false. A null name is allowed
        // here, and then only mode 6 can give true.
        return !isEzPay() && (mode == 6 || name != null && name.toUpperCase().contains("EBPAY"));
    }

    public boolean isEzPay() {
        // True for mode 16, or when EzpayConfigHelper recognises the name. A null name skips the
        // helper call, so only mode 16 can give true.
        return mode == 16 || name != null && EzpayConfigHelper.isEzpayBank(name);
    }

    public boolean isKDPAY() {
        // Mode 13 short-circuits, so the name is read only when the mode differs; "kdpay" matches
        // in any letter case.
        return mode == 13 || name.toUpperCase().contains("KDPAY");
    }

    public boolean isLastLimitModel() {
        return isLastLimitModel;
    }

    public boolean isOKPay() {
        return mode == 12 || name.toUpperCase().contains("OKPAY");
    }

    public boolean isSZRMB() {
        // The Chinese text is matched exactly as written, with no case change, and mode 14 alone
        // is enough.
        return mode == 14 || name != null && name.contains("数字人民币");
    }

    public boolean isSelect() {
        return isSelect;
    }

    public boolean isTOPay() {
        return mode == 7 || name.toUpperCase().contains("TOPAY");
    }

    public boolean isUPayERC() {
        return isUPayERC;
    }

    public boolean isUbit() {
        return name.toUpperCase().contains("UBIT");
    }

    public boolean isUpay() {
        return name.toUpperCase().contains("UPAY");

    }

    public boolean isUsdt() {
        return name.toUpperCase().contains("USDT");
    }

    public boolean isUsdtERC() {
        return isUsdtERC;
    }

    public void setAddDate(String addDate) {
        this.addDate = addDate;
    }

    public void setAlipayQrCode(String alipayQrCode) {
        this.alipayQrCode = alipayQrCode;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public void setBgImg(String bgImg) {
        this.bgImg = bgImg;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLastLimitModel(boolean lastLimitModel) {
        isLastLimitModel = lastLimitModel;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setUPayERC(boolean UPayERC) {
        isUPayERC = UPayERC;
    }

    public void setUsdtERC(boolean usdtERC) {
        isUsdtERC = usdtERC;
    }

    public void setWithdrawProtocol(String withdrawProtocol) {
        this.withdrawProtocol = withdrawProtocol;
    }
}

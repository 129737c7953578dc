/*
 * One group on the bank card page: a list of SubBank entries plus flags for the group's add
 * buttons. The fixed type is returned as the adapter library's MultiItemEntity item type, while
 * mode is a separate group identifier, and the constructor sets both once. The entry list is
 * created with the model and handed out as the same mutable list by getSubBanks, which is how
 * BankCardInfoMapper fills a group. The model and SubBank are both Serializable with fixed
 * serialVersionUID values.
 */
package com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.welvarix.php.yahu.data.source.entity.usercenter.bankcard.BankCardBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BankListTypeModel
        implements MultiItemEntity, Serializable {
    private static final long serialVersionUID = -3648683416289028636L;
    /**
     * Item types returned by getItemType. BankCardInfoMapper also passes TYPE_WALLET as a mode
     * value and builds its wallet group with type TYPE_ZFB.
     */
    public static final int TYPE_BANK = 0;
    public static final int TYPE_WALLET = 2;
    public static final int TYPE_ZFB = 1;

    /**
     * Kept apart from type; several groups share TYPE_BANK and differ only in this value.
     */
    private final int mode;
    private final int type;
    /**
     * Final and never null; callers add to the returned reference directly, so there is no setter.
     */
    private final List<SubBank> subBanks;
    private boolean isAddUsdtVisible;   // 是否可以添加USDT
    private boolean isAddUPayVisible;   // 是否可以添加UPay
    private boolean isAddCGPayVisible;  // 是否显示 CGPay 按钮

    private boolean isUPayERC;
    private boolean isUsdtERC;
    private boolean canAddUPayTwo;
    private boolean canAddUSDTTwo;

    public BankListTypeModel(int mode, int type) {
        this.mode = mode;
        this.type = type;
        subBanks = new ArrayList<>();
    }

    @Override
    public int getItemType() {
        return type;
    }

    public int getMode() {
        return mode;
    }

    public List<SubBank> getSubBanks() {
        return subBanks;
    }


    /**
     * One card or wallet entry inside a group. BankCardInfoMapper copies the display fields from a
     * Bank and sets at most one kind flag per entry; every flag defaults to false.
     */
    public static class SubBank
            implements Serializable {
        private static final long serialVersionUID = 5217759582446725367L;
        private String id;
        private String bankName;
        private String bankNumber;
        private String bankOwner;
        private String bankAddress;
        private String bankImgBg;
        private String bindDate;
        private String icon;
        private String alipayQrCode;

        private boolean isAlipay;
        private boolean isBank;
        private boolean isUSDT;
        /**
         * Packed ARGB color, not a resource id: either the parsed server hex value or the mapper's
         * default 0xff475277.
         */
        private int color;

        private boolean isEBPay;
        private boolean isTOPay;
        private boolean isUBIT;
        private boolean isOKPay;
        private boolean isKDPay;
        private boolean isEZPay;
        private boolean isSZRMB;

        public String getAlipayQrCode() { return alipayQrCode; }

        public String getBankAddress() { return bankAddress; }

        public String getBankImgBg() { return bankImgBg; }

        public String getBankName() { return bankName; }
        public String getBankNumber() { return bankNumber; }

        public String getBankOwner() { return bankOwner; }

        public String getBindDate() { return bindDate; }

        public int getColor() { return color; }

        public String getIcon() { return icon; }

        public String getId() { return id; }

        public boolean isAlipay() { return isAlipay; }

        public boolean isBank() { return isBank; }

        public boolean isEBPay() { return isEBPay; }

        public boolean isEZPay() { return isEZPay; }

        public boolean isKDPay() { return isKDPay; }

        public boolean isOKPay() { return isOKPay; }

        public boolean isSZRMB() { return isSZRMB; }

        public boolean isTOPay() { return isTOPay; }

        public boolean isUBIT() { return isUBIT; }

        public boolean isUSDT() { return isUSDT; }

        public void setAlipay(boolean isAlipay) { this.isAlipay = isAlipay; }

        public void setAlipayQrCode(String alipayQrCode) { this.alipayQrCode = alipayQrCode; }

        public void setBank(boolean isBank) { this.isBank = isBank; }

        public void setBankAddress(String bankAddress) { this.bankAddress = bankAddress; }

        public void setBankImgBg(String bankImgBg) { this.bankImgBg = bankImgBg; }

        public void setBankName(String bankName) { this.bankName = bankName; }

        public void setBankNumber(String bankNumber) { this.bankNumber = bankNumber; }

        public void setBankOwner(String bankOwner) { this.bankOwner = bankOwner; }

        public void setBindDate(String bindDate) { this.bindDate = bindDate; }

        public void setColor(int color) { this.color = color; }

        public void setEBPay(boolean EBPay) { isEBPay = EBPay; }

        public void setEZPay(boolean EZPay) { isEZPay = EZPay; }

        public void setIcon(String icon) { this.icon = icon; }

        public void setId(String id) { this.id = id; }

        public void setKDPay(boolean KDPay) { isKDPay = KDPay; }

        public void setOKPay(boolean OKPay) { isOKPay = OKPay; }

        public void setSZRMB(boolean SZRMB) { isSZRMB = SZRMB; }

        public void setTOPay(boolean TOPay) { isTOPay = TOPay; }

        public void setUBIT(boolean UBIT) { isUBIT = UBIT; }

        public void setUSDT(boolean USDT) { isUSDT = USDT; }
    }

    public boolean isAddUsdtVisible() { return isAddUsdtVisible; }

    public boolean isAddUPayVisible() { return isAddUPayVisible; }

    public boolean isAddCGPayVisible() { return isAddCGPayVisible; }

    public void setAddUsdtVisible(boolean addUsdtVisible) { isAddUsdtVisible = addUsdtVisible; }

    public void setAddUPayVisible(boolean addUPayVisible) { isAddUPayVisible = addUPayVisible; }

    public void setAddCGPayVisible(boolean addCGPayVisible) { isAddCGPayVisible = addCGPayVisible; }

    public boolean isUPayERC() { return isUPayERC; }

    public boolean isUsdtERC() { return isUsdtERC; }

    public void setUPayERC(boolean UPayERC) { isUPayERC = UPayERC; }

    public void setUsdtERC(boolean usdtERC) { isUsdtERC = usdtERC; }

    public boolean isCanAddUPayTwo() { return canAddUPayTwo; }

    public boolean isCanAddUSDTTwo() { return canAddUSDTTwo; }

    public void setCanAddUPayTwo(boolean canAddUPayTwo) { this.canAddUPayTwo = canAddUPayTwo; }

    public void setCanAddUSDTTwo(boolean canAddUSDTTwo) { this.canAddUSDTTwo = canAddUSDTTwo; }

    /**
     * Public and never initialized here, so it stays null until a caller assigns it.
     */
    public List<BankCardBean> dataList;
}

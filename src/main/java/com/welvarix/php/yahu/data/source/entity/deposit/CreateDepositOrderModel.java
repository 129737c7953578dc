/*
 * Carries a created order between Android components through Parcel, as an outer model with three
 * strings and a nested DataDTO that holds the order details. Each class's writeToParcel writes its
 * fields in a fixed order, and its Parcel constructor (reached through CREATOR) and its
 * readFromParcel read them back in exactly that order. Adding, removing or moving a field
 * therefore means changing the write and both reads together. The outer writeParcelable call hands
 * control to DataDTO.writeToParcel, and the matching readParcelable goes through DataDTO.CREATOR.
 * Both classes also have no-arg constructors for building instances through setters.
 */
package com.welvarix.php.yahu.data.source.entity.deposit;

import android.os.Parcel;
import android.os.Parcelable;

import com.welvarix.php.yahu.data.source.entity.common.BaseProguard;

/**
 * The Parcelable contract is met by the members below, and nothing in this class uses BaseProguard
 * beyond declaring it.
 */
public class CreateDepositOrderModel implements BaseProguard, Parcelable {

    private String type;
    private String openType;
    private String url;
    /**
     * May be null; writeParcelable then records a null marker, and readParcelable gives null back.
     */
    private DataDTO data;

    /**
     * Reads in the order writeToParcel wrote, three strings and then the nested object.
     * readParcelable needs DataDTO's class loader to resolve the class name written before its
     * fields. A change in order shifts every later value, for example putting the openType text
     * into type.
     */
    public CreateDepositOrderModel(Parcel in) {
        type = in.readString();
        openType = in.readString();
        url = in.readString();
        data = in.readParcelable(DataDTO.class.getClassLoader());
    }

    /**
     * Android finds this field by name when unparceling, so it must stay public, static and named
     * CREATOR; createFromParcel hands off to the Parcel constructor.
     */
    public static final Creator<CreateDepositOrderModel> CREATOR = new Creator<CreateDepositOrderModel>() {
        @Override
        public CreateDepositOrderModel createFromParcel(Parcel in) {
            return new CreateDepositOrderModel(in);
        }

        @Override
        public CreateDepositOrderModel[] newArray(int size) {
            // Only allocates, and every slot stays null until filled.
            return new CreateDepositOrderModel[size];
        }
    };

    /**
     * Leaves all four fields null for callers that fill the model through setters.
     */
    public CreateDepositOrderModel(){

    }


    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * This order is the contract for both readers; flags is passed on so DataDTO receives the same
     * write flags.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(openType);
        dest.writeString(url);
        dest.writeParcelable(data, flags);
    }

    /**
     * Refills an existing instance from a Parcel by repeating the constructor's read order, and
     * must be changed along with it.
     */
    public void readFromParcel(Parcel source) {
        type = source.readString();
        openType = source.readString();
        url = source.readString();
        data = source.readParcelable(DataDTO.class.getClassLoader());
    }

    public DataDTO getData() {
        return data;
    }

    public String getOpenType() {
        return openType;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public void setOpenType(String openType) {
        this.openType = openType;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }


    /**
     * Order details. The Integer and Boolean fields are boxed so a missing value can stay null,
     * and they travel through writeValue and readValue, which write a type tag first so null
     * survives the round trip; writeString likewise keeps null strings.
     */
    public static class DataDTO implements android.os.Parcelable,BaseProguard {

        private String createTime;
        private String expirationTime;
        private String loginName;
        /**
         * Whole-number amount, while rmbAmount and usdtAmount below are strings; nothing here
         * converts between them.
         */
        private Integer payAmount;
        private String merchantOrderId;
        private String orderType;
        private String rechargeMethod;
        private String orderId;
        private Integer payTypeId;
        private String bankNum;
        private String bankAddress;
        private String bankOwner;
        private String bankCode;
        private String bankCodeName;
        private String imgUrl;
        private Integer proofUploadNumber;
        private Integer orderShowCode;
        /**
         * Boxed so three states survive parceling: true, false and null.
         */
        private Boolean virtual;
        private String usdtAmount;
        private String timer;

        private String toAddress;
        private String rmbAmount;
        private String protocol;
        private String validTime;
        private String remark;
        private String accountName;

        public String getAccountName() {
            return accountName;
        }

        public void setAccountName(String accountName) {
            this.accountName = accountName;
        }

        /**
         * The read order differs from the declaration order, with protocol before rmbAmount and
         * orderType and accountName last. It matches writeToParcel position by position; for
         * example, the 25th read is orderType because the 25th write is orderType.
         */
        public DataDTO(Parcel in) {
            createTime = in.readString();
            expirationTime = in.readString();
            loginName = in.readString();
            // readValue returns Object, so the cast holds only because the matching write put an
            // Integer or null at this position.
            payAmount = (Integer) in.readValue(Integer.class.getClassLoader());
            merchantOrderId = in.readString();
            rechargeMethod = in.readString();
            orderId = in.readString();
            payTypeId = (Integer) in.readValue(Integer.class.getClassLoader());
            bankNum = in.readString();
            bankAddress = in.readString();
            bankOwner = in.readString();
            bankCode = in.readString();
            bankCodeName = in.readString();
            imgUrl = in.readString();
            proofUploadNumber = (Integer) in.readValue(Integer.class.getClassLoader());
            orderShowCode = (Integer) in.readValue(Integer.class.getClassLoader());
            virtual = (Boolean) in.readValue(Boolean.class.getClassLoader());
            usdtAmount = in.readString();
            timer = in.readString();
            protocol = in.readString();
            rmbAmount = in.readString();
            remark = in.readString();
            validTime = in.readString();
            toAddress = in.readString();
            orderType = in.readString();
            accountName = in.readString();
        }

        /**
         * readParcelable in the outer class looks this field up, so it follows the same naming
         * rule as the outer CREATOR.
         */
        public static final Creator<DataDTO> CREATOR = new Creator<DataDTO>() {
            @Override
            public DataDTO createFromParcel(Parcel in) {
                return new DataDTO(in);
            }

            @Override
            public DataDTO[] newArray(int size) {
                return new DataDTO[size];
            }
        };

        /**
         * Leaves every field null, including the boxed numbers and the flag.
         */
        public DataDTO(){

        }

        public String getCreateTime() {
            return createTime;
        }

        public String getExpirationTime() {
            return expirationTime;
        }

        public String getLoginName() {
            return loginName;
        }

        /**
         * Null when never set, and unboxing it straight into an int then throws
         * NullPointerException.
         */
        public Integer getPayAmount() {
            return payAmount;
        }

        public String getMerchantOrderId() {
            return merchantOrderId;
        }

        public String getRechargeMethod() {
            return rechargeMethod;
        }

        public String getOrderId() {
            return orderId;
        }

        public Integer getPayTypeId() {
            return payTypeId;
        }

        public String getBankNum() {
            return bankNum;
        }

        public String getBankAddress() {
            return bankAddress;
        }

        public String getBankOwner() {
            return bankOwner;
        }

        public String getBankCode() {
            return bankCode;
        }

        public String getBankCodeName() {
            return bankCodeName;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public Integer getProofUploadNumber() {
            return proofUploadNumber;
        }

        /**
         * May return null, so assigning it to a boolean without a check throws
         * NullPointerException.
         */
        public Boolean getVirtual() {
            return virtual;
        }

        public String getUsdtAmount() {
            return usdtAmount;
        }

        public String getTimer() {
            return timer;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setExpirationTime(String expirationTime) {
            this.expirationTime = expirationTime;
        }

        public void setLoginName(String loginName) {
            this.loginName = loginName;
        }

        public void setPayAmount(Integer payAmount) {
            this.payAmount = payAmount;
        }

        public void setMerchantOrderId(String merchantOrderId) {
            this.merchantOrderId = merchantOrderId;
        }

        public void setRechargeMethod(String rechargeMethod) {
            this.rechargeMethod = rechargeMethod;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setPayTypeId(Integer payTypeId) {
            this.payTypeId = payTypeId;
        }

        public void setBankNum(String bankNum) {
            this.bankNum = bankNum;
        }

        public void setBankAddress(String bankAddress) {
            this.bankAddress = bankAddress;
        }

        public void setBankOwner(String bankOwner) {
            this.bankOwner = bankOwner;
        }

        public void setBankCode(String bankCode) {
            this.bankCode = bankCode;
        }

        public void setBankCodeName(String bankCodeName) {
            this.bankCodeName = bankCodeName;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setProofUploadNumber(Integer proofUploadNumber) {
            this.proofUploadNumber = proofUploadNumber;
        }

        public void setVirtual(Boolean virtual) {
            this.virtual = virtual;
        }

        public void setUsdtAmount(String usdtAmount) {
            this.usdtAmount = usdtAmount;
        }

        public void setTimer(String timer) {
            this.timer = timer;
        }

        public String getToAddress() {
            return toAddress;
        }

        public void setToAddress(String toAddress) {
            this.toAddress = toAddress;
        }

        public String getOrderType() {
            return orderType;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        public String getRmbAmount() {
            return rmbAmount;
        }

        public void setRmbAmount(String rmbAmount) {
            this.rmbAmount = rmbAmount;
        }

        public String getProtocol() {
            return protocol;
        }

        public void setProtocol(String protocol) {
            this.protocol = protocol;
        }

        public String getValidTime() {
            return validTime;
        }

        public void setValidTime(String validTime) {
            this.validTime = validTime;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public Integer getOrderShowCode() {
            return orderShowCode;
        }

        public void setOrderShowCode(Integer orderShowCode) {
            this.orderShowCode = orderShowCode;
        }

        @Override
        public int describeContents() {
            // 0 because none of the fields is a file descriptor.
            return 0;
        }

        /**
         * Writes all 26 fields, and the constructor and readFromParcel consume them in this exact
         * order, so a new field has to go in at the same position in all three.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(createTime);
            dest.writeString(expirationTime);
            dest.writeString(loginName);
            // writeValue tags the value with its type, so both null and an Integer round-trip,
            // which writeInt could not do.
            dest.writeValue(payAmount);
            dest.writeString(merchantOrderId);
            dest.writeString(rechargeMethod);
            dest.writeString(orderId);
            dest.writeValue(payTypeId);
            dest.writeString(bankNum);
            dest.writeString(bankAddress);
            dest.writeString(bankOwner);
            dest.writeString(bankCode);
            dest.writeString(bankCodeName);
            dest.writeString(imgUrl);
            dest.writeValue(proofUploadNumber);
            dest.writeValue(orderShowCode);
            dest.writeValue(virtual);
            dest.writeString(usdtAmount);
            dest.writeString(timer);
            // protocol is written before rmbAmount although it is declared after it, and both
            // readers follow this write order.
            dest.writeString(protocol);
            dest.writeString(rmbAmount);
            dest.writeString(remark);
            dest.writeString(validTime);
            dest.writeString(toAddress);
            dest.writeString(orderType);
            // The last value; a field appended after it leaves the existing positions unchanged.
            dest.writeString(accountName);
        }

        /**
         * Makes the same 26 reads as the Parcel constructor but into an existing instance, so the
         * two must stay identical.
         */
        public void readFromParcel(Parcel source) {
            createTime = source.readString();
            expirationTime = source.readString();
            loginName = source.readString();
            payAmount = (Integer) source.readValue(Integer.class.getClassLoader());
            merchantOrderId = source.readString();
            rechargeMethod = source.readString();
            orderId = source.readString();
            payTypeId = (Integer) source.readValue(Integer.class.getClassLoader());
            bankNum = source.readString();
            bankAddress = source.readString();
            bankOwner = source.readString();
            bankCode = source.readString();
            bankCodeName = source.readString();
            imgUrl = source.readString();
            proofUploadNumber = (Integer) source.readValue(Integer.class.getClassLoader());
            orderShowCode = (Integer) source.readValue(Integer.class.getClassLoader());
            virtual = (Boolean) source.readValue(Boolean.class.getClassLoader());
            usdtAmount = source.readString();
            timer = source.readString();
            protocol = source.readString();
            rmbAmount = source.readString();
            remark = source.readString();
            validTime = source.readString();
            toAddress = source.readString();
            orderType = source.readString();
            accountName = source.readString();

        }
    }
}

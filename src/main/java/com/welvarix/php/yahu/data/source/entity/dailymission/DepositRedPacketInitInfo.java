/*
 * Holds initial red packet data: an int id, amount and isdoHB strings, a platform list and a list
 * of HBConfigBean configurations. The outer class is a plain bean and is not Parcelable. Only
 * HBConfigBean can be written to a Parcel, for example to pass one configuration in a Bundle. It
 * is rebuilt through CREATOR, which calls the Parcel constructor, so writeToParcel and that
 * constructor must stay in step.
 */
package com.welvarix.php.yahu.data.source.entity.dailymission;

import android.os.Parcel;
import android.os.Parcelable;

import com.welvarix.php.yahu.data.source.entity.usercenter.UniversalPlatform;

import java.util.List;

public class DepositRedPacketInitInfo {

    private int radomId;
    private String amount;
    private String isdoHB;
    private List<UniversalPlatform> platformList;
    private List<HBConfigBean> allHBConfigBeanList;

    public int getRadomId() {
        return radomId;
    }

    public void setRadomId(int radomId) {
        this.radomId = radomId;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getIsdoHB() {
        return isdoHB;
    }

    public void setIsdoHB(String isdoHB) {
        this.isdoHB = isdoHB;
    }

    /**
     * Returns the stored list itself, so a caller that modifies it also modifies this bean's list.
     */
    public List<UniversalPlatform> getPlatformList() {
        return platformList;
    }

    public void setPlatformList(List<UniversalPlatform> platformList) {
        this.platformList = platformList;
    }

    public List<HBConfigBean> getAllHBConfigBeanList() {
        return allHBConfigBeanList;
    }

    /**
     * Stores the caller's list reference as is, with no copy, so later changes made by the caller
     * show up here.
     */
    public void setAllHBConfigBeanList(List<HBConfigBean> hbConfigBeanList) {
        this.allHBConfigBeanList = hbConfigBeanList;
    }

    /**
     * Static nested class, so a bean can be created and parcelled without an outer
     * DepositRedPacketInitInfo instance.
     */
    public static class HBConfigBean implements Parcelable {

        /**
         * CREATOR is the static field Android looks up to rebuild the bean. createFromParcel
         * delegates to the Parcel constructor, and newArray allocates typed arrays for Parcel's
         * array reads.
         */
        public static final Parcelable.Creator<HBConfigBean> CREATOR = new Parcelable.Creator<HBConfigBean>() {
            @Override
            public HBConfigBean createFromParcel(Parcel in) {
                return new HBConfigBean(in);
            }

            @Override
            public HBConfigBean[] newArray(int size) {
                return new HBConfigBean[size];
            }
        };

        /**
         * The money limits and amount are all int, and only deposit is a float. The parcel code
         * writes and reads each field with the matching int, float or string call.
         */
        private int id;
        private String title;
        private int limitStartMoney;
        private float deposit;
        private int hbType;
        private int limitEndMoney;
        private int isused;
        private int amount;
        private String createtime;
        private String updatetime;
        private String starttime;
        private String endtime;
        private int times;
        private int timesflag;
        private String vip;
        private int type;
        private String imgUrl;
        private String remark;
        private int limitBetStartMoney;
        private int flag;

        /**
         * This is the only constructor, so a bean cannot be created without a Parcel. Reads must
         * match writeToParcel exactly in order and type. Ints and strings interleave, so one swap
         * shifts every later field.
         */
        public HBConfigBean(Parcel in) {
            // Read order is: id, title, four ints, four time strings, two ints, vip, type, imgUrl,
            // flag, deposit, hbType, remark, limitBetStartMoney. This departs from the field
            // declaration order, because deposit and hbType come after flag. When adding a field,
            // copy writeToParcel's order, not the fields' order.
            id = in.readInt();
            // readString returns null where a null was written, so unset strings come back as
            // null.
            title = in.readString();
            limitStartMoney = in.readInt();
            limitEndMoney = in.readInt();
            isused = in.readInt();
            amount = in.readInt();
            createtime = in.readString();
            updatetime = in.readString();
            starttime = in.readString();
            endtime = in.readString();
            times = in.readInt();
            timesflag = in.readInt();
            vip = in.readString();
            type = in.readInt();
            imgUrl = in.readString();
            flag = in.readInt();
            // deposit uses readFloat here to match the writeFloat call on the write side.
            deposit = in.readFloat();
            hbType = in.readInt();
            remark = in.readString();
            limitBetStartMoney = in.readInt();
        }

        @Override
        public int describeContents() {
            // Returns 0 because the bean holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes in the same sequence the constructor reads. For example, a bean with id 3,
            // title null and limitStartMoney 100 writes 3, a null string, then 100, and the
            // constructor restores id 3, title null and limitStartMoney 100 in that order. The
            // flags argument is not used.
            dest.writeInt(id);
            dest.writeString(title);
            dest.writeInt(limitStartMoney);
            dest.writeInt(limitEndMoney);
            dest.writeInt(isused);
            dest.writeInt(amount);
            dest.writeString(createtime);
            dest.writeString(updatetime);
            dest.writeString(starttime);
            dest.writeString(endtime);
            dest.writeInt(times);
            dest.writeInt(timesflag);
            dest.writeString(vip);
            dest.writeInt(type);
            dest.writeString(imgUrl);
            dest.writeInt(flag);
            // deposit is written after flag and before hbType, to match the read side rather than
            // the field order.
            dest.writeFloat(deposit);
            dest.writeInt(hbType);
            dest.writeString(remark);
            dest.writeInt(limitBetStartMoney);
        }

        public int getLimitBetStartMoney() {
            return limitBetStartMoney;
        }

        public void setLimitBetStartMoney(int limitBetStartMoney) {
            this.limitBetStartMoney = limitBetStartMoney;
        }

        /**
         * deposit has a getter but no setter, so in this code only the Parcel constructor assigns
         * it.
         */
        public float getDeposit() {
            return deposit;
        }

        public int getHbType() {
            return hbType;
        }

        public void setHbType(int hbType) {
            this.hbType = hbType;
        }

        /**
         * Like deposit, remark has no setter, and the Parcel constructor is its only assignment
         * here.
         */
        public String getRemark() {
            return remark;
        }

        public int getFlag() {
            return flag;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getLimitStartMoney() {
            return limitStartMoney;
        }

        public void setLimitStartMoney(int limitStartMoney) {
            this.limitStartMoney = limitStartMoney;
        }

        public int getLimitEndMoney() {
            return limitEndMoney;
        }

        public void setLimitEndMoney(int limitEndMoney) {
            this.limitEndMoney = limitEndMoney;
        }

        public int getIsused() {
            return isused;
        }

        public void setIsused(int isused) {
            this.isused = isused;
        }

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getUpdatetime() {
            return updatetime;
        }

        public void setUpdatetime(String updatetime) {
            this.updatetime = updatetime;
        }

        public String getStarttime() {
            return starttime;
        }

        public void setStarttime(String starttime) {
            this.starttime = starttime;
        }

        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public int getTimes() {
            return times;
        }

        public void setTimes(int times) {
            this.times = times;
        }

        public int getTimesflag() {
            return timesflag;
        }

        public void setTimesflag(int timesflag) {
            this.timesflag = timesflag;
        }

        public String getVip() {
            return vip;
        }

        public void setVip(String vip) {
            this.vip = vip;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }
    }
}

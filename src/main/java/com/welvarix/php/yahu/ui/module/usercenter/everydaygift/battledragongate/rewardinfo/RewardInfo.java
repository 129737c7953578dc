/*
 * Bundles a reward's title, its list of PlatformBetBean records, a time, a description and a
 * status string, and lets them travel through an Android Parcel. writeToParcel and CREATOR must
 * handle the fields in the same order: title, bet list, time, description, status. Changing one
 * side without the other misreads every later field.
 */
package com.welvarix.php.yahu.ui.module.usercenter.everydaygift.battledragongate.rewardinfo;

import android.os.Parcel;
import android.os.Parcelable;

import com.welvarix.php.yahu.data.source.entity.usercenter.PlatformBetBean;

import java.util.ArrayList;
import java.util.List;

public class RewardInfo implements Parcelable {

    public String rewardTitle;//礼金标题
    public List<PlatformBetBean> betRecords;//有效投注记录
    public String rewardTime;//有效投注时间
    public String rewardDesc;
    public String rewardStatus;

    public List<PlatformBetBean> getBetRecords() {
        return betRecords;
    }

    public String getRewardTime() {
        return rewardTime;
    }

    public String getRewardTitle() {
        return rewardTitle;
    }

    public String getRewardStatus() {
        return rewardStatus;
    }

    public String getRewardDesc() {
        return rewardDesc;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.rewardTitle);
        // Each element is written by PlatformBetBean's own parceling and read back through
        // PlatformBetBean.CREATOR.
        dest.writeTypedList(this.betRecords);
        dest.writeString(this.rewardTime);
        dest.writeString(this.rewardDesc);
        dest.writeString(this.rewardStatus);
    }

    @Override
    public int describeContents() {

        // Zero: no special contents such as file descriptors are flagged.
        return 0;
    }




    public static final Parcelable.Creator<RewardInfo> CREATOR = new Creator<RewardInfo>() {
        @Override
        public RewardInfo createFromParcel(Parcel source) {
            RewardInfo rewardInfo = new RewardInfo();
            rewardInfo.rewardTitle = source.readString();
            // A fresh list is made before reading, so betRecords is not null after unparcelling.
            rewardInfo.betRecords = new ArrayList<>();
            source.readTypedList(rewardInfo.betRecords,  PlatformBetBean.CREATOR);
            rewardInfo.rewardTime = source.readString();
            rewardInfo.rewardDesc = source.readString();
            rewardInfo.rewardStatus = source.readString();

            return rewardInfo;
        }

        @Override
        public RewardInfo[] newArray(int size) {
            return new RewardInfo[size];
        }
    };
}

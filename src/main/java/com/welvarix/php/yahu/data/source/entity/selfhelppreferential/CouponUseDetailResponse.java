/*
 * Holds the details of one coupon use and can travel between Android components as a Parcelable.
 * writeToParcel writes eleven fields in a fixed order, and the Parcel constructor reads them back
 * in that same order. CREATOR is the entry point Android calls to rebuild an instance. Outside
 * parceling, the fields can only be read through getters, because there are no setters.
 */
package com.welvarix.php.yahu.data.source.entity.selfhelppreferential;

import android.os.Parcel;
import android.os.Parcelable;

public class CouponUseDetailResponse implements Parcelable {

  private int percent;
  private String giftAmount;
  private int betMultiples;
  private int minAmount;
  private int maxAmount;
  private int limitMoney;
  private String receivetime;
  private String transferAmount;
  private String code;
  private String message;
  private String platformId;


  public CouponUseDetailResponse() {
  }

  /**
   * The reads must mirror writeToParcel exactly: five ints and six strings in the same sequence.
   * Swapping two reads would put, say, minAmount's value into maxAmount without any error.
   */
  public CouponUseDetailResponse(Parcel in) {
    percent = in.readInt();
    giftAmount = in.readString();
    betMultiples = in.readInt();
    minAmount = in.readInt();
    maxAmount = in.readInt();
    limitMoney = in.readInt();
    receivetime = in.readString();
    transferAmount = in.readString();
    code = in.readString();
    message = in.readString();
    platformId = in.readString();
  }

  /**
   * Android looks up this public static field by name when unparceling, and newArray lets it
   * allocate typed arrays of the given size.
   */
  public static final Creator<CouponUseDetailResponse> CREATOR = new Creator<CouponUseDetailResponse>() {
    @Override
    public CouponUseDetailResponse createFromParcel(Parcel in) {
      return new CouponUseDetailResponse(in);
    }

    @Override
    public CouponUseDetailResponse[] newArray(int size) {
      return new CouponUseDetailResponse[size];
    }
  };

  public int getBetMultiples() {
    return betMultiples;
  }

  public String getCode() {
    return code;
  }

  public String getGiftAmount() {
    return giftAmount;
  }

  public int getLimitMoney() {
    return limitMoney;
  }

  public int getMaxAmount() {
    return maxAmount;
  }

  public String getMessage() {
    return message;
  }

  public int getMinAmount() {
    return minAmount;
  }

  public int getPercent() {
    return percent;
  }

  public String getPlatformId() {
    return platformId;
  }

  public String getReceivetime() {
    return receivetime;
  }

  public String getTransferAmount() {
    return transferAmount;
  }

  /**
   * Returns 0 because none of the written fields is a file descriptor.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(percent);
    dest.writeString(giftAmount);
    dest.writeInt(betMultiples);
    dest.writeInt(minAmount);
    dest.writeInt(maxAmount);
    dest.writeInt(limitMoney);
    dest.writeString(receivetime);
    dest.writeString(transferAmount);
    dest.writeString(code);
    dest.writeString(message);
    dest.writeString(platformId);
  }
}

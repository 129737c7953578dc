/*
 * Wraps optional betting request data for a third-party platform in nested Parcelable classes so
 * it can pass between Android components. Each level writes only its own field, and each parcel
 * constructor reads it back in the same order.
 */
package com.welvarix.sport.sdk.core.network.entities.uiModels.expert

import android.os.Parcel
import android.os.Parcelable
import com.welvarix.sport.sdk.core.data.ob.model.request.BetInfoRequest

data class PlaceBet(
  val platformRequestInfo: PlatformRequestInfo
) : Parcelable {
  /**
   * The nested info is non-null, so it is read directly with no presence flag.
   */
  constructor(parcel: Parcel) : this(
    PlatformRequestInfo.CREATOR.createFromParcel(parcel)
  )

  override fun writeToParcel(dest: Parcel, flags: Int) {
    platformRequestInfo.writeToParcel(dest, flags)
  }

  override fun describeContents(): Int = 0

  companion object CREATOR : Parcelable.Creator<PlaceBet> {
    override fun createFromParcel(parcel: Parcel) = PlaceBet(parcel)
    override fun newArray(size: Int) = arrayOfNulls<PlaceBet>(size)
  }

  /**
   * 第三方平台需要的下注信息
   */
  data class PlatformRequestInfo(
    val ob: OB? = null
  ) : Parcelable {
    /**
     * Reads the 1/0 flag written by writeToParcel to decide whether an OB follows.
     */
    constructor(parcel: Parcel) : this(
      if (parcel.readInt() != 0) OB.CREATOR.createFromParcel(parcel) else null
    )
    override fun writeToParcel(dest: Parcel, flags: Int) {
      if (ob == null) {
        dest.writeInt(0)
      } else {
        dest.writeInt(1)
        ob.writeToParcel(dest, flags)
      }
    }
    override fun describeContents(): Int = 0
    companion object CREATOR : Parcelable.Creator<PlatformRequestInfo> {
      override fun createFromParcel(parcel: Parcel) = PlatformRequestInfo(parcel)
      override fun newArray(size: Int) = arrayOfNulls<PlatformRequestInfo>(size)
    }
    /**
     * Holds the request as a Serializable, so its contents go through Java serialization rather
     * than Parcelable.
     */
    data class OB(
      val betInfoRequest: BetInfoRequest? = null
    ) : Parcelable {
      constructor(parcel: Parcel) : this(
        parcel.readSerializable() as BetInfoRequest?
      )
      /**
       * There is no presence flag here: writeSerializable accepts null and readSerializable
       * returns it, which the nullable cast allows.
       */
      override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(betInfoRequest)
      }
      override fun describeContents(): Int = 0
      companion object CREATOR : Parcelable.Creator<OB> {
        override fun createFromParcel(parcel: Parcel) = OB(parcel)
        override fun newArray(size: Int) = arrayOfNulls<OB>(size)
      }
    }
  }
}

/*
 * Models a closed set of choices that can cross both Java serialization and Android parcels:
 * Default carries an optional string, while Live and NotStarted are singletons. Each subtype has
 * its own CREATOR, so unparcelling must use the concrete subtype's creator, since the sealed
 * parent has none. The companion holds two constants that both equal -1.
 */
package com.welvarix.sport.sdk.core.common

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

sealed class Me: Serializable, Parcelable {

    class Default(val value: String? = null):Me(){

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Default> = Creator()
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // writeString accepts null and createFromParcel reads it back with readString, so a
            // null value survives the round trip.
            dest.writeString(value)
        }

        class Creator : Parcelable.Creator<Default>{

            override fun createFromParcel(parcel: Parcel): Default {
                return Default(parcel.readString())
            }

            override fun newArray(size: Int): Array<Default?> {
                return arrayOfNulls(size)
            }
        }
    }

    object Live : Me() {

        @JvmField
        val CREATOR: Parcelable.Creator<Live> = Creator()

        /**
         * Returns the existing singleton after Java deserialization, so identity checks such as
         * === Live still hold and no second instance appears.
         */
        private fun readResolve(): Any = Live

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        class Creator: Parcelable.Creator<Live>{

            override fun createFromParcel(parcel:Parcel): Live {
                // The int written by writeToParcel is read and dropped so the parcel's read
                // position matches what was written.
                parcel.readInt()
                return Live
            }

            override fun newArray(size: Int): Array<Live?>{
                return arrayOfNulls(size)
            }
        }
    }

    object NotStarted: Me() {

        @JvmField
        val CREATOR: Parcelable.Creator<NotStarted> = Creator()

        private fun readResolve(): Any = NotStarted

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        class Creator: Parcelable.Creator<NotStarted>{

            override fun createFromParcel(parcel:Parcel): NotStarted {
                parcel.readInt()
                return NotStarted
            }

            override fun newArray(size: Int): Array<NotStarted?>{
                return arrayOfNulls(size)
            }
        }
    }

    companion object{

        const val FILTER = -1

        const val ALL_LIVE = -1

    }
}

/*
 * Carries a platform-tagged set of optional analysis sections and a category list, and flattens it
 * into an Android Parcel by hand. writeToParcel and Creator.createFromParcel must keep the same
 * field order: the category list with a flag and a count, then three serialized sections, then the
 * odds section with a flag, then the platform name.
 */
package com.welvarix.sport.sdk.core.network.entities.uiModels.nano

import android.os.Parcel
import android.os.Parcelable
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel
import java.io.Serializable

data class NanoDataSourcesUiModel(
    var category: List<Category>? = null,
    var eventStatusAnalysis: EventStatusAnalysis? = null,
    var dataAnalysis: DataAnalysis? = null,
    var lineupAnalysis: LineupAnalysis? = null,
    var oddsAnalysis: OddsAnalysis? = null,
    override var platformIdentifier: PlatformIdentifier
) : Serializable, Parcelable,
    BaseUiModel {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // A 0 or 1 flag comes before the list, so null and empty stay distinct: an empty list
            // writes 1, then a size of 0.
            category.let {
                if (it == null) writeInt(0)
                else {
                    writeInt(1)
                    writeInt(it.size)
                    it.forEach { category -> writeSerializable(category) }
                }
            }
            // writeSerializable accepts null, so these three sections need no flag of their own.
            writeSerializable(eventStatusAnalysis)
            writeSerializable(dataAnalysis)
            writeSerializable(lineupAnalysis)
            oddsAnalysis.let {
                if (it == null) writeInt(0)
                else {
                    writeInt(1)
                    // OddsAnalysis writes its own fields here, and the reader rebuilds them with
                    // OddsAnalysis.CREATOR at the same point in the stream.
                    it.writeToParcel(dest, flags)
                }
            }
            // The enum is stored by name; on reading, valueOf throws if that name is no longer a
            // constant.
            writeString(platformIdentifier.name)
        }
    }

    class Creator : Parcelable.Creator<NanoDataSourcesUiModel> {
        override fun createFromParcel(parcel: Parcel) = NanoDataSourcesUiModel(
            if (parcel.readInt() == 0) null
            else {
                val size = parcel.readInt()
                arrayListOf<Category>().apply {
                    repeat(size) {
                        add(parcel.readSerializable() as Category)
                    }
                }
            },
            parcel.readSerializable() as EventStatusAnalysis?,
            parcel.readSerializable() as DataAnalysis?,
            parcel.readSerializable() as LineupAnalysis?,
            if (parcel.readInt() == 0) null
            else OddsAnalysis.CREATOR.createFromParcel(parcel),
            PlatformIdentifier.valueOf(parcel.readString()!!)
        )

        override fun newArray(size: Int) = arrayOfNulls<NanoDataSourcesUiModel?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NanoDataSourcesUiModel> = Creator()
    }
}

/*
 * Moves a block of recommended bets, its optional option block and a platform identifier through
 * an Android Parcel. It also adds helpers for remaining in-play minutes and for filtering bet
 * lists. The parcel constructor must read back exactly what writeToParcel writes, in the same
 * order. Both filters accept a null receiver and return a new list in input order.
 */
package com.welvarix.sport.sdk.core.network.entities.uiModels.expert

import android.os.Parcel
import android.os.Parcelable
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.concurrent.TimeUnit

/**
 * UI层的"盘口区块"模型。
 *
 * @property bets 该盘口下的赛事列表
 * @property betOption 盘口信息块
 * @property platformIdentifier 这个对象来自哪个三方平台
 */
data class ExpertRecommendationsUiModel(
  val bets: List<ExpertRecommendedBet>? = null,
  val betOption: RecommendedBetOption? = null,
  override var platformIdentifier: PlatformIdentifier
) : BaseUiModel, Parcelable {

  constructor(parcel: Parcel) : this(
    parcel.let { p ->
      if (p.readInt() != 0) {
        // A leading 0 means the list was null; otherwise the element count comes before the items.
        val count = p.readInt()
        ArrayList<ExpertRecommendedBet>(count).apply {
          repeat(count) { add(ExpertRecommendedBet.CREATOR.createFromParcel(p)) }
        }
      } else null
    },
    parcel.let { p ->
      if (p.readInt() != 0) {
        RecommendedBetOption.CREATOR.createFromParcel(p)
      } else null
    },
    PlatformIdentifier.valueOf(parcel.readString()!!)
  )

  /**
   * Each nullable field gets a 1/0 presence flag before its data; the identifier is stored by
   * name, and a null string on read makes the constructor throw.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    if (bets == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(bets.size)
      bets.forEach { item -> item.writeToParcel(dest, flags) }
    }
    if (betOption == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      betOption.writeToParcel(dest, flags)
    }
    dest.writeString(platformIdentifier.name)
  }

  override fun describeContents(): Int = 0

  companion object CREATOR : Parcelable.Creator<ExpertRecommendationsUiModel> {
    override fun createFromParcel(parcel: Parcel) = ExpertRecommendationsUiModel(parcel)
    override fun newArray(size: Int) = arrayOfNulls<ExpertRecommendationsUiModel?>(size)
  }

}

/**
 * 计算当前剩余可投注时长（分钟，整数）。
 * - 走地总时长减去自开赛起已过去的分钟数，最小为0
 * - 开赛时间戳无效（<=0）：返回0
 */
fun calculateRemainingPurchaseTime(matchStartTimestamp: Long, sportId: Int): Long {

  if (matchStartTimestamp <= 0) {
    return 0L
  }

  // The zone does not change the epoch milliseconds, since every zone gives the same instant.
  val currentTime =
    ZonedDateTime.now(ZoneId.of("Asia/Shanghai")).toInstant().toEpochMilli()

  // Sport ids other than 1 and 2 get 0 total minutes, so the result is always 0 for them.
  val totalInplayMinutes = when (sportId) {
    1 -> 80L
    2 -> 60L
    else -> 0L
  }

  // Elapsed minutes are truncated toward zero. For sportId 1, a start 30 minutes ago gives 80 - 30
  // = 50. A start 100 minutes ago gives -20, which is clamped to 0. A start 10.5 minutes ahead
  // gives 80 + 10 = 90.
  return (totalInplayMinutes - (TimeUnit.MILLISECONDS.toMinutes(currentTime - matchStartTimestamp)))
    .coerceAtLeast(0L)

}

/**
 * 按玩法标题过滤赛事列表（handicapTitle 属于给定集合）。
 * @param betOptionList 允许的玩法标题集合
 */
fun List<ExpertRecommendedBet>?.filterByBetOption(
  betOptionList: List<String> = listOf("全场独赢", "全场让球", "全场大小", "全场让分")
): List<ExpertRecommendedBet> {
  if (this.isNullOrEmpty()) return emptyList()
  val validBets = mutableListOf<ExpertRecommendedBet>()
  for (item in this) {
    // Titles must match exactly, and any duplicate items are kept.
    if (betOptionList.contains(item.handicapTitle)) {
      validBets.add(item)
    }
  }
  return validBets
}

/**
 * 按"距开赛剩余小时"过滤赛事列表。
 * 保留 [minHours, maxHours] 之间的项（含端点），单位：小时
 */
fun List<ExpertRecommendedBet>?.filterByMatchStartRemainingTime(
  minHours: Int,
  maxHours: Int
): List<ExpertRecommendedBet> {
  // The bounds are checked before the null check, so bad bounds throw even for a null list.
  require(minHours >= 0) { "minHours 必须非负数" }
  require(maxHours >= minHours) { "maxHours 必须大于或等于 minHours" }

  if (this.isNullOrEmpty()) return emptyList()

  val min = minHours * 60L
  val max = maxHours * 60L

  val validBets = mutableListOf<ExpertRecommendedBet>()
  for (item in this) {
    val minutes = item.minutesUntilMatchStart
    // The range is inclusive and in minutes: minHours 1 and maxHours 3 keep items 60 through 180
    // minutes away.
    if (minutes in min..max) {
      validBets.add(item)
    }
  }
  return validBets
}

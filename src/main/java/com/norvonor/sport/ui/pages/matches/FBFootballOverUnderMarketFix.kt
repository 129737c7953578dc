/*
 * Rebuilds and reorders the main markets of FB events with sportId 1 inside an
 * EventsAndMarketsUiModel, writing into each event's mutable mainMarketsMap. repairEvent reads the
 * raw EventsAndMarketsResponse.Record by reflection from the event's markets builder.
 * repairMarkets first rebuilds the full-time over/under entry from the record's raw groups. It
 * then reorders the map so the six quick markets come first in fixed order. Each step returns
 * whether it changed the map.
 */
package com.norvonor.sport.ui.pages.matches

import android.util.Log
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.fb.model.response.EventsAndMarketsResponse
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetItem
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetItemKey
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsUiModel

/**
 * Patches only the host UI snapshot of FB football events before it is rendered;
 * the SDK response/data model stays untouched.
 */
object FBFootballOverUnderMarketFix {

    /**
     * Fixed lead order; each entry is matched by period code and bet type id against a key's FB
     * info, and its title is used only for placeholder keys.
     */
    private val quickMarkets = listOf(
        QuickMarket(1001, 1005, "全场独赢"),
        QuickMarket(1001, 1000, "全场让球"),
        QuickMarket(1001, 1007, "全场大小"),
        QuickMarket(1002, 1005, "半场独赢"),
        QuickMarket(1002, 1000, "半场让球"),
        QuickMarket(1002, 1007, "半场大小")
    )

    /**
     * Returns true if at least one event changed, and false for a null items list. The loop never
     * stops early, so every event is visited.
     */
    fun repairUiModel(uiModel: EventsAndMarketsUiModel): Boolean {
        var changed = false
        uiModel.items?.forEach { sportModel ->
            sportModel.leagues().forEach { leagueModel ->
                // A champion league holds its champion markets (ChampionsLeagueUiModel), not events.
                leagueModel.events().filterIsInstance<EventUiModel>().forEach { eventModel ->
                    if (repairEvent(eventModel)) {
                        changed = true
                    }
                }
            }
        }
        return changed
    }

    private fun repairEvent(event: EventUiModel): Boolean {
        if (event.platformIdentifier != PlatformIdentifier.FB) {
            return false
        }
        if (event.sportId != 1) {
            return false
        }
        val record = event.findFbRecord() ?: return false
        return repairMarkets(record, event)
    }

    private fun EventUiModel.findFbRecord(): EventsAndMarketsResponse.Record? {
        val builder = markets ?: return null
        // Reflection reads the private target field only from this builder class. Any other
        // builder, a failed read, or a value that is not a Record gives null, and a failed read is
        // logged as a warning.
        if (builder.javaClass.name != "com.welvarix.sport.sdk.core.data.fb.builder.FBMarketsBuilder") {
            return null
        }
        return runCatching {
            builder.javaClass.getDeclaredField("target").apply {
                isAccessible = true
            }.get(builder) as? EventsAndMarketsResponse.Record
        }
            .onFailure { throwable ->
                Log.w(
                    "FBFootballOUFix",
                    "FB football over/under repair skipped: raw record unavailable",
                    throwable
                )
            }
            .getOrNull()
    }

    fun repairMarkets(
        record: EventsAndMarketsResponse.Record,
        event: EventUiModel
    ): Boolean {
        val mainMarketsMap = event.markets?.mainMarketsMap ?: return false
        // Both results are stored in vals before combining, so the reorder always runs. It runs
        // second so the entry inserted by the full-time step is then moved into its fixed slot.
        val fullChanged = repairFullTimeOverUnder(record, event, mainMarketsMap)
        val quickChanged = repairOverUnderMarkets(mainMarketsMap)
        return fullChanged || quickChanged
    }

    private fun repairOverUnderMarkets(
        mainMarketsMap: MutableMap<BetItemKey, List<BetItem>>
    ): Boolean {
        val originalExistingEntries = quickMarkets.mapNotNull { quick ->
            mainMarketsMap.entries.firstOrNull { it.key.matches(quick) }
        }
        // If none of the quick markets is present, the map is left untouched and gets no
        // placeholders.
        if (originalExistingEntries.isEmpty()) {
            return false
        }

        val fixedMainMarketsMap = linkedMapOf<BetItemKey, List<BetItem>>()
        quickMarkets.forEach { quick ->
            val existingEntry = originalExistingEntries.firstOrNull { entry ->
                entry.key.matches(quick)
            }
            if (existingEntry == null) {
                // A missing quick market keeps its slot with a title-only key and an empty list.
                fixedMainMarketsMap[quick.toBetItemKey()] = emptyList()
            } else {
                fixedMainMarketsMap[existingEntry.key] = existingEntry.value
            }
        }

        mainMarketsMap.entries
            .filter { !fixedMainMarketsMap.containsKey(it.key) }
            .forEach { fixedMainMarketsMap[it.key] = it.value }

        // Example: keys [全场大小, 全场独赢, X] become [全场独赢, placeholder 全场让球, 全场大小, three half-time
        // placeholders, X]. Because the order differs, the map is rewritten in place, so the event
        // keeps the same map object.
        val needRepair =
            mainMarketsMap.keys.toList() != fixedMainMarketsMap.keys.toList()
        if (!needRepair) {
            return false
        }

        mainMarketsMap.clear()
        mainMarketsMap.putAll(fixedMainMarketsMap)
        return true
    }

    /**
     * Rebuilds the full-time over/under entry (bet type 1007, period 1001) from the raw FB market group.
     */
    private fun repairFullTimeOverUnder(
        record: EventsAndMarketsResponse.Record,
        event: EventUiModel,
        mainMarketsMap: MutableMap<BetItemKey, List<BetItem>>
    ): Boolean {
        // An entry counts as full-time over/under if its title matches, or if its FB info has bet
        // type 1007 and period 1001.
        val existingOverUnderKeys = mainMarketsMap.keys.filter { key ->
            key.betTypeTitle == "全场大小" ||
                    key.platform.fb?.let { fbInfo ->
                fbInfo.betTypeId == 1007 && fbInfo.betTypeTimePeriodCode == 1001
            } == true
        }

        val fullGroup = record.mg
            ?.firstOrNull { group ->
                group.mty == 1007 && group.pe == 1001
            }

        if (fullGroup == null) {
            // With no raw group, only matched keys whose FB period is not 1001 are dropped,
            // including keys with no FB info.
            val removeKeys = existingOverUnderKeys.filter { key ->
                key.platform.fb?.betTypeTimePeriodCode != 1001
            }
            removeKeys.forEach(mainMarketsMap::remove)
            return removeKeys.isNotEmpty()
        }

        val items = record.getMainBetItemList(
            mg = fullGroup.copy(nm = "全场大小"),
            model = event
        )
        // Every matched key is removed before inserting, which leaves at most one such entry. If
        // no items result, a change is reported only when something was removed.
        existingOverUnderKeys.forEach(mainMarketsMap::remove)
        if (items.isEmpty()) {
            return existingOverUnderKeys.isNotEmpty()
        }

        // createGroupId may return null, in which case the key stores an empty string.
        mainMarketsMap[
                BetItemKey(
                    betTypeTitle = "全场大小",
                    platform = BetItemKey.Platform(
                        fb = BetItemKey.Platform.FB(
                            betTypeTimePeriodCode = 1001,
                            betTypeTimePeriod = "全场",
                            betTypeId = 1007,
                            groupIds = fullGroup.createGroupId().orEmpty(),
                            eventId = record.id,
                            leagueId = record.lg.id,
                            sportId = record.sid
                        )
                    )
                )
        ] = items
        return true
    }

    private fun QuickMarket.toBetItemKey(): BetItemKey {
        return BetItemKey(
            betTypeTitle = betTypeTitle,
            platform = BetItemKey.Platform()
        )
    }

    private fun BetItemKey.matches(quick: QuickMarket): Boolean {
        // Keys without FB info, such as placeholders, never match a quick market.
        val info = platform.fb ?: return false
        return info.betTypeTimePeriodCode == quick.periodCode && info.betTypeId == quick.betTypeId
    }

    private data class QuickMarket(
        val periodCode: Int,
        val betTypeId: Int,
        val betTypeTitle: String
    )
}

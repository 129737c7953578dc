/*
 * Builds a new UiHelper for one screen on one betting platform. It matches the host's runtime type
 * first and the PlatformIdentifier second. Seven host types are recognised: match list, match
 * detail, single bet, combo bet, betting slip, search and league filter. A pairing without an
 * entry yields null inside the lookup, and create turns that null into an
 * IllegalArgumentException, so a caller gets either a helper or an exception, never null. Nothing
 * is cached, and each call constructs a fresh helper.
 */
package com.norvonor.sport.ui

import com.norvonor.sport.ui.pages.UiHelper
import com.norvonor.sport.ui.pages.bet.ComboBetDialogFragment
import com.norvonor.sport.ui.pages.bet.SingleBetDialogFragment
import com.norvonor.sport.ui.pages.bet.platform.bti.BTIComboPlaceBet
import com.norvonor.sport.ui.pages.bet.platform.bti.BTISinglePlaceBet
import com.norvonor.sport.ui.pages.bet.platform.fb.FBComboPlaceBet
import com.norvonor.sport.ui.pages.bet.platform.fb.FBSinglePlaceBet
import com.norvonor.sport.ui.pages.bet.platform.imCrawler.IMCrawlerComboPlaceBet
import com.norvonor.sport.ui.pages.bet.platform.imCrawler.IMCrawlerSinglePlaceBet
import com.norvonor.sport.ui.pages.bet.platform.ob.OBComboPlaceBet
import com.norvonor.sport.ui.pages.bet.platform.ob.OBSinglePlaceBet
import com.norvonor.sport.ui.pages.bettingslip.BettingSlipFragment
import com.norvonor.sport.ui.pages.bettingslip.platform.bti.BTIBettingSlip
import com.norvonor.sport.ui.pages.bettingslip.platform.fb.FBBettingSlip
import com.norvonor.sport.ui.pages.bettingslip.platform.im.IMBettingSlip
import com.norvonor.sport.ui.pages.bettingslip.platform.ob.OBBettingSlip
import com.norvonor.sport.ui.pages.detail.MatchDetailActivity
import com.norvonor.sport.ui.pages.detail.platform.bti.BTIMatchDetail
import com.norvonor.sport.ui.pages.detail.platform.fb.FBMatchDetail
import com.norvonor.sport.ui.pages.detail.platform.imCrawler.IMCrawlerMatchDetail
import com.norvonor.sport.ui.pages.detail.platform.ob.OBMatchDetail
import com.norvonor.sport.ui.pages.matches.MatchListFragment
import com.norvonor.sport.ui.pages.matches.platform.fb.FBMatchList
import com.norvonor.sport.ui.pages.matches.platform.imCrawler.IMCrawlerMatchList
import com.norvonor.sport.ui.pages.matches.platform.ob.OBMatchList
import com.norvonor.sport.ui.pages.searchfilter.filter.LeagueFilterFragment
import com.norvonor.sport.ui.pages.searchfilter.filter.bti.BTILeagueFilter
import com.norvonor.sport.ui.pages.searchfilter.filter.fb.FBLeagueFilter
import com.norvonor.sport.ui.pages.searchfilter.filter.imCrawler.IMCrawlerLeagueFilter
import com.norvonor.sport.ui.pages.searchfilter.filter.ob.OBLeagueFilter
import com.norvonor.sport.ui.pages.searchfilter.search.SearchFragment
import com.norvonor.sport.ui.pages.searchfilter.search.fb.FBSearch
import com.norvonor.sport.ui.pages.searchfilter.search.imCrawler.IMCrawlerSearch
import com.norvonor.sport.ui.pages.searchfilter.search.ob.OBSearch
import com.welvarix.sport.sdk.core.common.PlatformIdentifier

/**
 * Picks the platform's implementation of a screen's UI helper: the screen is told by the host
 * passed in, the platform by the identifier. The host binds the helper itself (bindHost).
 */
object UiHelperFactory {
    /**
     * host is typed Any, and both fragments and MatchDetailActivity are matched on it.
     */
    fun create(platform: PlatformIdentifier, host: Any): UiHelper {
        // The is-checks run top to bottom and the first match wins, so a host whose class is a
        // subtype of two listed types gets the earlier branch.
        val helper: UiHelper? = when (host) {
            is MatchListFragment -> when (platform) {
                // The match list has no BTI entry. For example, create(PlatformIdentifier.BTI, a
                // MatchListFragment) falls to the inner else, helper stays null, and the final
                // return throws.
                PlatformIdentifier.OB -> OBMatchList()
                PlatformIdentifier.FB -> FBMatchList()
                PlatformIdentifier.IM -> IMCrawlerMatchList()
                else -> null
            }

            is MatchDetailActivity -> when (platform) {
                PlatformIdentifier.OB -> OBMatchDetail()
                PlatformIdentifier.FB -> FBMatchDetail()
                PlatformIdentifier.BTI -> BTIMatchDetail()
                PlatformIdentifier.IM -> IMCrawlerMatchDetail()
                else -> null
            }

            is SingleBetDialogFragment -> when (platform) {
                PlatformIdentifier.OB -> OBSinglePlaceBet()
                PlatformIdentifier.FB -> FBSinglePlaceBet()
                PlatformIdentifier.BTI -> BTISinglePlaceBet()
                PlatformIdentifier.IM -> IMCrawlerSinglePlaceBet()
                else -> null
            }

            is ComboBetDialogFragment -> when (platform) {
                PlatformIdentifier.OB -> OBComboPlaceBet()
                PlatformIdentifier.FB -> FBComboPlaceBet()
                PlatformIdentifier.BTI -> BTIComboPlaceBet()
                PlatformIdentifier.IM -> IMCrawlerComboPlaceBet()
                else -> null
            }

            is BettingSlipFragment -> when (platform) {
                PlatformIdentifier.OB -> OBBettingSlip()
                PlatformIdentifier.FB -> FBBettingSlip()
                PlatformIdentifier.BTI -> BTIBettingSlip()
                // For IM the betting slip uses IMBettingSlip, while every other screen here uses
                // an IMCrawler-prefixed class for the same identifier.
                PlatformIdentifier.IM -> IMBettingSlip()
                else -> null
            }

            is SearchFragment -> when (platform) {
                // Search, like the match list, has no BTI helper.
                PlatformIdentifier.OB -> OBSearch()
                PlatformIdentifier.FB -> FBSearch()
                PlatformIdentifier.IM -> IMCrawlerSearch()
                else -> null
            }

            is LeagueFilterFragment -> when (platform) {
                PlatformIdentifier.OB -> OBLeagueFilter()
                PlatformIdentifier.FB -> FBLeagueFilter()
                PlatformIdentifier.BTI -> BTILeagueFilter()
                PlatformIdentifier.IM -> IMCrawlerLeagueFilter()
                else -> null
            }

            else -> null
        }
        // The message carries the platform's string form and the host's simple class name, which
        // is all that tells a missing platform entry apart from an unrecognised host.
        return helper ?: throw IllegalArgumentException("No UI helper for $platform in ${host.javaClass.simpleName}")
    }
}

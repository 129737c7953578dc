/*
 * Wraps a MatchListActivity host in a new DefaultBannerFactory, which is a BannerSource.Builder,
 * on each create call.
 */
package com.norvonor.sport.ui.pages.matches.banner.repository

import com.norvonor.sport.ui.pages.matches.MatchListActivity

class BannerFactory {
    fun create(host: MatchListActivity): BannerSource.Builder {
        return DefaultBannerFactory(host)
    }

    class DefaultBannerFactory(host: MatchListActivity) : BannerSource.Builder(host)
}

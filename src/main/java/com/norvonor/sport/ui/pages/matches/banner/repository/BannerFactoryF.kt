/*
 * Wraps a MatchListsFragment host in a new DefaultBannerFactory, which is a
 * BannerSourceF.BuilderF, on each create call.
 */
package com.norvonor.sport.ui.pages.matches.banner.repository

import com.norvonor.sport.ui.pages.matches.MatchListsFragment

class BannerFactoryF {
    fun create(host: MatchListsFragment): BannerSourceF.BuilderF {
        return DefaultBannerFactory(host)
    }

    class DefaultBannerFactory(host: MatchListsFragment) : BannerSourceF.BuilderF(host)
}

/*
 * Links a MatchListsFragment host to one DataSourceFactoryF per builder. The factory is made
 * lazily on first access.
 */
package com.norvonor.sport.ui.pages.matches.banner.repository

import com.norvonor.sport.ui.pages.matches.MatchListsFragment

abstract class BannerSourceF  {

    abstract class BuilderF(val host: MatchListsFragment) {

        val dataSourceFactory by lazy { createDataSourceFactory(this) }

        companion object {
            private fun createDataSourceFactory(builder: BuilderF): DataSourceFactoryF {
                return DataSourceFactoryF(builder.host)
            }
        }
        /**
         * Returns the same lazily made factory each time, typed as the DataSource interface.
         */
        val dataSource: DataSource get() = dataSourceFactory
    }
}

/*
 * Links a MatchListActivity host to one DataSourceFactory per builder. The factory is made lazily
 * on first access.
 */
package com.norvonor.sport.ui.pages.matches.banner.repository

import com.norvonor.sport.ui.pages.matches.MatchListActivity

abstract class BannerSource {

    abstract class Builder(val host: MatchListActivity) {

        val dataSourceFactory by lazy { createDataSourceFactory(this) }

        companion object {
            private fun createDataSourceFactory(builder: Builder): DataSourceFactory {
                return DataSourceFactory(builder.host)
            }
        }
        /**
         * Returns the same lazily made factory each time, typed as the DataSource interface.
         */
        val dataSource: DataSource get() = dataSourceFactory
    }
}

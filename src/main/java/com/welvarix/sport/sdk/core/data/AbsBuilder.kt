/*
 * Template builder: createModel runs six abstract build steps in a fixed order on a subclass's
 * source and target, then hands back source itself.
 */
package com.welvarix.sport.sdk.core.data

import java.io.Serializable

internal abstract class AbsBuilder<T> : Serializable {

    abstract var source: T

    abstract var target: Any

    /**
     * The steps must fill in the existing source or reassign it, because createModel only returns
     * source.
     */
    fun createModel(): T {
        buildBasic()
        buildTime()
        buildTeam()
        buildLeague()
        buildScoresBoard()
        buildBetType()
        return source
    }

    abstract fun buildTeam()

    abstract fun buildTime()

    abstract fun buildBasic()

    abstract fun buildLeague()

    abstract fun buildScoresBoard()

    abstract fun buildBetType()
}

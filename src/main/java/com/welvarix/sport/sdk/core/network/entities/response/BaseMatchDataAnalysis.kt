/*
 * Open Serializable base holding a pageOn value that subclasses must pass in.
 */
package com.welvarix.sport.sdk.core.network.entities.response

import java.io.Serializable

open class BaseMatchDataAnalysis(
    val pageOn: Int
) : Serializable

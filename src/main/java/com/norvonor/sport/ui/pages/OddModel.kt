/*
 * Identifies one selected odd by event, odd id and key.
 */
package com.norvonor.sport.ui.pages

import java.io.Serializable

data class OddModel(
        val eventId : String,
        val oddId : String,
        val key : String
) : Serializable

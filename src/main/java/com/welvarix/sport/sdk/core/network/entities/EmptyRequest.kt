/*
 * Declares a singleton object with no members or state.
 */
package com.welvarix.sport.sdk.core.network.entities

object EmptyRequest

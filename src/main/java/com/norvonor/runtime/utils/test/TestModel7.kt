/*
 * Serializable data class holding an integer id and content string.
 */
package com.norvonor.runtime.utils.test

import java.io.Serializable

data class TestModel7(
    val id: Int,
    val content: String = ""
) : Serializable

/*
 * An immutable id, title and count, all as text; it is Java Serializable, so it can be written to
 * an object stream.
 */
package com.welvarix.php.yahu.ui.module.moment.model

import java.io.Serializable

data class MomentTopicModel(
    val id: String,
    val title: String,
    val count: String
) : Serializable

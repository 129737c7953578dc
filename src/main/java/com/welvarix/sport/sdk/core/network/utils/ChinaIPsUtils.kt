package com.welvarix.sport.sdk.core.network.utils

import kotlin.random.Random

/**
 * A random address from mainland-China IPv4 blocks, sent as x-forwarded-for in debug mode.
 */
internal object ChinaIPsUtils {

    /** Start and size of each block. */
    private val blocks = listOf(
        "36.56.0.0" to (1 shl 19),
        "58.14.0.0" to (1 shl 17),
        "112.0.0.0" to (1 shl 22),
        "183.0.0.0" to (1 shl 22),
    )

    val ip: String
        get() {
            val (start, size) = blocks[Random.nextInt(blocks.size)]
            val base = start.split('.').fold(0L) { acc, part -> (acc shl 8) or part.toLong() }
            val value = base + Random.nextInt(1, size - 1)
            return (3 downTo 0).joinToString(".") { ((value shr (it * 8)) and 0xFF).toString() }
        }
}

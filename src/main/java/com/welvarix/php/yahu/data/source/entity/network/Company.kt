/*
 * Immutable four-string record; unlike its sibling entities, it does not implement BaseProguard.
 */
package com.welvarix.php.yahu.data.source.entity.network

data class Company(
    val domain: String,
    val name: String,
    val network: String,
    val type: String
)

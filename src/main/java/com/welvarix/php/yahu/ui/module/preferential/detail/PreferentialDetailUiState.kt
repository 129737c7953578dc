/*
 * Holds the detail screen's image URL and text, both null until loaded.
 */
package com.welvarix.php.yahu.ui.module.preferential.detail

data class PreferentialDetailUiState(
    val imageUrl: String? = null,
    val content: String? = null
)

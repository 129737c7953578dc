/*
 * Holds one avatar choice as a resource id or a URL, and prints itself as Gson JSON.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsetting.avatar.model

import com.google.gson.Gson

data class HeadImageModel(
    val imageRes: Int? = null,
    val imageUrl: String? = null
) {
    override fun toString(): String {
        return Gson().toJson(this)
    }
}

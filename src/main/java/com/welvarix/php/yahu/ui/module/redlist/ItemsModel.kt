/*
 * Serializable, observable model for one checkable entry with a name and a point count, all
 * mutable with defaults.
 */
package com.welvarix.php.yahu.ui.module.redlist

import androidx.databinding.BaseObservable
import com.welvarix.php.yahu.data.source.entity.common.BaseProguard
import java.io.Serializable

data class ItemsModel(
    var isChecked: Boolean = false,
    var itemNames: String = "",
    var points: Int = 0,
) : BaseObservable(), Serializable, BaseProguard

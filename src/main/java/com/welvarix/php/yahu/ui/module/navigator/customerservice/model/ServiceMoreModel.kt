/*
 * Holds drawable and string resource ids for one ExclusiveMoreRvAdapter row.
 */
package com.welvarix.php.yahu.ui.module.navigator.customerservice.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class ServiceMoreModel(@DrawableRes val iconRes: Int, @StringRes val titleRes: Int, @StringRes val contentRes: Int)

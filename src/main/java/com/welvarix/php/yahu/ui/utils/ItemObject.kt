package com.welvarix.php.yahu.ui.utils

import androidx.fragment.app.Fragment

/**
 * Pairs a fragment with an optional payload; t may be null.
 */
data class ItemObject<T>(val fragment: Fragment, val t:T?)

package com.welvarix.php.yahu.ui.utils

import androidx.fragment.app.Fragment

/**
 * Pairs a fragment with an optional payload; value may be null.
 */
data class ItemObject(val fragment: Fragment, val value: Any?)

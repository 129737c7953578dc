/*
 * Factory for ContentViewBindingDelegate; JvmName gives Java callers the class name
 * ContentViewBindingDelegateKt instead of the default ContentViewBindingDelegateKtKt.
 */
@file:JvmName("ContentViewBindingDelegateKt")

package com.norvonor.runtime.base.activity

import android.app.Activity
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding

inline fun <R : Activity, T : ViewDataBinding> createBindingDelegate(@LayoutRes layoutRes: Int): ContentViewBindingDelegate<R, T> = ContentViewBindingDelegate(layoutRes)

package com.welvarix.sport.sdk.core.network.utils.ext

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.RelativeSizeSpan

/** The text drawn at [scale] of the surrounding size. */
fun CharSequence.addStyle(scale: Float = 1f): SpannableString =
    SpannableString(this).apply { setSpan(RelativeSizeSpan(scale), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }

/** Joins two styled texts, keeping the spans of both. */
operator fun SpannableString.plus(other: CharSequence): CharSequence = SpannableStringBuilder(this).append(other)

fun String.removeSpacesAndNewlines(): String = replace(Regex("\\s+"), "")

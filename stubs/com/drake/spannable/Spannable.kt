// Stand-in for drake Spannable (com.drake.spannable, not served by any registry), written from the
// app's calls: appends text carrying one span or a list of spans to a CharSequence. A
// SpannableStringBuilder receiver is appended in place (and returned); any other CharSequence is
// copied into a new SpannableStringBuilder first. `c` is the app's short name for addSpan, `a` for
// appending plain text. Does not: replace or insert spans in existing text.
package com.drake.spannable

import android.text.Spannable
import android.text.SpannableStringBuilder

/** Appends [text] with [what] (a span, a list of spans, or null) over it. */
fun CharSequence.addSpan(
    text: CharSequence,
    what: Any? = null,
    flags: Int = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
): CharSequence {
    val builder = this as? SpannableStringBuilder ?: SpannableStringBuilder(this)
    val start = builder.length
    builder.append(text)
    val end = builder.length
    when (what) {
        null -> Unit
        is List<*> -> what.forEach { span -> if (span != null) builder.setSpan(span, start, end, flags) }
        is Array<*> -> what.forEach { span -> if (span != null) builder.setSpan(span, start, end, flags) }
        else -> builder.setSpan(what, start, end, flags)
    }
    return builder
}

/** addSpan under its short name. */
fun CharSequence.c(text: CharSequence, what: Any?): CharSequence = addSpan(text, what)

/** Appends plain [text]. */
fun CharSequence.a(text: CharSequence): CharSequence = addSpan(text)

/*
 * Reformats portal date-time strings into display patterns with fixed US-locale month names. Each
 * pattern gets its own public function.
 */
@file:JvmName("DateUtils")

package app.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

// The portal sends dates as "2026-12-01T08:30:00"; text that is not such a date is shown as it is.

private fun String.reformat(pattern: String): String = try {
    // The input is cut to its first 19 characters, so fractional seconds or a zone suffix are
    // ignored.
    val date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(take(19))!!
    SimpleDateFormat(pattern, Locale.US).format(date)
} catch (e: ParseException) {
    this
}

fun String.formatDate(): String = reformat("dd MMM yyyy")

fun String.formatDateTime(): String = reformat("dd MMM yyyy HH:mm")

fun String.shortDate(): String = reformat("dd/MM/yy HH:mm")

/*
 * Parses API timestamp text in yyyy-MM-dd HH:mm:ss form, with a US locale, into a Date; text that
 * does not match throws ParseException.
 */
package br.com.rz2.checklistfacil.data_remote.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun String.toDateFromApi(): Date? {
    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
    val date = simpleDateFormat.parse(this)
    return date
}

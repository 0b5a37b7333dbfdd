/*
 * Converts a Boolean to 1 for true and 0 for false.
 */
package validation.brazil

fun Boolean.toInt(): Int = if (this == true) 1 else 0

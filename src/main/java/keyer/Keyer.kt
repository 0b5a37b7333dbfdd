/*
 * Maps a request's data and options to a key string, or null.
 */
package keyer

import coil3.request.Options

fun interface Keyer<in T : Any> {
    fun key(data: T, options: Options): String?
}

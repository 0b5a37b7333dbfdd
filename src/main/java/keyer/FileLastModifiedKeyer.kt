/*
 * Builds a cache key from the data's text, a hyphen and the value read through options for the
 * data's path. It returns null when either check fails or H_2.d gives no path.
 */
package keyer

import Cc.g_2
import Cc.n_2
import Gc.E_2
import mc.G_2
import mc.H_2
import okio.Path.Companion.toPath

class FileLastModifiedKeyer : Keyer<G_2> {

    override fun key(data: G_2, options: n_2): String? {
        return if (
            E_2.m(data) &&
            g_2.a(options)
        ) {
            val path = H_2.d(data)
            val lastModified = if (path != null) {
                options.g().l(path.toPath()).c()
            } else {
                return null
            }
            "$data-$lastModified"
        } else {
            null
        }
    }
}

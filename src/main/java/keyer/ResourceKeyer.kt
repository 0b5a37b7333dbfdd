/*
 * Keys android.resource data by its text plus a string derived from the current resources
 * configuration; any other scheme gets null.
 */
package keyer

import Cc.n_2
import Gc.F_2
import android.content.ContentResolver
import mc.G_2

class ResourceKeyer : Keyer<G_2> {

    override fun key(data: G_2, options: n_2): String? {
        if (data.c() == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            return "$data:${F_2.d(options.c().resources.configuration)}"
        }
        return null
    }
}

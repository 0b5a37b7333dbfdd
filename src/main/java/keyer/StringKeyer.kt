/*
 * Uses the data's toString() as the key, so it never returns null.
 */
package keyer

import Cc.n_2
import mc.G_2

class StringKeyer : Keyer<G_2> {
    override fun key(data: G_2, options: n_2): String = data.toString()
}

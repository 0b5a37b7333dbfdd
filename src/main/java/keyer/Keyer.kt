package keyer

import Cc.n_2

fun interface Keyer<in T : Any> {
    /**
     * Returning null means the data gets no key from this keyer.
     */
    fun key(data: T, options: n_2): String?
}

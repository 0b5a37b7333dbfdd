/*
 * Holds a single shared Ij.g_2 subclass instance, reached only through the companion object.
 */
package app.builtins

private class FallbackBuiltIns private constructor() : Ij.g_2(Bk.f_2("FallbackBuiltIns")) {

    companion object {
        val fallback: Ij.g_2 = FallbackBuiltIns()
    }

    init { f(true) }

    override fun M(): Nj.c_2.a_2 = Nj.c_2.a_2.a
}

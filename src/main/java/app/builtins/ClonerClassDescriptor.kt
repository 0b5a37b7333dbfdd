/*
 * Supplies a class-level member named clone for containingClass. i() builds one G_2 through
 * G_2.a1, configures it with G0 and returns it as a one-element list.
 */
package app.builtins

import Bk.n_2
import Lj.D_2
import Lj.a0_2
import Lj.t_2
import Lj.e_2
import Oj.G_2

class ClonerClassDescriptor(storageManager: n_2, containingClass: e_2) :
vk.e_2(storageManager, containingClass) {

    companion object {
        /**
         * Built once from the text clone and shared by every instance through the companion
         * object.
         */
        val cloneName: kk.f_2 = kk.f_2.g("clone")
    }

    override fun i(): List<G_2> =
        listOf(
            G_2.a1(
                l(),
                Mj.g_2.h.b(),
                cloneName,
                Lj.b_2.a_2.DECLARATION,
                a0_2.a
            ).also {
                // G0 runs inside also, so the list receives the object only after this call. Three
                // of its list arguments are empty, and D_2.OPEN and t_2.c are passed last.
                it.G0(null, l().y0(), emptyList(), emptyList(), emptyList(), sk.c_2.j(l()).i(), D_2.OPEN, t_2.c)
            })
}

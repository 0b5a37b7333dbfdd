/*
 * Renders the responsible field when invoked. It reads the R.string.label_responsible text and
 * keeps a ResponsibleClickLambda around onResponsibleClick. It passes selectedResponsibleName as
 * the first argument of c.a, along with the tag "Responsible_DropdownDialogSelectTextInput",
 * systemColor and a flag word built from dirty2 and dirty.
 */
package br.com.rz2.checklistfacil.actions.presentation.ui

import br.com.rz2.checklistfacil.actions.R
import com.microsoft.clarity.d2.b
import com.microsoft.clarity.e9.c
import com.microsoft.clarity.f4.f
import com.microsoft.clarity.t2.l
import com.microsoft.clarity.t2.o

// Item content for the responsible field
internal class ResponsibleItemContent(
    private val selectedResponsibleName: String,
    private val systemColor: Long,
    private val onResponsibleClick: () -> Unit,
    private val dirty2: Int,
    private val dirty: Int,
) : (b, l, Int) -> Unit {
    override fun invoke(item: b, composer: l, changed: Int) {
        if ((changed and 0b1010001) == 0b10000 && composer.i()) {
            composer.I()
        } else {
            if (o.I()) {
                o.U(
                    51605485,
                    changed,
                    -1,
                    "br.com.rz2.checklistfacil.actions.presentation.ui.CreateActionForm.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CreateActionScreen.kt:517)"
                )
            }
            val title = f.a(R.string.label_responsible, composer, 0)
            // Remembers the click callback while onResponsibleClick stays the same
            composer.z(1157296644)
            val callbackChanged = composer.Q(onResponsibleClick)
            var remembered = composer.A()
            // When A() yields a value equal to l.a_4.a() or Q returns true, a new wrapper is
            // created and saved with composer.q; in every other case the saved wrapper is reused.
            if (callbackChanged || remembered == l.a_4.a()) {
                remembered = ResponsibleClickLambda(onResponsibleClick)
                composer.q(remembered)
            }
            composer.P()
            // In the flag word, dirty2 bits 19–21 move to bits 1–3 and dirty bits 16–18 move to
            // bits 13–15, with 0xc00 fixed; for example, dirty2 = 0x80000 gives 0x80000 shr 18 =
            // 2.
            c.a(
                selectedResponsibleName,
                null,
                title,
                "Responsible_DropdownDialogSelectTextInput",
                systemColor,
                null,
                false,
                remembered as () -> Unit,
                null,
                composer,
                (dirty2 shr 18 and 0xe) or 0xc00 or (dirty shr 3 and 0xe000),
                354
            )
            if (o.I()) {
                o.T()
            }
        }
    }
}

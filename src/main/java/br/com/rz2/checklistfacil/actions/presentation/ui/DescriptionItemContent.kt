/*
 * Renders the description field when invoked. It reads the R.string.add_description_here
 * placeholder and wraps onDescriptionChange in a DescriptionChangeLambda kept through composer.A
 * and composer.q. It then passes description, the placeholder, the number 5000, systemColor, the
 * tag "DescriptionAddTextInput4Lines" and a flag word to a.a.
 */
package br.com.rz2.checklistfacil.actions.presentation.ui

import br.com.rz2.checklistfacil.actions.R
import com.microsoft.clarity.d2.b
import com.microsoft.clarity.e9.a
import com.microsoft.clarity.f4.f
import com.microsoft.clarity.t2.l
import com.microsoft.clarity.t2.o

// Item content for the description field
internal class DescriptionItemContent(
    private val description: String,
    private val systemColor: Long,
    private val onDescriptionChange: (String) -> Unit,
    private val dirty1: Int,
    private val dirty: Int,
) : (b, l, Int) -> Unit {
    override fun invoke(item: b, composer: l, changed: Int) {
        if ((changed and 0b1010001) == 0b10000 && composer.i()) {
            composer.I()
        } else {
            if (o.I()) {
                o.U(
                    -1183774038,
                    changed,
                    -1,
                    "br.com.rz2.checklistfacil.actions.presentation.ui.CreateActionForm.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CreateActionScreen.kt:488)"
                )
            }
            val placeholder = f.a(R.string.add_description_here, composer, 0)
            // Remembers the change callback while onDescriptionChange stays the same
            composer.z(1157296644)
            val callbackChanged = composer.Q(onDescriptionChange)
            var remembered = composer.A()
            // A new wrapper is built and saved with composer.q only when Q reports that
            // onDescriptionChange differs or A() returns a value equal to l.a_4.a(). In every
            // other case the saved wrapper is reused, so a.a keeps getting the same callback
            // object.
            if (callbackChanged || remembered == l.a_4.a()) {
                remembered = DescriptionChangeLambda(onDescriptionChange)
                composer.q(remembered)
            }
            composer.P()
            // In the flag word, dirty1 bits 1–3 land in bits 4–6 and dirty bits 16–18 land in bits
            // 13–15, while 0xc00c00 always sets bits 10, 11, 22 and 23; for example, dirty1 = 2
            // gives 2 shl 3 = 0x10.
            a.a(
                null,
                description,
                placeholder,
                5000,
                systemColor,
                false,
                false,
                "DescriptionAddTextInput4Lines",
                remembered as (String) -> Unit,
                composer,
                (dirty1 shl 3 and 0x70) or 0xc00c00 or (dirty shr 3 and 0xe000),
                97
            )
            if (o.I()) {
                o.T()
            }
        }
    }
}

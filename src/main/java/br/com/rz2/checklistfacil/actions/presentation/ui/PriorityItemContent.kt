/*
 * Renders the priority field when invoked. It looks up a value for selectedPriority through
 * ActionPlanPriorityType.getStringResourceByIndex, reads the R.string.priority_title text and
 * keeps a PriorityClickLambda around onPriorityClick. It passes these, with systemColor and the
 * tag "Priority_DropdownDialogSelectTextInput", to c.a.
 */
package br.com.rz2.checklistfacil.actions.presentation.ui

import br.com.rz2.checklistfacil.actions.R
import br.com.rz2.checklistfacil.actions.domain.enums.ActionPlanPriorityType

import com.microsoft.clarity.d2.b
import com.microsoft.clarity.e9.c
import com.microsoft.clarity.f4.f
import com.microsoft.clarity.t2.l
import com.microsoft.clarity.t2.o

// Item content for the priority field
internal class PriorityItemContent(
    private val selectedPriority: Int?,
    private val systemColor: Long,
    private val onPriorityClick: () -> Unit,
    private val dirty1: Int,
    private val dirty: Int,
) : (b, l, Int) -> Unit {
    override fun invoke(item: b, composer: l, changed: Int) {
        // The body runs unless changed has bit 4 set with bits 0 and 6 clear and composer.i() is
        // also true.
        if ((changed and 0b1010001) == 0b10000 && composer.i()) {
            composer.I()
        } else {
            if (o.I()) {
                o.U(
                    1071468076,
                    changed,
                    -1,
                    "br.com.rz2.checklistfacil.actions.presentation.ui.CreateActionForm.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CreateActionScreen.kt:508)"
                )
            }
            // selectedPriority may be null and is passed on as is; the lookup result becomes the
            // second argument of c.a, while the first stays null.
            val stringResourceByIndex = ActionPlanPriorityType.getStringResourceByIndex(selectedPriority)
            val title = f.a(R.string.priority_title, composer, 0)
            // Remembers the click callback while onPriorityClick stays the same
            composer.z(1157296644)
            val callbackChanged = composer.Q(onPriorityClick)
            var remembered = composer.A()
            if (callbackChanged || remembered == l.a_4.a()) {
                remembered = PriorityClickLambda(onPriorityClick)
                composer.q(remembered)
            }
            composer.P()
            // In the flag word, dirty bits 16–18 shift down to bits 13–15 and 0xc00 always sets
            // bits 10 and 11; for example, dirty = 0x10000 gives 0x2000 or 0xc00 = 0x2c00.
            c.a(
                null,
                stringResourceByIndex,
                title,
                "Priority_DropdownDialogSelectTextInput",
                systemColor,
                null,
                false,
                remembered as () -> Unit,
                null,
                composer,
                (dirty shr 3 and 0xe000) or 0xc00,
                353
            )
            if (o.I()) {
                o.T()
            }
        }
    }
}

/*
 * Renders the deadline field when invoked. Unless the skip test passes, it reads the
 * R.string.deadline text and keeps a ClockClickLambda around onClockClick through composer.A and
 * composer.q. It then hands datePickerState, dateString, showDatePicker, systemColor and a flag
 * word built from dirty1 and dirty to a.a.
 */
package br.com.rz2.checklistfacil.actions.presentation.ui

import br.com.rz2.checklistfacil.actions.R
import com.microsoft.clarity.d2.b
import com.microsoft.clarity.f4.f
import com.microsoft.clarity.r2.j0
import com.microsoft.clarity.t2.l
import com.microsoft.clarity.t2.o
import com.microsoft.clarity.w8.a

// Item content for the deadline field
internal class DeadlineItemContent(
    private val datePickerState: j0,
    private val dateString: String,
    private val onClockClick: () -> Unit,
    private val dirty1: Int,
    private val showDatePicker: Boolean,
    private val systemColor: Long,
    private val dirty: Int,
) : (b, l, Int) -> Unit {
    override fun invoke(item: b, composer: l, changed: Int) {
        // The body is skipped only when changed and 0b1010001 (81) equals 0b10000 (16) and
        // composer.i() is true; for example, changed = 16 skips, while changed = 17 gives 17 and
        // runs the body.
        if ((changed and 0b1010001) == 0b10000 && composer.i()) {
            composer.I()
        } else {
            if (o.I()) {
                o.U(
                    2091330667,
                    changed,
                    -1,
                    "br.com.rz2.checklistfacil.actions.presentation.ui.CreateActionForm.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CreateActionScreen.kt:498)"
                )
            }
            val title = f.a(R.string.deadline, composer, 0)
            // Remembers the click callback while onClockClick stays the same
            composer.z(1157296644)
            val callbackChanged = composer.Q(onClockClick)
            var remembered = composer.A()
            if (callbackChanged || remembered == l.a_4.a()) {
                remembered = ClockClickLambda(onClockClick)
                composer.q(remembered)
            }
            composer.P()
            // The flag word moves bits: dirty1 bits 13–15 go to 16–18, dirty1 bits 7–12 go to 1–6,
            // and dirty bits 16–18 go to 22–24; for example, dirty1 = 0x2000 yields 0x10000.
            a.a(
                datePickerState,
                dateString,
                null,
                false,
                remembered as () -> Unit,
                showDatePicker,
                title,
                systemColor,
                null,
                composer,
                (dirty1 shl 3 and 0x70000) or (dirty1 shr 6 and 0xe) or (dirty1 shr 6 and 0x70) or (dirty shl 6 and 0x1c00000),
                268
            )
            if (o.I()) {
                o.T()
            }
        }
    }
}

/*
 * Draws the deadline row of the action form from an item scope, a composer and a change mask.
 * Unless the mask check skips the body, it loads the deadline label and wraps onClockClick and
 * onClockRemoveClick in ClockClickForwarder and ClockRemoveClickForwarder. Each wrapper sits in
 * its own composer.B/composer.U pair, so the two callbacks are tracked separately. It then passes
 * both wrappers, the picker state, the date text and systemColor to Z5.a_2.a.
 */
package br.com.rz2.checklistfacil.actions.presentation.ui.composables

import N1.h_2
import T0.W_2
import W0.l_2
import W0.o_2
import br.com.rz2.checklistfacil.actions.R

/** Item de prazo do formulário CreateActionForm. */
internal class DeadlineItem(
    private val datePickerState: W_2,
    private val dateString: String?,
    private val onClockClick: () -> Unit,
    private val onClockRemoveClick: () -> Unit,
    private val showDatePicker: Boolean,
    private val systemColor: ULong,
) : (z0.c_2, l_2, Int) -> Unit {
    override fun invoke(item: z0.c_2, composer: l_2, changed: Int) {
        // With changed = 0x12, changed and 0x51 gives 0x10, so the body is skipped if composer.k()
        // is also true. With 0x13 the result is 0x11, so the row is always drawn.
        if ((changed and 0x51) == 0x10 && composer.k()) composer.M()
        else {
            if (o_2.H()) o_2.P(
                -881603210,
                changed,
                -1,
                "br.com.rz2.checklistfacil.actions.presentation.ui.composables.CreateActionForm.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CreateActionScreen.kt:683)"
            )
            val deadlineLabel = h_2.c(R.string.deadline, composer, 0)
            // Reaproveita os callbacks guardados na composição enquanto os originais não mudarem.
            composer.B(-1288312835)
            val clockChanged = composer.V(onClockClick)
            var clockClick = composer.C()
            // A new ClockClickForwarder is built only when composer.V reports onClockClick as
            // changed or composer.C() returned l_2.a.a(). Otherwise the value read back is used as
            // is.
            if (clockChanged || clockClick == l_2.a.a()) {
                clockClick = ClockClickForwarder(onClockClick)
                composer.u(clockClick)
            }
            @Suppress("UNCHECKED_CAST")
            val onClockClickCallback = clockClick as () -> Unit
            composer.U()
            composer.B(-1288311037)
            val clockRemoveChanged = composer.V(onClockRemoveClick)
            var clockRemoveClick = composer.C()
            if (clockRemoveChanged || clockRemoveClick == l_2.a.a()) {
                clockRemoveClick = ClockRemoveClickForwarder(onClockRemoveClick)
                composer.u(clockRemoveClick)
            }
            @Suppress("UNCHECKED_CAST")
            val onClockRemoveClickCallback = clockRemoveClick as () -> Unit
            composer.U()
            // errorText and isClockPickerExpanded are fixed to null and isLoadingTextClockPicker
            // to false, so only the constructor fields change what this call gets.
            Z5.a_2.a(
                datePickerState = datePickerState,
                dateString = dateString,
                errorText = null,
                isLoadingTextClockPicker = false,
                onClockClick = onClockClickCallback,
                onClockRemoveClick = onClockRemoveClickCallback,
                showDatePicker = showDatePicker,
                label = deadlineLabel,
                systemColor = systemColor,
                isClockPickerExpanded = null,
                composer2 = composer,
                i2 = 0,
                i3 = 524
            )
            // o_2.O() runs under the same o_2.H() check as the o_2.P call above, which keeps the
            // two paired.
            if (o_2.H()) o_2.O()
        }
    }
}

/*
 * Draws the priority selector row of the action form. It turns selectedPriority into a string
 * resource id with ActionPlanPriorityType.getStringResourceByIndex and loads the priority_title
 * label. Both go to t6.c_2.a along with a reused or rebuilt PriorityClickForwarder. enabled and
 * actionIsVisible are passed as false, and a tap goes through onClick to onPriorityClick.
 */
package br.com.rz2.checklistfacil.actions.presentation.ui.composables

import N1.h_2
import W0.l_2
import W0.o_2
import br.com.rz2.checklistfacil.actions.R
import br.com.rz2.checklistfacil.actions.domain.enums.ActionPlanPriorityType

/** Item de prioridade do formulário CreateActionForm. */
internal class PriorityItem(
    private val selectedPriority: Int?,
    private val systemColor: ULong,
    private val onPriorityClick: () -> Unit,
) : (z0.c_2, l_2, Int) -> Unit {
    override fun invoke(item: z0.c_2, composer: l_2, changed: Int) {
        if ((changed and 0x51) == 0x10 && composer.k()) composer.M()
        else {
            if (o_2.H()) o_2.P(
                1371239543,
                changed,
                -1,
                "br.com.rz2.checklistfacil.actions.presentation.ui.composables.CreateActionForm.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CreateActionScreen.kt:694)"
            )
            // selectedPriority may be null and is passed on unchecked. The id shown for null or an
            // out-of-range index is whatever getStringResourceByIndex returns.
            val resId = ActionPlanPriorityType.getStringResourceByIndex(selectedPriority)
            val label = h_2.c(R.string.priority_title, composer, 0)
            // Reaproveita o callback guardado na composição enquanto onPriorityClick não mudar.
            composer.B(-1288295520)
            val callbackChanged = composer.V(onPriorityClick)
            var priorityClick = composer.C()
            // PriorityClickForwarder is created only when composer.V flags onPriorityClick as
            // changed or the value from composer.C() equals l_2.a.a().
            if (callbackChanged || priorityClick == l_2.a.a()) {
                priorityClick = PriorityClickForwarder(onPriorityClick)
                composer.u(priorityClick)
            }
            @Suppress("UNCHECKED_CAST")
            val onClickCallback = priorityClick as () -> Unit
            composer.U()
            t6.c_2.a(
                modifier = null,
                rightText = resId,
                labelText = label,
                testTag = "Priority_DropdownDialogSelectTextInput",
                systemColor = systemColor,
                rightDawer = null,
                actionIsVisible = false,
                enabled = false,
                onClick = onClickCallback,
                onKeyboardAction = null,
                composer2 = composer,
                i2 = 3072,
                i3 = 737
            )
            if (o_2.H()) o_2.O()
        }
    }
}

/*
 * Draws the description field of the action form. Unless the change mask skips the body, it loads
 * the add_description_here label and reuses or rebuilds a DescriptionChangeForwarder around
 * onDescriptionChange. It passes the label, the current description text and systemColor to
 * t6.a_2.a as a multi-line input with maxLine = 5000.
 */
package br.com.rz2.checklistfacil.actions.presentation.ui.composables

import N1.h_2
import W0.l_2
import W0.o_2
import br.com.rz2.checklistfacil.actions.R
import t6.a_2

/** Item de descrição do formulário CreateActionForm. */
internal class DescriptionItem(
    private val description: String,
    private val systemColor: ULong,
    private val onDescriptionChange: (String) -> Unit,
) : (z0.c_2, l_2, Int) -> Unit {
    override fun invoke(item: z0.c_2, composer: l_2, changed: Int) {
        if ((changed and 0x51) == 0x10 && composer.k()) composer.M()
        else {
            if (o_2.H()) o_2.P(
                1160521333,
                changed,
                -1,
                "br.com.rz2.checklistfacil.actions.presentation.ui.composables.CreateActionForm.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CreateActionScreen.kt:673)"
            )
            val descriptionLabel = h_2.c(R.string.add_description_here, composer, 0)
            // Reaproveita o callback guardado na composição enquanto onDescriptionChange não mudar.
            composer.B(-1288326152)
            val callbackChanged = composer.V(onDescriptionChange)
            var descriptionChange = composer.C()
            // A new forwarder is stored through composer.u only when composer.V flags
            // onDescriptionChange as changed or composer.C() returned l_2.a.a(). Each edit then
            // reaches onDescriptionChange through whichever forwarder is kept.
            if (callbackChanged || descriptionChange == l_2.a.a()) {
                descriptionChange = DescriptionChangeForwarder(onDescriptionChange)
                composer.u(descriptionChange)
            }
            @Suppress("UNCHECKED_CAST")
            val onDescriptionValueChange = descriptionChange as (String) -> Unit
            composer.U()
            // testTag is the literal DescriptionAddTextInput4Lines, so anything that finds the
            // field by tag depends on that exact text.
            a_2.a(
                modifier = null,
                text = description,
                labelText = descriptionLabel,
                maxLine = 5000,
                systemColor = systemColor,
                lastAction = false,
                isSingleLine = false,
                enableEditShortTextSelect = false,
                testTag = "DescriptionAddTextInput4Lines",
                onDescriptionValueChange = onDescriptionValueChange,
                composer2 = composer,
                i2 = 100_666_368,
                i3 = 225
            )
            if (o_2.H()) o_2.O()
        }
    }
}

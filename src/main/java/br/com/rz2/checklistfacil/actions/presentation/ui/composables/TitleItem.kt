/*
 * Draws the title input of the action form. Unless the change mask skips the body, it loads the
 * title label and reuses or rebuilds a TitleChangeForwarder around onTitleChange. It then calls
 * b_2.a with the current title, systemColor, showRequiredTitleFill and titleFocusRequester.
 */
package br.com.rz2.checklistfacil.actions.presentation.ui.composables

import N1.h_2
import W0.l_2
import W0.o_2
import br.com.rz2.checklistfacil.actions.R
import t6.b_2

/** Item de título do formulário CreateActionForm. */
internal class TitleItem(
    private val title: String,
    private val systemColor: ULong,
    private val onTitleChange: (String) -> Unit,
    private val showRequiredTitleFill: Boolean,
    private val titleFocusRequester: androidx.compose.ui.focus.m_2,
) : (z0.c_2, l_2, Int) -> Unit {
    override fun invoke(item: z0.c_2, composer: l_2, changed: Int) {
        if ((changed and 0x51) == 0x10 && composer.k()) composer.M()
        else {
            if (o_2.H()) o_2.P(
                1829349950,
                changed,
                -1,
                "br.com.rz2.checklistfacil.actions.presentation.ui.composables.CreateActionForm.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CreateActionScreen.kt:660)"
            )
            val titleLabel = h_2.c(R.string.title, composer, 0)
            // Reaproveita o callback guardado na composição enquanto onTitleChange não mudar.
            composer.B(-1288344782)
            val callbackChanged = composer.V(onTitleChange)
            var titleChange = composer.C()
            // TitleChangeForwarder is rebuilt only when composer.V flags onTitleChange as changed
            // or composer.C() gives l_2.a.a(). Otherwise the kept instance goes on forwarding.
            if (callbackChanged || titleChange == l_2.a.a()) {
                titleChange = TitleChangeForwarder(onTitleChange)
                composer.u(titleChange)
            }
            @Suppress("UNCHECKED_CAST")
            val onTitleValueChange = titleChange as (String) -> Unit
            composer.U()
            // The arguments go by position, not by name, so their order must match b_2.a. The
            // title text comes second, the label third and the callback ninth, just before
            // showRequiredTitleFill.
            b_2.a(
                null,
                title,
                titleLabel,
                systemColor,
                false,
                true,
                255,
                "TitleAddTextInput",
                onTitleValueChange,
                showRequiredTitleFill,
                titleFocusRequester,
                composer,
                14_352_384,
                0,
                17
            )
            if (o_2.H()) o_2.O()
        }
    }
}

/*
 * Runs the save button's tap: it checks the title held in titleDelegate and, when the check
 * passes, starts the view model's saveAction from a suspend block with the values the delegates
 * hold when that block runs.
 */
package br.com.rz2.checklistfacil.actions.presentation.ui

import androidx.compose.ui.focus.h

import br.com.rz2.checklistfacil.actions.presentation.viewmodels.CreateActionViewModel

import com.microsoft.clarity.az.m
import com.microsoft.clarity.b4.i3
import com.microsoft.clarity.cz.c1
import com.microsoft.clarity.cz.g
import com.microsoft.clarity.cz.m0
import com.microsoft.clarity.t2.k1

import java.util.Date

import kotlin.jvm.internal.Lambda

/**
 * Handler de clique do botão Salvar:
 *   1. Aciona o controlador de teclado (`keyboardController?.b()`), se houver.
 *   2. Se o título estiver vazio ou em branco: marca `showRequiredTitleFill = true` e foca o título.
 *   3. Caso contrário: dispara `saveAction(...)` no `viewModel` em uma corrotina, passando os
 *      valores atuais dos campos.
 */
internal class CreateActionSaveClickHandler(
    private val keyboardController: i3?,
    private val titleFocusRequester: h,
    private val coroutineScope: m0,
    private val titleDelegate: k1<String>,
    private val showRequiredTitleFillDelegate: k1<Boolean>,
    private val viewModel: CreateActionViewModel,
    private val millisToDate: Date,
    private val descriptionDelegate: k1<String>,
    private val selectedPriorityDelegate: k1<Int>,
    private val selectedResponsibleIdDelegate: k1<Long>,
    private val selectedStageIndexDelegate: k1<Int>,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // keyboardController may be null, in which case the safe call skips it; validation follows
        // either way.
        keyboardController?.b()
        val title = CreateActionScreenKt.`CreateActionScreen_ehQzFsw$lambda$14`(titleDelegate)
        // title is read once for the check only; saveBlock reads every delegate again when it
        // runs, so its arguments may differ from the values seen at the tap.
        if (title == null || m.x(title)) {
            CreateActionScreenKt.`CreateActionScreen_ehQzFsw$lambda$18`(
                showRequiredTitleFillDelegate,
                true,
            )
            // The flag is set before titleFocusRequester.e() is called, and nothing is saved on
            // this branch.
            titleFocusRequester.e()
        } else {
            val saveBlock: suspend m0.() -> Unit = {
                viewModel.saveAction(
                    CreateActionScreenKt.`CreateActionScreen_ehQzFsw$lambda$14`(titleDelegate),
                    CreateActionScreenKt.`CreateActionScreen_ehQzFsw$lambda$21`(descriptionDelegate),
                    millisToDate,
                    CreateActionScreenKt.`CreateActionScreen_ehQzFsw$lambda$41`(selectedPriorityDelegate),
                    CreateActionScreenKt.`CreateActionScreen_ehQzFsw$lambda$55`(selectedResponsibleIdDelegate),
                    CreateActionScreenKt.`CreateActionScreen_ehQzFsw$lambda$48`(selectedStageIndexDelegate),
                )
            }
            // invoke itself does not suspend: saveAction runs only inside saveBlock, handed to g.d
            // with coroutineScope and c1.b(); millisToDate is the Date fixed when this handler was
            // built.
            g.d(coroutineScope,
                c1.b(),
                null,
                saveBlock,
                2,
                null)
        }
    }
}

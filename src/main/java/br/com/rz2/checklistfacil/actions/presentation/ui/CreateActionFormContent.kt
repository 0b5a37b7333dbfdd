/*
 * Renders the create-action form inside a Box that fills the space left by innerPadding, as a
 * three-argument function taking the padding, the composer and a change mask. The fields arrive as
 * k1 state holders plus plain callbacks. On each pass it reads every holder once and wraps the
 * three text callbacks so they are reused across passes. It then hands values, callbacks and flag
 * words built from dirty and dirty1 to CreateActionScreenKt.CreateActionForm_aaSakoY, closing
 * everything it opened on the composer before returning.
 */
package br.com.rz2.checklistfacil.actions.presentation.ui

import androidx.compose.foundation.layout.d
import androidx.compose.foundation.layout.k
import androidx.compose.ui.focus.h

import br.com.rz2.checklistfacil.actions.domain.models.ResponsibleUiList

import com.microsoft.clarity.c2.v
import com.microsoft.clarity.f3.b
import com.microsoft.clarity.f3.g
import com.microsoft.clarity.r2.j0
import com.microsoft.clarity.t2.e
import com.microsoft.clarity.t2.i
import com.microsoft.clarity.t2.k1
import com.microsoft.clarity.t2.l
import com.microsoft.clarity.t2.o
import com.microsoft.clarity.t2.q2
import com.microsoft.clarity.t2.u3
import com.microsoft.clarity.t2.w
import com.microsoft.clarity.y3.g0

import kotlin.jvm.internal.Lambda

/**
 * Conteúdo renderizado pelo Scaffold dentro de CreateActionScreen: um Box com o padding
 * interno do Scaffold contendo o CreateActionForm e os diálogos desta tela.
 */
internal class CreateActionFormContent(
    private val areaNameInput: String?,
    private val subareaNameInput: String?,
    private val itemNameInput: String?,
    private val onDetailsClick: () -> Unit,
    private val systemColor: Long,
    private val onTitleChange: (String) -> Unit,
    private val titleFocusRequester: h,
    private val onDescriptionChange: (String) -> Unit,
    private val datePickerState: j0,
    private val onClockClick: () -> Unit,
    private val onPriorityClick: () -> Unit,
    private val onStageClick: () -> Unit,
    private val onResponsibleClick: () -> Unit,
    private val responsibleUiList: ResponsibleUiList,
    private val onPrioritySelected: (Int) -> Unit,
    private val onStageSelected: (Int) -> Unit,
    private val onResponsibleSelected: (id: Long, name: String) -> Unit,
    private val onFilterChange: (String) -> Unit,
    private val onConfirmDeleteDialogCancelClick: () -> Unit,
    private val onConfirmDeleteDialogDeleteClick: () -> Unit,
    private val finishActivity: () -> Unit,
    private val dirty: Int,
    private val dirty1: Int,
    private val detailsOpenedDelegate: k1<Boolean>,
    private val titleDelegate: k1<String>,
    private val showRequiredTitleFillDelegate: k1<Boolean>,
    private val descriptionDelegate: k1<String>,
    private val dateStringDelegate: k1<String>,
    private val showDatePickerDelegate: k1<Boolean>,
    private val selectedPriorityDelegate: k1<Int>,
    private val showPriorityDialogDelegate: k1<Boolean>,
    private val selectedStageIndexDelegate: k1<Int>,
    private val showStageDialogDelegate: k1<Boolean>,
    private val selectedResponsibleIdDelegate: k1<Long>,
    private val showResponsibleDialogDelegate: k1<Boolean>,
    private val selectedResponsibleNameDelegate: k1<String>,
    private val showConfirmDeleteDialogDelegate: k1<Boolean>,
) : Lambda<Unit>(3), Function3<v, l, Int, Unit> {
    // The calls made on composer must stay balanced on every path; the early return below happens
    // before any of them is opened, so it needs no closing calls.
    override fun invoke(
        innerPadding: v,
        composer: l,
        changed: Int,
    ) {
        var currentChanged: Int = changed
        // When the caller left the bits under mask 0xe at zero, they are filled from
        // composer.Q(innerPadding): 4 when it returns true, 2 otherwise; bits the caller already
        // set are kept.
        if ((changed and 0xe) == 0) {
            currentChanged = currentChanged or if (composer.Q(innerPadding)) 4 else 2
        }
        // 0x5b keeps bits 0, 1, 3, 4 and 6, and the test is 18 only when bits 1 and 4 alone are
        // set. Example: changed = 0 with composer.Q false gives 2, and 2 and 0x5b is 2, so the
        // body runs; changed = 0x12 gives 18, and if composer.i() is also true only composer.I()
        // runs.
        if ((currentChanged and 0x5b) == 18 && composer.i()) {
            composer.I()
            return
        }
        // o.U here and o.T at the end are both gated on o.I(); the label names CreateActionScreen
        // as the source of this block.
        if (o.I()) {
            o.U(
                - 223541360,
                changed,
                -1,
                "br.com.rz2.checklistfacil.actions.presentation.ui.CreateActionScreen" +
                    ".<anonymous>.<anonymous> (CreateActionScreen.kt:340)"
            )
        }
        // Box ocupando toda a área disponível, com o padding interno do Scaffold
        val modifier = androidx.compose.foundation.layout.h.h(k.f(
            g.a_4, 0f, 1,
            null), innerPadding)
        // This composer.z call, the next one, composer.F and the composer.z before the state reads
        // are matched by the four closing calls after the form call.
        composer.z(733328855)
        // The layout rule built here is written into the updater later through nodeFactory.c().
        val measurePolicy: g0 = d.g(b.a_4.n(), false, composer, 0)
        composer.z(-1323940314)
        val compositeKeyHash = i.a(composer, 0)
        val localMap: w = composer.o()
        val nodeFactory = com.microsoft.clarity.a4.g.s
        val constructor = nodeFactory.a()
        val skippableUpdate = com.microsoft.clarity.y3.w.a(modifier)
        if (composer.k() !is e<*>) {
            i.c()
        }
        composer.F()
        // composer.f() chooses between building the node from constructor with composer.H and
        // calling composer.p; the updater writes below run on both paths.
        if (composer.f()) {
            composer.H(constructor)
        } else {
            composer.p()
        }
        val updater = u3.a(composer)
        u3.b(updater, measurePolicy, nodeFactory.c())
        u3.b(updater, localMap, nodeFactory.e())
        val setCompositeKeyHash = nodeFactory.b()
        // The key hash is written only when updater.f() is true or the stored updater.A() differs,
        // so an unchanged hash is not rewritten every pass.
        if (updater.f() || updater.A() != compositeKeyHash) {
            updater.q(compositeKeyHash)
            updater.j(compositeKeyHash, setCompositeKeyHash)
        }
        // skippableUpdate, derived from the same modifier, runs only after the updater has been
        // filled.
        skippableUpdate.invoke(q2.a(q2.b(composer)), composer, 0)
        composer.z(2058660585)

        // Each holder is read once through its CreateActionScreenKt accessor and the form receives
        // plain values; title uses the same accessor as the save handler's validation.
        val detailsOpened = CreateActionScreenKt.`CreateActionScreen_ehQzFsw$lambda$34`(detailsOpenedDelegate)
        val title = CreateActionScreenKt.`CreateActionScreen_ehQzFsw$lambda$14`(titleDelegate)
        val showRequiredTitleFill =
            CreateActionScreenKt.`CreateActionScreen_ehQzFsw$lambda$17`(showRequiredTitleFillDelegate)
        val description = CreateActionScreenKt.`CreateActionScreen_ehQzFsw$lambda$21`(descriptionDelegate)
        val dateString = CreateActionScreenKt.`CreateActionScreen_ehQzFsw$lambda$6`(dateStringDelegate)
        val showDatePicker = CreateActionScreenKt.`CreateActionScreen_ehQzFsw$lambda$9`(showDatePickerDelegate)
        val selectedPriority = CreateActionScreenKt.`CreateActionScreen_ehQzFsw$lambda$41`(selectedPriorityDelegate)
        val showPriorityDialog =
            CreateActionScreenKt.`CreateActionScreen_ehQzFsw$lambda$38`(showPriorityDialogDelegate)
        val selectedStageIndex =
            CreateActionScreenKt.`CreateActionScreen_ehQzFsw$lambda$48`(selectedStageIndexDelegate)
        val showStageDialog = CreateActionScreenKt.`CreateActionScreen_ehQzFsw$lambda$45`(showStageDialogDelegate)
        val selectedResponsibleId =
            CreateActionScreenKt.`CreateActionScreen_ehQzFsw$lambda$55`(selectedResponsibleIdDelegate)
        val showResponsibleDialog =
            CreateActionScreenKt.`CreateActionScreen_ehQzFsw$lambda$52`(showResponsibleDialogDelegate)
        val selectedResponsibleName =
            CreateActionScreenKt.`CreateActionScreen_ehQzFsw$lambda$58`(selectedResponsibleNameDelegate)
        val showConfirmDeleteDialog =
            CreateActionScreenKt.`CreateActionScreen_ehQzFsw$lambda$81`(showConfirmDeleteDialogDelegate)

        // A new wrapper forwarding to onTitleChange is made and stored with composer.q only when
        // composer.Q(onTitleChange) is true or composer.A() returns l.a_4.a(); otherwise the value
        // from composer.A() is passed on unchanged.
        composer.z(1157296644)
        val titleChangeChanged = composer.Q(onTitleChange)
        var titleChangeCallback = composer.A()
        if (titleChangeChanged || titleChangeCallback == l.a_4.a()) {
            titleChangeCallback = { value: String -> onTitleChange(value) }
            composer.q(titleChangeCallback)
        }
        composer.P()

        // Same pattern for onDescriptionChange; each block ends with composer.P before the next
        // starts.
        composer.z(1157296644)
        val descriptionChangeChanged = composer.Q(onDescriptionChange)
        var descriptionChangeCallback = composer.A()
        if (descriptionChangeChanged || descriptionChangeCallback == l.a_4.a()) {
            descriptionChangeCallback = { value: String -> onDescriptionChange(value) }
            composer.q(descriptionChangeCallback)
        }
        composer.P()

        // Same pattern for onFilterChange.
        composer.z(1157296644)
        val filterChangeChanged = composer.Q(onFilterChange)
        var filterChangeCallback = composer.A()
        if (filterChangeChanged || filterChangeCallback == l.a_4.a()) {
            filterChangeCallback = { value: String -> onFilterChange(value) }
            composer.q(filterChangeCallback)
        }
        composer.P()

        // Example: dirty = 0x78 gives shiftedDirty = 0xF, and (0x78 shl 15) and 0x70000 is
        // 0x40000, so the first flag word is 0xE or 0x30000000 or 0x40000 = 0x3004000E.
        val shiftedDirty = dirty shr 3
        // Arguments are positional and must follow CreateActionForm_aaSakoY's parameter order; the
        // wrappers are typed by composer.A(), hence the unchecked casts. The third flag word puts
        // ResponsibleUiList.$stable at bit 15 and copies bits 1 to 3 of dirty1 to bits 16 to 18.
        @Suppress("UNCHECKED_CAST")
        CreateActionScreenKt.CreateActionForm_aaSakoY(
            areaNameInput,
            subareaNameInput,
            itemNameInput,
            detailsOpened,
            onDetailsClick,
            systemColor,
            title,
            showRequiredTitleFill,
            titleChangeCallback as (String) -> Unit,
            titleFocusRequester,
            description,
            descriptionChangeCallback as (String) -> Unit,
            datePickerState,
            dateString,
            showDatePicker,
            onClockClick,
            selectedPriority,
            onPriorityClick,
            showPriorityDialog,
            selectedStageIndex,
            onStageClick,
            showStageDialog,
            selectedResponsibleId,
            onResponsibleClick,
            showResponsibleDialog,
            responsibleUiList,
            selectedResponsibleName,
            onPrioritySelected,
            onStageSelected,
            onResponsibleSelected,
            filterChangeCallback as (String) -> Unit,
            showConfirmDeleteDialog,
            onConfirmDeleteDialogCancelClick,
            onConfirmDeleteDialogDeleteClick,
            finishActivity,
            composer,
            (shiftedDirty and 0xe) or 0x30000000 or (shiftedDirty and 0x70) or (shiftedDirty and 0x380) or
                ((dirty shl 15) and 0x70000),
            0,
            (ResponsibleUiList.`$stable` shl 15) or ((dirty1 shl 15) and 0x70000),
            shiftedDirty and 0xe000,
            0,
            0,
        )
        // These close, in reverse order, the z, z, F and z calls made before the form.
        composer.P()
        composer.s()
        composer.P()
        composer.P()
        if (o.I()) {
            o.T()
        }
    }
}

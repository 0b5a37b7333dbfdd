/*
 * Supplies the create-action form content as a function object invoked with innerPadding, a
 * composer and a changed mask. When the mask test does not lead to a skip, it calls setSystemColor
 * and sets measurePolicy, layoutDirection and density on the composer. It then turns each q0_2
 * holder into a plain value through the CreateActionScreen_UHYHOoU helpers. It hands those values
 * and the callbacks first to CreateActionForm_yxJ1oaM and then to Y5.d_2.a. The three text-change
 * lambdas live in composer slots, so they are built on the first run and reused afterwards.
 */
package br.com.rz2.checklistfacil.actions.presentation.ui.composables

import G1.x_2

import I1.g_2

import T0.W_2

import W0.I1_2
import W0.b1_2
import W0.h_2
import W0.l_2
import W0.o_2
import W0.q0_2

import androidx.compose.foundation.layout.r_2
import androidx.compose.ui.d_2
import androidx.compose.ui.focus.m_2

import br.com.rz2.checklistfacil.actions.domain.models.ResponsibleUiList

import j1.e_2

import q1.p0_2

import x0.O_2

/**
 * Fields are fixed at construction, but the q0_2 holders are only passed to their helpers inside
 * invoke, so each run uses whatever those helpers return at that moment.
 */
internal class CreateActionFormContent(
    private val setSystemColor: (p0_2?) -> Unit,
    private val systemColor: Long,
    private val areaNameInput: String,
    private val subareaNameInput: String,
    private val itemNameInput: String,
    private val onDetailsClick: () -> Unit,
    private val titleFocusRequester: m_2,
    private val datePickerState: W_2,
    private val onClockClick: () -> Unit,
    private val onClockRemoveClick: () -> Unit,
    private val onPriorityClick: () -> Unit,
    private val onStageClick: () -> Unit,
    private val onResponsibleClick: () -> Unit,
    private val onPrioritySelected: (String) -> Unit,
    private val onStageSelected: (Int) -> Unit,
    private val onResponsibleSelected: (Int, String) -> Unit,
    private val onConfirmDeleteDialogCancelClick: () -> Unit,
    private val onConfirmDeleteDialogDeleteClick: () -> Unit,
    private val onConfirmBackDialogCancelClick: () -> Unit,
    private val onConfirmBackDialogDeleteClick: () -> Unit,
    private val onAttachmentClick: () -> Unit,
    private val verticalOrientation: Boolean,
    private val onCameraFabClick: () -> Unit,
    private val onFileFabClick: () -> Unit,
    private val useAppGallery: Boolean,
    private val detailsOpenedState: q0_2<Boolean>,
    private val titleState: q0_2<String>,
    private val showRequiredTitleFillState: q0_2<Boolean>,
    private val descriptionState: q0_2<String>,
    private val dateStringState: q0_2<String>,
    private val showDatePickerState: q0_2<Boolean>,
    private val selectedPriorityState: q0_2<Int>,
    private val showPriorityDialogState: q0_2<Boolean>,
    private val selectedStageIndexState: q0_2<Int>,
    private val showStageDialogState: q0_2<Boolean>,
    private val selectedResponsibleIdState: q0_2<Long>,
    private val showResponsibleDialogState: q0_2<Boolean>,
    private val responsibleUiListState: q0_2<ResponsibleUiList?>,
    private val selectedResponsibleNameState: q0_2<String>,
    private val showConfirmDeleteDialogState: q0_2<Boolean>,
    private val showConfirmBackDialogState: q0_2<Boolean>,
    private val attachCountMediaState: q0_2<Int>,
    private val onTitleChange: (String) -> Unit,
    private val onDescriptionChange: (String) -> Unit,
    private val onFilterChange: (String) -> Unit,
) : (O_2, l_2, Int) -> Unit {
    override fun invoke(
        innerPadding: O_2,
        composer: l_2,
        changed: Int
    ) {
        // When the bits in 0x0E are all clear, composer.V(innerPadding) decides whether 0x04 or
        // 0x02 is added; if any of those bits is already set, V is not asked. Example: changed = 0
        // gives 4 when V is true and 2 when it is false.
        var effectiveChanged = changed
        if ((effectiveChanged and 0x0000000E) == 0) {
            effectiveChanged = effectiveChanged or if (composer.V(innerPadding)) 0x00000004 else 0x00000002
        }
        // The body is skipped only when the bits in 0x5B equal exactly 0x12 and composer.k()
        // returns true. Example: 0x12 masks to 0x12, so k() decides; 4 masks to 0, so the body
        // runs whatever k() returns.
        if ((effectiveChanged and 0x0000005B) != 0x00000012 || !composer.k()) {
            // This call carries a fixed key and a source string, and it is paired with o_2.O at
            // the end under the same o_2.H() check, so the two must be kept or removed together.
            if (o_2.H()) {
                o_2.P(
                    -437433491,
                    effectiveChanged,
                    -1,
                    "br.com.rz2.checklistfacil.actions.presentation.ui.composables.CreateActionScreen.<anonymous>.<anonymous> (CreateActionScreen.kt:510)"
                )
            }
            // Runs on every execution of the body, not only the first, each time with p0_2.k
            // applied to systemColor.
            setSystemColor(p0_2.k(systemColor))
            // innerPadding is applied on top of r_2.f over the base d_2.c, and the result is later
            // passed to x_2.b.
            val modifier =
                androidx.compose.foundation.layout.o_2.h(
                    r_2.f(d_2.c, 0f, 1, null),
                    innerPadding
                )
            // Three B calls come before the content (this one, the next one and the one before
            // columnReceiver), and three U calls follow Y5.d_2.a; these counts must stay equal.
            composer.B(733328855)
            val measurePolicy =
                androidx.compose.foundation.layout.d_2.i(
                    e_2.a.o(),
                    false,
                    composer,
                    0
                )
            composer.B(-1323940314)
            val density = h_2.a(composer, 0)
            val layoutDirection = composer.r()
            val applier = g_2.h_4.a()
            val materialized = x_2.b(modifier)
            if (composer.l() == null) {
                h_2.c()
            }
            composer.J()
            if (composer.h()) {
                composer.G(applier)
            } else {
                composer.s()
            }
            val composerInstance = I1_2.a(composer)
            I1_2.b(
                composerInstance,
                measurePolicy,
                g_2.h_4.c()
            )
            I1_2.b(
                composerInstance,
                layoutDirection,
                g_2.h_4.e()
            )
            val factory = g_2.h_4.b()
            // density is written with u and then f only when h() is true or s_2.c returns false
            // for the value from C() and density; otherwise nothing is written.
            if (composerInstance.h() || !kotlin.jvm.internal.s_2.c(
                    composerInstance.C(),
                    density
                )
            ) {
                composerInstance.u(density)
                composerInstance.f(density, factory)
            }
            materialized.invoke(b1_2.a(b1_2.b(composer)), composer, 0)
            composer.B(2058660585)
            val columnReceiver = androidx.compose.foundation.layout.f_2.a
            // Each holder is read exactly once, before the form call, and only these plain values
            // reach the form; attachCountMedia goes through a different helper from the rest.
            val detailsOpened = `CreateActionScreen_UHYHOoU$lambda$31`(detailsOpenedState)
            val title = `CreateActionScreen_UHYHOoU$lambda$11`(titleState)
            val showRequiredTitleFill = `CreateActionScreen_UHYHOoU$lambda$14`(showRequiredTitleFillState)
            val description = `CreateActionScreen_UHYHOoU$lambda$18`(descriptionState)
            val dateString = `CreateActionScreen_UHYHOoU$lambda$4`(dateStringState)
            val showDatePicker = `CreateActionScreen_UHYHOoU$lambda$7`(showDatePickerState)
            val selectedPriority = `CreateActionScreen_UHYHOoU$lambda$38`(selectedPriorityState)
            val showPriorityDialog = `CreateActionScreen_UHYHOoU$lambda$35`(showPriorityDialogState)
            val selectedStageIndex = `CreateActionScreen_UHYHOoU$lambda$45`(selectedStageIndexState)
            val showStageDialog = `CreateActionScreen_UHYHOoU$lambda$42`(showStageDialogState)
            val selectedResponsibleId = `CreateActionScreen_UHYHOoU$lambda$55`(selectedResponsibleIdState)
            val showResponsibleDialog = `CreateActionScreen_UHYHOoU$lambda$49`(showResponsibleDialogState)
            val responsibleUiList = `CreateActionScreen_UHYHOoU$lambda$62`(responsibleUiListState)
            val selectedResponsibleName = `CreateActionScreen_UHYHOoU$lambda$58`(selectedResponsibleNameState)
            val showConfirmDeleteDialog = `CreateActionScreen_UHYHOoU$lambda$91`(showConfirmDeleteDialogState)
            val showConfirmBackDialog = `CreateActionScreen_UHYHOoU$lambda$87`(showConfirmBackDialogState)
            val attachCountMedia = `_CreateActionScreen$17`.`invoke$lambda$3`(attachCountMediaState)
            // Change listeners are created once and then reused from the composition slot
            composer.B(-1654276645)
            // Because the lambda stored on the first run calls onTitleChange through the instance
            // that built it, an onTitleChange passed to a later instance is not reached through
            // this slot. The description and filter slots below behave the same way.
            var rememberedTitleChange = composer.C()
            if (rememberedTitleChange === l_2.a.a()) {
                rememberedTitleChange = { newValue: String -> onTitleChange(newValue) }
                composer.u(rememberedTitleChange)
            }
            // The cast throws ClassCastException if the slot holds something that is not a
            // one-argument function; the String parameter type itself is not checked.
            @Suppress("UNCHECKED_CAST")
            val titleChange = rememberedTitleChange as (String) -> Unit
            composer.U()
            composer.B(-1654270431)
            var rememberedDescriptionChange = composer.C()
            if (rememberedDescriptionChange === l_2.a.a()) {
                rememberedDescriptionChange = { newValue: String -> onDescriptionChange(newValue) }
                composer.u(rememberedDescriptionChange)
            }
            @Suppress("UNCHECKED_CAST")
            val descriptionChange = rememberedDescriptionChange as (String) -> Unit
            composer.U()
            composer.B(-1654232264)
            var rememberedFilterChange = composer.C()
            if (rememberedFilterChange === l_2.a.a()) {
                rememberedFilterChange = { filter: String -> onFilterChange(filter) }
                composer.u(rememberedFilterChange)
            }
            @Suppress("UNCHECKED_CAST")
            val filterChange = rememberedFilterChange as (String) -> Unit
            composer.U()
            // Arguments are positional, and many neighbours share a type, such as the three name
            // strings and the runs of () -> Unit callbacks and Booleans. A swap would still
            // compile, so the order must follow CreateActionForm_yxJ1oaM's parameters; the
            // trailing integers are passed as fixed values.
            CreateActionForm_yxJ1oaM(
                areaNameInput,
                subareaNameInput,
                itemNameInput,
                detailsOpened,
                onDetailsClick,
                systemColor,
                title,
                showRequiredTitleFill,
                titleChange,
                titleFocusRequester,
                description,
                descriptionChange,
                datePickerState,
                dateString,
                showDatePicker,
                onClockClick,
                onClockRemoveClick,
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
                filterChange,
                showConfirmDeleteDialog,
                onConfirmDeleteDialogCancelClick,
                onConfirmDeleteDialogDeleteClick,
                showConfirmBackDialog,
                onConfirmBackDialogCancelClick,
                onConfirmBackDialogDeleteClick,
                attachCountMedia,
                onAttachmentClick,
                composer,
                905994240,
                0x00000030,
                908066816,
                0x00000036,
                0,
                0
            )
            // Called after the form within the same groups, with the camera and file callbacks,
            // verticalOrientation, systemColor and useAppGallery.
            Y5.d_2.a(
                d_2.c,
                null,
                null,
                verticalOrientation,
                systemColor,
                onCameraFabClick,
                onFileFabClick,
                useAppGallery,
                composer,
                0x00000006,
                0x00000006
            )
            // These calls close what was opened before the content; a missing or extra call here
            // leaves the counts unbalanced.
            composer.U()
            composer.w()
            composer.U()
            composer.U()
            if (o_2.H()) {
                o_2.O()
            }
        } else {
            // On a skipped run only composer.M() is called, so setSystemColor, the remembered
            // lambdas and both content calls do not run.
            composer.M()
        }
    }
}

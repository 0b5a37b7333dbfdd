/*
 * Builds the screen body for a given inner padding. It fills the available size, applies the
 * padding and lays out a top-start Box. The Box's only content is ActionsListBody_Yod850M, which
 * receives the area, subarea and item names, the current value of detailsOpened, the colour and
 * the details, item-click and delete callbacks. The constructor captures every input once, but
 * each invoke reads detailsOpened.value again, so the latest state is shown on every composition.
 * The Box node is built by hand through the composer, so its start and end calls must stay
 * balanced and in order.
 */
package br.com.rz2.checklistfacil.actions.presentation.ui.composables

import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.modifierMaterializerOf
import androidx.compose.ui.node.ComposeUiNode
import br.com.rz2.checklistfacil.actions.domain.models.ActionUiList
import kotlin.jvm.internal.Lambda

internal class ActionsListScreenBodyContent(private val areaNameInput: String,
                                            private val subareaNameInput: String,
                                            private val itemNameInput: String,
                                            private val onDetailsClick: Function0<Unit>,
                                            private val systemColor: Long,
                                            private val onActionItemClick: Function1<Long, Unit>,
                                            private val onDeleteClick: Function1<Long, Unit>,
                                            private val actionList: ActionUiList,
                                            private val detailsOpened: MutableState<Boolean>) :
    Lambda<Unit>(3),
    Function3<PaddingValues, Composer, Int, Unit> {
    override fun invoke(innerPadding: PaddingValues, composer: Composer, changed: Int) {
        var dirty = changed
        if ((dirty and 14) == 0) {
            dirty = dirty or (if (composer.changed(innerPadding)) 4 else 2)
        }
        // Example: with changed = 0 and innerPadding unchanged, dirty is 2, and 2 and 91 is 2, not
        // 18, so the body composes. If the caller's changed already carries 16, dirty becomes 18,
        // and the body is skipped when the composer is skipping.
        if ((dirty and 91) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(1513832600, dirty, -1, "br.com.rz2.checklistfacil.actions.presentation.ui.composables.ActionsListScreen.<anonymous>.<anonymous> (ActionsListScreen.kt:176)")
        }
        // Padding comes after fillMaxSize, so the content sits inside the full area, inset by
        // innerPadding.
        val modifier =
            Modifier.fillMaxSize().padding(innerPadding)
        val areaName = areaNameInput
        val subareaName = subareaNameInput
        val itemName = itemNameInput
        val onDetails = onDetailsClick
        val color = systemColor
        val onItemClick = onActionItemClick
        val onDelete = onDeleteClick
        val list = actionList
        val detailsState = detailsOpened
        // Box layout around the list body
        composer.startReplaceGroup(733328855)
        // The Box measure policy uses TopStart alignment with false as its second argument. It is
        // remembered, so recompositions reuse it.
        val measurePolicy =
            rememberBoxMeasurePolicy(Alignment.TopStart, false, composer, 0)
        composer.startReplaceGroup(-1323940314)
        val compositeKeyHash = composer.compoundKeyHash
        val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
        val nodeFactory = ComposeUiNode.Companion
        val setComposeInstance = nodeFactory.Constructor
        val materialized: Function3<SkippableUpdater<ComposeUiNode>, Composer, Int, Unit> =
            modifierMaterializerOf(modifier)
        // A composer with no applier cannot create UI nodes, so this case is reported through
        // invalidApplier before any node work.
        if (composer.applier == null) {
            invalidApplier()
        }
        composer.startReusableNode()
        // A new node is created only while inserting, as on the first composition; later passes
        // reuse the existing node through useNode.
        if (composer.inserting) {
            composer.createNode(setComposeInstance)
        } else {
            composer.useNode()
        }
        // The measure policy and composition locals are pushed onto the node on every pass; the
        // updater applies each one only when it differs from the previous value.
        val updater = Updater<ComposeUiNode>(composer)
        updater.set(measurePolicy, nodeFactory.SetMeasurePolicy)
        updater.set(localMap, nodeFactory.SetResolvedCompositionLocals)
        val setHash = nodeFactory.SetCompositeKeyHash
        // The key hash is written when inserting or when it differs from the remembered copy, so
        // an unchanged hash is not reapplied on each recomposition.
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            composer.updateRememberedValue(compositeKeyHash)
            composer.apply(compositeKeyHash, setHash)
        }
        // The materialized modifier chain (fill size plus padding) is applied to the node before
        // its children are composed.
        materialized.invoke(SkippableUpdater(composer), composer, 0)
        composer.startReplaceGroup(2058660585)
        val content = BoxScopeInstance
        // detailsState.value is read here, inside composition, so a change to detailsOpened
        // recomposes this block. null fills the parameter slot that follows list.
        ActionsListBody_Yod850M(
            areaName,
            subareaName,
            itemName,
            detailsState.value,
            onDetails,
            color,
            onItemClick,
            onDelete,
            list,
            null,
            composer,
            134242304,
            512
        )
        // Closes in reverse order of opening: the inner replace group, then the Box node, then the
        // two outer replace groups.
        composer.endReplaceGroup()
        composer.endNode()
        composer.endReplaceGroup()
        composer.endReplaceGroup()
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}

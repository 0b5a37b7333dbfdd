/*
 * Produces the payload parts for CUSTOM and COMPETENCY_PERIOD answers. addScaleSpecificData reads
 * the item response's options through itemResponseOptionRepositoryFactory and resolves each one to
 * an ItemOption with getItemOption. It then writes them as custom_results. buildValue reads the
 * same option list to pick the single chosen option id. Both factory properties are mutable state
 * on this singleton, so replacing one affects every later call from any caller.
 */
package br.com.rz2.checklistfacil.syncGateway.utils.payloadBuilder.itemScale

import br.com.rz2.checklistfacil.entity.Item
import br.com.rz2.checklistfacil.entity.ItemOption
import br.com.rz2.checklistfacil.entity.ItemResponse
import br.com.rz2.checklistfacil.entity.ItemResponseOption
import br.com.rz2.checklistfacil.repository.local.ItemResponseOptionLocalRepository
import br.com.rz2.checklistfacil.repository.local.RefundPeriodItemOptionLocalRepository
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import model.QuestionType

/**
 * Builder for CUSTOM and COMPETENCY_PERIOD scales
 * These scales have custom_results array in the payload
 */
@Instrumented
object CustomScaleBuilder : BaseItemScaleBuilder() {
    // Default to LocalRepository, but can be replaced
    var itemResponseOptionRepositoryFactory:
        () -> ItemResponseOptionLocalRepository =
        { ItemResponseOptionLocalRepository() }

    /**
     * Used only by getItemOption, and only for response options whose itemOption is null. The
     * default lambda builds a new repository on each call.
     */
    var refundPeriodItemOptionRepositoryFactory:
        () -> RefundPeriodItemOptionLocalRepository =
        { RefundPeriodItemOptionLocalRepository() }

    override fun canHandle(scaleCode: Int): Boolean =
        scaleCode == QuestionType.CUSTOM.code || scaleCode == QuestionType.COMPETENCY_PERIOD.code

    override fun addScaleSpecificData(
        payload: HashMap<String, Any>,
        item: Item,
        itemResponse: ItemResponse,
    ) {
        // Add custom_results array
        val itemResponseOptions = getItemResponseOptions(itemResponse.id)
        // mapNotNull drops every option that getItemOption resolves to null, so custom_results can
        // hold fewer entries than the repository returned.
        val costumeResults = itemResponseOptions.mapNotNull { itemResponseOption ->
            getItemOption(itemResponseOption)?.let { option ->
                buildItemOptionData(option, itemResponseOption.isChecked)
            }
        }

        // Always add custom_results field, even if empty
        payload["custom_results"] = costumeResults
    }

    override fun buildValue(
        item: Item,
        itemResponse: ItemResponse,
    ): String {
        // Single-choice items send the id of the first checked option: options 12 (unchecked) and
        // 15 (checked) give "15". With no checked option, the raw response is sent unless it is
        // "test_response", which becomes "". Multiple-choice items always send "" because their
        // selections travel in custom_results.
        if (!item.isHasMultipleChoice) {
            val answer =
                getItemResponseOptions(itemResponse.id).firstOrNull { it.isChecked }?.itemOptionId?.toString()
            if (answer.isNullOrEmpty()) return itemResponse.response
                ?.takeIf { it != "test_response" } ?: ""
            else return answer
        } else return ""
    }

    /**
     * Builds individual option data for custom_results array
     */
    private fun buildItemOptionData(
        itemOption: ItemOption,
        isChecked: Boolean,
    ): Map<String, Any?> =
        mapOf(
            "custom_scale_id" to itemOption.id,
            "text" to itemOption.text,
            "value" to (itemOption.value ?: ""),
            "order" to itemOption.order,
            "selected" to if (isChecked) "s" else "n",
        )

    fun getItemOption(responseOption: ItemResponseOption): ItemOption? {
        // The stored refund period option is copied into an ItemOption by serializing it to JSON
        // and parsing it back. Only the fields whose JSON names match ItemOption's fields carry
        // over.
        val itemOption =
            responseOption.itemOption
                ?: run {
                    // Fall back to the refund period option, converted to an ItemOption
                    val refund =
                        refundPeriodItemOptionRepositoryFactory().getById(
                            responseOption.itemOptionId,
                        )
                    val type = object : TypeToken<ItemOption>() {}.type
                    GsonInstrumentation.fromJson<ItemOption>(
                        Gson(),
                        GsonInstrumentation.toJson(Gson(), refund),
                        type,
                    )
                }
        return itemOption
    }

    fun getItemResponseOptions(itemResponseId: Int): List<ItemResponseOption> =
        itemResponseOptionRepositoryFactory().findAllCheckedByItemResponseId(
            itemResponseId,
        )
}

package br.com.rz2.checklistfacil.syncGateway.utils.payloadBuilder

import br.com.rz2.checklistfacil.entity.Item
import br.com.rz2.checklistfacil.entity.ItemResponse
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
object BulkItemPayloadBuilder {

    /**
     * Factory para criar payloads de item
     */
    var itemPayloadBuilderFactory: (Item, ItemResponse) -> String = { item, itemResponse ->
        ItemPayloadBuilder.buildItemPayload(item, itemResponse)
    }

    /**
     * Constrói o payload de múltiplos itens no formato esperado pela API
     * @param itemsWithResponses Lista de pares (Item, ItemResponse)
     * @return JsonString com o formato {"data": [{...}, ...]}
     */
    @JvmOverloads
    fun buildBulkPayload(
        itemsWithResponses: List<Pair<Item, ItemResponse>>,
        payloadBuilder: (Item, ItemResponse) -> String = itemPayloadBuilderFactory
    ): String {
        // Constrói a lista de payloads individuais
        val payloadList = itemsWithResponses.map { (item, itemResponse) ->
            val itemPayloadJson = payloadBuilder.invoke(item, itemResponse)
            // Remove escape characters do payload individual
            val cleanPayloadJson = JsonParser.parseString(itemPayloadJson).asJsonObject
            // Parsing each item's JSON string into an object makes Gson nest it as real JSON;
            // adding the raw string would serialize it as an escaped string value. A payload that
            // is not a JSON object throws here and aborts the whole bulk build.
            cleanPayloadJson
        }

        // Cria o formato data esperado pela API
        val bulkData = mapOf(
            "data" to payloadList
        )

        // Converte para JSON de forma limpa
        return GsonInstrumentation.toJson(Gson(), bulkData)
    }

    /**
     * Versão alternativa que recebe apenas ItemResponses com itens associados
     */
    fun buildBulkPayloadFromResponses(itemResponses: List<ItemResponse>): String {
        // Responses with no linked item, or an item id of zero or below, are dropped silently, so
        // the output can hold fewer entries than the input.
        val itemsWithResponses = itemResponses.mapNotNull { itemResponse ->
            val item = itemResponse.item
            if (item != null && item.id > 0) {
                item to itemResponse
            } else {
                null
            }
        }
        return buildBulkPayload(itemsWithResponses)
    }

    /**
     * Versão que aceita listas separadas de items e responses
     */
    fun buildBulkPayloadFromSeparateLists(
        items: List<Item>,
        itemResponses: List<ItemResponse>
    ): String {
        // Pairing is by position, so both lists must be in the same order; a size mismatch throws
        // IllegalArgumentException instead of zip truncating to the shorter list.
        require(items.size == itemResponses.size) {
            "As listas de items e itemResponses devem ter o mesmo tamanho"
        }

        val itemsWithResponses = items.zip(itemResponses)
        return buildBulkPayload(itemsWithResponses)
    }

    /**
     * Verifica se o JSON é um payload de bulk válido
     */
    fun isValidBulkPayload(payloadJson: String): Boolean {
        // Any parse failure, or a top level that is not an object, yields false instead of
        // throwing.
        return try {
            val jsonObject = JsonParser.parseString(payloadJson).asJsonObject
            jsonObject.has("data") && jsonObject.get("data").isJsonArray
        } catch (e: Exception) {
            false
        }
    }
}

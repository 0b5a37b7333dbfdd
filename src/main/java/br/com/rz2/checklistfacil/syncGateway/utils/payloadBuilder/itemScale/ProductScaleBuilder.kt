/*
 * Builds the product part of an item's sync payload. The item's value is the id of the chosen
 * product, stored in optionExtra. addScaleSpecificData creates both repositories through swappable
 * factory properties. It then adds product_results, which is the chosen product with custom fields
 * decoded from its JSON. It also adds selected_products, which lists every product picked on a
 * multiple-choice item and is an empty list for any other item. Products that cannot be found in
 * the local repository are left out rather than failing the build.
 */
package br.com.rz2.checklistfacil.syncGateway.utils.payloadBuilder.itemScale

import android.content.Context
import br.com.rz2.checklistfacil.application.MyApplication
import br.com.rz2.checklistfacil.entity.Item
import br.com.rz2.checklistfacil.entity.ItemResponse
import br.com.rz2.checklistfacil.entity.ProductCustomField
import br.com.rz2.checklistfacil.entity.ProductResponse
import br.com.rz2.checklistfacil.repository.local.ProductLocalRepository
import br.com.rz2.checklistfacil.repository.local.ProductSelectedItemResponseLocalRepository
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import model.QuestionType
import java.util.HashMap

/**
 * Builder para escala PRODUCT.
 * Inclui informações do produto e produtos selecionados (para múltipla escolha).
 */
@Instrumented
object ProductScaleBuilder : BaseItemScaleBuilder() {

    /** Factory para o repositório de produtos */
    var productRepositoryFactory: () -> ProductLocalRepository = { ProductLocalRepository() }

    /** Factory para o repositório de produtos selecionados */
    var selectedProductsRepositoryFactory: () -> ProductSelectedItemResponseLocalRepository = {
        val appContext: Context = MyApplication.getAppContext()
        ProductSelectedItemResponseLocalRepository(appContext)
    }

    override fun canHandle(scaleCode: Int): Boolean {
        return scaleCode == QuestionType.PRODUCT.code
    }

    /**
     * optionExtra is the product id, the same value buildProductResults looks up. An id of 0
     * counts as no product and is sent as "".
     */
    override fun buildValue(item: Item, itemResponse: ItemResponse): String {
        return if (itemResponse.optionExtra != 0) itemResponse.optionExtra.toString() else ""
    }

    /**
     * Both factories run on each call, so every payload build gets fresh repository instances.
     * Tests can replace the factory properties to inject fakes.
     */
    override fun addScaleSpecificData(payload: HashMap<String, Any>, item: Item, itemResponse: ItemResponse) {
        val productRepo = productRepositoryFactory()
        val selectedProductsRepo = selectedProductsRepositoryFactory()

        // Adiciona resultados do produto
        payload["product_results"] = buildProductResults(itemResponse, productRepo) ?: emptyMap<String, Any>()

        // Adiciona produtos selecionados (apenas para múltipla escolha)
        if (item.isHasMultipleChoice) {
            // Both keys are always written. A single-choice item gets an empty list, so the
            // payload shape stays the same either way.
            payload["selected_products"] = buildSelectedProducts(itemResponse, productRepo, selectedProductsRepo)
        } else {
            payload["selected_products"] = emptyList<ProductResponse>()
        }
    }

    /**
     * Constrói o objeto de resultado do produto a partir da resposta.
     */
    fun buildProductResults(
        itemResponse: ItemResponse,
        repository: ProductLocalRepository
    ): ProductResponse? {
        // An id with no stored product returns null. The caller then writes an empty map under
        // product_results.
        val product = repository.getById(itemResponse.optionExtra) ?: return null

        val productSync = ProductResponse()
        productSync.setName(product.name)
        productSync.barcode = product.barcode

        val customFields = mutableListOf<ProductResponse.CustomField>()
        // Custom fields are decoded only when the JSON is non-null and non-empty. Otherwise
        // customFields is set to an empty list, never left null.
        if (product.customFieldsJson != null) {
            val customFieldsJsonObjects: String = product.customFieldsJson
            if (customFieldsJsonObjects.isNotEmpty()) {
                // The TypeToken carries the generic list type to Gson, which a plain class literal
                // cannot do because of type erasure.
                val type = object : TypeToken<ArrayList<ProductCustomField?>?>() {}.type
                val tempCustomFields = GsonInstrumentation.fromJson<List<ProductCustomField>>(
                    Gson(), product.customFieldsJson, type
                )
                for (field in tempCustomFields) {
                    val customField = ProductResponse.CustomField()
                    // Here every custom field id is forced to 0. buildSelectedProducts, by
                    // contrast, copies the real cf.id.
                    customField.id = 0
                    customField.name = field.name
                    customField.type = field.typeEnum.value
                    customField.value = field.value
                    customFields.add(customField)
                }
            }
        }
        productSync.customFields = customFields

        return productSync
    }

    /**
     * Constrói a lista de produtos selecionados (para resposta de múltipla escolha).
     */
    fun buildSelectedProducts(
        itemResponse: ItemResponse,
        productRepository: ProductLocalRepository,
        selectedProductsRepository: ProductSelectedItemResponseLocalRepository
    ): List<ProductResponse> {
        // Selections are looked up by checklist response id plus item id, both widened to Long.
        val selectedProducts = selectedProductsRepository
            .getProductSelectedItemResponsesByChecklistId(
                itemResponse.checklistResponseId.toLong(),
                itemResponse.itemId.toLong()
            )

        val selectedProductsSync = mutableListOf<ProductResponse>()
        for (selectedItem in selectedProducts) {
            val product = productRepository.getById(selectedItem.productId.toInt())
            val productSync = product?.let { prod ->
                prod.buildCustomFieldsList()
                ProductResponse(
                    prod.id,
                    prod.name,
                    prod.barcode,
                    prod.customFields.map { cf ->
                        ProductResponse.CustomField(
                            cf.id,
                            cf.typeEnum.value,
                            cf.name,
                            cf.value
                        )
                    }
                )
            }
            // A selection whose product is missing adds nothing. The returned list can therefore
            // be shorter than the stored selections.
            productSync?.let { selectedProductsSync.add(it) }
        }

        return selectedProductsSync
    }
}

package app.product.data

import br.com.rz2.checklistfacil.businessLogic.ProductBL
import br.com.rz2.checklistfacil.businessLogic.ProductCategoryBL
import br.com.rz2.checklistfacil.entity.Product
import br.com.rz2.checklistfacil.entity.ProductCustomField
import br.com.rz2.checklistfacil.repository.local.ProductCategoryLocalRepository
import br.com.rz2.checklistfacil.repository.local.ProductCustomFieldLocalRepository
import br.com.rz2.checklistfacil.repository.local.ProductLocalRepository
import java.sql.SQLException

/**
 * Responsável por atualizar campos personalizados de produtos (ProductCustomField)
 * com base nos dados do Catalog Fields.
 */
class ProductCustomFieldsUpdater {

    /**
     * Replaces all custom fields of the product with the given list and saves the product locally.
     * An empty list removes every field. SQLException from the save reaches the caller.
     */
    @Throws(SQLException::class)
    fun updateCustomFields(
        product: Product,
        customFields: List<ProductCustomField>
    ) {
        // Atualiza a coleção de campos personalizados do produto
        val safeFields = product.customFields ?: mutableListOf()

        // Clearing and refilling in place keeps an existing list instance, so anything holding it
        // sees the new fields.
        safeFields.clear()
        safeFields.addAll(customFields)

        product.customFields = safeFields

        // Persiste no banco local
        val productBL = ProductBL(
            ProductLocalRepository(),
            ProductCustomFieldLocalRepository(),
            ProductCategoryBL(ProductCategoryLocalRepository())
        )

        // Saves the whole product, not only its fields.
        productBL.insertOrReplace(listOf(product))
    }
}

/*
 * Describes one catalog field: its type code, whether it is required, an optional length limit,
 * its display order and its list options.
 */
package br.com.rz2.checklistfacil.product.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CatalogFieldRequest(
    val id: Int = 0,
    val name: String = "",
    val type: Int = 0,
    val required: Boolean = false,
    val maxlength: Int? = null,
    val order: Int = 0,
    val options: List<CatalogFieldOptionRequest> = emptyList(),
) {

    enum class FieldType(val value: Int) {
        TEXT(0),
        DECIMAL(1),
        IMAGE(2),
        DATE(3),
        INTEGER(4),
        LIST(5),
        ;

        companion object {
            /**
             * Unknown codes, such as 9, fall back to TEXT instead of throwing.
             */
            fun fromValue(value: Int): FieldType = entries.firstOrNull { it.value == value } ?: TEXT
        }
    }
}

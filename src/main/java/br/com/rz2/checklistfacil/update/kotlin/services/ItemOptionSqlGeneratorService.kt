/*
 * Builds the parenthesized values tuple for one item option row, to follow an insert head read
 * from a string resource. The companion reads that head from the application context on first
 * access, so the context must already exist then. Free text is quote-doubled, and the mandatory
 * object is serialized with the caller's Gson before being embedded as a string literal.
 */
package br.com.rz2.checklistfacil.update.kotlin.services

import br.com.rz2.checklistfacil.R
import br.com.rz2.checklistfacil.application.MyApplication
import br.com.rz2.checklistfacil.entity.ItemOption
import br.com.rz2.checklistfacil.entity.ItemOptionMandatory
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Service responsible for generating SQL queries for ItemOption entities
 */
@Instrumented
class ItemOptionSqlGeneratorService {
    companion object {
        val BASE_INSERT_SQL = """${MyApplication.getAppContext().getString(R.string.sql_insert_item_option)}""".trimIndent()
    }

    /**
     * Doubles single quotes so the text stays inside its SQL literal; null becomes
     * an empty string.
     */
    private fun escapeSqlString(input: String?): String {
        return input?.replace("'", "''") ?: ""
    }

    fun generateInsertValues(itemOption: ItemOption, itemId: Int, gson: Gson): String {
        val mandatoryJson = itemOption.itemOptionMandatory?.let {
            gson.toJson(it)
        }

        // Tuple positions must match the column order of the insert head. An absent value becomes
        // an unquoted NULL, while absent mandatory JSON becomes an empty string literal. Numbers
        // are spliced in unquoted.
        return """(
            ${itemOption.id},
            $itemId,
            '${escapeSqlString(itemOption.text)}',
            ${itemOption.value?.let { "'${escapeSqlString(it)}'" } ?: "NULL"},
            ${itemOption.order},
            ${itemOption.itemOptionMandatoryId},
            ${mandatoryJson?.let { "'${escapeSqlString(it)}'" } ?: "''"}
        )"""
    }

    /**
     * Pairs SQL text with bind parameters; params default to an empty list.
     */
    data class SqlBatchResult(
        val sql: String,
        val params: List<Any> = emptyList()
    )
}

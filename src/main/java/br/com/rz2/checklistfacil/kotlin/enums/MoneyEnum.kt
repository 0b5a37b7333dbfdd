/*
 * Lists the supported currencies, each with a numeric index, a display name, a currency code and a
 * language and country code.
 */
package br.com.rz2.checklistfacil.kotlin.enums

enum class MoneyEnum(val index: Int, val currencyName: String, val acronym: String, val language: String, val country: String) {
    BRL(1, "Real", "BRL", "pt", "BR"),
    USD(2, "Dolar", "USD", "en", "US"),
    EUR(3, "Euro", "EUR", "fr", "FR"),
    MXN(4, "Peso Mexicano", "MXN", "es", "MX"),
    ARS(5, "Peso Argentino", "ARS", "es", "AR"),
    CLP(6, "Peso Chileno", "CLP", "es", "CL"),
    COP(7, "Peso Colombiano", "COP", "es", "CO"),
    PEP(8, "Peso Peruano", "PEP", "es", "PE"),
    ;

    companion object{
        /**
         * first throws NoSuchElementException when no entry matches, so fromIndex(0) or
         * fromIndex(9) fails instead of returning null.
         */
        fun fromIndex(index: Int): MoneyEnum = values().first { it.index == index }

    }
}

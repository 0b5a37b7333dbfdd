/*
 * Turns a monetary answer into a plain numeric string for the sync payload. The item's scale
 * option picks a currency, and that currency picks the locale used to read the typed text. A
 * missing or empty answer gives an empty string and is never parsed.
 */
package br.com.rz2.checklistfacil.syncGateway.utils.payloadBuilder.itemScale

import br.com.rz2.checklistfacil.entity.Item
import br.com.rz2.checklistfacil.entity.ItemResponse
import br.com.rz2.checklistfacil.kotlin.enums.MoneyEnum
import br.com.rz2.checklistfacil.utils.CurrencyUtil
import model.QuestionType
import java.util.Locale

/**
 * Builder para escala MONETARY.
 * Converte o valor para BigDecimal usando o locale correto baseado no país.
 */
object MonetaryScaleBuilder : BaseItemScaleBuilder() {

    override fun canHandle(scaleCode: Int): Boolean {
        return scaleCode == QuestionType.MONETARY.code
    }

    override fun buildValue(item: Item, itemResponse: ItemResponse): String {
        // A null or empty answer returns "" right away, so CurrencyUtil.parse never gets null or
        // blank input.
        if (itemResponse.response.isNullOrEmpty()) {
            return ""
        }

        // The item's scale option is an index into MoneyEnum, so the same answer text can be read
        // differently on items set to different currencies.
        val money = MoneyEnum.fromIndex(item.getScaleOption())
        // MXN, ARS, CLP, PEP and COP build their locale from the enum's own language and country.
        // USD uses Locale.US and EUR uses Locale.FRANCE. Any other currency falls back to pt-BR.
        // Each branch then renders the parsed number with toPlainString.
        val value = when (money) {
            MoneyEnum.MXN -> CurrencyUtil.parse(
                itemResponse.response,
                Locale(money.language, money.country)
            ).toPlainString()
            MoneyEnum.USD -> CurrencyUtil.parse(itemResponse.response, Locale.US)
                .toPlainString()
            MoneyEnum.EUR -> CurrencyUtil.parse(itemResponse.response, Locale.FRANCE)
                .toPlainString()
            MoneyEnum.ARS -> CurrencyUtil.parse(
                itemResponse.response,
                Locale(money.language, money.country)
            ).toPlainString()
            MoneyEnum.CLP -> CurrencyUtil.parse(
                itemResponse.response,
                Locale(money.language, money.country)
            ).toPlainString()
            MoneyEnum.PEP -> CurrencyUtil.parse(
                itemResponse.response,
                Locale(money.language, money.country)
            ).toPlainString()
            MoneyEnum.COP -> CurrencyUtil.parse(
                itemResponse.response,
                Locale(money.language, money.country)
            ).toPlainString()
            else -> CurrencyUtil.parse(itemResponse.response, Locale("pt", "BR"))
                .toPlainString()
        }

        return value
    }
}

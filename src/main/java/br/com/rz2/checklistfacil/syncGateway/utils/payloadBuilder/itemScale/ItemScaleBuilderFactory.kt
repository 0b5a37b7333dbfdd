package br.com.rz2.checklistfacil.syncGateway.utils.payloadBuilder.itemScale

/**
 * Factory que seleciona o builder apropriado baseado no scaleCode do item.
 */
object ItemScaleBuilderFactory {

    /**
     * Lista de todos os builders disponíveis.
     * A ordem importa: o primeiro builder que aceitar o scaleCode é usado.
     */
    private val builders: List<BaseItemScaleBuilder> = listOf(
        // Builders específicos para tipos especiais
        PercentageScaleBuilder,
        MonetaryScaleBuilder,
        YesNoScaleBuilder,
        FloatScaleBuilder,
        DateScaleBuilder,
        CustomScaleBuilder,
        StateScaleBuilder,
        StateCityScaleBuilder,
        ProductScaleBuilder,
        IndexScaleBuilder,
        SiengeServicesScaleBuilder,

        // DefaultScaleBuilder sempre por último como fallback
        DefaultScaleBuilder
    )

    /**
     * Retorna o builder apropriado para o scaleCode fornecido.
     *
     * @param scaleCode Código do tipo de escala.
     * @return Builder que pode processar este tipo de escala.
     */
    fun getBuilder(scaleCode: Int): BaseItemScaleBuilder {
        // The elvis fallback only matters if no builder accepts the code; since
        // DefaultScaleBuilder is last in the list, a lookup that fails on every specific builder
        // still ends on the default.
        return builders.firstOrNull { it.canHandle(scaleCode) }
            ?: DefaultScaleBuilder
    }
}

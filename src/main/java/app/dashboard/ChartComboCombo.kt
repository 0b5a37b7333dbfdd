/*
 * Pairs a titled combo chart with an optional bar part and an optional line part; every field
 * defaults to null.
 */
package app.dashboard

data class ChartComboCombo (
    var id: Long? = null,
    var title: String? = null,
    var chartComboBar: ChartComboBar? = null,
    var chartComboLine: ChartComboLine? = null
)

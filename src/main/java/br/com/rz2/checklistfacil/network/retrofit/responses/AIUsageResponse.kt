package br.com.rz2.checklistfacil.network.retrofit.responses

import com.google.gson.annotations.SerializedName
import plan.Tier

/**
 * Response para verificação de uso de IA.
 */
data class AIUsageResponse(
    @SerializedName("remaining_responses")
    var remainingResponses: Int = 0,

    @SerializedName("should_alert")
    var isShouldAlert: Boolean = false,

    @SerializedName("package_type")
    var packageType: Int = 0,

    @SerializedName("used_credits", alternate = ["usedCredits"])
    var usedCredits: Int = 0,

    @SerializedName("total_credits", alternate = ["totalCredits"])
    var totalCredits: Int = 0
) {
    /**
     * Retorna se o limite foi atingido
     */
    fun isLimitReached(): Boolean {
        // Zero or negative remaining both count as reached.
        return remainingResponses <= 0
    }

    /**
     * Retorna o tipo de tier baseado no package_type.
     */
    fun getPackageTypeEnum(): Tier? {
        // Returns null when packageType has no matching Tier.
        return Tier.fromValue(packageType)
    }

    /**
     * Calcula usedCredits se não vier positivo do backend.
     * Nesse caso usa: totalCredits - remainingResponses, ou 0 sem totalCredits
     */
    fun getUsedCreditsCalculated(): Int {
        return when {
            // A zero or negative value from the backend falls through to the derived value.
            usedCredits > 0 -> usedCredits
            // Example: total 10 and remaining 3 gives 7. The result is negative if remaining
            // exceeds total.
            totalCredits > 0 -> totalCredits - remainingResponses
            else -> 0
        }
    }
}

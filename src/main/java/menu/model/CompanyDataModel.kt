/*
 * Groups a nullable expiration date and nullable plan with a typed button and its URL.
 */
package menu.model

import java.util.Date
import model.SiengePlan

internal data class CompanyDataModel(
    val dateTimeExpiration: Date?,
    val buttonTypeEnum: ButtonType,
    val buttonUrl: String,
    val userPlan: SiengePlan?
)

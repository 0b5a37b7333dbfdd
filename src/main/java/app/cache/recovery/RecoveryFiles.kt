/*
 * Groups recovery objects under one id and date. Every property is mutable, and date defaults to
 * when the instance is created.
 */
package app.cache.recovery

import java.util.Date

data class RecoveryFiles(var id: Long? = 0,
                         var realTimeDatabaseId: String? = "",
                         var date: Date? = Date(),
                         var objects: List<RecoveryObject>? = null)

/*
 * Holds one checklist response as a flat record of start, end, schedule, sync and deletion dates,
 * many sync and deletion flags, location and address strings, battery levels, item counters and
 * optional links to a Checklist and a WorkflowChecklistResponse. It contains no logic of its own;
 * being a data class, it gets equals, hashCode, toString, copy and componentN over every
 * constructor property. Each link is stored both as an id and as a nullable object, and nothing
 * here checks that the two agree. Coordinates and app versions are kept as nullable strings, so no
 * numeric parsing or validation happens at this level.
 */
package app.checklist.item

import app.cache.checklist.Checklist
import app.cache.workflow.WorkflowChecklistResponse
import java.util.Date

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor, and callers can
 * name just the fields they set. Three properties are var: the two picture coordinates and
 * addressPicture. They take part in equals and hashCode, so changing one after the object is used
 * as a hash key leaves it unfindable. copy is shallow, so copies share the same mutable Date and
 * Checklist instances. The last three Int fields are nullable and default to null, so unlike the
 * Int fields that default to 0, they can tell an unset value from zero.
 */
data class ChecklistResponse(val id:             Long                   = 0,
                              val startDate:      Date?                  = null,
                              val endDate:        Date?                  = null,
                              val startScheduleDate: Date?               = null,
                              val endScheduleDate:   Date?               = null,
                              val syncDate:       Date?                  = null,
                              val checklistId:    Long                   = 0,
                              val checklist:      Checklist?            = null,
                              val workflowChecklistResponseId: Long      = 0,
                              val workflowChecklistResponse: WorkflowChecklistResponse? = null,
                              val unityId:        Int                    = 0,
                              val evaluationId:   Int                    = 0,
                              val schedule:       Boolean                = false,
                              val scheduleId:     Int                    = 0,
                              val locationLatitudeStart: String?         = null,
                              val locationLatitudeEnd: String?           = null,
                              val locationLongitudeStart: String?        = null,
                              val locationLongitudeEnd: String?          = null,
                              var locationLatitudePicture: String?       = null,
                              var locationLongitudePicture: String?      = null,
                              val comment:        String?                = null,
                              val sync: Boolean = false,
                              val syncFail:       Boolean                = false,
                              val completed:      Boolean                = false,
                              val continueOnWeb:  Boolean                = false,
                              val uniqueCode:     String?                = null,
                              val deletedDate:    Date?                  = null,
                              val appVersionStart: String?               = null,
                              val appVersionEnd: String?                 = null,
                              val deletedOnWeb:   Boolean                = false,
                              val sendEmail:      Boolean                = false,
                              val logError:       String?                = null,
                              val startBattery:   Int                    = 0,
                              val endBattery:     Int                    = 0,
                              val routeOrder:     Int                    = 0,
                              val syncSuccess:    Boolean                = false,
                              val addressStart:   String?                = null,
                              val addressEnd:     String?                = null,
                              var addressPicture: String?                = null,
                              val partialResult:  String?                = null,
                              val deletedOnApp:   Boolean                = false,
                              val deletedOnAppDate: Date?                = null,
                              val startedOnAnotherDevice: Boolean        = false,
                              val receivedWebResponse: Boolean           = false,
                              val workflow: Boolean = false,
                              val inSync: Boolean = false,
                              val loosePaName: String?                   = null,
                              val loosePaId: Int                         = 0,
                              val hasFirebaseLog: Boolean = false,
                              val deleteWorkerId: String? = null,
                              val scheduleNote: String? = null,
                              val fileMissing: Int = 0,
                              val deletedOnAppSync: Boolean = false,
                              val totalItems: Int = 0,
                              val validatedItems: Int = 0,
                              val localPdfFile: String? = null,
                              val canApplyBefore: Boolean = false,
                              val softDeleted: Boolean = false,
                              val softDeletedDate: Date? = null,
                              val removedOnWebDate: Date? = null,
                              val attemptToSync: Int? = null,
                              val syncFeedbackStatusCode: Int? = null,
                              val payloadSyncStatus: Int? = null)

/*
 * Sends bulk-item request logs to Firestore: each call starts from the inherited default data,
 * adds a RequestData under request_data plus the checklist response fields, and adds a new
 * document.
 */
package br.com.rz2.checklistfacil.kotlin.firebase

import br.com.rz2.checklistfacil.entity.ChecklistResponse
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase

class FirestoreDatabaseLog : DefaultLog() {
    /**
     * Reassigned on every call, so no call depends on another having run first.
     */
    private lateinit var database: FirebaseFirestore

    fun logBulkItemsRequest(id: Int, checklistResponse: ChecklistResponse, method: String?, requestData: String?, stackTrace: String?){
        database = Firebase.firestore

        val data: HashMap<String, Any> = getDefaultLoginLogData()
        data["request_data"] = RequestData(id, method, requestData, stackTrace)
        data.putAll(getChecklistResponseLogData(checklistResponse))

        database.collection("android_log_bulk_items").add(data)
    }

    fun logBulkItemsInvalidRequest(id: Int, checklistResponse: ChecklistResponse, method: String?, requestData: String?){
        database = Firebase.firestore

        val data: HashMap<String, Any> = getDefaultLoginLogData()
        // Invalid requests carry an empty stack trace and go to a separate collection.
        data["request_data"] = RequestData(id, method, requestData, "")
        data.putAll(getChecklistResponseLogData(checklistResponse))

        database.collection("android_log_bulk_items_invalid").add(data)
    }
}

/*
 * Converts ActionPlanSyncRequest to and from a flat JSON object of string values, by hand, through
 * Moshi's streaming reader and writer. The keys are snake_case except the camelCase key
 * autoFinish. All 25 fields share two string adapters fetched once from the Moshi instance: the
 * nullable one serves uuid, item_id, category_id and priority, and the strict one serves the rest.
 * fromJson collects values into local variables in whatever order the keys arrive and builds the
 * object only after the whole JSON object is read, so required keys can appear anywhere. toJson
 * writes all 25 keys back in one fixed order.
 */
package br.com.rz2.checklistfacil.syncGateway.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ActionPlanSyncRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ActionPlanSyncRequest>() {

    /**
     * selectName matches keys against this table, and each key's position here is its branch
     * number in fromJson. Inserting, removing or reordering a name shifts every later branch, so
     * the change must be mirrored there. Matching is exact, so "autoFinish" matches only that
     * spelling and "auto_finish" would fall to the skip branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "uuid", "item_id", "category_id", "evaluation_id", "why", "what", "where", "when", "who",
        "how", "email", "as", "obs", "sync_version", "priority", "allow_responsible_permission",
        "allow_responsible_department", "allow_responsible_user", "responsible_id",
        "responsible_type", "responsavel_preenche", "custom_fields", "unique_code", "autoFinish",
        "finish_after_aprooval",
    )

    /**
     * Adapter for String? values: a JSON null decodes to null here instead of failing, and a null
     * property is handed to the writer as a null value.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "uuid",
    )

    /**
     * Same lookup as the nullable adapter but typed as non-null String. Its fromJson is still
     * declared to return a nullable value, so every read through it is followed by ?: throw
     * Util.unexpectedNull.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "evaluationId",
    )

    override fun toString(): String = "GeneratedJsonAdapter(ActionPlanSyncRequest)"
    /**
     * Reads one JSON object, and the reader must be positioned at its opening brace. A required
     * key given as JSON null fails at once with unexpectedNull, while a required key that never
     * appears fails only after endObject with missingProperty. Example: {"evaluation_id":null}
     * stops at branch 3, while an object lacking "why" is read to its end and then fails in the
     * constructor call. When several keys are absent, the error names the first one in the
     * argument order below, starting with evaluationId.
     */
    override fun fromJson(reader: JsonReader): ActionPlanSyncRequest {
        // Every slot starts as null, so for the required fields null means the key has not been
        // seen yet. For uuid, itemId, categoryId and priority, an absent key and an explicit null
        // give the same result.
        var uuid: String? = null
        var itemId: String? = null
        var categoryId: String? = null
        var evaluationId: String? = null
        var why: String? = null
        var what: String? = null
        var where: String? = null
        var `when`: String? = null
        var who: String? = null
        var how: String? = null
        var email: String? = null
        var `as`: String? = null
        var obs: String? = null
        var syncVersion: String? = null
        var priority: String? = null
        var allowResponsiblePermission: String? = null
        var allowResponsibleDepartment: String? = null
        var allowResponsibleUser: String? = null
        var responsibleId: String? = null
        var responsibleType: String? = null
        var responsavelPreenche: String? = null
        var customFields: String? = null
        var uniqueCode: String? = null
        var autoFinish: String? = null
        var finishAfterAprooval: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1. If a key appears twice, the
            // later value overwrites the earlier one, because each branch only assigns.
            when (reader.selectName(options)) {
                0 -> uuid = nullableStringAdapter.fromJson(reader)
                1 -> itemId = nullableStringAdapter.fromJson(reader)
                2 -> categoryId = nullableStringAdapter.fromJson(reader)
                // From here each required field throws at the first JSON null, naming the Kotlin
                // property and the JSON key. The error labels where_, when_ and as_ differ from
                // the Kotlin names where, when and as.
                3 -> evaluationId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("evaluationId", "evaluation_id", reader)
                4 -> why = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "why", "why",
                    reader,
                )
                5 -> what = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "what", "what",
                    reader,
                )
                6 -> where = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "where_", "where",
                    reader,
                )
                7 -> `when` = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "when_", "when",
                    reader,
                )
                8 -> who = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "who", "who",
                    reader,
                )
                9 -> how = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "how", "how",
                    reader,
                )
                10 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "email",
                    "email", reader,
                )
                11 -> `as` = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "as_", "as",
                    reader,
                )
                12 -> obs = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "obs", "obs",
                    reader,
                )
                13 -> syncVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "syncVersion", "sync_version",
                    reader,
                )
                // priority sits among the required fields but is read with the nullable adapter,
                // so it alone in this stretch accepts null.
                14 -> priority = nullableStringAdapter.fromJson(reader)
                15 -> allowResponsiblePermission = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "allowResponsiblePermission",
                        "allow_responsible_permission", reader,
                    )
                16 -> allowResponsibleDepartment = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "allowResponsibleDepartment",
                        "allow_responsible_department",
                        reader,
                    )
                17 -> allowResponsibleUser = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "allowResponsibleUser", "allow_responsible_user",
                        reader,
                    )
                18 -> responsibleId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "responsibleId", "responsible_id",
                        reader,
                    )
                19 -> responsibleType = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "responsibleType",
                        "responsible_type", reader,
                    )
                20 -> responsavelPreenche = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "responsavelPreenche", "responsavel_preenche",
                        reader,
                    )
                21 -> customFields = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "customFields", "custom_fields",
                        reader,
                    )
                22 -> uniqueCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "uniqueCode",
                    "unique_code", reader,
                )
                23 -> autoFinish = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "autoFinish",
                    "autoFinish", reader,
                )
                24 -> finishAfterAprooval = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "finishAfterAprooval",
                        "finish_after_aprooval", reader,
                    )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be consumed too, whatever its type (object, array or scalar).
                    // Otherwise the next hasNext/selectName would be positioned on it instead of
                    // on a name.
                    reader.skipValue()
                }
            }
        }
        // Closes the object, leaving the reader just after it and ready for whatever contains this
        // object.
        reader.endObject()
        // Required values are unwrapped here with missingProperty. Reaching this point means no
        // required key arrived as null, so any slot still null means its key was absent.
        return ActionPlanSyncRequest(
            uuid = uuid,
            itemId = itemId,
            categoryId = categoryId,
            evaluationId = evaluationId
                ?: throw Util.missingProperty("evaluationId", "evaluation_id", reader),
            why = why
                ?: throw Util.missingProperty("why", "why", reader),
            what = what
                ?: throw Util.missingProperty("what", "what", reader),
            where = where
                ?: throw Util.missingProperty("where_", "where", reader),
            `when` = `when`
                ?: throw Util.missingProperty("when_", "when", reader),
            who = who
                ?: throw Util.missingProperty("who", "who", reader),
            how = how
                ?: throw Util.missingProperty("how", "how", reader),
            email = email
                ?: throw Util.missingProperty("email", "email", reader),
            `as` = `as`
                ?: throw Util.missingProperty("as_", "as", reader),
            obs = obs
                ?: throw Util.missingProperty("obs", "obs", reader),
            syncVersion = syncVersion
                ?: throw Util.missingProperty("syncVersion", "sync_version", reader),
            priority = priority,
            allowResponsiblePermission = allowResponsiblePermission
                ?: throw Util.missingProperty(
                    "allowResponsiblePermission",
                    "allow_responsible_permission",
                    reader,
                ),
            allowResponsibleDepartment = allowResponsibleDepartment
                ?: throw Util.missingProperty(
                    "allowResponsibleDepartment",
                    "allow_responsible_department",
                    reader,
                ),
            allowResponsibleUser = allowResponsibleUser
                ?: throw Util.missingProperty(
                    "allowResponsibleUser", "allow_responsible_user",
                    reader,
                ),
            responsibleId = responsibleId
                ?: throw Util.missingProperty("responsibleId", "responsible_id", reader),
            responsibleType = responsibleType
                ?: throw Util.missingProperty("responsibleType", "responsible_type", reader),
            responsavelPreenche = responsavelPreenche
                ?: throw Util.missingProperty(
                    "responsavelPreenche",
                    "responsavel_preenche",
                    reader,
                ),
            customFields = customFields
                ?: throw Util.missingProperty("customFields", "custom_fields", reader),
            uniqueCode = uniqueCode
                ?: throw Util.missingProperty("uniqueCode", "unique_code", reader),
            autoFinish = autoFinish
                ?: throw Util.missingProperty("autoFinish", "autoFinish", reader),
            finishAfterAprooval = finishAfterAprooval
                ?: throw Util.missingProperty(
                    "finishAfterAprooval",
                    "finish_after_aprooval",
                    reader,
                ),
        )
    }

    /**
     * Writes the 25 keys in the same order as options, each name immediately followed by its value
     * as JsonWriter requires. This method itself never skips a key.
     */
    override fun toJson(writer: JsonWriter, value_: ActionPlanSyncRequest?) {
        // Rejecting null here keeps the nullable parameter type from the JsonAdapter signature and
        // leaves null handling to a nullSafe() wrapper.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("uuid")
        // For the four nullable fields, a null value goes to the writer as a null value. Moshi's
        // JsonWriter then drops the name as well unless serializeNulls is on, so these keys may be
        // absent from the output.
        nullableStringAdapter.toJson(writer, value_.uuid)
        writer.name("item_id")
        nullableStringAdapter.toJson(writer, value_.itemId)
        writer.name("category_id")
        nullableStringAdapter.toJson(writer, value_.categoryId)
        writer.name("evaluation_id")
        stringAdapter.toJson(writer, value_.evaluationId)
        writer.name("why")
        stringAdapter.toJson(writer, value_.why)
        writer.name("what")
        stringAdapter.toJson(writer, value_.what)
        writer.name("where")
        stringAdapter.toJson(writer, value_.where)
        writer.name("when")
        stringAdapter.toJson(writer, value_.`when`)
        writer.name("who")
        stringAdapter.toJson(writer, value_.who)
        writer.name("how")
        stringAdapter.toJson(writer, value_.how)
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("as")
        stringAdapter.toJson(writer, value_.`as`)
        writer.name("obs")
        stringAdapter.toJson(writer, value_.obs)
        writer.name("sync_version")
        stringAdapter.toJson(writer, value_.syncVersion)
        writer.name("priority")
        nullableStringAdapter.toJson(writer, value_.priority)
        writer.name("allow_responsible_permission")
        stringAdapter.toJson(writer, value_.allowResponsiblePermission)
        writer.name("allow_responsible_department")
        stringAdapter.toJson(writer, value_.allowResponsibleDepartment)
        writer.name("allow_responsible_user")
        stringAdapter.toJson(writer, value_.allowResponsibleUser)
        writer.name("responsible_id")
        stringAdapter.toJson(writer, value_.responsibleId)
        writer.name("responsible_type")
        stringAdapter.toJson(writer, value_.responsibleType)
        writer.name("responsavel_preenche")
        stringAdapter.toJson(writer, value_.responsavelPreenche)
        writer.name("custom_fields")
        stringAdapter.toJson(writer, value_.customFields)
        writer.name("unique_code")
        stringAdapter.toJson(writer, value_.uniqueCode)
        writer.name("autoFinish")
        stringAdapter.toJson(writer, value_.autoFinish)
        writer.name("finish_after_aprooval")
        stringAdapter.toJson(writer, value_.finishAfterAprooval)
        // Must pair with beginObject above; without it the writer would stay inside an open object
        // and the output would be incomplete.
        writer.endObject()
    }
}

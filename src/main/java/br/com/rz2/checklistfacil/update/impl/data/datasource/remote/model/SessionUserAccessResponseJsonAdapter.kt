/*
 * Converts the session-access JSON object to and from SessionUserAccessResponse with Moshi.
 * fromJson matches each key against a fixed option list, reads id with a nullable Long adapter and
 * the nine permission flags with one shared nullable Boolean adapter, and records in a bit mask
 * which keys were present. When all ten keys were seen, it calls the primary constructor.
 * Otherwise it calls the Kotlin default-argument constructor, found once by reflection and cached,
 * so missing keys get their declared defaults. toJson writes the same ten keys in the same order.
 */
package br.com.rz2.checklistfacil.update.impl.data.datasource.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class SessionUserAccessResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SessionUserAccessResponse>() {

    /**
     * Filled the first time an object with missing keys is read, then reused; if two threads race
     * here, both look it up and one result is kept.
     */
    @Volatile
    private var constructorRef: Constructor<SessionUserAccessResponse>? = null

    /**
     * The position of each name is the index selectName returns, so position 0 must stay id and
     * position 9 can_cancel_action_plans to match the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "see_action_plans", "add_solutions", "approve_reject_solutions", "finalize_action_plans", "approve_action_plans_completed_responsible", "fill_actions_plans_as_responsible", "extend_action_plans_limit", "can_apply_without_checkin", "can_cancel_action_plans")

    /**
     * Both adapters are nullable, so a JSON null value reads as null instead of failing.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "id")

    /**
     * One Boolean adapter reads and writes all nine permission flags.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "seeActionPlans")

    override fun fromJson(reader: JsonReader): SessionUserAccessResponse {
        var id: Long? = null
        var seeActionPlans: Boolean? = null
        var addSolutions: Boolean? = null
        var approveRejectSolutions: Boolean? = null
        var finalizeActionPlans: Boolean? = null
        var approveActionPlansCompletedResponsible: Boolean? = null
        var fillActionsPlansAsResponsible: Boolean? = null
        var extendActionPlansLimit: Boolean? = null
        var canApplyWithoutCheckin: Boolean? = null
        var canCancelActionPlans: Boolean? = null
        // Each set bit marks a parameter that keeps its default value.
        var mask0 = -1
        // A payload that is not a JSON object fails here with the reader's exception.
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key gives -1 and is skipped together with its value, so extra fields in
            // the payload do not stop parsing.
            when (reader.selectName(options)) {
                0 -> {
                    // If a key repeats, it is read again and the later value wins; its bit is
                    // already clear.
                    id = nullableLongAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so a present null
                    // counts as given, not defaulted.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    seeActionPlans = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    addSolutions = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    approveRejectSolutions = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    finalizeActionPlans = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    approveActionPlansCompletedResponsible = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    fillActionsPlansAsResponsible = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    extendActionPlansLimit = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    canApplyWithoutCheckin = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    canCancelActionPlans = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1024 is -1 with the low ten bits cleared, meaning every key appeared. If only id and
        // see_action_plans are present, mask0 is -1 & ~0x3 = -4, so the reflective path below runs
        // and bits 2 to 9 mark the eight flags that take their defaults.
        if (mask0 == -1024) {
            return SessionUserAccessResponse(
                id = id,
                seeActionPlans = seeActionPlans,
                addSolutions = addSolutions,
                approveRejectSolutions = approveRejectSolutions,
                finalizeActionPlans = finalizeActionPlans,
                approveActionPlansCompletedResponsible = approveActionPlansCompletedResponsible,
                fillActionsPlansAsResponsible = fillActionsPlansAsResponsible,
                extendActionPlansLimit = extendActionPlansLimit,
                canApplyWithoutCheckin = canApplyWithoutCheckin,
                canCancelActionPlans = canCancelActionPlans,
            )
        }
        // Absent fields take the defaults of the synthetic constructor.
        val localConstructor: Constructor<SessionUserAccessResponse> = this.constructorRef
            ?: SessionUserAccessResponse::class.java.getDeclaredConstructor(
                Long::class.javaObjectType,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // Arguments follow the declared parameter order, then the mask, then null for the marker;
        // for a parameter whose bit is set, the constructor uses its default instead of the value
        // passed.
        return localConstructor.newInstance(id, seeActionPlans, addSolutions, approveRejectSolutions, finalizeActionPlans, approveActionPlansCompletedResponsible, fillActionsPlansAsResponsible, extendActionPlansLimit, canApplyWithoutCheckin, canCancelActionPlans, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: SessionUserAccessResponse?) {
        if (value_ == null) {
            // Only non-null values are written here; a nullSafe() wrapper is what writes JSON null
            // for an absent object.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written in option order whatever its value. A null property goes to the
        // nullable adapter as JSON null, and the writer's serializeNulls setting decides whether
        // that key stays.
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value_.id)
        writer.name("see_action_plans")
        nullableBooleanAdapter.toJson(writer, value_.seeActionPlans)
        writer.name("add_solutions")
        nullableBooleanAdapter.toJson(writer, value_.addSolutions)
        writer.name("approve_reject_solutions")
        nullableBooleanAdapter.toJson(writer, value_.approveRejectSolutions)
        writer.name("finalize_action_plans")
        nullableBooleanAdapter.toJson(writer, value_.finalizeActionPlans)
        writer.name("approve_action_plans_completed_responsible")
        nullableBooleanAdapter.toJson(writer, value_.approveActionPlansCompletedResponsible)
        writer.name("fill_actions_plans_as_responsible")
        nullableBooleanAdapter.toJson(writer, value_.fillActionsPlansAsResponsible)
        writer.name("extend_action_plans_limit")
        nullableBooleanAdapter.toJson(writer, value_.extendActionPlansLimit)
        writer.name("can_apply_without_checkin")
        nullableBooleanAdapter.toJson(writer, value_.canApplyWithoutCheckin)
        writer.name("can_cancel_action_plans")
        nullableBooleanAdapter.toJson(writer, value_.canCancelActionPlans)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SessionUserAccessResponse)"
}

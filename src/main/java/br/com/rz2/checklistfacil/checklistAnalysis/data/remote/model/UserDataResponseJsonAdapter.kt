/*
 * Converts UserDataResponse to and from JSON with Moshi. fromJson walks the object's keys, maps
 * each one to an index through options and reads the value with a long or string adapter. It
 * requires both userId and name to be present and non-null. toJson writes the same two keys in a
 * fixed order.
 */
package br.com.rz2.checklistfacil.checklistAnalysis.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserDataResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UserDataResponse>() {
    /**
     * The index order must match the when branches in fromJson: 0 userId, 1 name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "userId",
        "name",
    )

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(
            Long::class.java,
            emptySet(),
            "userId",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "name",
        )

    override fun fromJson(reader: JsonReader): UserDataResponse {
        var userId: Long? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A userId that is present but null fails here; an absent userId fails after
                    // the loop.
                    userId = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("userId", "userId", reader)
                }

                1 -> {
                    name = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "name", reader)
                }

                -1 -> {
                    // An unknown name is left unconsumed by selectName, so the name and its value
                    // are both skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing required keys are reported only now, so key order in the JSON does not matter.
        return UserDataResponse(
            userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserDataResponse?) {
        // A null value is rejected outright; a nullSafe wrapper is needed to write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userId")
        longAdapter.toJson(writer, value_.userId)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    /**
     * A capacity of 38 is the exact output length: 21 for the prefix, 16 for UserDataResponse, 1
     * for the parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("UserDataResponse").append(')')
    }
}

/*
 * Reads and writes SessionSiengeApiModel JSON through Moshi. Only modules has a default, so only
 * modules gets a mask bit. The enabled key must appear with a non-null value, or fromJson throws.
 * When modules is present, the primary constructor is called directly. Otherwise a cached
 * reflective call to the default-arguments constructor lets Kotlin supply the null default.
 */
package br.com.rz2.checklistfacil.data_remote.networking.sessions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SessionSiengeApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SessionSiengeApiModel>() {
    /**
     * Index 0 is enabled and index 1 is modules; the bit 0x2 below tracks index 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("enabled", "modules")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(), "enabled")

    /**
     * This adapter for the nullable list is used both to read and to write modules.
     */
    private val nullableListOfSessionSiengeModuleApiModelAdapter: JsonAdapter<List<SessionSiengeModuleApiModel>?> = moshi.adapter<List<SessionSiengeModuleApiModel>?>(Types.newParameterizedType(List::class.java, SessionSiengeModuleApiModel::class.java), emptySet(), "sessionSiengeModules")

    @Volatile
    private var constructorRef: Constructor<SessionSiengeApiModel>? = null

    override fun fromJson(reader: JsonReader): SessionSiengeApiModel {
        // Stays null until a non-null enabled value is read, so a null here later signals a
        // missing key.
        var enabled: Boolean? = null
        var sessionSiengeModules: List<SessionSiengeModuleApiModel>? = null
        // Bit 0 is never cleared, because the default-arguments constructor only checks the bits
        // of parameters that have defaults, so the set bit for enabled is ignored.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for enabled throws at once, instead of being reported later as a
                    // missing key.
                    enabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enabled", "enabled", reader)
                }
                1 -> {
                    // Unlike enabled, an explicit JSON null is accepted here; it still clears the
                    // bit, so the null is passed on as read rather than as the default.
                    sessionSiengeModules = nullableListOfSessionSiengeModuleApiModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
            }
        }
        reader.endObject()
        // Example: {"enabled": true, "modules": []} gives mask0 = ~0x2 and a direct constructor
        // call, while {"enabled": true} keeps mask0 at -1 and takes the reflective path.
        if (mask0 == 0x00000002.inv()) {

            // All parameters were present, call the constructor directly
            return SessionSiengeApiModel(
                    enabled = enabled ?: throw Util.missingProperty("enabled", "enabled", reader),
                    sessionSiengeModules = sessionSiengeModules
            )
        } else {
            var constructorRef = constructorRef
            if (constructorRef == null) {
                // The parameters are enabled, the list, the int mask and the marker type.
                constructorRef = SessionSiengeApiModel::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructorRef
            }
            // The missing-enabled check also runs here, before the reflective call; the final null
            // fills the marker parameter.
            return constructorRef!!.newInstance(
                    enabled ?: throw Util.missingProperty("enabled", "enabled", reader),
                    sessionSiengeModules,
                    mask0,
                    null
            )
        }
    }

    /**
     * Writes both keys; a null list is handed to the writer as a null value.
     */
    override fun toJson(writer: JsonWriter, value_: SessionSiengeApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("enabled")
        booleanAdapter.toJson(writer, value_.enabled)
        writer.name("modules")
        nullableListOfSessionSiengeModuleApiModelAdapter.toJson(writer, value_.sessionSiengeModules)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(43) {
            append("GeneratedJsonAdapter(").append("SessionSiengeApiModel").append(')')
        }
    }
}

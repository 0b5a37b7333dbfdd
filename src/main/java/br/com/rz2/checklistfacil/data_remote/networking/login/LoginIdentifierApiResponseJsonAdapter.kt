/*
 * Parses and writes LoginIdentifierApiResponse with Moshi. Every member is required. fromJson
 * collects type, sso and company into nullable locals while it scans the object and skips members
 * that are not listed. It throws if any of the three is null or absent. The nested sso and company
 * objects are handled by adapters that Moshi resolves for their classes at construction, so those
 * adapters' own rules apply inside them.
 */
package br.com.rz2.checklistfacil.data_remote.networking.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LoginIdentifierApiResponseJsonAdapter(moshi: Moshi) :
  JsonAdapter<LoginIdentifierApiResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "sso", "company")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "type")

  private val ssoApiModelAdapter: JsonAdapter<SsoApiModel> = moshi.adapter(SsoApiModel::class.java,
      emptySet(), "sso")

  private val companyApiModelAdapter: JsonAdapter<CompanyApiModel> =
      moshi.adapter(CompanyApiModel::class.java, emptySet(), "company")

  override fun fromJson(reader: JsonReader): LoginIdentifierApiResponse {
    var type: Int? = null
    var sso: SsoApiModel? = null
    var company: CompanyApiModel? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for any of the three members throws at once, naming the field.
        0 -> type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        1 -> sso = ssoApiModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sso", "sso",
            reader)
        2 -> company = companyApiModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("company",
            "company", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A member that never appeared reaches here still null and is reported by missingProperty.
    return LoginIdentifierApiResponse(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        sso = sso ?: throw Util.missingProperty("sso", "sso", reader),
        company = company ?: throw Util.missingProperty("company", "company", reader)
    )
  }

  override fun toJson(writer: com.squareup.moshi.JsonWriter,
      value_: LoginIdentifierApiResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    intAdapter.toJson(writer, value_.type)
    writer.name("sso")
    ssoApiModelAdapter.toJson(writer, value_.sso)
    writer.name("company")
    companyApiModelAdapter.toJson(writer, value_.company)
    writer.endObject()
  }

  /**
   * Capacity 48 is the exact length of the result: 21 for the prefix, 26 for the class name, 1 for
   * the parenthesis.
   */
  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("LoginIdentifierApiResponse").append(')')
  }
}

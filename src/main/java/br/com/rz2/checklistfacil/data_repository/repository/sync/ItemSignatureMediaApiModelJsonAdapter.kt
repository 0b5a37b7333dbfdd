/*
 * Reads and writes ItemSignatureMediaApiModel as a JSON object with seven keys. Five string fields
 * go through one shared nullable String adapter, and id and itemId go through a nullable Int
 * adapter. fromJson accepts keys in any order, drops unknown ones and clears one mask bit for each
 * known key it sees. A fully populated object goes to the primary constructor. A partial one goes
 * through the reflected default-arguments constructor cached in constructorRef, which fills in
 * null for absent fields. toJson emits all seven keys in declaration order.
 */
package br.com.rz2.checklistfacil.data_repository.repository.sync

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class ItemSignatureMediaApiModelJsonAdapter(moshi: Moshi): JsonAdapter<ItemSignatureMediaApiModel>() {

  /**
   * Index order here fixes both the when branches below and the bit each key clears: responsible
   * is bit 1 and extra is bit 64.
   */
  private val options: JsonReader.Options =
    JsonReader.Options.of("responsible", "file", "insertionDate", "id", "itemId",
      "office", "extra")

  private val nullableStringAdapter: JsonAdapter<String?> =
    moshi.adapter(String::class.java, setOf(), "responsible")

  private val nullableIntAdapter: JsonAdapter<Int?> =
    moshi.adapter(Int::class.javaObjectType, setOf(), "id")

  @Volatile
  private var constructorRef: Constructor<ItemSignatureMediaApiModel>? = null

  override fun fromJson(reader: JsonReader): ItemSignatureMediaApiModel {
    var responsible: String? = null
    var file: String? = null
    var insertionDate: String? = null
    var id: Int? = null
    var itemId: Int? = null
    var office: String? = null
    var extra: String? = null

    // Each cleared bit marks a property that was present in the JSON
    var mask = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          responsible = nullableStringAdapter.fromJson(reader)
          mask = mask and 1.inv()
        }

        1 -> {
          file = nullableStringAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }

        2 -> {
          insertionDate = nullableStringAdapter.fromJson(reader)
          mask = mask and 4.inv()
        }

        3 -> {
          id = nullableIntAdapter.fromJson(reader)
          mask = mask and 8.inv()
        }

        4 -> {
          itemId = nullableIntAdapter.fromJson(reader)
          mask = mask and 16.inv()
        }

        5 -> {
          office = nullableStringAdapter.fromJson(reader)
          mask = mask and 32.inv()
        }

        6 -> {
          extra = nullableStringAdapter.fromJson(reader)
          mask = mask and 64.inv()
        }

        -1 -> {
          // For unrecognized names selectName returns -1, and both the name and the value must be
          // skipped to keep the reader aligned.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // Clearing bits 1 through 64 removes 127 from -1, which gives -128 when all seven keys
    // appeared.
    return if (mask == -128) {
      ItemSignatureMediaApiModel(
        responsible = responsible,
        file = file,
        insertionDate = insertionDate,
        id = id,
        itemId = itemId,
        office = office,
        extra = extra
      )
    } else {
      val localConstructor: Constructor<ItemSignatureMediaApiModel>? =
        constructorRef
      // The lookup happens only for the first partial object, and later calls reuse the cached
      // constructor.
      constructorRef = if (localConstructor == null) {
        ItemSignatureMediaApiModel::class.java.getDeclaredConstructor(
          String::class.java,
          String::class.java,
          String::class.java,
          Int::class.javaObjectType,
          Int::class.javaObjectType,
          String::class.java,
          String::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER
        )
      } else {
        localConstructor
      }.also {
        this.constructorRef = it
      }

      // Example: JSON lacking extra and office clears only bits 1 to 16, so the mask is -1 minus
      // 31, or -32. Bits 32 and 64 stay set, and those two fields get their default null.
      val instance: ItemSignatureMediaApiModel = constructorRef!!.newInstance(
        responsible,
        file,
        insertionDate,
        id,
        itemId,
        office,
        extra,
        mask,
        null
      )
      instance
    }
  }

  override fun toJson(writer: JsonWriter, value_: ItemSignatureMediaApiModel?) {
    // A null model is rejected, and the message points callers that must write null to nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("responsible")
    nullableStringAdapter.toJson(writer, value_.responsible)

    writer.name("file")
    nullableStringAdapter.toJson(writer, value_.file)

    writer.name("insertionDate")
    nullableStringAdapter.toJson(writer, value_.insertionDate)

    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)

    writer.name("itemId")
    nullableIntAdapter.toJson(writer, value_.itemId)

    writer.name("office")
    nullableStringAdapter.toJson(writer, value_.office)

    writer.name("extra")
    nullableStringAdapter.toJson(writer, value_.extra)

    writer.endObject()
  }

  /**
   * 22 is the length of GeneratedJsonAdapter( plus one for the closing parenthesis.
   */
  override fun toString(): String =
    StringBuilder(
      "ItemSignatureMediaApiModel"
        .length + 22
    )
      .append("GeneratedJsonAdapter(")
      .append("ItemSignatureMediaApiModel")
      .append(')')
      .toString()
}

package br.com.rz2.checklistfacil.update.impl.data.datasource.remote.model

import com.squareup.moshi.f_2
import com.squareup.moshi.k_2
import com.squareup.moshi.q_2
import com.squareup.moshi.t_2

import java.lang.reflect.Constructor

import oi.X_2

import sg.c_2

class LoginResponseJsonAdapter(
  moshi: t_2
) : f_2<LoginResponse>() {
  private val options: k_2.a_2 = k_2.a_2.a("success", "message", "code",
      "errorCode", "data")

  private val nullableBooleanAdapter: f_2<Boolean?> =
      moshi.f(Boolean::class.javaObjectType, X_2.d(), "success")

  private val nullableStringAdapter: f_2<String?> =
      moshi.f(String::class.java, X_2.d(), "message")

  private val nullableIntAdapter: f_2<Int?> =
      moshi.f(Int::class.javaObjectType, X_2.d(), "code")

  private val nullableSessionResponseAdapter: f_2<SessionResponse?> =
      moshi.f(SessionResponse::class.java, X_2.d(), "data")

  @Volatile
  private var constructorRef: Constructor<LoginResponse>? = null

  override fun fromJson(reader: k_2): LoginResponse {
    var success: Boolean? = null
    var message: String? = null
    var code: Int? = null
    var errorCode: Int? = null
    var data: SessionResponse? = null
    // Each bit starts set; a cleared bit marks a field present in the JSON, even when its value
    // was null.
    var mask0 = -1
    reader.d()
    while (reader.p()) {
      when (reader.j0(options)) {
        -1 -> {
          // Unknown keys: the name and its value are both skipped so the loop stays aligned.
          reader.u0()
          reader.w0()
        }
        0 -> {
          success = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          message = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          code = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          errorCode = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          data = nullableSessionResponseAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
      }
    }
    reader.l()
    // All five low bits cleared means every key was seen, so the plain constructor can be used
    // without defaults.
    return if (mask0 == 0xffffffe0.toInt()) {
      LoginResponse(
          success = success,
          message = message,
          code = code,
          errorCode = errorCode,
          data = data
      )
    } else {
      // Some key was missing: the synthetic defaults constructor takes the mask so that still-set
      // bits fall back to the declared defaults.
      val localConstructor = this.constructorRef ?: kotlin.run {
        val constructor = LoginResponse::class.java.getDeclaredConstructor(
          Boolean::class.javaObjectType,
          String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
          SessionResponse::class.java, Int::class.javaPrimitiveType, c_2.c)
        // Cached after the first lookup; a race only repeats the same reflective lookup.
        this.constructorRef = constructor
        constructor
      }
      localConstructor.newInstance(
          success,
          message,
          code,
          errorCode,
          data,
          mask0,
          null
      )
    }
  }

  /**
   * Nulls are rejected here; callers wrap with nullSafe to write a null LoginResponse.
   */
  override fun toJson(writer: q_2, value_: LoginResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null fields are still written with their key rather than omitted.
    writer.d()
    writer.H("success")
    nullableBooleanAdapter.toJson(writer, value_.success)
    writer.H("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.H("code")
    nullableIntAdapter.toJson(writer, value_.code)
    writer.H("errorCode")
    nullableIntAdapter.toJson(writer, value_.errorCode)
    writer.H("data")
    nullableSessionResponseAdapter.toJson(writer, value_.data)
    writer.m()
  }

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("LoginResponse").append(')') }
}

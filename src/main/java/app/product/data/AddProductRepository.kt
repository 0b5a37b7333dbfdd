/*
 * Creates a product in a remote catalog and keeps a local copy of it. Catalog field definitions
 * come from the remote source as a flow. submitProductWithImages first uploads each pending image
 * to get a server filename, then submitProduct builds a JSON body from the name, the barcode and
 * the typed field values and posts it. On a successful response, the returned id and a list of
 * custom fields go to the local updater before onSuccess fires. Failures become SubmitError values
 * chosen by HTTP status, and IOExceptions are reported as CONNECTION.
 */
package app.product.data

import br.com.rz2.checklistfacil.entity.Product
import br.com.rz2.checklistfacil.entity.ProductCustomField
import br.com.rz2.checklistfacil.product.data.model.CatalogFieldRequest
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext
import java.io.File
import java.io.IOException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

/**
 * Keeps no state beyond the two sources, so each call works only on its arguments and calls do not
 * depend on one another's order.
 */
@Instrumented
class AddProductRepository(
    private val remoteSource: ProductRemoteDataSource,
    private val localSource: ProductCustomFieldsUpdater
) {

    /**
     * Returns the catalog fields from the remote source as a Flow,
     * passing every emitted list to [onSuccess].
     */
    fun loadCatalogFieldsFlow(
        catalogId: Int,
        onSuccess: (List<CatalogFieldRequest>) -> Unit,
        onHttpError: (Int) -> Unit,
        onNetworkFail: () -> Unit
    ): Flow<List<CatalogFieldRequest>> {

        val step1 = remoteSource.fetchCatalogFieldsFlow(
            catalogId,
            onSuccess,      // <-- callback passed to the remote source
            onHttpError,
            onNetworkFail
        )

        // onEach is lazy: onSuccess runs for each emitted list only while a caller collects the
        // returned flow, not when this method returns.
        return step1.onEach { onSuccess(it) }
    }

    /**
     * Uploads each image file from [pendingImageFiles] (fieldId -> local file) and then submits the product.
     * On success calls [onSuccess]. On HTTP/other errors calls [onError].
     * Should be called from a coroutine.
     */
    suspend fun submitProductWithImages(
        catalogId: Int,
        productName: String,
        productBarCode: String,
        catalogFields: List<CatalogFieldRequest>,
        fieldValues: Map<Int, Any?>,
        pendingImageFiles: Map<Int, File>,
        onSuccess: (name: String, barcode: String, productId: Long) -> Unit,
        onError: (SubmitError) -> Unit
    ) = withContext(Dispatchers.IO) {
        // Everything here, the callbacks included, runs on Dispatchers.IO, so a caller that
        // updates UI from onSuccess or onError must switch threads itself.
        try {
            val imageFilenames = mutableMapOf<Int, String>()
            for ((fieldId, file) in pendingImageFiles) {
                // A null filename from an upload ends the whole submission with GENERIC;
                // return@withContext leaves the block, so submitProduct is never reached.
                val filename = uploadImageFromFile(file) ?: run {
                    onError(SubmitError.GENERIC)
                    return@withContext
                }
                // Keyed by catalog field id so that submitProduct can look up the upload filename
                // for each IMAGE field.
                imageFilenames[fieldId] = filename
            }
            submitProduct(
                catalogId = catalogId,
                productName = productName,
                productBarCode = productBarCode,
                catalogFields = catalogFields,
                fieldValues = fieldValues,
                imageFilenames = imageFilenames,
                onSuccess = onSuccess,
                onError = onError
            )
        } catch (e: IOException) {
            // IOException is caught before the general Exception; in the reverse order every
            // network failure would be reported as GENERIC.
            onError(SubmitError.CONNECTION)
        } catch (e: Exception) {
            onError(SubmitError.GENERIC)
        }
    }

    /**
     * Returns the server-side filename, or null when the remote source gives none; the only caller
     * is already on Dispatchers.IO.
     */
    private suspend fun uploadImageFromFile(file: File): String? = withContext(Dispatchers.IO) {
        remoteSource.uploadImage(file)
    }

    private suspend fun submitProduct(
        catalogId: Int,
        productName: String,
        productBarCode: String,
        catalogFields: List<CatalogFieldRequest>,
        fieldValues: Map<Int, Any?>,
        imageFilenames: Map<Int, String>,
        onSuccess: (String, String, Long) -> Unit,
        onError: (SubmitError) -> Unit
    ) {
        // The body carries name, barCode and active=true, plus the additionalFields array built
        // below.
        val orderJson = JSONObject()
        orderJson.put("name", productName)
        orderJson.put("barCode", productBarCode)
        orderJson.put("active", true)

        val additionalFields = JSONArray()
        catalogFields.forEach { field ->
            val value = fieldValues[field.id]
            val fieldType = CatalogFieldRequest.FieldType.fromValue(field.type)

            // A field with no usable value is left out of the request. An IMAGE field counts only
            // if an upload filename exists for its id. Any other type needs a non-null value whose
            // text is not blank, so a value of "  " is skipped.
            val hasValue = when (fieldType) {
                CatalogFieldRequest.FieldType.IMAGE -> !imageFilenames[field.id].isNullOrEmpty()
                else -> value != null && value.toString().isNotBlank()
            }
            if (!hasValue) return@forEach

            val additionalField = JSONObject()
            additionalField.put("id", field.id)
            val valueObj = JSONObject()

            when (fieldType) {
                CatalogFieldRequest.FieldType.IMAGE -> {
                    val filename = imageFilenames[field.id] ?: return@forEach
                    // The sent value is the upload filename prefixed with a fixed media base URL.
                    valueObj.put("filename", "https://media.example/v2/$filename")
                }
                CatalogFieldRequest.FieldType.TEXT -> valueObj.put("text", value.toString())
                CatalogFieldRequest.FieldType.INTEGER -> valueObj.put("value", value.toString())
                CatalogFieldRequest.FieldType.DECIMAL -> {
                    // Accepts a comma as the decimal separator, so "3,5" becomes 3.5, while "abc"
                    // gives null and the field is dropped.
                    val number = value.toString().replace(',', '.').toDoubleOrNull() ?: return@forEach
                    valueObj.put("value", number)
                }
                CatalogFieldRequest.FieldType.DATE -> valueObj.put("date", value.toString())
                CatalogFieldRequest.FieldType.LIST -> {
                    // A LIST value must be the Int id of the chosen option; any other type, such
                    // as the String "2", drops the field.
                    if (value !is Int) return@forEach
                    valueObj.put("optionId", value)
                }
            }
            additionalField.put("value", valueObj)
            additionalFields.put(additionalField)
        }
        orderJson.put("additionalFields", additionalFields)

        val mediaType = "application/json; charset=utf-8".toMediaType()
        val body = orderJson.toString().toRequestBody(mediaType)
        val response = remoteSource.createRecord(catalogId, body)

        // A successful status with a null body goes to the error branch below.
        if (response.isSuccessful && response.body() != null) {
            // The response body can be read only once, so it is copied to a string before parsing.
            val bodyString = response.body()!!.string()
            // If the body is not JSON or has no id, the id becomes -1. That value is still used
            // for the local product and passed to onSuccess.
            val idRegistro = try {
                JSONObject(bodyString).optLong("id", -1)
            } catch (_: Exception) {
                -1L
            }

            val customFields = mutableListOf<ProductCustomField>()
            // Builds the local copy of the field values. Unlike the request, every field here
            // needs a non-null entry in fieldValues, even an IMAGE field whose value comes from
            // imageFilenames. Text checks use isNotEmpty, so "  " is kept here although the
            // request skipped it.
            catalogFields.forEach { field ->
                val value = fieldValues[field.id] ?: return@forEach
                when (CatalogFieldRequest.FieldType.fromValue(field.type)) {
                    CatalogFieldRequest.FieldType.IMAGE -> {
                        val filename = imageFilenames[field.id]
                        if (!filename.isNullOrEmpty()) {
                            customFields.add(ProductCustomField().apply {
                                setName(field.name)
                                setType(CatalogFieldRequest.FieldType.IMAGE.value)
                                setValue("https://media.example/v2/$filename")
                            })
                        }
                    }
                    CatalogFieldRequest.FieldType.TEXT -> {
                        if (value.toString().isNotEmpty()) {
                            customFields.add(ProductCustomField().apply {
                                setName(field.name)
                                setType(CatalogFieldRequest.FieldType.TEXT.value)
                                setValue(value.toString())
                            })
                        }
                    }
                    CatalogFieldRequest.FieldType.INTEGER -> {
                        if (value.toString().isNotEmpty()) {
                            customFields.add(ProductCustomField().apply {
                                setName(field.name)
                                setType(CatalogFieldRequest.FieldType.INTEGER.value)
                                setValue(value.toString())
                            })
                        }
                    }
                    CatalogFieldRequest.FieldType.DECIMAL -> {
                        if (value.toString().isNotEmpty()) {
                            customFields.add(ProductCustomField().apply {
                                setName(field.name)
                                setType(CatalogFieldRequest.FieldType.DECIMAL.value)
                                setValue(value.toString())
                            })
                        }
                    }
                    CatalogFieldRequest.FieldType.DATE -> {
                        if (value.toString().isNotEmpty()) {
                            customFields.add(ProductCustomField().apply {
                                setName(field.name)
                                setType(CatalogFieldRequest.FieldType.DATE.value)
                                setValue(value.toString())
                            })
                        }
                    }
                    CatalogFieldRequest.FieldType.LIST -> {
                        if (value is Int) {
                            // Stores the matching option's value rather than its id; an id that
                            // matches no option leaves the field out.
                            field.options.find { it.id == value }?.let { option ->
                                customFields.add(ProductCustomField().apply {
                                    setName(field.name)
                                    setType(CatalogFieldRequest.FieldType.LIST.value)
                                    setValue(option.value)
                                })
                            }
                        }
                    }
                }
            }

            val product = Product(idRegistro.toInt(), productName, productBarCode, catalogId, true, false)
            // The local update is called before onSuccess, so by the time onSuccess fires the
            // local write call has returned.
            localSource.updateCustomFields(product, customFields)
            onSuccess(productName, productBarCode, idRegistro)
        } else {
            val errorBody = response.errorBody()?.string()
            // errorBody may be null; mapError treats that like an unreadable body.
            onError(mapError(response.code(), errorBody))
        }
    }

    /**
     * Picks the error from the status alone, except for 403, which also needs the body: for
     * example 422 gives DUPLICATE_CODE and 500 gives GENERIC.
     */
    private fun mapError(code: Int, errorBody: String?): SubmitError {
        return when (code) {
            403 -> {
                val message = try {
                    // A null or non-JSON body makes the JSONObject constructor throw, which is
                    // caught as an empty message, so such a 403 maps to REGISTRATION_DISABLED.
                    JSONObject(errorBody ?: "").optString("message", "")
                } catch (_: Exception) { "" }
                // Only the exact message "catalog-limit-exceeded" selects CATALOG_LIMIT_EXCEEDED;
                // any other 403 means REGISTRATION_DISABLED.
                if (message == "catalog-limit-exceeded") SubmitError.CATALOG_LIMIT_EXCEEDED
                else SubmitError.REGISTRATION_DISABLED
            }
            422 -> SubmitError.DUPLICATE_CODE
            else -> SubmitError.GENERIC
        }
    }

    /**
     * CONNECTION comes only from an IOException in submitProductWithImages. GENERIC comes from a
     * failed upload, another exception or an unmapped status, and the other three come from
     * mapError.
     */
    enum class SubmitError {
        DUPLICATE_CODE,
        REGISTRATION_DISABLED,
        CATALOG_LIMIT_EXCEEDED,
        CONNECTION,
        GENERIC
    }
}

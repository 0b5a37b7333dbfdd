/*
 * Serializes device hardware, device information and network status models to JSON strings. Each
 * public function delegates to a private toJson extension, which builds a new Moshi instance with
 * Kotlin reflection support on every call. Device information also needs NetworkStatusJsonAdapter,
 * which is built from the Wi-Fi and mobile status adapters, so the network status values inside it
 * are written through that adapter.
 */
package app.syncdevice

import br.com.rz2.checklistfacil.syncEvents.domain.model.DeviceHardwareInformation
import br.com.rz2.checklistfacil.syncEvents.domain.model.DeviceInformation
import br.com.rz2.checklistfacil.syncEvents.domain.model.DeviceMobileNetworkStatus
import br.com.rz2.checklistfacil.syncEvents.domain.model.DeviceWifiNetworkStatus
import br.com.rz2.checklistfacil.syncEvents.domain.utils.NetworkStatusJsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

fun serializeHardwareInformation(information: DeviceHardwareInformation): String {
    return information.toJson()
}

fun serializeDeviceInformation(information: DeviceInformation): String {
    return information.toJson()
}

fun serializeMobileNetworkStatus(status: DeviceMobileNetworkStatus): String {
    return status.toJson()
}

fun serializeWifiNetworkStatus(status: DeviceWifiNetworkStatus): String {
    return status.toJson()
}

private fun DeviceHardwareInformation.toJson(): String {
    val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    return moshi.adapter(DeviceHardwareInformation::class.java).toJson(this)
}

private fun DeviceInformation.toJson(): String {
    val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    // The Wi-Fi and mobile adapters come from the plain instance, so they use only the Kotlin
    // reflection factory.
    val networkStatusAdapter = NetworkStatusJsonAdapter(
        moshi.adapter(DeviceWifiNetworkStatus::class.java),
        moshi.adapter(DeviceMobileNetworkStatus::class.java)
    )
    // newBuilder keeps the Kotlin reflection factory and adds the network status adapter for this
    // one serialization.
    return moshi.newBuilder()
        .add(networkStatusAdapter)
        .build()
        .adapter(DeviceInformation::class.java).toJson(this)
}

private fun DeviceMobileNetworkStatus.toJson(): String {
    val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    return moshi.adapter(DeviceMobileNetworkStatus::class.java).toJson(this)
}

private fun DeviceWifiNetworkStatus.toJson(): String {
    val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    return moshi.adapter(DeviceWifiNetworkStatus::class.java).toJson(this)
}

/*
 * Implements DeviceHardwareInformationUseCase, holding an Android Context; the class body declares
 * no members.
 */
package device.info

import android.content.Context

class DeviceHardwareInformationUseCaseImpl(
  private val context: Context,
) : DeviceHardwareInformationUseCase

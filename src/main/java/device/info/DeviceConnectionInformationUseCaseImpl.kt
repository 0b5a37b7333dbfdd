/*
 * Implements DeviceConnectionInformationUseCase, holding an Android Context; the class body
 * declares no members.
 */
package device.info

import android.content.Context

class DeviceConnectionInformationUseCaseImpl(
  private val context: Context,
) : DeviceConnectionInformationUseCase

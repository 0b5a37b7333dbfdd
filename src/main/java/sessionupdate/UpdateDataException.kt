/*
 * Failure types for the update-data pipeline. ResourceFailure carries a string resource id.
 */
package sessionupdate

internal sealed class UpdateDataException : Exception() {
    class StepFailure(private val step: String) : UpdateDataException()
    class ResourceFailure(val info: Int) : UpdateDataException()
}

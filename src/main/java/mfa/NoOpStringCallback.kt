/*
 * Singleton function accepting a String and ignoring it entirely.
 */
package mfa

private object NoOpStringCallback : (String) -> Unit {
    override fun invoke(code: String) {}
}

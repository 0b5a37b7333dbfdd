/*
 * A two-value result type for operations that either succeed or fail.
 */
package app.state

sealed class Outcome {
  object Success : Outcome()
  object Failure : Outcome()
}

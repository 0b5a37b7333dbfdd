/*
 * Exception carrying the id and optional name of a dependent item.
 */
package app.errors

class DependentItemException(
    val dependentItemId: Int,
    val dependentItemName: String?,
    message: String
) : Exception(message)

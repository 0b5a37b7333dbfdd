/*
 * Exception type that only passes a message to its Exception superclass.
 */
package version

class VersionParseException(message: String) : Exception(message)

/*
 * Pairs a tag with a workSpecId as two read-only strings.
 */
package app.work.query

class WorkSpecTag(
    val tag: String,
    val workSpecId: String,
)

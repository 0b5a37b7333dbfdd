/*
 * Reduces a WorkSpec to a WorkSpecPair of its id and state.
 */
package app.work.query

fun WorkSpec.toWorkSpecPair(): WorkSpecPair = WorkSpecPair(id, state)

/*
 * Contract for a callable use case whose invoke suspends and returns an untyped result.
 */
package app.moremenu

interface UseCase {
    suspend operator fun invoke(): Any
}

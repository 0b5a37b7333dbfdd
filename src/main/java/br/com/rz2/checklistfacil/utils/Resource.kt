package br.com.rz2.checklistfacil.utils

/**
 * State of an operation a screen observes: not started, running, its data or its error message.
 */
sealed class Resource<out T> {
    object Idle : Resource<Nothing>()

    object Loading : Resource<Nothing>()

    data class Success<out T>(val data: T) : Resource<T>()

    data class Error(val message: String) : Resource<Nothing>()
}

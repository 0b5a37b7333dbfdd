package br.com.rz2.checklistfacil.queue.infra.queue

import kotlin.reflect.KClass

/**
 * Describes one queue by name, with the number of workers to run and the QueueWorker class each
 * worker is built from.
 */
data class QueueType (
    val name: String,
    val workers: Int,
    val workerClass: KClass<out QueueWorker> = QueueWorker::class
)

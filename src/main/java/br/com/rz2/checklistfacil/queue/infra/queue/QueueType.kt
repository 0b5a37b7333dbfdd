package br.com.rz2.checklistfacil.queue.infra.queue

import Cj.d_2

/**
 * Describes one queue by name, with the number of workers to run and the d_2 each worker is built
 * from.
 */
data class QueueType (
    val name: String,
    val workers: Int,
    val workerClass: d_2
)

package br.com.rz2.checklistfacil.queue.infra.queue

/**
 * Base of the jobs whose id and queue name are not stored values but come from the job's own
 * fields (getters), so a restored job gets them back from what it was built with.
 */
abstract class DefaultValueHelper : QueueJob()

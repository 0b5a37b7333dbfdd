package br.com.rz2.checklistfacil.queue.infra.queue

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import dagger.hilt.EntryPoints
import entrypoint.QueueRepositoryEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import java.io.Serializable
import java.sql.SQLException
import java.util.UUID

/**
 * A QueueJob is a class that can be serialized and deserialized and executed in a different
 * execution context (e.g. in another thread). Additionally, a QueueJob can be
 * dispatched to a queue and executed in the correct order.
 */
@Instrumented
abstract class QueueJob : Serializable {
    companion object {
        /**
         * Restore a QueueJob from a serialized string.
         *
         * @param data The serialized QueueJob.
         *
         * @return The deserialized QueueJob.
         */
        @JvmStatic
        fun restore(data: String): QueueJob {
            return fromJson(data)
        }

        /**
         * Creates a QueueJob from a serialized string.
         *
         * @param json The serialized QueueJob.
         */
        fun fromJson(json: String): QueueJob {
            // Expects the shape written by serialize: {"className": ..., "data": {...}}. A missing
            // key or a non-object input throws.
            val jsonObject = JsonParser.parseString(json).asJsonObject
            val className = jsonObject["className"].asString
            val data = jsonObject["data"]

            // The stored class name must still exist, so renaming or moving a job class makes its
            // stored jobs fail to restore.
            val clazz = Class.forName(className)

            // Throws ClassCastException if the named class is not a QueueJob.
            return GsonInstrumentation.fromJson(Gson(), data, clazz) as QueueJob
        }
    }

    /**
     * The UUID of the job.
     */
    open val id: String = UUID.randomUUID().toString()

    /**
     * The name of the queue that this job belongs to. Defaults to "default".
     */
    open var queueName: String = "default"

    /**
     * Dispatches the job to a queue.
     *
     * @param context The execution context (e.g. the application context).
     */
    fun dispatch(context: Context) = runBlocking(Dispatchers.IO) {
        val repository = EntryPoints.get(context.applicationContext, QueueRepositoryEntryPoint::class.java)

        // Stored before scheduling so that the started worker finds the job.
        repository.queueList().add(this@QueueJob)

        QueueScheduler.schedule(queueName, context)
    }

    /**
     * Executes the job.
     */
    @Throws(SQLException::class)
    abstract suspend fun execute()

    /**
     * Called when the job fails.
     */
    open fun onFailure(e: Throwable) {}

    /**
     * Sets the queue name of the job.
     *
     * @param queueName The name of the queue.
     */
    open fun onQueue(queueName: String): QueueJob {
        // Must be called before dispatch, since queueName decides which queue is scheduled.
        this.queueName = queueName
        return this
    }

    /**
     * Converts the job to a serialized string.
     *
     * @return The serialized job.
     */
    fun serialize(): String {
        val gson = Gson()
        return GsonInstrumentation.toJson(
            gson,
            mapOf(
                "className" to javaClass.name,
                "data" to gson.toJsonTree(this),
            ),
        )
    }
}

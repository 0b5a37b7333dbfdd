package app.actionplan.repo

import app.cache.checklist.Checklist

/**
 * Returns null from getById when no loose action plan matches the id.
 */
interface ActionPlanRepository {

    /** true if there is a loose action plan */
    fun hasLooseActionPlan(): Boolean

    /** get a loose action plan by id */
    fun getById(id: Long): Checklist?
}

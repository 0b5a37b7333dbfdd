/*
 * Mutable holder of an id and nine Boolean flags, each defaulting to null, so a flag that was
 * never set stays distinct from an explicit false.
 */
package br.com.rz2.checklistfacil.update.impl.domain.models

data class SessionUserAccess(
	var id: Long? = null,
	var seeActionPlans: Boolean? = null,
	var addSolutions: Boolean? = null,
	var approveRejectSolutions: Boolean? = null,
	var finalizeActionPlans: Boolean? = null,
	var approveActionPlansCompletedResponsible: Boolean? = null,
	var fillActionsPlansAsResponsible: Boolean? = null,
	var extendActionPlansLimit: Boolean? = null,
	var canApplyWithoutCheckin: Boolean? = null,
	var canCancelActionPlans: Boolean? = null
)

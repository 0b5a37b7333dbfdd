/*
 * Pairs a company id with the evaluation ids to recover for it.
 */
package br.com.rz2.checklistfacil.utils.recoveryTmp

data class FilesToRecover(
    val companyId: Int,
    val evaluations: List<Long>
)

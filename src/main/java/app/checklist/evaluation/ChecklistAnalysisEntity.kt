/*
 * One page of evaluations together with its page numbers.
 */
package app.checklist.evaluation

data class ChecklistAnalysisEntity(
    val evaluations: List<EvaluationEntity>,
    val metadata: ChecklistMetadata
)

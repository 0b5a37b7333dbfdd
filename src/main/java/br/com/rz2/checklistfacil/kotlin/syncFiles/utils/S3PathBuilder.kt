/*
 * Builds slash-separated object keys for attachment uploads, with no shared state: each full-path
 * function appends "/filename" to its matching prefix function, so a prefix and its full paths
 * always agree. Evaluation files nest under "evaluation/<uuid>/", and item files add "item/<id>/"
 * below that. Action files have two layouts: one scoped to an evaluation and one keyed only by the
 * action uuid. buildStoredName joins an optional prefix with a filename.
 */
package br.com.rz2.checklistfacil.kotlin.syncFiles.utils

/**
 * Builds S3 object paths for attachment uploads.
 */
object S3PathBuilder {

    /**
     * Task files sit under a fixed top-level "task" segment with no identifier, so
     * buildTaskPath("a.jpg") gives "task/a.jpg".
     */
    fun buildTaskPathPrefix(): String = "task"

    fun buildTaskPath(filename: String): String = "${buildTaskPathPrefix()}/$filename"

    fun buildActionAttachmentPathPrefix(evaluationUuid: String): String =
        "evaluation/$evaluationUuid/action"

    fun buildActionAttachmentPath(evaluationUuid: String, filename: String): String =
        "${buildActionAttachmentPathPrefix(evaluationUuid)}/$filename"

    /**
     * Unlike the evaluation-scoped action prefix, this one keys files by action uuid alone, as
     * "action/<actionUuid>".
     */
    fun buildActionAttachmentPathPrefixWithUuid(actionUuid: String): String =
        "action/$actionUuid"

    fun buildActionAttachmentPathWithUuid(
        actionUuid: String,
        filename: String,
    ): String = "${buildActionAttachmentPathPrefixWithUuid(actionUuid)}/$filename"

    fun buildEvaluationAttachmentPathPrefix(evaluationUuid: String): String =
        "evaluation/$evaluationUuid/attachment"

    fun buildEvaluationAttachmentPath(
        evaluationUuid: String,
        filename: String,
    ): String = "${buildEvaluationAttachmentPathPrefix(evaluationUuid)}/$filename"

    fun buildEvaluationSignaturePathPrefix(evaluationUuid: String): String =
        "evaluation/$evaluationUuid/signature"

    fun buildEvaluationSignaturePath(
        evaluationUuid: String,
        filename: String,
    ): String = "${buildEvaluationSignaturePathPrefix(evaluationUuid)}/$filename"

    /**
     * Example: evaluationUuid "e1" and itemId 42 give "evaluation/e1/item/42/attachment".
     */
    fun buildItemAttachmentPathPrefix(
        evaluationUuid: String,
        itemId: Int,
    ): String = "evaluation/$evaluationUuid/item/$itemId/attachment"

    fun buildItemAttachmentPath(
        evaluationUuid: String,
        itemId: Int,
        filename: String,
    ): String = "${buildItemAttachmentPathPrefix(evaluationUuid, itemId)}/$filename"

    fun buildItemSignaturePathPrefix(
        evaluationUuid: String,
        itemId: Int,
    ): String = "evaluation/$evaluationUuid/item/$itemId/signature"

    fun buildItemSignaturePath(
        evaluationUuid: String,
        itemId: Int,
        filename: String,
    ): String = "${buildItemSignaturePathPrefix(evaluationUuid, itemId)}/$filename"

    /**
     * A null or empty prefix returns the bare filename, so no leading slash is added; for example,
     * ("task", "a.jpg") gives "task/a.jpg".
     */
    fun buildStoredName(
        pathPrefix: String?,
        filename: String,
    ): String = if (pathPrefix.isNullOrEmpty()) {
        filename
    } else {
        "$pathPrefix/$filename"
    }
}

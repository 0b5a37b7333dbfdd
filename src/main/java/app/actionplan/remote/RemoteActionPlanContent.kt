/*
 * Holds an action-plan item's configuration as Gson maps it from JSON, one property per snake_case
 * key named in its @SerializedName annotation. It carries identifiers for the item, its version
 * item, category, checklist, model and responsible party. It also carries free-text answers for
 * what, why, where, when, who, how, how much, observations and email. Most of those answers come
 * with a show flag and a required flag, most also with a block flag, and responsible, auto finish
 * and priority have their own flags. Further switches cover approval, photo solution, automatic
 * finish and creation, and which kinds of responsible party are allowed.
 */
package app.actionplan.remote

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin on the JVM also generates a no-argument
 * constructor, and Gson can build the object through it with these defaults in place before it
 * overwrites only the keys present in the JSON. For example, {"what":"Fix","what_required":true}
 * yields what = "Fix" and whatRequired = true, while whatShow, whyShow, finishAfterApproval and
 * the allow-responsible switches stay true, every block flag stays false, itemId stays null and
 * priority stays 0. The defaults make most fields visible, optional and editable unless the
 * payload says otherwise. priority is nullable, so an explicit "priority": null gives null rather
 * than 0. The property for "when" is backtick-quoted because when is a Kotlin keyword.
 */
data class RemoteActionPlanContent(
    @SerializedName("version_item_id")
    val versionItemId: Int? = null,

    @SerializedName("item_id")
    val itemId: Int? = null,

    @SerializedName("category_id")
    val categoryId: Int? = null,

    @SerializedName("checklist_id")
    val checklistId: Int? = null,

    @SerializedName("what")
    val what: String? = null,

    @SerializedName("why")
    val why: String? = null,

    @SerializedName("where")
    val where: String? = null,

    @SerializedName("when")
    val `when`: String? = null,

    @SerializedName("who")
    val who: String? = null,

    @SerializedName("how")
    val how: String? = null,

    @SerializedName("how_much")
    val howMuch: String? = null,

    @SerializedName("obs")
    val obs: String? = null,

    @SerializedName("email")
    val email: String? = null,

    @SerializedName("block")
    val block: Boolean = false,

    @SerializedName("solution_required")
    val solutionRequired: Boolean = false,

    @SerializedName("need_approval")
    val needApproval: Boolean = false,

    @SerializedName("photo_solution")
    val photoSolution: Boolean = false,

    @SerializedName("responsible_id")
    val responsibleId: Int? = null,

    @SerializedName("responsible_type")
    val responsibleType: String? = null,

    @SerializedName("responsible_required")
    val responsibleRequired: Boolean = false,

    @SerializedName("responsible_fill")
    val responsibleFill: Boolean = false,

    @SerializedName("responsible_required_approval")
    val responsibleRequiredApproval: Boolean = false,

    @SerializedName("auto_finish")
    val autoFinish: Boolean = false,

    @SerializedName("what_show")
    val whatShow: Boolean = true,

    @SerializedName("why_show")
    val whyShow: Boolean = true,

    @SerializedName("where_show")
    val whereShow: Boolean = true,

    @SerializedName("when_show")
    val whenShow: Boolean = true,

    @SerializedName("who_show")
    val whoShow: Boolean = true,

    @SerializedName("how_show")
    val howShow: Boolean = true,

    @SerializedName("how_much_show")
    val howMuchShow: Boolean = true,

    @SerializedName("email_show")
    val emailShow: Boolean = true,

    @SerializedName("responsible_show")
    val responsibleShow: Boolean = true,

    @SerializedName("obs_show")
    val obsShow: Boolean = true,

    @SerializedName("auto_finish_show")
    val autoFinishShow: Boolean = false,

    @SerializedName("what_required")
    val whatRequired: Boolean = false,

    @SerializedName("why_required")
    val whyRequired: Boolean = false,

    @SerializedName("where_required")
    val whereRequired: Boolean = false,

    @SerializedName("when_required")
    val whenRequired: Boolean = false,

    @SerializedName("who_required")
    val whoRequired: Boolean = false,

    @SerializedName("how_required")
    val howRequired: Boolean = false,

    @SerializedName("how_much_required")
    val howMuchRequired: Boolean = false,

    @SerializedName("email_required")
    val emailRequired: Boolean = false,

    @SerializedName("obs_required")
    val obsRequired: Boolean = false,

    @SerializedName("what_block")
    val whatBlock: Boolean = false,

    @SerializedName("why_block")
    val whyBlock: Boolean = false,

    @SerializedName("where_block")
    val whereBlock: Boolean = false,

    @SerializedName("when_block")
    val whenBlock: Boolean = false,

    @SerializedName("who_block")
    val whoBlock: Boolean = false,

    @SerializedName("how_block")
    val howBlock: Boolean = false,

    @SerializedName("how_much_block")
    val howMuchBlock: Boolean = false,

    @SerializedName("email_block")
    val emailBlock: Boolean = false,

    @SerializedName("responsible_block")
    val responsibleBlock: Boolean = false,

    @SerializedName("obs_block")
    val obsBlock: Boolean = false,

    @SerializedName("auto_finish_block")
    val autoFinishBlock: Boolean = false,

    @SerializedName("finish_after_approval")
    val finishAfterApproval: Boolean = true,

    @SerializedName("priority")
    val priority: Int? = 0,

    @SerializedName("priority_show")
    val priorityShow: Boolean = true,

    @SerializedName("priority_required")
    val priorityRequired: Boolean = false,

    @SerializedName("priority_block")
    val priorityBlock: Boolean = false,

    @SerializedName("allow_responsible_permission")
    val allowResponsiblePermission: Boolean = true,

    @SerializedName("allow_responsible_department")
    val allowResponsibleDepartment: Boolean = true,

    @SerializedName("allow_responsible_user")
    val allowResponsibleUser: Boolean = true,

    @SerializedName("auto_create")
    val autoCreate: Boolean = false,

    @SerializedName("model_id")
    val modelId: Int? = null
)

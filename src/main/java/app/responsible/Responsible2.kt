/*
 * Immutable holder for a responsible party. id, name and type are exposed through getters, while
 * hasAccessResponsible shows up only in toString and the generated equals and hashCode.
 */
package app.responsible

data class Responsible2(
    private val hasAccessResponsible: Boolean,
    private val id: Long,
    private val name: String,
    private val type: String
) {
    fun getId(): Long {
        return id
    }

    fun getName(): String {
        return name
    }

    fun getType(): String {
        return type
    }

    override fun toString(): String {
        return "Responsible(has_access_responsible=$hasAccessResponsible, id=$id, name=$name, type=$type)"
    }
}

/*
 * Holds a region's id and name; equality compares both fields.
 */
package app.regions

data class Region (
     val id: Long,
     val name: String
) {
    override fun toString(): String {
        return "Region(id=$id, name=$name)"
    }
}

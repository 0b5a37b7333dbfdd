/*
 * Every value is required at construction, and only id can change afterwards.
 */
package app.checklist.item

data class ItemField (var id: Int , val type : String? , val label : String?, val value : String? , val validate : Boolean , val item:Item?) {
}

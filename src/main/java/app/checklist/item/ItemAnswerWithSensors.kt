/*
 * No property has a default, so callers must supply all five values.
 */
package app.checklist.item

data class ItemAnswerWithSensors(val id:Int, val item:Item?, val enabled:Boolean, val type:Int, val block:Boolean) {
}

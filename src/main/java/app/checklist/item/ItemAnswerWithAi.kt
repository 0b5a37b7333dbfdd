/*
 * Every property has a default, and answerRevisionRequired alone defaults to true.
 */
package app.checklist.item

data class ItemAnswerWithAi(val id : Int = 0 , val enabled : Boolean= false , val block : Boolean = false,val answerRevisionRequired : Boolean =true,val itemAnswerWithAi:Int = 0) {
}

/*
 * Holds one checklist item's settings as a plain value type. These cover identifiers, text, the
 * owning category and checklist, scoring values, feature flags and nested sensor and AI answer
 * settings. Every constructor parameter has a default, so an Item can be built with no arguments
 * or with only some values given.
 */
package app.checklist.item

import br.com.rz2.checklistfacil.entity.Category

/**
 * Only id is var and can be reassigned after construction; every other property is read-only. The
 * generated equals and hashCode compare all constructor properties, including the untyped lists
 * and nested objects, so two items with the same id but different settings are not equal.
 */
data class Item (var id : Int = 0, val item : String? = null, val description : String? = null,val categoryId : Int = 0, val category : Category? = null,val itemValidation : ItemValidation? = null,val checklistId :Int = 0 ,val order : Int = 0 ,val scale : Int = 0 , val weight : Double = 0.0 ,val required : Boolean= false,val notApply : Boolean = false ,val hasMedal:Boolean = false , val hasAlert : Boolean = false , val hasYesNo : Boolean = false ,val hasMultipleChoice :Boolean = false ,val hasComment : Boolean = false  ,val hasActionPlan : Boolean = false , val hasTask:Boolean = false  , val mathConsiderZero : Boolean = false,val hasPicture :Boolean = false ,val hasDependency :Boolean = false ,val hasSignature :Boolean = false,val multipleChoiceCalculation : String? = null,val valuePenalty : Double = 0.0 , val positionX : Double = 0.0 ,val positionY : Double = 0.0 ,val dependencies : List<Any>? = null ,val descriptionFiles : List<Any>? = null ,val descriptionVideos : List<Any>? = null,val customScaleOptions : List<Any>? = null,val itemFields :Collection<Any>? = null ,val scaleOption : Int = 0,val refundItemType : String  = "d" ,val showImagePatternRecognition:Boolean =false,val localOrder : String? =null,val hasMathOperation : Boolean = false,val mathOperationFormula : String? = null, val countChildren : Int = 0 , val countCategoryChildren : Int = 0 , val siengeIntegration : Boolean = false , val showScaleProductAsList : Boolean = false , val scaleProductCanAddRecord : Boolean = false, val itemAnswerWithSensors : ItemAnswerWithSensors? =null , val hasAction : Boolean? = null , val itemAnswerWithAi : ItemAnswerWithAi? =null) {
}

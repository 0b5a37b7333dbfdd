/*
 * Bundles an ItemOption, an ItemResponseOption and an ItemOptionMandatory into one immutable
 * value; none of the three may be null.
 */
package br.com.rz2.checklistfacil.kotlin.validation.domain.model

import br.com.rz2.checklistfacil.entity.ItemOption
import br.com.rz2.checklistfacil.entity.ItemOptionMandatory
import br.com.rz2.checklistfacil.entity.ItemResponseOption

data class ItemResponseOptionValidationModel(
    val itemOption: ItemOption,
    val itemResponseOption: ItemResponseOption,
    val itemOptionMandatory: ItemOptionMandatory
)

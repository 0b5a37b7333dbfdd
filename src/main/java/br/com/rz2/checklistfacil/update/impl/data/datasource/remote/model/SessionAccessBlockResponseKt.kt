/*
 * Maps a response to the domain SessionAccessBlock by reflection, filling each parameter of the
 * model's first constructor from the same-named response property, or with null when none matches.
 */
package br.com.rz2.checklistfacil.update.impl.data.datasource.remote.model

import br.com.rz2.checklistfacil.update.impl.domain.models.SessionAccessBlock
import kotlin.reflect.full.memberProperties

fun SessionAccessBlockResponse.toModel(): SessionAccessBlock {
  val constructor = SessionAccessBlock::class.constructors.first()
  val props = SessionAccessBlockResponse::class.memberProperties.associateBy { it.name }
  val args = constructor.parameters.associateWith { param ->
    props[param.name]?.get(this)
  }
  return constructor.callBy(args)
}

/*
 * Turns a list position into a content type by applying contentType to items[index].
 */
package br.com.rz2.checklistfacil.features.actions.presentation

private class ActionsListBodyItemContentType(
  private val contentType: (Any) -> Any?,
  private val items: List<Any>,
) : Function1<Int, Any?> {
  override fun invoke(index: Int) = contentType(items[index])
}

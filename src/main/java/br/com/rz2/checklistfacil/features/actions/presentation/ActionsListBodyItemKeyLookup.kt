/*
 * Turns a list position into a key by applying key to items[index].
 */
package br.com.rz2.checklistfacil.features.actions.presentation

private class ActionsListBodyItemKeyLookup(
  private val key: (Any) -> Any?,
  private val items: List<Any>,
) : Function1<Int, Any?> {
  override fun invoke(index: Int) = key(items[index])
}

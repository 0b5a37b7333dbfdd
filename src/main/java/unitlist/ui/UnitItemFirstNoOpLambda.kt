/*
 * Default onClick for unitItem; it ignores the id it receives.
 */
package unitlist.ui

object UnitItemFirstNoOpLambda : Function1<Int, Unit> {
    override fun invoke(p1: Int) {
    }
}

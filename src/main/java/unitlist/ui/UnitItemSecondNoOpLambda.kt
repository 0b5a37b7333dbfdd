package unitlist.ui

/**
 * Default onIconClick for unitItem; it ignores the id it receives.
 */
object UnitItemSecondNoOpLambda : Function1<Int, Unit> {
    override fun invoke(p1: Int) {
    }
}

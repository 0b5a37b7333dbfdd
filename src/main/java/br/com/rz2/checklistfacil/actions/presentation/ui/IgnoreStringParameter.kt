package br.com.rz2.checklistfacil.actions.presentation.ui

/** Default no-op handler for a `(String) -> Unit` parameter that is unused but still required. */
private object IgnoreStringParameter : (String) -> Unit {
    /**
     * Being an object, one shared instance serves every call site.
     */
    override fun invoke(value: String) = Unit
}

/*
 * Coarse phases of the add-product screen: idle, loading, or ready.
 */
package app.addproduct

sealed interface AddProductViewState {
    object Idle : AddProductViewState
    object Loading : AddProductViewState
    object Ready : AddProductViewState
}

package br.com.rz2.checklistfacil.product.presentation.activity;

/**
 * Injects the dependencies of {@link AddProductActivity}.
 */
public interface AddProductActivity_GeneratedInjector {
  void injectAddProductActivity(AddProductActivity realActivity);
}

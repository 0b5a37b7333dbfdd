/*
 * Wraps ProductCustomFieldLocalRepository: it exposes the repository and forwards deletion by
 * product id, returning the repository's int result unchanged and passing any SQLException to the
 * caller.
 */
package br.com.rz2.checklistfacil.businessLogic;

import br.com.rz2.checklistfacil.repository.local.ProductCustomFieldLocalRepository;

import java.sql.SQLException;

public class ProductCustomFieldBL extends BusinessLogic {

    private ProductCustomFieldLocalRepository localRepository;

    public ProductCustomFieldBL(ProductCustomFieldLocalRepository productCustomFieldLocalRepository) {
        this.localRepository = productCustomFieldLocalRepository;
    }

    public ProductCustomFieldLocalRepository getLocalRepository() {
        return localRepository;
    }

    public int deleteProductCustomFieldByProductId(int productId) throws SQLException {
        return localRepository.deleteProductCustomFieldByProductId(productId);
    }

}

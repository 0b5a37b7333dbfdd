/*
 * Thin layer over the category result repository: it saves a result and looks one up by checklist
 * response and category.
 */
package br.com.rz2.checklistfacil.businessLogic;

import br.com.rz2.checklistfacil.entity.CategoryResult;
import br.com.rz2.checklistfacil.repository.local.CategoryResultLocalRepository;

import java.sql.SQLException;

public class CategoryResultBL extends BusinessLogic {

    private CategoryResultLocalRepository localRepository;

    public CategoryResultBL(CategoryResultLocalRepository localRepository) {
        this.localRepository = localRepository;
    }

    /**
     * Hands the result unchanged to the repository's updateCategoryResult, which decides between
     * insert and update.
     */
    public void createOrUpdate(CategoryResult result) throws SQLException {
        localRepository.updateCategoryResult(result);
    }

    public CategoryResult getCategoryResultByChecklistResponseIdAndCategoryId(int checklistResponseId, int categoryId) throws SQLException {
        return localRepository.getCategoryResultByChecklistResponseIdAndCategoryId(checklistResponseId, categoryId);
    }
}

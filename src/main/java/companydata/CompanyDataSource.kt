/*
 * Contract for getting company data as a flow of responses.
 */
package companydata

import br.com.rz2.checklistfacil.moreMenu.data.model.CompanyDataResponse
import kotlinx.coroutines.flow.Flow

interface CompanyDataSource {
    fun getCompanyData(): Flow<CompanyDataResponse>
}

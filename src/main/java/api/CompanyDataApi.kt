/*
 * Retrofit interface that fetches company data from the mobile API with a GET request.
 */
package api

import br.com.rz2.checklistfacil.moreMenu.data.model.CompanyDataResponse
import retrofit2.Response
import retrofit2.http.GET

interface CompanyDataApi {
    @GET("/api/mobile/v2/company-data")
    suspend fun fetchCompanyData():  Response<CompanyDataResponse>
}

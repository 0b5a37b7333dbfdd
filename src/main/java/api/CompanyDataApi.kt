package api

import br.com.rz2.checklistfacil.moreMenu.data.model.CompanyDataResponse
import retrofit2.Response
import retrofit2.http.GET

interface CompanyDataApi {
    /**
     * The call yields a nullable Retrofit Response, so callers check both null and HTTP status.
     */
    @GET("/api/mobile/v2/company-data")
    suspend fun fetchCompanyData():  Response<CompanyDataResponse>?
}

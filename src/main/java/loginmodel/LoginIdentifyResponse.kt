package loginmodel

/**
 * How the identified account signs in (type), with its single sign-on page and company look.
 */
data class LoginIdentifyResponse(
    val type: Int,
    val sso: SsoModel,
    val company: CompanyModel
)

data class SsoModel(
    val url: String
)

data class CompanyModel(
    val logo: String,
    val color: String,
    val tenant: Int
)

package br.com.rz2.checklistfacil.kotlin

import br.com.rz2.checklistfacil.kotlin.forgotpassword.interfaces.ForgotPasswordRestInterface
import br.com.rz2.checklistfacil.kotlin.login.interfaces.LoginRestInterface
import br.com.rz2.checklistfacil.utils.Preferences
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Retrofit services of the accounts host (sign-in identifier and authenticate, tenant URLs,
 * sign-out, password reset). The host follows the login environment chosen on the login screen
 * (0 production, otherwise development: the local server of stubs/server), read each time a
 * service is built.
 */
object RetrofitInstance {

    private fun retrofit(): Retrofit = Retrofit.Builder()
        .baseUrl(
            if (Preferences.getLoginEnvironment() == 0) "https://accounts.app.example/"
            else "http://127.0.0.1:8787/"
        )
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    val loginRestInterface: LoginRestInterface
        get() = retrofit().create(LoginRestInterface::class.java)

    val forgotPasswordRestInterface: ForgotPasswordRestInterface
        get() = retrofit().create(ForgotPasswordRestInterface::class.java)
}

/*
 * A ViewModel for the login screen that checks camera support and permission, sends the username
 * with device details to the login identifier endpoint, and turns a token into a full local
 * session. All work runs in viewModelScope on the IO dispatcher, and results reach the UI only
 * through LiveData set with postValue. getUserInfo fetches the tenant hosts first, then the user
 * info from that tenant's API, and buildSession writes the result into SessionManager,
 * UserSessionPreferences and SessionRepository before it posts sessionCreated. The camera checks
 * should run before postLoginIdentifier, because the device payload reads their current values and
 * falls back to false.
 */
package br.com.rz2.checklistfacil.kotlin.login.viewmodels

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.firebase.FirebaseHandler
import app.firebase.FirebaseUser
import app.settings.UserSessionPreferences
import br.com.rz2.checklistfacil.R
import br.com.rz2.checklistfacil.application.MyApplication
import br.com.rz2.checklistfacil.businessLogic.Access
import br.com.rz2.checklistfacil.data_remote.networking.firebase.FirebaseInstanceService
import br.com.rz2.checklistfacil.kotlin.login.models.Device
import br.com.rz2.checklistfacil.kotlin.login.models.LoginErrorResponse
import br.com.rz2.checklistfacil.kotlin.login.models.LoginIdentifierModel
import br.com.rz2.checklistfacil.kotlin.login.models.LoginIdentifierResponse
import br.com.rz2.checklistfacil.kotlin.login.models.TenantUrlsResponse
import br.com.rz2.checklistfacil.kotlin.login.services.LoginService
import br.com.rz2.checklistfacil.kotlin.mapper.toUserSession
import br.com.rz2.checklistfacil.kotlin.updatedata.services.UpdateDataService
import br.com.rz2.checklistfacil.network.SessionManager
import br.com.rz2.checklistfacil.network.retrofit.responses.LoginResponse
import br.com.rz2.checklistfacil.repository.remote.LoginRemoteRepository
import br.com.rz2.checklistfacil.session.SessionRepository
import br.com.rz2.checklistfacil.utils.MiscUtils
import br.com.rz2.checklistfacil.utils.Preferences
import br.com.rz2.checklistfacil.utils.UserPreferences
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.io.IOException

class LoginVM(
  private val pref: UserSessionPreferences,
  private val firebaseInstanceService: FirebaseInstanceService
) : ViewModel() {

  var byBiometricsLogin = false
  /**
   * Updated by each successful login identifier response; it is false when the body or its flag is
   * null.
   */
  var hasMfa = false

  private val _hasCameraAvailable = MutableLiveData<Boolean>()
  val hasCameraAvailable: LiveData<Boolean> = _hasCameraAvailable
  private val _hasCameraPermission = MutableLiveData<Boolean>()
  val hasCameraPermission: LiveData<Boolean> = _hasCameraPermission

  private var loginService = LoginService()

  private val _sessionCreated = MutableLiveData<Boolean>()
  val sessionCreated: LiveData<Boolean> = _sessionCreated

  /**
   * The public property below reads this during construction, so the lazy delegate is initialized
   * as soon as the ViewModel is created.
   */
  private val _startUpdateScreen by lazy { MutableLiveData<Boolean>() }
  val startUpdateScreen: LiveData<Boolean> = _startUpdateScreen

  private val _showBiometricsButtonToLogin by lazy { MutableLiveData<Boolean>() }
  val showBiometricsButtonToLogin: LiveData<Boolean> = _showBiometricsButtonToLogin

  private val _selectedEmail by lazy { MutableLiveData<String>() }
  val selectedEmail: LiveData<String> = _selectedEmail

  private val _selectedToken by lazy { MutableLiveData<String>() }
  val selectedToken: LiveData<String> = _selectedToken

  private val _loginIdentifier = MutableLiveData<LoginIdentifierResponse>()
  val loginIdentifier: LiveData<LoginIdentifierResponse> = _loginIdentifier

  private val _loginError = MutableLiveData<Boolean>()
  val loginError: LiveData<Boolean> = _loginError

  private val _userBlocked = MutableLiveData<Boolean>()
  private val _loginErrorResponse = MutableLiveData<LoginErrorResponse>()
  val loginErrorResponse: LiveData<LoginErrorResponse> = _loginErrorResponse

  private val coroutineExceptionHandler =
    CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }

  /**
   * postValue hands the update to the main thread, so reading hasCameraAvailable.value right after
   * this call can still return the old value.
   */
  fun checkCameraAvailability(context: Context) {
    val hasCamera = context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)
    _hasCameraAvailable.postValue(hasCamera)
  }

  fun checkCameraPermission(context: Context) {
    val hasCamera =
      ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) ==
          PackageManager.PERMISSION_GRANTED
    _hasCameraPermission.postValue(hasCamera)
  }

  /**
   * Only a thrown exception posts loginError. A non-successful HTTP response, or a body whose
   * isSuccess is false, ends without posting anything.
   */
  fun getUserInfo(token: String) {
    viewModelScope.launch(Dispatchers.IO) {
      try {
        val data = mapOf(
          "os" to "a",
          "app" to "aplicar",
          "version" to MiscUtils.getAppVersionName()
        )
        
        // The tenant's hosts come from the accounts host's /profile; a failed call gives the
        // defaults of TenantUrlsResponse.
        val tenantJson = fetchTenantUrl(token)
        // getString throws if apiUrl is missing, for example with the defaults from a failed
        // tenant call; the catch below turns that into loginError.
        val apiUrl = JSONObject(tenantJson).getString("apiUrl")
        
        UpdateDataService(token, apiUrl).getUserInfo(data)?.execute()
          ?.takeIf { it.isSuccessful }
          ?.body()
          ?.takeIf { it.isSuccess() }
          ?.let {
            // buildSession runs first, so the Crashlytics user is set only once the session has
            // been stored.
            buildSession(it, token, tenantJson)
            setupCrashylitcsUser(it.session.userId)
          }
      } catch (e: Exception) {
        MiscUtils.saveErrorOnDatabase(
          "Failure on getting user info", e.message.orEmpty(),
          "getUserInfo"
        )
        _loginError.postValue(true)
      }
    }
  }

  /**
   * The session object is changed in place, serialized, parsed back into user data and stored in
   * several places. sessionCreated is posted last, after all the stores and listeners have been
   * updated.
   */
  private fun buildSession(loginResponse: LoginResponse, token: String, tenantsUrls: String) {
    loginResponse.session.apply {
      setToken(token)
      // Drops the query string from the logo URL.
      setChecklistLogo(checklistLogo?.split("?")?.firstOrNull())
      // Reads checklistLogo after the line above has already cut it, so both fields end up with
      // the same value. For example, "a/logo.png?v=2" becomes "a/logo.png".
      setLogo(loginResponse.session.checklistLogo?.split("?")?.firstOrNull())
    }

    MyApplication.setDecryptedToken(token)
    val sessionManger = SessionManager()
    // serializeNulls keeps null fields as explicit JSON nulls, so the parser sees every key of the
    // session.
    val userData = LoginRemoteRepository.getUserFromJsonData(
      JSONObject(GsonBuilder().serializeNulls().create().toJson(loginResponse.session))
    )

    // Both session stores receive the same user data with false as the second argument.
    sessionManger.createUserLoginSession(userData.apply { setToken(token) }, false)
    pref.createUserLoginSession(userData.toUserSession(), false)

    sessionManger.userAccessJsonArray = userData.access
    pref.userAccessJsonArray = userData.access

    // On blocked access, SessionRepository.loginUser and the tenantsUrls assignment are skipped.
    // The steps below still run, and sessionCreated is still posted.
    if (Access.isAccessBlocked(userData.access)) {
      SessionManager.setFlashdata(MyApplication.getAppContext().getString(R.string.acesso_bloqueado))
      _userBlocked.postValue(true)
    } else {
      loginResponse.session.tenantsUrls = tenantsUrls
      SessionRepository.loginUser(loginResponse.session)
    }

    // Records the email in the list of known login emails and maps that email to the user's name.
    Preferences.addValueToStringList(Preferences.KEY_LIST_LOGIN_EMAILS, loginResponse.session.email)
    Preferences.setStringPreference(loginResponse.session.email, loginResponse.session.name)

    SessionRepository.getSession().apply {
      FirebaseHandler.onUserChanged(
        FirebaseUser(
          id.toString(),
          name,
          email,
          companyId.toString(),
          planId.toString()
        )
      )
    }

    _sessionCreated.postValue(true)
  }

  /**
   * A missing body falls back to TenantUrlsResponse.empty(), so the result is always a JSON
   * string. Exceptions from the call itself reach the caller's catch.
   */
  private suspend fun fetchTenantUrl(token: String): String =
    (loginService.getTenantUrls("Bearer $token").body() ?: TenantUrlsResponse.empty()).toJsonString()

  /**
   * A success posts the response body to loginIdentifier. An error body is posted to
   * loginErrorResponse, and any throwable posts loginError.
   */
  fun postLoginIdentifier(
    username: String, gRecaptchaResponse: String?
  ) {
    viewModelScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
      try {
        val prefixUrl = getPrefixUrl()
        val model = LoginIdentifierModel(
          username, 2, gRecaptchaResponse,
          Device(
            firebaseInstanceService.getInstanceId(),
            Build.MANUFACTURER,
            Build.VERSION.RELEASE,
            "${Build.BRAND} ${Build.MODEL}",
            _hasCameraAvailable.value ?: false,
            _hasCameraPermission.value ?: false
          )
        )

        val response = loginService.loginIdentifier(prefixUrl, model)
        // A null response throws here and is caught below, which posts loginError.
        if (response?.isSuccessful!!) {
          val body = response.body()
          _loginIdentifier.postValue(body)
          hasMfa = body?.hasMfa ?: false
          return@launch
        }

        // An empty body or "[]" gives a response with only the HTTP code. For example, a 401 with
        // "[]" becomes LoginErrorResponse(401, "", null). Otherwise the parsed code is replaced by
        // the HTTP status. If there is no error body at all, nothing is posted.
        response.errorBody()?.let { errorBody ->
          val errorString = errorBody.string()
          var errorResponse = LoginErrorResponse(response.code(), "", null)
          if (errorString.isNotEmpty() && errorString != "[]") {
            errorResponse = Gson().fromJson(errorString, LoginErrorResponse::class.java).apply {
              code = response.code()
            }
          }
          _loginErrorResponse.postValue(errorResponse)
        }
      } catch (e: Throwable) {
        if (e is IOException) {
          _loginError.postValue(true)
        } else {
          _loginError.postValue(true)
        }
      }
    }
  }

  private fun getPrefixUrl() = ""

  fun setSelectedEmail(value: String) {
    _selectedEmail.postValue(value)
  }

  fun setShowBiometricsButtonToLogin(value: Boolean) {
    _showBiometricsButtonToLogin.postValue(value)
  }

  fun setStartUpdateScreen(value: Boolean) {
    _startUpdateScreen.postValue(value)
  }

  /**
   * Returns true only when all four checks pass. They are checked in order and stop at the first
   * failure, so once the user has cancelled, the hardware is not checked.
   */
  fun validateAskBiometry(context: Context): Boolean {
    return !UserPreferences.getCanceledBiometryCheck()
        && isBiometryHardwareAvaible(context)
        && !isSomeUserBiometricSetted()
        && isFirstLogin()
  }

  private fun isBiometryHardwareAvaible(context: Context): Boolean =
    context.packageManager.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT)

  /**
   * Counts as a first login when the active session is not marked as logged in.
   */
  private fun isFirstLogin() = !SessionRepository.getActiveSession().isLogged

  /**
   * A biometric user counts as registered if either the stored email is non-blank or the stored id
   * is non-zero.
   */
  private fun isSomeUserBiometricSetted(): Boolean =
    !Preferences.getBiometricRegisteredEmail()
      .isNullOrBlank() ||
        Preferences.getBiometricRegisteredId() != 0L

  fun isValidUsername(username: String) = loginService.validateUsername(username)

  /**
   * The numeric id is sent to Crashlytics as its decimal string.
   */
  private fun setupCrashylitcsUser(userId: Long) {
    FirebaseCrashlytics.getInstance().setUserId(userId.toString())
  }

}

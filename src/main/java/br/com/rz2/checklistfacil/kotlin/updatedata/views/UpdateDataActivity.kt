/*
 * Receives a plain token and a color through the intent, tints the layout with the color, and asks
 * UpdateDataVM for user info with the token encrypted under the current session's user id. The
 * userInfo observer sends the user back to LoginActivity when there is no session, the free trial
 * has expired or access is blocked, and otherwise starts a session. startSession stores the
 * session in SessionRepository, SessionManager and preferences, then opens the user's database. It
 * goes to MainActivity when unsynced checklists exist, and otherwise lets shouldSkipUpdateData
 * choose between MainActivity and NewUpdateDataActivity.
 */
package br.com.rz2.checklistfacil.kotlin.updatedata.views

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import app.settings.UserSessionPreferences
import br.com.rz2.checklistfacil.R
import br.com.rz2.checklistfacil.activity.MainActivity
import br.com.rz2.checklistfacil.application.MyApplication
import br.com.rz2.checklistfacil.businessLogic.Access
import br.com.rz2.checklistfacil.businessLogic.ChecklistBL
import br.com.rz2.checklistfacil.businessLogic.ChecklistResponseBL
import br.com.rz2.checklistfacil.businessLogic.UnitBL
import br.com.rz2.checklistfacil.databinding.ActivityUpdateDataBinding
import br.com.rz2.checklistfacil.entity.Checklist
import br.com.rz2.checklistfacil.entity.User
import br.com.rz2.checklistfacil.firebase.AnalyticsLog
import br.com.rz2.checklistfacil.kotlin.login.views.LoginActivity
import br.com.rz2.checklistfacil.kotlin.mapper.toUserSession
import br.com.rz2.checklistfacil.kotlin.updatedata.viewmodels.UpdateDataVM
import br.com.rz2.checklistfacil.network.SessionManager
import br.com.rz2.checklistfacil.repository.local.ChecklistLocalRepository
import br.com.rz2.checklistfacil.repository.local.ChecklistResponseLocalRepository
import br.com.rz2.checklistfacil.repository.local.LocalRepository
import br.com.rz2.checklistfacil.repository.local.UnitLocalRepository
import br.com.rz2.checklistfacil.repository.remote.ChecklistRemoteRepository
import br.com.rz2.checklistfacil.repository.remote.LoginRemoteRepository
import br.com.rz2.checklistfacil.session.SessionRepository
import br.com.rz2.checklistfacil.session.model.Session
import br.com.rz2.checklistfacil.utils.Constant
import br.com.rz2.checklistfacil.utils.MiscUtils
import br.com.rz2.checklistfacil.utils.Preferences
import br.com.rz2.checklistfacil.utils.ScreenUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.GsonBuilder
import crypto.TokenEncryptor
import java.sql.SQLException
import javax.inject.Inject
import org.json.JSONObject

class UpdateDataActivity  : Hilt_UpdateDataActivity() {

    private val updateDataVM: UpdateDataVM by viewModels()

    /**
     * Plain token taken from the intent; both encrypted copies are derived from it, and it is also
     * handed to MyApplication as the decrypted token.
     */
    private lateinit var token: String
    private lateinit var color: String
    private lateinit var binding: ActivityUpdateDataBinding
    @Inject
    lateinit var pref : UserSessionPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUpdateDataBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Observers are attached before getUserInfo is called, so this activity handles the result
        // of that request.
        setObservers()

        if (intent != null) {
            // Both extras are required; the !! throws a NullPointerException if either is missing.
            token = intent.getStringExtra("token")!!
            color = intent.getStringExtra("color")!!
            // An empty color keeps the layout's default colors.
            if (color.isNotEmpty()) {
                val utils = ScreenUtils(color, window)
                utils.changeLayoutLightColor(binding.constraintLayout)
            }

            // Encryption here uses the user id of the session already held by SessionRepository,
            // not the id from the response.
            updateDataVM.getUserInfo(TokenEncryptor(this).encrypt(token, SessionRepository.getSession().stringUserId))
        }
    }

    private fun setObservers() {
        updateDataVM.userInfo.observe(this, Observer {
            if (it.session != null) {
                // The trial check runs before the access check, so an expired trial goes to login
                // without parsing the user.
                if (it.session!!.isFreeTrial && it.session!!.isTrialExpired()) {
                    startLoginScreen()
                } else {
                    var user = User()
                    try {
                        // serializeNulls keeps null session fields as JSON nulls for
                        // getUserFromJsonData; if parsing throws, user stays a default User() and
                        // its access decides the next step.
                        val gson = GsonBuilder().serializeNulls().create()
                        val response = gson.toJson(it.session)
                        user = LoginRemoteRepository.getUserFromJsonData(JSONObject(response))
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                    if (Access.isAccessBlocked(user.access)) {
                        startLoginScreen()
                    } else {
                        MyApplication.setDecryptedToken(token)
                        // A null or empty token in the response is replaced by the plain token
                        // encrypted with the response's own user id.
                        if (it.session?.token == null || it.session?.token?.isEmpty()!!){
                            val dtoToken = TokenEncryptor(this).encrypt(token,it.session!!.stringUserId)
                            it.session!!.token = dtoToken
                        }
                        startSession(it.session!!, user)
                    }
                }
            } else {
                startLoginScreen()
            }
        })

        // Only a true value acts: it opens login with the API error text under ERROR_KEY; false is
        // ignored.
        updateDataVM.updateDataError.observe(this, Observer {

            if (it) {
                val errorMessage = getString(R.string.login_error_api)
                val intent = Intent(this, LoginActivity::class.java)
                intent.putExtra("ERROR_KEY", errorMessage)
                this.startActivity(intent)
                this.finish()
            }


        })


    }


    /**
     * Unlike startHomeScreen, this does not call finish().
     */
    private fun goToMainActivity() {
        SessionManager.setUpdateDataStarted(false)
        MainActivity.startActivity(this, true)
    }



    /**
     * If the skip check throws, the error is saved and the update screen is opened anyway.
     */
    private fun shouldSkipUpdateData() {
        try {
            if (LoginActivity.shouldSkipUpdateDataScreen()) {
                goToMainActivity()
            } else {
                startUpdateData()
            }
        } catch (e: Exception) {
            MiscUtils.saveErrorOnDatabase("Error on shouldSkipUpdateData", e.localizedMessage, e.message)
            startUpdateData()
        }
    }

    /**
     * Clears the update flag and tags Crashlytics with the logged-in user id before opening
     * MainActivity.
     */
    private fun startHomeScreen() {
        val crashlytics = FirebaseCrashlytics.getInstance()

        SessionManager.setUpdateDataStarted(false)
        crashlytics.setUserId(SessionRepository.getSession().stringUserId)

        MainActivity.startActivity(this,true)

        finish()
    }

    private  fun startLoginScreen(){
        startActivity(Intent(this, LoginActivity::class.java))
        finish()
    }

    /**
     * When session.email is null, none of the steps below run and no navigation happens.
     */
    private fun startSession(session: Session, user: User) {

        if (session.email!=null) {

            SessionRepository.loginUser(session)
            Constant.updateAllAddress()
            val sessionManager = SessionManager()
            // Copies the token, which may have been filled in by the observer, onto the user
            // before both stores save it.
            user.token = session.token
            sessionManager.createUserLoginSession(user,false)
            pref.createUserLoginSession(user.toUserSession(), false) //Updating shared preferences user variables
            sessionManager.setUserAccessJsonArray(user.access)
            pref.userAccessJsonArray = user.access
            // The email is added to the saved login email list and is also used as the preference
            // key for the user's name.
            Preferences.addValueToStringList(Preferences.KEY_LIST_LOGIN_EMAILS, session.email)
            Preferences.setStringPreference(session.email, session.name)

            try {
                // Opens the database for this user id before the repositories that read it are
                // built.
                LocalRepository.initDatabase(session.stringUserId)
                val unitLocalRepository = UnitLocalRepository()
                val unitBl = UnitBL(unitLocalRepository)
                val checklistBl = ChecklistBL(ChecklistRemoteRepository(Checklist()), ChecklistLocalRepository())
                val checklistResponseBl = ChecklistResponseBL(ChecklistResponseLocalRepository(), checklistBl, unitBl)
                // An existing database with unsynced checklists is loaded as is instead of updating data
                if (this.getDatabasePath(Constant.databaseName()).exists() &&
                    !checklistResponseBl.allChecklistsAreSync()) {
                    // This branch requires both an existing database file and at least one
                    // unsynced checklist response.
                    MiscUtils.saveLogEventOnDatabase(
                        MiscUtils.LOG_EVENT_LOGIN,
                        "Login - Only LOAD Database"
                    )
                    AnalyticsLog.login()
                    startHomeScreen()
                    return
                }
                shouldSkipUpdateData()
            } catch (e: SQLException) {
                e.printStackTrace()
            }
        }

    }



    private fun startUpdateData() {
        // Marks the update as in progress; the from_login extra tells NewUpdateDataActivity that
        // it was opened after login.
        SessionManager.setUpdateDataStarted(true)
        val intent = Intent(this, NewUpdateDataActivity::class.java)
        intent.putExtra("from_login", true)
        startActivity(intent)
        finish()
    }

}

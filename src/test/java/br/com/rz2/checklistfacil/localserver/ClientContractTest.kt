/*
 * Runs the app's network clients against an in-process LocalServer, each test making real HTTP
 * calls and checking either the seed's data or the state an earlier call in the same test left.
 * signIn starts from a clean process state, finds the seed file, and builds a new server from it
 * for every test. It then signs in over plain OkHttp for a token and stores a session whose tenant
 * URLs all point at that server, then refreshes Constant's addresses so the clients resolve their
 * hosts there. stop hands the server to TestProcess.end, which winds down leftover app work before
 * stopping it.
 */
package br.com.rz2.checklistfacil.localserver

import api.CompanyDataApi
import app.analytics2.ErrorLogger
import app.errors.UploadErrorException
import app.product.data.ProductRemoteDataSource
import br.com.rz2.checklistfacil.application.MyApplication
import br.com.rz2.checklistfacil.dashboards.network.clients.ChartRestClient
import br.com.rz2.checklistfacil.data_remote.checklists.apiservice.SensorCentersRequest
import br.com.rz2.checklistfacil.data_remote.checklists.apiservice.SensorCentersSensorsRequest
import br.com.rz2.checklistfacil.data_remote.injection.NetWorkModule
import br.com.rz2.checklistfacil.dashboards.network.clients.MyDashboardRestClient
import br.com.rz2.checklistfacil.entity.ChecklistResponse
import br.com.rz2.checklistfacil.kotlin.analyticsbi.services.AnalyticsBiService
import br.com.rz2.checklistfacil.network.ScheduleStatusRequest
import br.com.rz2.checklistfacil.network.retrofit.clients.PasswordAttemptRestClient
import br.com.rz2.checklistfacil.network.retrofit.clients.QRCodesAnamneseRestClient
import br.com.rz2.checklistfacil.network.retrofit.clients.ScheduleRestClient
import br.com.rz2.checklistfacil.network.retrofit.clients.TermsRestClient
import br.com.rz2.checklistfacil.network.retrofit.clients.UserRestClient
import br.com.rz2.checklistfacil.network.retrofit.interceptor.AuthorizationInterceptor
import br.com.rz2.checklistfacil.repository.temp_injection.BaseUrlProviderImpl
import br.com.rz2.checklistfacil.session.SessionRoomDatabase
import br.com.rz2.checklistfacil.session.model.ActiveSession
import br.com.rz2.checklistfacil.session.model.Session
import br.com.rz2.checklistfacil.syncnetwork.clients.ChecklistRestClient
import br.com.rz2.checklistfacil.syncnetwork.clients.FileRestClient
import br.com.rz2.checklistfacil.syncnotification.client.MessageRestClient
import br.com.rz2.checklistfacil.syncnotification.client.NotificationRestClient
import br.com.rz2.checklistfacil.tasks.data.datasource.remote.TaskResponsibleRemoteDataSourceImpl
import br.com.rz2.checklistfacil.tasks.domain.di.TaskSingletonModule
import br.com.rz2.checklistfacil.utils.Constant
import br.com.rz2.checklistfacil.workflows.network.clients.WorkflowRestClient
import checklists.ChecklistsModule
import companydata.CompanyDataRemoteDataSourceImpl
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import localserver.LocalServer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import presentationfiles.PresentationFilesModule
import retrofit2.HttpException
import retrofit2.converter.moshi.MoshiConverterFactory
import java.io.File
import java.nio.file.Path
import java.util.Date

/**
 * The app's own clients against the local server (stubs/server): one call per endpoint group, each
 * client built as the app builds it (RestClient subclasses with their Gson and interceptors, the
 * Moshi Retrofits of the DI modules), its host taken from the signed-in session's tenant URLs.
 */
@RunWith(RobolectricTestRunner::class)
class ClientContractTest {

    /**
     * Created in signIn for each test and stopped through TestProcess.end after it.
     */
    private lateinit var server: LocalServer
    /**
     * The bearer token the sign-in returns. It is given to MyApplication for the app's clients and
     * added by hand to the bare OkHttp and sensor calls.
     */
    private lateinit var token: String

    @Before
    fun signIn() {
        // Must run first: it clears the session database's singleton so this application's
        // directory is used, and installs the keystore the sign-in needs.
        TestProcess.start()
        // Walks up from the working directory until a folder holding the seed file appears, so the
        // test runs from the module or from a parent. If none exists, dir ends null and the !!
        // below throws.
        var dir: File? = File(System.getProperty("user.dir")!!).absoluteFile
        while (dir != null && !File(dir, "stubs/server/seed.json").exists()) dir = dir.parentFile
        // Port 0 lets the server take a free port, which baseUrl() then reports.
        server = LocalServer(Path.of(dir!!.path, "stubs/server/seed.json"), 0).also { it.start() }
        val body = """{"username":"ana@padaria.example","password":"ana-senha-1"}""".toRequestBody("application/json".toMediaType())
        // Signs in over a bare OkHttp client, outside the app's interceptors, because the app's
        // clients need this token first.
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "/v2/signin/authenticate").post(body).build()).execute().use {
            token = JSONObject(it.body!!.string()).getString("token")
        }
        // The session the sign-in stores: its tenant URLs send every client to the local server.
        val urls = JSONObject()
        // All seven tenant URL keys point at the one server, so a client lands there whichever
        // base URL it reads.
        listOf("appUrl", "apiUrl", "gatewayUrl", "updateUrl", "mediasUrl", "dashboardsUrl", "spaUrl").forEach { urls.put(it, server.baseUrl()) }
        val db = SessionRoomDatabase.getDatabase()
        // insert returns the new row's id, which the active session below refers to.
        val sessionId = db.sessionDao().insert(Session().apply {
            id = 101
            email = "ana@padaria.example"
            tenantsUrls = urls.toString()
        })
        db.activeSessionDao().insert(ActiveSession().apply {
            setSessionId(sessionId)
            email = "ana@padaria.example"
            isLogged = true
            loginDate = Date()
        })
        // The token and the address refresh come after both session rows exist, so the addresses
        // are read from the stored tenant URLs.
        MyApplication.setDecryptedToken(token)
        Constant.updateAllAddress()
    }

    @After
    fun stop() {
        // The server is passed in so leftover work can end while it still answers, before
        // TestProcess stops it.
        TestProcess.end(server)
    }

    /** The OkHttp client of the DI modules' Retrofits, with the app's bearer interceptor. */
    private fun client() = OkHttpClient.Builder().addInterceptor(AuthorizationInterceptor()).build()

    /**
     * Syncs a minimal evaluation of checklist 1 in unit 1 and returns the evaluation id the server
     * assigned. Each caller passes its own unique code.
     */
    private fun sendEvaluation(code: String): Int {
        val response = ChecklistResponse().apply {
            checklistId = 1
            unityId = 1
            startDate = Date()
            setUniqueCode(code)
        }
        // The !! fails the test at once when the body is missing.
        return ChecklistRestClient().syncChecklist(response, false, "").execute().body()!!.data.evaluationId
    }

    @Test
    fun syncAnEvaluationSentIsListedAfterwards() {
        val evaluationId = sendEvaluation("app-1")

        // Built as the DI module builds it: the base Retrofit from client() and the session-based
        // URL provider, then the API on top.
        val api = ChecklistsModule().let { it.provideChecklistsApi(it.provideChecklistBaseRetrofit(client(), BaseUrlProviderImpl())) }
        // The filter for checklist 1 and unit 1 must return exactly the evaluation just synced,
        // because single() fails on zero or several.
        val listed = api.listEvaluations(listOf(1), listOf(1), listOf("a"), 1, 20).execute().body()!!.data!!.single()!!
        assertEquals(evaluationId.toLong(), listed.evaluationId)
        assertEquals(1, listed.checklist.checklsitId)
        // Checklist 2 returns nothing, which shows the filter is applied.
        assertTrue(api.listEvaluations(listOf(2), null, null, 1, 20).execute().body()!!.data!!.isEmpty())
    }

    @Test
    fun workflowsToStartComeFromTheSeed() {
        // blockingGet turns the RxJava result into a plain value on the test thread.
        val workflows = WorkflowRestClient().getWorkflowsToStart().blockingGet().payload.workflows
        assertEquals("Abertura e limpeza", workflows.single().name)
        assertEquals("Abertura", workflows.single().workflowStep.name)
    }

    @Test
    fun notificationsAndMessagesCountWhatTheUserRead() {
        val notifications = NotificationRestClient()
        // The seed holds one unread notification. Marking it read moves the unread total from 1 to
        // 0, while messages keep their own count of 1.
        val first = notifications.getNotificationsList(1, 20).blockingFirst().payload.items.single()
        assertEquals(1, notifications.getNotificationsUnread().blockingFirst().payload.total)
        notifications.postNotificationRead(first.id).blockingFirst()
        assertEquals(0, notifications.getNotificationsUnread().blockingFirst().payload.total)
        assertEquals(1, MessageRestClient().getMessagesUnread().blockingFirst().payload.total)
    }

    @Test
    fun dashboardChartCountsTheSyncedEvaluations() {
        val items = MyDashboardRestClient().getMyDashboardCall().execute().body()!!.payload.items
        // The seed has four dashboard items. After one sync, the first item's chart reads "1", so
        // it counts the synced evaluations.
        assertEquals(4, items.size)
        sendEvaluation("app-2")
        assertEquals("1", ChartRestClient().getChartNumber(items.first().id)!!.execute().body()!!.payload.value)
    }

    @Test
    fun analyticsBiGivesTheEmbedUrlOfAKnownDashboard() {
        val service = AnalyticsBiService()
        val bi = service.getDashboards()!!.execute().body()!!.payload
        assertEquals(listOf("Vendas", "Qualidade"), bi.dashboards)
        // The embed URL is the server's base plus a /bi/ path built from the workspace and the
        // selected dashboard.
        val url = service.getDashboardZohoUrl(bi.workspace, bi.selectedDashboard)!!.execute().body()!!.payload.embededUrl
        assertEquals(server.baseUrl() + "/bi/padaria/Vendas", url)
        // An unknown dashboard name is expected to answer 404.
        assertEquals(404, service.getDashboardZohoUrl(bi.workspace, "Outro")!!.execute().code())
    }

    @Test
    fun aiUsageAlertsOnceAfterTheAlertIsPosted() {
        val users = UserRestClient()
        val usage = users.getAIUsage().blockingGet()
        // The seed leaves 15 responses and an alert due. Posting the alert with the used credits
        // clears the flag on the next read, so the alert shows once.
        assertEquals(15, usage.remainingResponses)
        assertTrue(usage.isShouldAlert)
        users.postAIUsageAlert(usage.usedCredits).blockingAwait()
        assertEquals(false, users.getAIUsage().blockingGet().isShouldAlert)
    }

    @Test
    fun taskResponsiblesAreTheCompanyUsers() {
        // The provider gives a Retrofit factory that TaskSingletonModule turns into the API, as
        // the app's DI does.
        val factory = app.injection.di.AppModule().provideRemoteDataSource(client(), MoshiConverterFactory.create(), BaseUrlProviderImpl())
        val source = TaskResponsibleRemoteDataSourceImpl(TaskSingletonModule.provideApi(factory))
        // first() takes the flow's first emission, and runBlocking waits for it.
        val users = runBlocking { source.getResponsibleUsers().first() }
        assertEquals(listOf("ana@padaria.example", "bruno@padaria.example"), users.map { it.email })
    }

    @Test
    fun conclusionPasswordIsCheckedAgainstTheSignedInUser() {
        val attempts = PasswordAttemptRestClient()
        // The right password completes with no value, so blockingGet gives null.
        assertEquals(null, attempts.postPasswordAttempt("ana-senha-1").blockingGet())
        // A wrong password comes back as an HttpException value carrying 422 rather than being
        // thrown, hence the cast.
        assertEquals(422, (attempts.postPasswordAttempt("outra").blockingGet() as HttpException).code())
    }

    @Test
    fun scheduleStatusTurnsStartedOnceItsEvaluationIsSynced() {
        val schedules = ScheduleRestClient()
        // Schedule 501 reads status 1 until an evaluation of checklist 3 with this uuid is synced,
        // then it reads 2.
        assertEquals(1, schedules.getSchedulesStatus(ScheduleStatusRequest(listOf(501))).blockingGet().data.single().status)
        ChecklistRestClient().syncChecklist(ChecklistResponse().apply {
            checklistId = 3
            unityId = 1
            startDate = Date()
            setUniqueCode("app-3")
            uuid = "6f1c2a0e-5b7d-4c1e-9a31-2b8f0d4e7a10"
        }, false, "").execute()
        assertEquals(2, schedules.getSchedulesStatus(ScheduleStatusRequest(listOf(501))).blockingGet().data.single().status)
    }

    @Test
    fun companyDataCarriesThePlanAndItsButton() {
        // This module builds its own Retrofit on client().
        val api = di2.AppModule().let { it.provideChecklistApi(it.provideRetrofit(client())) }
        // The error logger is a no-op object the constructor requires.
        val data = runBlocking { CompanyDataRemoteDataSourceImpl(api, object : ErrorLogger {
            override fun logError(errorTitle: String, errorFull: String, itemName: String) = Unit
        }).getCompanyData().first() }
        assertEquals("2027-06-30 23:59:59", data.dateTimeExpiration)
        assertEquals("upgrade", data.buttonType)
        assertEquals(3, data.planId)
    }

    @Test
    fun productCatalogFieldsAndARecordWithItsImage() {
        val factory = app.injection.di.AppModule().provideRemoteDataSource(client(), MoshiConverterFactory.create(), BaseUrlProviderImpl())
        val products = ProductRemoteDataSource(factory)
        // The last two callbacks turn HTTP and network errors into test failures instead of
        // letting the flow end quietly.
        val fields = runBlocking { products.fetchCatalogFieldsFlow(31, {}, { fail("HTTP $it") }, { fail("network") }).first() }
        assertEquals(listOf("Validade", "Peso (kg)", "Embalagem"), fields.map { it.name })

        // A three-byte temporary file is enough, since the upload is only checked for a non-null
        // result.
        val image = File.createTempFile("rotulo", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        assertNotNull(runBlocking { products.uploadImage(image) })
        val record = """{"name":"Pão de forma","barCode":"789","active":true,"additionalFields":[{"id":3,"value":{"optionId":2}}]}"""
        // A record whose additional field id 3 belongs to catalog 31 is created with a positive
        // id.
        val created = runBlocking { products.createRecord(31, record.toRequestBody("application/json".toMediaType())) }
        assertTrue(JSONObject(created.body()!!.string()).getLong("id") > 0)
        val unknownField = """{"name":"X","additionalFields":[{"id":9,"value":{"text":"?"}}]}"""
        // A field id outside the catalog's fields is expected to answer 422.
        assertEquals(422, runBlocking { products.createRecord(31, unknownField.toRequestBody("application/json".toMediaType())) }.code())
    }

    @Test
    fun imageRecognitionOfAPictureTheServerNeverGotIsRefusedWithTheReasonTheAppShows() {
        val module = PresentationFilesModule()
        val source = module.providesPresentationFilesRemoteDataSourceImpl(
            module.provideRecognizeImageApi(module.providePresentationFilesBaseRetrofit(client(), BaseUrlProviderImpl())),
        )
        // The picture name was never uploaded to this server, so recognizeImage must throw
        // UploadErrorException carrying the server's reason and the file name. Reaching fail means
        // the call succeeded.
        try {
            runBlocking { source.recognizeImage(101, listOf("foto.jpg"), emptyList()) }
            fail("recognized")
        } catch (e: UploadErrorException) {
            assertTrue(e.message!!.contains("não recebida neste servidor: foto.jpg"))
        }
    }

    @Test
    fun acceptedTermsAreStoredAndUserInfoSaysSo() {
        TermsRestClient().syncUsersAcceptTerms("101", true, false).blockingGet()
        // user-info is read over a bare OkHttp call, with the bearer header added by hand.
        val info = OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "/mobile/user-info").header("Authorization", "Bearer $token").build()).execute()
        assertEquals(false, JSONObject(info.body!!.string()).getJSONObject("session").getBoolean("agree_terms"))
    }

    @Test
    fun helpDeskHashQrCodesAndTheDatabaseDumpComeFromTheServer() {
        val hash = UserRestClient().supportUrl.blockingGet().payload.hash
        // The support hash is 64 lowercase hex characters, and a second call returns the same
        // value.
        assertTrue(hash.matches(Regex("[0-9a-f]{64}")))
        assertEquals(hash, UserRestClient().supportUrl.blockingGet().payload.hash)
        val qrCode = QRCodesAnamneseRestClient().qrCodes.blockingGet().payload.qrCodeItems.single()
        assertEquals(listOf("Recebimento de mercadorias", "Loja Centro", "Código de barras da nota"), listOf(qrCode.checklist, qrCode.unit, qrCode.item))
        // The database dump call with false is expected to report success.
        assertTrue(FileRestClient().syncDumpAll(false).execute().body()!!.isSuccess)
    }

    @Test
    fun sensorCentreSensorsAndTheirLastMeasurement() {
        // The sensor API takes the bearer header as an argument on each call, on top of the
        // interceptor in client().
        val sensors = NetWorkModule().let { it.provideSensorService(it.provideBaseRetrofit(client(), BaseUrlProviderImpl())) }
        // Page 1 of 20 for unit 1 holds a single centre, and single() fails otherwise.
        val centre = sensors.getSensorCenters("Bearer $token", 1, 20, SensorCentersRequest(listOf(1L), listOf(1), true)).execute().body()!!.data!!.single()
        assertEquals("Central da câmara fria", centre.name)
        val sensor = sensors.getSensorCentersSensors("Bearer $token", SensorCentersSensorsRequest(centre.id!!.toInt(), listOf(1), null), 1, 20).execute().body()!!.data!!.single()
        // The sensor's lastValue in the list and the device's measurement must both equal 3.1
        // exactly, with a delta of 0.
        assertEquals(3.1, sensor.lastValue!!, 0.0)
        assertEquals(3.1, sensors.getSensorDeviceUnitMeasurement("Bearer $token", sensor.id).execute().body()!!.value!!, 0.0)
        // Unit 2 has no centres, and page 2 lies past the only one, so both the filter and the
        // paging are applied.
        assertTrue(sensors.getSensorCenters("Bearer $token", 1, 20, SensorCentersRequest(listOf(2L), listOf(1), true)).execute().body()!!.data!!.isEmpty())
        assertTrue(sensors.getSensorCenters("Bearer $token", 2, 20, SensorCentersRequest(listOf(1L), listOf(1), true)).execute().body()!!.data!!.isEmpty())
    }
}

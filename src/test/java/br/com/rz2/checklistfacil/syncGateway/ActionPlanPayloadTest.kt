/*
 * Covers the new sync's action plan payload and the plan comparison. Setup installs a test
 * keystore and signs in a session with an encrypted token. Teardown logs that session out and
 * removes the keystore. The first test stores a plan, a text custom field and an answer linking
 * them without any value. It builds the payload with BulkActionPlanPayloadBuilder and reads
 * custom_fields. The second test compares two plans built separately from the same values.
 */
package br.com.rz2.checklistfacil.syncGateway

import br.com.rz2.checklistfacil.entity.ActionPlanField
import br.com.rz2.checklistfacil.entity.ActionPlanFieldResponse
import br.com.rz2.checklistfacil.entity.ActionPlanResponse
import br.com.rz2.checklistfacil.entity.Responsible
import br.com.rz2.checklistfacil.kotlin.login.views.TestAndroidKeyStore
import br.com.rz2.checklistfacil.repository.local.ActionPlanFieldResponseLocalRepository
import br.com.rz2.checklistfacil.repository.local.ActionPlanFieldResponseOptionLocalRepository
import br.com.rz2.checklistfacil.repository.local.LocalRepository
import br.com.rz2.checklistfacil.session.SessionRepository
import br.com.rz2.checklistfacil.session.model.Session
import br.com.rz2.checklistfacil.syncGateway.utils.payloadBuilder.BulkActionPlanPayloadBuilder
import com.google.gson.JsonParser
import com.j256.ormlite.dao.Dao
import crypto.TokenEncryptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The new sync's payload of an action plan, built from the plan and its custom fields' answers. */
@RunWith(RobolectricTestRunner::class)
class ActionPlanPayloadTest {

    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun signIn() {
        TestAndroidKeyStore.install()
        val token = TokenEncryptor(context).encrypt("token-301", "301")
        SessionRepository.loginUser(Session().apply { id = 301; email = "inspetor@example.com"; companyId = 12; this.token = token })
    }

    @After
    fun signOut() {
        SessionRepository.logoutUser(SessionRepository.getSession().email)
        TestAndroidKeyStore.uninstall()
    }

    @Test
    fun aTextFieldLeftUnansweredIsLeftOutOfThePlansCustomFields() {
        val db = LocalRepository(context).database
        val plan = ActionPlanResponse().apply { what = "Trocar o extintor" }
            .also { db.getDao<Dao<ActionPlanResponse, Int>, ActionPlanResponse>(ActionPlanResponse::class.java).create(it) }
        val field = ActionPlanField().apply { id = "31"; fieldName = "Observação"; fieldType = "text" }
            .also { db.getDao<Dao<ActionPlanField, Int>, ActionPlanField>(ActionPlanField::class.java).create(it) }
        // The answer links the field to the plan but sets no value, which stands for the field
        // being left unanswered.
        db.getDao<Dao<ActionPlanFieldResponse, Int>, ActionPlanFieldResponse>(ActionPlanFieldResponse::class.java)
            .create(ActionPlanFieldResponse().apply { actionPlanField = field; actionPlanResponse = plan })

        // The builder reads the plan's field answers and options through these repositories, so it
        // sees the rows stored above.
        val payload = BulkActionPlanPayloadBuilder.buildActionPlanPayload(plan, ActionPlanFieldResponseLocalRepository(), ActionPlanFieldResponseOptionLocalRepository())

        // custom_fields is read as a JSON string holding an array, not as a nested array. An empty
        // array means the unanswered text field was left out.
        assertEquals("[]", JsonParser.parseString(payload).asJsonObject.get("custom_fields").asString)
    }

    @Test
    fun aPlanWhoseCopyHasItsOwnObjectForTheSameResponsibleIsNotModified() {
        // Each call builds a new plan and a new Responsible with id 7. The two copies are
        // different objects with equal values.
        fun copy() = ActionPlanResponse().apply { what = "Trocar o extintor"; responsible = Responsible().apply { id = 7 } }

        // wasModified must be false here, so two distinct Responsible objects with the same id
        // count as the same responsible.
        assertFalse(copy().wasModified(copy()))
    }
}

/*
 * Runs SaveItemResponseFileUseCase against one user's real local database, built through
 * RepositoryModule from ORMLite DAOs, with a Geocoder whose result the test can preset. The first
 * test checks that a located picture for a checklist requiring GPS writes coordinates and a
 * reverse-geocoded address onto the checklist response, and leaves its uuid as it was. The second
 * test checks that an item response id of 0 makes the use case create the item response. The
 * database is reopened before each test and closed after it.
 */
package app.domain.files

import android.location.Address
import android.location.Geocoder
import android.location.Location
import br.com.rz2.checklistfacil.data_repository.injection.RepositoryModule
import br.com.rz2.checklistfacil.entity.Checklist
import br.com.rz2.checklistfacil.entity.ChecklistResponse
import br.com.rz2.checklistfacil.entity.ItemResponse
import br.com.rz2.checklistfacil.entity.ItemResponseFile
import br.com.rz2.checklistfacil.repository.local.LocalRepository
import br.com.rz2.checklistfacil.repository.local.temp_injection.LocalItemResponseDataSourceImpl
import br.com.rz2.checklistfacil.repository.temp_injection.LocalChecklistDataSourceImpl
import br.com.rz2.checklistfacil.repository.temp_injection.LocalChecklistResponseDataSourceImpl
import br.com.rz2.checklistfacil.repository.temp_injection.LocalItemResponseFileDataSourceImpl
import com.j256.ormlite.dao.Dao
import core.result.Result
import java.io.File
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Saving a picture or video taken for an item as one of its files. */
@RunWith(RobolectricTestRunner::class)
class SaveItemResponseFileUseCaseTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * An anonymous LocalRepository subclass gives access to its database, from which each call
     * takes the DAO for the given entity class, with Int ids.
     */
    private fun <T> dao(type: Class<T>): Dao<T, Int> = (object : LocalRepository(app) {}).database.getDao<Dao<T, Int>, T>(type)

    @Before
    fun openUserDatabase() {
        // Closing first keeps a database left open elsewhere from leaking into this test;
        // initDatabase then opens the database for the user key "7".
        LocalRepository.closeDatabase()
        LocalRepository.initDatabase("7")
    }

    @After
    fun closeUserDatabase() = LocalRepository.closeDatabase()

    /**
     * Every call builds new repositories over freshly fetched DAOs. Only the geocoder varies, and
     * by default it has no preset result.
     */
    private fun useCase(geocoder: Geocoder = Geocoder(app)) = RepositoryModule().let { modules ->
        SaveItemResponseFileUseCase(
            modules.providesItemResponseRepository(LocalItemResponseDataSourceImpl(dao(ItemResponse::class.java))),
            modules.providesItemResponseFileRepository(LocalItemResponseFileDataSourceImpl(dao(ItemResponseFile::class.java))),
            modules.providesChecklistResponseRepository(LocalChecklistResponseDataSourceImpl(dao(ChecklistResponse::class.java))),
            modules.providesChecklistRepository(LocalChecklistDataSourceImpl(dao(Checklist::class.java))),
            geocoder
        )
    }

    /**
     * Each read of this property rewrites a 10-byte file in the app's files directory, so every
     * request gets an existing, non-empty file.
     */
    private val picture get() = File(app.filesDir, "picture.jpg").apply { writeBytes(ByteArray(10)) }

    @Test
    fun aPictureForAChecklistThatRequiresGpsStoresWhereItWasTakenOnTheChecklistResponse() {
        dao(Checklist::class.java).create(Checklist().apply { id = 7; name = "Recebimento"; description = ""; isGpsRequired = true })
        val response = ChecklistResponse().apply { checklistId = 7; uuid = "evaluation-9" }.also { dao(ChecklistResponse::class.java).create(it) }
        val answer = ItemResponse().apply { checklistResponseId = response.id; itemId = 3 }.also { dao(ItemResponse::class.java).create(it) }
        val geocoder = Geocoder(app)
        // The shadow makes getFromLocation on this geocoder return this one address, and its first
        // line is what the response should store.
        shadowOf(geocoder).setFromLocation(listOf(Address(Locale.US).apply { setAddressLine(0, "Rua das Flores, 10") }))
        val location = Location("gps").apply { latitude = -27.5; longitude = -48.5 }

        // Positional request arguments as used here: the file, null, the location, the item
        // response id, item id 3 and the checklist response id.
        val result = runBlocking { useCase(geocoder)(SaveItemResponseFileUseCase.Request(picture, null, location, answer.id.toLong(), 3, response.id)) }

        assertTrue(result.toString(), result is Result.Success)
        val stored = dao(ChecklistResponse::class.java).queryForId(response.id)
        // Coordinates are stored as text, so -27.5 is compared as "-27.5". Checking the uuid shows
        // that the update kept the response's other fields.
        assertEquals(listOf("-27.5", "-48.5", "Rua das Flores, 10", "evaluation-9"),
            listOf(stored.locationLatitudePicture, stored.locationLongitudePicture, stored.addressPicture, stored.uuid))
    }

    @Test
    fun aPictureForAnItemWithNoResponseYetIsSavedUnderANewResponse() {
        dao(Checklist::class.java).create(Checklist().apply { id = 7; name = "Recebimento"; description = "" })
        val response = ChecklistResponse().apply { checklistId = 7 }.also { dao(ChecklistResponse::class.java).create(it) }

        // An item response id of 0 with no location: no answer exists yet, so the use case has to
        // create one under the given checklist response.
        val result = runBlocking { useCase()(SaveItemResponseFileUseCase.Request(picture, null, null, 0, 3, response.id)) }

        assertTrue(result.toString(), result is Result.Success)
        // Exactly one item response, for item 3, shows it was created once.
        assertEquals(listOf(3), dao(ItemResponse::class.java).queryForAll().map { it.itemId })
    }
}

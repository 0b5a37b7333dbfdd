package location3

import androidx.test.core.app.ApplicationProvider
import br.com.rz2.checklistfacil.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Code without a Context (the tasks module) reads the app's strings through this provider. */
@RunWith(RobolectricTestRunner::class)
class ContextStringProviderTest {

    @Test
    fun readsTheAppsStringsThroughTheContext() {
        val provider: ResourceProvider = ContextStringProvider(ApplicationProvider.getApplicationContext())

        assertEquals("Checklist Fácil", provider.getString(R.string.app_name))
    }
}

/*
 * Encrypts two tokens under the same user key with KeystoreEncryptor on Robolectric. A test
 * keystore is installed before and removed after each test. The test checks that the first
 * ciphertext still decrypts.
 */
package app.securestore

import br.com.rz2.checklistfacil.kotlin.login.views.TestAndroidKeyStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The session tokens the app keeps encrypted with its keystore key. */
@RunWith(RobolectricTestRunner::class)
class KeystoreEncryptorTest {

    @Before
    fun installKeyStore() = TestAndroidKeyStore.install()

    @After
    fun uninstallKeyStore() = TestAndroidKeyStore.uninstall()

    @Test
    fun aTokenEncryptedForAUserStillDecryptsAfterAnotherIsEncryptedForThem() {
        val encryptor = KeystoreEncryptor(RuntimeEnvironment.getApplication())
        val first = encryptor.encrypt("token-301", "301")
        // The second result is discarded; only its effect on the user's key material matters to
        // the assertion.
        encryptor.encrypt("token-302", "301")

        assertEquals("token-301", encryptor.decrypt(first, "301"))
    }
}

/*
 * Registers a JCA provider whose KeyStore and AES KeyGenerator services share one static
 * alias-to-key map in the companion, so a key made by any Generator is visible to every Store
 * obtained through KeyStore.getInstance. install() removes any provider of the same name, empties
 * the map and adds a new provider. A Generator must be initialized with a KeyGenParameterSpec
 * before generateKey, which writes the new key into the map under that spec's alias. Because the
 * map is static, keys outlive provider instances until the next install() clears them.
 */
package br.com.rz2.checklistfacil.kotlin.login.views

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStore
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

/**
 * Stands in, for tests, for the device's "AndroidKeyStore" JCA provider, which Robolectric lacks:
 * only what app.securestore.KeystoreEncryptor uses, a KeyStore of secret keys by alias and an AES
 * KeyGenerator that stores the key it makes under the KeyGenParameterSpec's alias. The keys are
 * the JDK's own AES keys, kept in memory.
 */
class TestAndroidKeyStore : Provider(NAME, "1", "test stand-in for AndroidKeyStore") {

    /**
     * Overriding newInstance makes each lookup construct the nested class directly rather than
     * load it by the class name given.
     */
    init {
        putService(object : Service(this, "KeyStore", NAME, Store::class.java.name, null, null) {
            override fun newInstance(constructorParameter: Any?): Any = Store()
        })
        // Registered as algorithm "AES", so KeyGenerator.getInstance("AES", NAME) reaches
        // Generator.
        putService(object : Service(this, "KeyGenerator", "AES", Generator::class.java.name, null, null) {
            override fun newInstance(constructorParameter: Any?): Any = Generator()
        })
    }

    class Store : KeyStoreSpi() {
        /**
         * The password is ignored, and an alias never stored yields null rather than an exception.
         */
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetEntry(alias: String, protParam: KeyStore.ProtectionParameter?): KeyStore.Entry? =
            keys[alias]?.let { KeyStore.SecretKeyEntry(it) }
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        override fun engineGetCreationDate(alias: String): Date? = null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            // The cast throws ClassCastException for any non-secret key, such as a PrivateKey.
            keys[alias] = key as SecretKey
        }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) =
            throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) {
            keys.remove(alias)
        }
        /**
         * The enumeration walks the concurrent map's live key set, so aliases added or deleted
         * meanwhile may or may not appear.
         */
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys)
        override fun engineContainsAlias(alias: String): Boolean = keys.containsKey(alias)
        override fun engineSize(): Int = keys.size
        override fun engineIsKeyEntry(alias: String): Boolean = keys.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String): Boolean = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        /**
         * Storing and loading do nothing because keys live only in the static map;
         * KeyStore.load(null) still has to be called before use.
         */
        override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
    }

    class Generator : KeyGeneratorSpi() {
        private var spec: KeyGenParameterSpec? = null

        override fun engineInit(random: SecureRandom?) = throw UnsupportedOperationException("needs a KeyGenParameterSpec")
        /**
         * Any other AlgorithmParameterSpec type fails this cast with ClassCastException.
         */
        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) {
            spec = params as KeyGenParameterSpec
        }
        override fun engineInit(keysize: Int, random: SecureRandom?) = throw UnsupportedOperationException("needs a KeyGenParameterSpec")

        override fun engineGenerateKey(): SecretKey {
            val spec = spec ?: throw IllegalStateException("not initialized")
            val jdk = KeyGenerator.getInstance("AES", "SunJCE")
            // A keySize of zero or less, as in a spec with no size set, falls back to 256 bits,
            // while setKeySize(128) gives 128. Naming SunJCE pins the JDK implementation rather
            // than whichever AES provider ranks first.
            jdk.init(if (spec.keySize > 0) spec.keySize else 256)
            // A second key for the same alias replaces the first.
            return jdk.generateKey().also { keys[spec.keystoreAlias] = it }
        }
    }

    companion object {
        const val NAME = "AndroidKeyStore"
        private val keys = ConcurrentHashMap<String, SecretKey>()

        /** Registers a fresh, empty provider under the name, in place of any earlier one. */
        fun install() {
            uninstall()
            // Clearing stops keys from an earlier install from reaching the new provider.
            keys.clear()
            java.security.Security.addProvider(TestAndroidKeyStore())
        }

        fun uninstall() {
            // Does nothing when no provider of this name is installed.
            java.security.Security.removeProvider(NAME)
        }
    }
}

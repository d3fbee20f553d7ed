/*
 * Registers a JCA provider named AndroidKeyStore whose KeyStore and AES KeyGenerator share one
 * map. Generated keys are filed under the spec's alias, and the store hands them back by alias.
 * Keys live only in that in-memory map; load and store do nothing.
 */
package com.solbelia.app.chat.data

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

/**
 * The JVM has no "AndroidKeyStore": this in-memory stand-in holds the AES keys that
 * EncryptedSharedPreferences (TokenStore) asks it for.
 */
object FakeAndroidKeyStore {
    /**
     * The map is shared by every Store and AesGenerator instance. ConcurrentHashMap allows reads
     * and writes from any thread.
     */
    private val keys = ConcurrentHashMap<String, Key>()

    fun install() {
        // Calling install in every test's setup does no harm: once the provider is registered by
        // name, it is not added again.
        if (Security.getProvider("AndroidKeyStore") == null) Security.addProvider(KeystoreProvider())
    }

    private class KeystoreProvider : Provider("AndroidKeyStore", "1.0", "test stand-in") {
        init {
            // JCA resolves these entries by class name and creates the classes by reflection, so
            // Store and AesGenerator must be public with no-argument constructors.
            put("KeyStore.AndroidKeyStore", Store::class.java.name)
            put("KeyGenerator.AES", AesGenerator::class.java.name)
        }
    }

    class Store : KeyStoreSpi() {
        /**
         * An unknown alias yields null, and the password is ignored.
         */
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetCertificateChain(alias: String?): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String?): Certificate? = null
        override fun engineGetCreationDate(alias: String?) = Date()
        /**
         * Only the Key form of setKeyEntry stores anything; the certificate chain is ignored.
         */
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            keys[alias] = key
        }
        /**
         * Raw key bytes and certificate entries are not supported and throw.
         */
        override fun engineSetKeyEntry(alias: String?, key: ByteArray?, chain: Array<out Certificate>?) =
            throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String?, cert: Certificate?) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
        override fun engineAliases() = Collections.enumeration(keys.keys)
        override fun engineContainsAlias(alias: String) = keys.containsKey(alias)
        override fun engineSize() = keys.size
        override fun engineIsKeyEntry(alias: String) = keys.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String?) = false
        override fun engineGetCertificateAlias(cert: Certificate?): String? = null
        /**
         * load and store do nothing, so KeyStore.load(null) succeeds and nothing is written out.
         */
        override fun engineStore(stream: OutputStream?, password: CharArray?) {}
        override fun engineLoad(stream: InputStream?, password: CharArray?) {}
    }

    class AesGenerator : KeyGeneratorSpi() {
        private var spec: KeyGenParameterSpec? = null
        override fun engineInit(random: SecureRandom?) {}
        override fun engineInit(keysize: Int, random: SecureRandom?) {}
        override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            // Only KeyGenParameterSpec is accepted; any other parameter type throws
            // ClassCastException.
            spec = params as KeyGenParameterSpec
        }
        override fun engineGenerateKey(): SecretKey {
            // Calling generateKey before init with a spec fails here on the !!.
            val s = spec!!
            // A non-positive key size falls back to 256 bits. addProvider places this provider
            // after the built-in ones, so this lookup gets the JVM's own AES generator and not
            // AesGenerator again.
            val key = KeyGenerator.getInstance("AES").apply { init(if (s.keySize > 0) s.keySize else 256) }.generateKey()
            // The key is filed under the spec's alias so a later engineGetKey finds it.
            keys[s.keystoreAlias] = key
            return key
        }
    }
}

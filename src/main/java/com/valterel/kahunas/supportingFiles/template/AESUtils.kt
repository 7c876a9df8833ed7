package com.valterel.kahunas.supportingFiles.template

import java.security.GeneralSecurityException

/**
 * Decrypts the build's server_key. This build ships an empty server_key and no key material, so
 * callers never reach a working decryption: a value given anyway is refused.
 */
object AESUtils {
    /**
     * Always throws GeneralSecurityException, whatever value is given, so callers must catch it
     * and never get a string back.
     */
    fun decrypt(value: String): String =
        throw GeneralSecurityException("No key to decrypt the server key in this build")
}

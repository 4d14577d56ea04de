/*
 * Decrypts Base64 text with AES/CBC/PKCS5Padding. createCipher builds a new cipher with a fixed
 * key and IV on every call.
 */
package app.core

import android.util.Base64

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object CryptoHelper {
    fun decryptText(base64Text: String): String {
        // Text containing "http" counts as plain and is returned as is.
        if (base64Text.contains("http")) return base64Text

        // The decrypted bytes are read as UTF-8.
        return String(
            createCipher(Cipher.DECRYPT_MODE).doFinal(
                Base64.decode(
                    base64Text,
                    Base64.NO_WRAP
                )
            )
        )
    }

    fun createCipher(mode: Int): Cipher = Cipher.getInstance("AES/CBC/PKCS5Padding").apply {
        init(
            mode,
            SecretKeySpec("YOUR_AES_KEY_16B".toByteArray(), "AES"),
            IvParameterSpec("1H2G3F4E7D6C7B8A".toByteArray())
        )
    }
}

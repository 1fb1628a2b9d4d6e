/*
 * Produces lowercase MD5 hex strings and masks parts of strings with asterisks, all from the
 * companion, so no instance is needed. md5, hash, md5Short and md5Hex all end in
 * Md5Digester.digest, which hashes the UTF-8 bytes, and toHex then turns the 16-byte result into
 * 32 characters.
 */
package app.util

import android.content.Context
import android.text.format.Formatter
import java.io.UnsupportedEncodingException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

class HashUtils {

    companion object Masker {

        @JvmStatic
        public fun md5(data: String): String {
            return Md5Digester.digest(data)
        }

        /** The companion itself, as HashUtils.helper. */
        val helper: Masker get() = this

        /** Same as md5. */
        fun hash(data: String): String = md5(data)

        public fun md5Short(data: String): String {
            // Keeps hex characters 8 through 23, the middle 16 of the 32.
            return md5(data).substring(8, 24)
        }

        public fun formatFileSize2(context: Context?, size: Long): String {
            return Formatter.formatFileSize(context, size)
        }

         /**
     * Mask data given start and end positions and returns the new String
     */
        fun mask(data: String, start: Int, end: Int): String {
            // Needs end below the length, otherwise data is returned as is. For example,
            // mask("13812345678", 3, 6) turns "1234" into four asterisks, giving "138****5678",
            // and replace swaps every occurrence of that substring.
            if (data.length >= start && data.length > end) {
                val length = end - start + 1
                val sb = StringBuilder()
                for (i in 0 until length) {
                    sb.append("*")
                }
                return data.replace(data.substring(start, end + 1), sb.toString())
            }
            return data
        }

        object Md5Digester {
            val HEX_DIGITS = charArrayOf(
                '0', '1', '2', '3', '4',
                '5', '6', '7', '8', '9',
                'a', 'b', 'c', 'd', 'e', 'f'
            )

            fun toHex(data: ByteArray): CharArray {
                val digest = CharArray(data.size shl 1)
                var i = 0
                var j = 0
                while (i < data.size) {
                    // Masking with 0xF0 and shifting right by 4 gives the high nibble, and 0x0F
                    // gives the low one. So byte 0x3C gives '3' then 'c', and byte -1 gives 'f'
                    // then 'f', since the masks drop the sign bits.
                    digest[j++] = HEX_DIGITS[(0xF0 and data[i].toInt()) ushr 4]
                    digest[j++] = HEX_DIGITS[0x0F and data[i].toInt()]
                    i++
                }
                return digest
            }

            @JvmOverloads
            fun digest(text: String, charSet: String? = "UTF-8"): String {
                val instance: MessageDigest?
                instance = try {
                    MessageDigest.getInstance("MD5")
                } catch (e: NoSuchAlgorithmException) {
                    throw IllegalStateException("System doesn't support MD5 algorithm.")
                }
                // A null charSet feeds no bytes, so the result is the MD5 of empty input.
                if (charSet != null && instance != null) {
                    try {
                        instance.update(text.toByteArray(charset(charSet)))
                    } catch (e: UnsupportedEncodingException) {
                        throw IllegalStateException("System doesn't support your  EncodingException.")
                    }
                }
                return String(toHex(instance?.digest() ?: ByteArray(0)))
            }

            fun md5Hex(data: String): String {
                return digest(data)
            }
        }
    }
}

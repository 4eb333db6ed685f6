/*
 * Gzips strings into bytes and back using UTF-8, and checks OkHttp headers for gzip encoding.
 */
package com.miretix.module_user.utils

import okhttp3.Headers
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

class GZipUtils {

    companion object {

        @Throws(IOException::class)
        fun gzip(content: String): ByteArray {
            val bos = ByteArrayOutputStream()
            // The use block closes the whole writer chain, which writes the gzip trailer before
            // bos is read. Reading bos inside the block would give truncated data.
            GZIPOutputStream(bos).writer(Charsets.UTF_8).buffered(8192).use {
                it.write(content)
            }
            return bos.toByteArray()
        }

        @Throws(IOException::class)
        fun ungzip(content: ByteArray): String {
            return GZIPInputStream(ByteArrayInputStream(content)).bufferedReader(Charsets.UTF_8)
                .use { it.readText() }
        }


        /**
         * Matches the two header names ignoring case, but the gzip test on the value is
         * case-sensitive. headers[name] returns only the last value for that name.
         */
        fun isGzip(headers: Headers): Boolean {
            for (name in headers.names()) {
                if (name.equals("Accept-Encoding", true)) {
                    if (headers[name]?.contains("gzip")!!) {
                        return true
                    }
                }
                if (name.equals("Content-Encoding", true)) {
                    if (headers[name]?.contains("gzip")!!) {
                        return true
                    }
                }
            }
            return false
        }
    }
}

package com.miretix.module_download

/**
 * Told where a downloaded update was saved.
 */
interface DownListener {
    fun downSuccess(path: String)
}

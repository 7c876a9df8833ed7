package com.valterel.kahunas.chat.newChat

import java.util.Locale

/**
 * File formats that can't be sent in the hosted chat: programs, installers and scripts.
 */
object BlockedFormats {
    /**
     * Entries are lower case and have no dot, because checkIsFormatBlocked strips one leading dot
     * and lowercases with Locale.ROOT before the lookup.
     */
    private val blockedExtensions = setOf(
        "exe", "msi", "msp", "com", "scr", "pif", "cpl", "dll", "sys", "bin", "run",
        "bat", "cmd", "ps1", "psm1", "vb", "vbs", "vbe", "js", "jse", "wsf", "wsh", "hta",
        "sh", "bash", "csh", "ksh", "command", "jar", "apk", "aab", "xapk", "ipa",
        "app", "dmg", "pkg", "deb", "rpm", "reg", "lnk", "inf"
    )

    /** True when [extension] (with or without its dot, any case) is a blocked format. */
    fun checkIsFormatBlocked(extension: String): Boolean =
        extension.trim().removePrefix(".").lowercase(Locale.ROOT) in blockedExtensions
}

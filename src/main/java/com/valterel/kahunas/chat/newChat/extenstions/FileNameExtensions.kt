package com.valterel.kahunas.chat.newChat.extenstions

import java.util.Locale

/**
 * The extension of [fileName] (after its last dot, lower case, without the dot); empty when it
 * has none.
 */
fun String.getFileExtensionFromName(fileName: String): String =
    fileName.substringAfterLast('/').substringAfterLast('.', "").lowercase(Locale.ROOT)

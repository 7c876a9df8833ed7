package com.valterel.kahunas.supportingFiles

/**
 * The storage libraries uploads go to; path is the library's folder on the storage server.
 */
enum class BunnyLibrary(val path: String) {
    /**
     * Each path is the upload folder, so changing one sends new uploads elsewhere.
     */
    CheckIn("checkins"),
    Chat("chats"),
    Plan("plans");
}

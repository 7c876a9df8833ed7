package com.valterel.kahunas.supportingFiles.model

/**
 * A file or folder of the vault.
 */
data class KIOVaultItem(
    var vault_name: String? = null
)

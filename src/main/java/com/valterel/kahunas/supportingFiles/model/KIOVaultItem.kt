package com.valterel.kahunas.supportingFiles.model

/**
 * A file or folder of the vault.
 */
data class KIOVaultItem(
    var uuid: String? = null,
    var vault_name: String? = null,
    var vault_type: String? = null,
    var vault_file: String? = null,
    var vault_content: String? = null,
    var created_on: String? = null
)

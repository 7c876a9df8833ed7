package com.valterel.kahunas.supportingFiles.model

/**
 * Kind of a document opened in the document viewer, told from its file name.
 */
enum class KIODocumentType {
    /**
     * Order carries no meaning; callers pick a kind from the file's name.
     */
    PDF,
    DOC,
    DOCX;
}

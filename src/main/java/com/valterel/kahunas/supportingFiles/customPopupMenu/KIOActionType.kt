package com.valterel.kahunas.supportingFiles.customPopupMenu

/**
 * Actions offered in a CustomPopupMenu; title is the text of the menu row.
 */
enum class KIOActionType(val title: String) {
    /**
     * The menu shows the actions in the order of the list it is given, not in this order.
     */
    COPY_DAY("Copy day"),
    SAVE_AS_TEMPLATE("Save as template"),
    REORDER_DAYS("Reorder days"),
    REMOVE("Remove");
}

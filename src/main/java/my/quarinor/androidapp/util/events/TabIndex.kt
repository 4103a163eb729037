package my.quarinor.androidapp.util.events

/**
 * Represents active tab index.
 */
class TabIndex(val index: Int)

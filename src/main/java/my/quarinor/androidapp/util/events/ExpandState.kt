package my.quarinor.androidapp.util.events

/**
 * Represents expand state [expanded = true/false].
 */
class ExpandState(val expanded: Boolean)

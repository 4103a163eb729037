package my.quarinor.androidapp.util.events

/**
 * Represents focus change state [enabled = true/false].
 */
class FocusState(val enabled: Boolean)

package my.quarinor.androidapp.util.events

/**
 * Represents boolean state change [enabled = true/false].
 */
class ToggleState(val enabled: Boolean)

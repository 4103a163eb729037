package my.quarinor.androidapp.util.events

/**
 * Represents visibility state [active = true/false].
 */
class VisibilityState(val active: Boolean)

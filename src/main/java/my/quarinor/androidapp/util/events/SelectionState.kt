package my.quarinor.androidapp.util.events

/**
 * Represents selection state [isSelected = true/false].
 */
class SelectionState(val isSelected: Boolean)

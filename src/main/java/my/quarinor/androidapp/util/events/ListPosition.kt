package my.quarinor.androidapp.util.events

/**
 * Represents a position in a list.
 */
class ListPosition(val position: Int) {

    /**
     * Empty companion gives extension functions a ListPosition.Companion receiver to attach to.
     */
    companion object
}

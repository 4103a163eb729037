package my.quarinor.androidapp.data.model

/**
 * A region of a country, as listed by getState.
 */
class State(
    val name: String?)

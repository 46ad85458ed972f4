package datastore

// Hold the data and the hashCode of the value to detect mutations if given a data
// that is not immutable
internal class DataValue<T>(
        val value: T,
        val valueHash: Int
) : DataState<T>() {

    /**
     * Throws IllegalStateException when the value's current hash differs from the hash stored with
     * it.
     */
    fun checkNotMutated() {
        check(value.hashCode() == valueHash) { "Data in DataStore was mutated but DataStore is only compatible with Immutable types." }
    }
}

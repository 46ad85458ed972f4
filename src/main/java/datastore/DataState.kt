package datastore

/** What a data store holds: its data (DataValue), a read failure (ReadException) or its final failure (FinalException). */
internal sealed class DataState<T>

package app.model

/**
 * Where an item's asset is: Remote and Cached items go through the download manager (which skips
 * the transfer when the file is already on disk), Local ones are applied directly.
 */
enum class Status { Remote, Cached, Local }

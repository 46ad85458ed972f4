package model

/**
 * One tutorial of the video list; VideoRecyclerView only counts them.
 */
class TutorialObject

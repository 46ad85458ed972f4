package rating

/**
 * The settings screen's dismiss callback for the rating dialog: nothing follows a dismissal there.
 */
object RatingDialogConfig : () -> Unit {
    override fun invoke() {
    }
}

package app.installation

/**
 * Holds a Firebase installation ID and its auth token.
 */
data class InstallationId(
    val fid: String?,
    val authToken: String?
) {
    /**
     * The label reads FirebaseInstallationId, not the class name.
     */
    override fun toString(): String {
        return "FirebaseInstallationId(fid=" + fid + ", authToken=" + authToken + ')'
    }
}

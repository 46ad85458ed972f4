/*
 * Starts the repeating ad refresh for this fragment through AdsHelper.runRecursive.
 */
package home

import ai.prinolix.editor.home.ui.editor.EditorHomeFragment
import v4.AdsHelper

suspend fun EditorHomeFragment.showRecursiveAds() {
    AdsHelper.runRecursive(this) {
        recursiveAdRefresh(this@showRecursiveAds)
    }
}

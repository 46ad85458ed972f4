package purchase

import android.content.Context
import kotlinx.serialization.json.Json

/**
 * What the purchase screen needs to read its bundled data: a context for the assets and the app's
 * Json.
 */
class PurchaseDataSource(val context: Context, val json: Json)

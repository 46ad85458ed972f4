/*
 * Navigation directions that carry only an action id with an empty argument bundle; equality and
 * hashing look at the id alone, so the bundle never affects comparison.
 */
package app.nav.state

import android.os.Bundle

class ActionOnlyNavDirections(actionId: Int) : NavigationDirections {
    override val actionId: Int = actionId

    override val arguments: Bundle = Bundle()

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || javaClass != other.javaClass) return false
      val o = other as ActionOnlyNavDirections
      return actionId == o.actionId
    }

    override fun toString() = "ActionOnlyNavDirections(actionId=$actionId)"

    override fun hashCode(): Int {
      return 31 + actionId
    }
}

/*
 * Lets models that carry a name be handled through one shared type.
 */
package app.model

interface Named {
    val name: String
}

/*
 * Product kinds whose toString yields the lowercase strings "inapp" and "subs".
 */
package billing2

enum class ProductType {
    INAPP {
        override fun toString() = "inapp"
    },
    SUBS {
        override fun toString() = "subs"
    }
}

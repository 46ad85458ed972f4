package options

/**
 * The share targets of the share sheet. Each has its branch in ShareFragment.shareTo.
 */
enum class ShareOption {
    Instagram,
    Facebook,
    WhatsApp,
    Snapchat,
    Generic
}

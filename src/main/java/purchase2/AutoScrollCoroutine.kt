package purchase2

import ai.prinolix.photoeditor.ui.detail.PurchaseFragment
import kotlinx.coroutines.delay

// Waits three seconds, then moves the carousel one page on, wrapping from the last page back to the first.
internal suspend fun PurchaseFragment.runAutoScrollCarousel(currentPosition: Int) {
    delay(3_000L)
    // Throws when the carousels have not been loaded yet.
    val items = viewModel.carousels.value
        ?: throw IllegalArgumentException("Required value was null.")
    // A null binding makes both moves a no-op.
    if (currentPosition == items.size - 1) binding?.carousel?.setCurrentItem(0) else binding?.carousel?.setCurrentItem(currentPosition + 1)
}

package ir.ralrenia.android.ui.migration

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * The first composable lambda of PremiumRequiredBottomSheet.kt: the close icon inside the close
 * button of the sheet.
 */
internal object `ComposableSingletons$PremiumRequiredBottomSheetKt$1` {
    /**
     * Kept in one val, so every use shares the same lambda instance instead of allocating a new
     * one on each recomposition.
     */
    val INSTANCE: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = "Close"
        )
    }
}

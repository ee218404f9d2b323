/*
 * Provides one reusable row-scoped composable that shows a fixed label in the theme's bodyMedium
 * text style.
 */
package ir.ralrenia.android.ui.account

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object `ComposableSingletons$VerificationScreenKt` {
    @Suppress("ktlint:standard:property-naming")
    internal val `lambda-1`: @Composable RowScope.() -> Unit = {
        Text(
            "تغییر شماره",
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}

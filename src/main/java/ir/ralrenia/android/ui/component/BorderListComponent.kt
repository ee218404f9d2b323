/*
 * Draws a full-width column with a 1dp outline in the theme's outlineVariant colour, 12dp corners
 * and 16dp inner padding, holding one bodyMedium Text per string.
 */
package ir.ralrenia.android.ui.component

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The lines of a list, one under the other in the given order, inside a rounded outline.
 */
@Composable
fun BorderListComponent(items: List<String>) {
    // Padding comes after border, so the outline stays at the outer edge and the text sits 16dp
    // inside it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .border(1.dp, MaterialTheme.colorScheme.outlineVariant, RoundedCornerShape(12.dp))
            .padding(16.dp)
    ) {
        // An empty list leaves only the padded outline, 32dp tall with no rows.
        items.forEach { item ->
            Text(
                text = item,
                modifier = Modifier.padding(vertical = 6.dp),
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}

/*
 * Stacks three centred parts in a full-width column: a 64dp icon tinted with the theme's primary
 * colour, the title in bold titleLarge 16dp below it, and the subtitle in bodyMedium with 8dp of
 * space above and below.
 */
package ir.ralrenia.android.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * A centred icon with a bold title and a smaller subtitle below it, the head of the sheets.
 */
@Composable
fun IconTitleSubTitle(title: String, subtitle: String, icon: Painter) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The title also serves as the icon's content description, so accessibility services
        // announce the title for the icon.
        Icon(
            painter = icon,
            contentDescription = title,
            modifier = Modifier.size(64.dp),
            tint = MaterialTheme.colorScheme.primary
        )
        // TextAlign.Center keeps each line of a wrapped title centred, which horizontalAlignment
        // alone would not do.
        Text(
            text = title,
            modifier = Modifier.padding(top = 16.dp),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleLarge
        )
        // The vertical padding puts 8dp between the title and the subtitle and leaves 8dp below
        // the subtitle.
        Text(
            text = subtitle,
            modifier = Modifier.padding(vertical = 8.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

/*
 * Draws a 120 dp ring with an 8 dp stroke in two forms: filled to a known fraction with the
 * rounded-down percentage centred over it, or spinning when the amount of work is unknown.
 */
package ir.ralrenia.android.ui.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A ring filled to progress (0 to 1) with the percentage written in its middle.
 */
@Composable
fun CircularProgressWithPercentage(progress: Float) {
    // The Box and the ring share the same 120 dp size, so centring the Box's content puts the
    // label in the ring's middle.
    Box(modifier = Modifier.size(120.dp), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(
            progress = { progress },
            modifier = Modifier.size(120.dp),
            strokeWidth = 8.dp
        )
        // toInt truncates, so 0.456 shows 45% rather than 46%, and a progress above 1 shows more
        // than 100%.
        Text(text = "${(progress * 100).toInt()}%", style = MaterialTheme.typography.titleLarge)
    }
}

/**
 * A spinning ring for work whose amount is not known.
 */
@Composable
fun IndeterminateCircularProgress() {
    CircularProgressIndicator(modifier = Modifier.size(120.dp), strokeWidth = 8.dp)
}

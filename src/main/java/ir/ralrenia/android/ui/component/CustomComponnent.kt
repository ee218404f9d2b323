/*
 * Draws an animated arc-shaped progress gauge and a demo screen that drives it from a numeric text
 * field. ProgressScreen keeps the current value in its own state and passes it to Progress.
 * Progress animates toward that value, turns the animated number into a sweep angle, and paints
 * two arcs in drawBehind. The full background track is drawn first, and the foreground arc of that
 * sweep is drawn over it.
 */
package ir.ralrenia.android.ui.component

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ContentAlpha
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ir.ralrenia.android.theme.RalreniaTheme

@Composable
fun ProgressScreen(modifier: Modifier = Modifier) {
    // This value is shared by the gauge and the text field, so an edit redraws both.
    var prg by remember {
        mutableIntStateOf(0)
    }
    RalreniaTheme {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Progress(indicatorValue = prg)
            // The field always shows prg.toString(), so clearing it, or typing text that does not
            // parse such as "12a", sets the value to 0 and the field then shows "0".
            OutlinedTextField(
                value = prg.toString(),
                onValueChange = {
                    prg = if (it.isNotEmpty()) it.toIntOrNull() ?: 0 else 0
                },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
            )
        }
    }
}

@Composable
fun Progress(
    modifier: Modifier = Modifier,
    indicatorSize: Dp = 300.dp,
    indicatorValue: Int = 10,
    maxValue: Int = 100,
    backgroundColor: Color =
        MaterialTheme.colorScheme.onSurface.copy(alpha = ContentAlpha.disabled),
    indicatorColor: Color = MaterialTheme.colorScheme.primary,
    foregroundStrokeWidth: Float = 82f,
    backgroundStrokeWidth: Float = 80f
) {
    val animatable = remember { Animatable(0f) }
    // Keyed on indicatorValue, so a new value cancels the running animation and restarts from the
    // current animated position. The Animatable starts at 0, so the first display sweeps up from
    // empty.
    LaunchedEffect(key1 = indicatorValue) {
        // The animated value feeds a second 1000 ms tween through the sweep formula. For example,
        // 50 of maxValue 100 gives 50/100*100*2.4 = 120 degrees.
        animatable.animateTo(indicatorValue.toFloat())
    }
    // Maps the value to a sweep angle on the 240 degree arc
    val state by animateFloatAsState(
        targetValue = (animatable.value / maxValue * 100 * 2.4).toFloat(),
        animationSpec = tween(
            durationMillis = 1000
        )
    )

    Column(
        modifier = modifier
            .size(indicatorSize)
            .drawBehind {
                // The arc bounds are shrunk to leave room for the wide strokes. For a 300 px box
                // this gives 240 px, which the topLeft offset of (300-240)/2 = 30 centres.
                val componentSize = size / 1.25f

                backgroundIndicator(componentSize, backgroundColor, backgroundStrokeWidth)
                foregroundIndicator(
                    componentSize,
                    indicatorColor,
                    foregroundStrokeWidth,
                    state
                )
            }
    ) {

    }
}


/**
 * In drawArc, 0 degrees points right and angles grow clockwise. Starting at 150 and sweeping 240
 * ends at 390, which is 30 degrees, leaving a 120 degree gap at the bottom.
 */
fun DrawScope.backgroundIndicator(
    componentSize: Size,
    indicatorColor: Color,
    indicatorSrokeWidth: Float,
) {
    drawArc(
        color = indicatorColor,
        startAngle = 150f,
        sweepAngle = 240f,
        useCenter = false,
        topLeft = Offset(
            (size.width - componentSize.width) / 2f,
            (size.height - componentSize.height) / 2f
        ),
        size = componentSize,
        style = Stroke(
            width = indicatorSrokeWidth,
            cap = StrokeCap.Round
        )
    )
}

/**
 * Uses the same start and bounds as the track, so the filled part grows along it from the lower
 * left.
 */
fun DrawScope.foregroundIndicator(
    componentSize: Size,
    indicatorColor: Color,
    indicatorSrokeWidth: Float,
    sweepAngle: Float
) {
    drawArc(
        color = indicatorColor,
        startAngle = 150f,
        sweepAngle = sweepAngle,
        useCenter = false,
        topLeft = Offset(
            (size.width - componentSize.width) / 2f,
            (size.height - componentSize.height) / 2f
        ),
        size = componentSize,
        style = Stroke(
            width = indicatorSrokeWidth,
            cap = StrokeCap.Round
        )
    )
}

/**
 * Renders the gauge with its defaults, an indicatorValue of 10 out of 100.
 */
@Preview
@Composable
private fun PreviewPrg() {
    Progress()
}

@Preview
@Composable
private fun PreviewProgressScreen() {
    ProgressScreen()
}

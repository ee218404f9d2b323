/*
 * Defines the app's Compose theme. It has a light and a dark Material 3 colour scheme, a
 * composable that installs one of them together with the app typography, and an accessor for the
 * current body text style. RalreniaTheme picks the scheme from its darkTheme flag and wraps the
 * content in MaterialTheme. The RalreniaTheme object reads its values back from whichever
 * MaterialTheme encloses the caller, so they follow the installed theme, or fall back to
 * Material's defaults when there is none.
 */
package ir.ralrenia.android.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

/**
 * Built once when the file is loaded; any role parameter that is not passed here keeps the default
 * from lightColorScheme.
 */
private val LightColors = lightColorScheme(
    primary = md_theme_light_primary,
    onPrimary = md_theme_light_onPrimary,
    primaryContainer = md_theme_light_primaryContainer,
    onPrimaryContainer = md_theme_light_onPrimaryContainer,
    secondary = md_theme_light_secondary,
    onSecondary = md_theme_light_onSecondary,
    secondaryContainer = md_theme_light_secondaryContainer,
    onSecondaryContainer = md_theme_light_onSecondaryContainer,
    tertiary = md_theme_light_tertiary,
    onTertiary = md_theme_light_onTertiary,
    tertiaryContainer = md_theme_light_tertiaryContainer,
    onTertiaryContainer = md_theme_light_onTertiaryContainer,
    error = md_theme_light_error,
    errorContainer = md_theme_light_errorContainer,
    onError = md_theme_light_onError,
    onErrorContainer = md_theme_light_onErrorContainer,
    background = md_theme_light_background,
    onBackground = md_theme_light_onBackground,
    surface = md_theme_light_surface,
    onSurface = md_theme_light_onSurface,
    surfaceVariant = md_theme_light_surfaceVariant,
    onSurfaceVariant = md_theme_light_onSurfaceVariant,
    outline = md_theme_light_outline,
    inverseOnSurface = md_theme_light_inverseOnSurface,
    inverseSurface = md_theme_light_inverseSurface,
    inversePrimary = md_theme_light_inversePrimary,
    surfaceTint = md_theme_light_surfaceTint,
    outlineVariant = md_theme_light_outlineVariant,
    scrim = md_theme_light_scrim,
)

/**
 * Passes the same roles as LightColors with the dark values, so switching schemes changes every
 * role listed in both.
 */
private val DarkColors = darkColorScheme(
    primary = md_theme_dark_primary,
    onPrimary = md_theme_dark_onPrimary,
    primaryContainer = md_theme_dark_primaryContainer,
    onPrimaryContainer = md_theme_dark_onPrimaryContainer,
    secondary = md_theme_dark_secondary,
    onSecondary = md_theme_dark_onSecondary,
    secondaryContainer = md_theme_dark_secondaryContainer,
    onSecondaryContainer = md_theme_dark_onSecondaryContainer,
    tertiary = md_theme_dark_tertiary,
    onTertiary = md_theme_dark_onTertiary,
    tertiaryContainer = md_theme_dark_tertiaryContainer,
    onTertiaryContainer = md_theme_dark_onTertiaryContainer,
    error = md_theme_dark_error,
    errorContainer = md_theme_dark_errorContainer,
    onError = md_theme_dark_onError,
    onErrorContainer = md_theme_dark_onErrorContainer,
    background = md_theme_dark_background,
    onBackground = md_theme_dark_onBackground,
    surface = md_theme_dark_surface,
    onSurface = md_theme_dark_onSurface,
    surfaceVariant = md_theme_dark_surfaceVariant,
    onSurfaceVariant = md_theme_dark_onSurfaceVariant,
    outline = md_theme_dark_outline,
    inverseOnSurface = md_theme_dark_inverseOnSurface,
    inverseSurface = md_theme_dark_inverseSurface,
    inversePrimary = md_theme_dark_inversePrimary,
    surfaceTint = md_theme_dark_surfaceTint,
    outlineVariant = md_theme_dark_outlineVariant,
    scrim = md_theme_dark_scrim,
)

/**
 * The app's Material 3 theme: the light or dark role colours from Color.kt and the vazirFont
 * type scale from Type.kt.
 */
@Composable
fun RalreniaTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    // darkTheme defaults to isSystemInDarkTheme(), read during composition. Passing false, as
    // AccountFragment does, forces LightColors whatever the system setting.
    MaterialTheme(
        colorScheme = if (darkTheme) DarkColors else LightColors,
        typography = Typography,
        content = content
    )
}

/**
 * Reads the current theme's text styles grouped by role, e.g. RalreniaTheme.typography.body.medium.
 */
object RalreniaTheme {
    /**
     * Builds a new RalreniaTypography on every read, with only body.medium, which is mapped to
     * MaterialTheme's bodyMedium.
     */
    val typography: RalreniaTypography
        @Composable
        @ReadOnlyComposable
        get() = RalreniaTypography(body = TextStyles(medium = MaterialTheme.typography.bodyMedium))
}

/**
 * Groups styles by role; only body is defined.
 */
class RalreniaTypography(val body: TextStyles)

/**
 * Holds one size within a role; only medium is defined.
 */
class TextStyles(val medium: TextStyle)

/**
 * The same style drawn bold.
 */
fun TextStyle.toThick(): TextStyle = copy(fontWeight = FontWeight.Bold)

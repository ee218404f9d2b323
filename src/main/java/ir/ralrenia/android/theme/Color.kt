/*
 * Fixed colors for the Compose Material theme: a light and a dark set with the same role names,
 * plus two standalone values. Each is a 32-bit ARGB literal, so Color(0xFF405AA9) has alpha 0xFF
 * (fully opaque), red 0x40, green 0x5A and blue 0xA9.
 */
package ir.ralrenia.android.theme

import androidx.compose.ui.graphics.Color

/**
 * Roles come in pairs, where each on-color is used for content drawn over the role of the same
 * base name, such as onPrimary over primary.
 */
val md_theme_light_primary = Color(0xFF405AA9)
val md_theme_light_onPrimary = Color(0xFFF4F3FB)
val md_theme_light_primaryContainer = Color(0xFFF5F5F6)
val md_theme_light_onPrimaryContainer = Color(0xFF00164D)
val md_theme_light_secondary = Color(0xFF3A5BA9)
val md_theme_light_onSecondary = Color(0xFFFFFFFF)
val md_theme_light_secondaryContainer = Color(0xFFDAE2FF)
val md_theme_light_onSecondaryContainer = Color(0xFF001847)
val md_theme_light_tertiary = Color(0xFF006A60)
val md_theme_light_onTertiary = Color(0xFFFFFFFF)
val md_theme_light_tertiaryContainer = Color(0xFF74F8E6)
val md_theme_light_onTertiaryContainer = Color(0xFF00201C)
val md_theme_light_error = Color(0xFFBA1A1A)
val md_theme_light_errorContainer = Color(0xFFFFDAD6)
val md_theme_light_onError = Color(0xFFFFFFFF)
val md_theme_light_onErrorContainer = Color(0xFF410002)
val md_theme_light_background = Color(0xFFFAFCFF)
val md_theme_light_onBackground = Color(0xFF001F2A)
val md_theme_light_surface = Color(0xFFFAFCFF)
val md_theme_light_onSurface = Color(0xFF001F2A)
val md_theme_light_surfaceVariant = Color(0xFFE2E1EC)
val md_theme_light_onSurfaceVariant = Color(0xFF45464F)
val md_theme_light_outline = Color(0xFF767680)
val md_theme_light_inverseOnSurface = Color(0xFFE1F4FF)
val md_theme_light_inverseSurface = Color(0xFF003547)
/**
 * Equals the dark primary, while the dark inversePrimary equals this light primary, so the two
 * sets mirror each other.
 */
val md_theme_light_inversePrimary = Color(0xFFB5C4FF)
val md_theme_light_shadow = Color(0xFF000000)
/**
 * Repeats primary here, as the dark surfaceTint repeats dark primary; change them together.
 */
val md_theme_light_surfaceTint = Color(0xFF405AA9)
val md_theme_light_outlineVariant = Color(0xFFC6C6D0)
val md_theme_light_scrim = Color(0xFF000000)

/**
 * Matches the light set name for name, so a role added there needs a dark value too.
 */
val md_theme_dark_primary = Color(0xFFB5C4FF)
val md_theme_dark_onPrimary = Color(0xFF042978)
val md_theme_dark_primaryContainer = Color(0xFF264190)
val md_theme_dark_onPrimaryContainer = Color(0xFFDCE1FF)
val md_theme_dark_secondary = Color(0xFFB2C5FF)
val md_theme_dark_onSecondary = Color(0xFF002C72)
val md_theme_dark_secondaryContainer = Color(0xFF1D438F)
val md_theme_dark_onSecondaryContainer = Color(0xFFDAE2FF)
val md_theme_dark_tertiary = Color(0xFF53DBCA)
val md_theme_dark_onTertiary = Color(0xFF003732)
val md_theme_dark_tertiaryContainer = Color(0xFF005048)
val md_theme_dark_onTertiaryContainer = Color(0xFF74F8E6)
val md_theme_dark_error = Color(0xFFFFB4AB)
val md_theme_dark_errorContainer = Color(0xFF93000A)
val md_theme_dark_onError = Color(0xFF690005)
val md_theme_dark_onErrorContainer = Color(0xFFFFDAD6)
/**
 * Dark background and surface equal the light onBackground and onSurface.
 */
val md_theme_dark_background = Color(0xFF001F2A)
val md_theme_dark_onBackground = Color(0xFFBFE9FF)
val md_theme_dark_surface = Color(0xFF001F2A)
val md_theme_dark_onSurface = Color(0xFFBFE9FF)
val md_theme_dark_surfaceVariant = Color(0xFF45464F)
val md_theme_dark_onSurfaceVariant = Color(0xFFC6C6D0)
val md_theme_dark_outline = Color(0xFF8F909A)
val md_theme_dark_inverseOnSurface = Color(0xFF001F2A)
val md_theme_dark_inverseSurface = Color(0xFFBFE9FF)
val md_theme_dark_inversePrimary = Color(0xFF405AA9)
val md_theme_dark_shadow = Color(0xFF000000)
val md_theme_dark_surfaceTint = Color(0xFFB5C4FF)
val md_theme_dark_outlineVariant = Color(0xFF45464F)
val md_theme_dark_scrim = Color(0xFF000000)


/**
 * Belongs to neither set and has full alpha like the others.
 */
val md_theme_pro = Color(0xFFC8A940.toLong())

val seed = Color(0xFF31447F)

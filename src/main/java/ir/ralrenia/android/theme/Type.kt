/*
 * Defines the app's text styling for Material 3. It builds one font family from six bundled font
 * resources, each tied to its own weight, and a Typography whose fifteen styles all come from
 * TypographyTokens.
 */
package ir.ralrenia.android.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

import ir.ralrenia.android.R

/**
 * Covers six weights from Thin to Black. Each Font pairs one resource with one weight, so a style
 * asking for a listed weight gets the file registered for it.
 */
val vazirFont = FontFamily(
    Font(R.font.dana_fa_num_black, FontWeight.Black),
    Font(R.font.dana_fa_num_bold, FontWeight.Bold),
    Font(R.font.dana_fa_num_medium, FontWeight.Medium),
    Font(R.font.dana_fa_num_regular, FontWeight.Normal),
    Font(R.font.dana_fa_num_light, FontWeight.Light),
    Font(R.font.dana_fa_num_thin, FontWeight.Thin),
)

/**
 * Sets all fifteen Material 3 slots explicitly, so none of them is left at the library's default
 * style.
 */
val Typography = Typography(
    displayLarge = TypographyTokens.displayLarge,
    displayMedium = TypographyTokens.displayMedium,
    displaySmall = TypographyTokens.displaySmall,
    headlineLarge = TypographyTokens.headlineLarge,
    headlineMedium = TypographyTokens.headlineMedium,
    headlineSmall = TypographyTokens.headlineSmall,
    titleLarge = TypographyTokens.titleLarge,
    titleMedium = TypographyTokens.titleMedium,
    titleSmall = TypographyTokens.titleSmall,
    bodyLarge = TypographyTokens.bodyLarge,
    bodyMedium = TypographyTokens.bodyMedium,
    bodySmall = TypographyTokens.bodySmall,
    labelLarge = TypographyTokens.labelLarge,
    labelMedium = TypographyTokens.labelMedium,
    labelSmall = TypographyTokens.labelSmall
)

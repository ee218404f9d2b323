/*
 * Lists fifteen Material 3 text styles, each a TextStyle in vazirFont with a fixed weight, size
 * and line height. They are plain vals on an object, built once on first access and shared by
 * every reader.
 */
package ir.ralrenia.android.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * The Material 3 type scale set in vazirFont; Typography in Type.kt takes every style from here.
 */
object TypographyTokens {
    /**
     * Display and headline styles use Normal weight, with line height 7 to 8 sp above font size;
     * for example, 57 sp text sits on 64 sp lines.
     */
    val displayLarge = TextStyle(fontFamily = vazirFont, fontWeight = FontWeight.Normal, fontSize = 57.sp, lineHeight = 64.sp)
    val displayMedium = TextStyle(fontFamily = vazirFont, fontWeight = FontWeight.Normal, fontSize = 45.sp, lineHeight = 52.sp)
    val displaySmall = TextStyle(fontFamily = vazirFont, fontWeight = FontWeight.Normal, fontSize = 36.sp, lineHeight = 44.sp)
    val headlineLarge = TextStyle(fontFamily = vazirFont, fontWeight = FontWeight.Normal, fontSize = 32.sp, lineHeight = 40.sp)
    val headlineMedium = TextStyle(fontFamily = vazirFont, fontWeight = FontWeight.Normal, fontSize = 28.sp, lineHeight = 36.sp)
    val headlineSmall = TextStyle(fontFamily = vazirFont, fontWeight = FontWeight.Normal, fontSize = 24.sp, lineHeight = 32.sp)
    val titleLarge = TextStyle(fontFamily = vazirFont, fontWeight = FontWeight.Normal, fontSize = 22.sp, lineHeight = 28.sp)
    /**
     * Title medium and small use Medium weight, while title large stays Normal.
     */
    val titleMedium = TextStyle(fontFamily = vazirFont, fontWeight = FontWeight.Medium, fontSize = 16.sp, lineHeight = 24.sp)
    val titleSmall = TextStyle(fontFamily = vazirFont, fontWeight = FontWeight.Medium, fontSize = 14.sp, lineHeight = 20.sp)
    val bodyLarge = TextStyle(fontFamily = vazirFont, fontWeight = FontWeight.Normal, fontSize = 16.sp, lineHeight = 24.sp)
    /**
     * At 14 sp on 20 sp lines, bodyMedium matches titleSmall and labelLarge in size and line
     * height but not in weight.
     */
    val bodyMedium = TextStyle(fontFamily = vazirFont, fontWeight = FontWeight.Normal, fontSize = 14.sp, lineHeight = 20.sp)
    val bodySmall = TextStyle(fontFamily = vazirFont, fontWeight = FontWeight.Normal, fontSize = 12.sp, lineHeight = 16.sp)
    val labelLarge = TextStyle(fontFamily = vazirFont, fontWeight = FontWeight.Medium, fontSize = 14.sp, lineHeight = 20.sp)
    val labelMedium = TextStyle(fontFamily = vazirFont, fontWeight = FontWeight.Medium, fontSize = 12.sp, lineHeight = 16.sp)
    /**
     * labelSmall keeps labelMedium's 16 sp line height even though its text is smaller, at 11 sp.
     */
    val labelSmall = TextStyle(fontFamily = vazirFont, fontWeight = FontWeight.Medium, fontSize = 11.sp, lineHeight = 16.sp)
}

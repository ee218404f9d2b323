/*
 * Declares an empty marker annotation, with no parameters or meta-annotations.
 */
package ir.ralrenia.android.theme.preview

annotation class ThemePreviewDayAndNight

/*
 * Holds shared Compose lambdas for a premium-required bottom sheet. One wraps a singleton under a
 * fixed key, one lays out the premium message and an upgrade button in a column, and one hosts
 * that column inside a Surface. The third passes the second straight through as its content.
 */
package ir.ralrenia.android.ui.migration

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

object ComposableSingletons {
    /**
     * Kotlin initializes these fields once, on first access to this object, so every caller reuses
     * the same lambda instances.
     */
    object PremiumRequiredBottomSheetLambdas {
        // اول lambda: نمونهٔ ثابت ComposableLambda با کلید 13877510
        internal val lambda_1: (Composer, Int) -> Unit = composableLambdaInstance(
            13877510,
            false,
            `ComposableSingletons$PremiumRequiredBottomSheetKt$1`.INSTANCE
        ) as (Composer, Int) -> Unit

// دوم lambda: Column(...)
        internal val lambda_2: @Composable () -> Unit = {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Title, description and features are fixed strings; the count of 10 in the
                // description is only text.
                PremiumContent(
                    title = "برای ادامه نیاز به اشتراک ویژه دارید",
                    description = "در نسخه رایگان فقط می‌توانید ۱۰ چک ثبت یا ویرایش کنید.",
                    features = listOf(
                        "♾️  افزودن چک نامحدود",
                        "📤 پشتیبان‌گیری ابری خودکار",
                        "📘 افزودن دسته‌چک به‌صورت نامحدود",
                        "🚫 بدون تبلیغات",
                        "🔔 ثبت وام و یادآور اقساط(به‌زودی)",
                        "📎 ضمیمه فایل و تصویر به هر چک(به‌زودی)"
                    )
                )

                // Being declared after PremiumContent in a top-arranged Column, the button renders
                // below it.
                ButtonBottom(
                    onClick = {},
                    label = "ارتقاء به اشتراک ویژه"
                )
            }
        }

// سوم lambda: Surface { lambda_2.invoke(…) }
// (داخلش فقط پارامتر content همون lambda_2 رو پاس می‌دیم)
        internal val lambda_3: @Composable () -> Unit = {
            Surface(content = lambda_2)
        }

    }


}

/*
 * Holds three prebuilt composable lambdas for the category selection UI: a row slot with a close
 * icon button, a centered title, and a sample column of two category items. Each is a stored
 * property of an object, so every reference reuses the same lambda instance.
 */
package ir.ralrenia.android.ui.account

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ir.ralrenia.android.R

/**
 * Shared composable lambdas used by the select category screen.
 */
object `ComposableSingletons$SelectCategoryScreenKt` {
    @Suppress("ktlint:standard:property-naming")
    internal val `lambda-1`: @Composable RowScope.() -> Unit = {
        IconButton(
            onClick = {},
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_close),
                contentDescription = "تگ‌ها",
            )
        }
    }

    /**
     * Filling the full width lets TextAlign.Center center the title across the whole row rather
     * than within the text's own width.
     */
    @Suppress("ktlint:standard:property-naming")
    internal val `lambda-2`: @Composable () -> Unit = {
        Text(
            text = stringResource(id = R.string.label_select_category),
            modifier =
                Modifier
                    .padding(top = 16.dp)
                    .fillMaxWidth(),
            textAlign = TextAlign.Center,
        )
    }

    @Suppress("ktlint:standard:property-naming")
    internal val `lambda-3`: @Composable () -> Unit = {
        Column(modifier = Modifier.padding(16.dp)) {
            // first() throws NoSuchElementException if fackCategoryItems is empty.
            ItemCategoryComponent(
                modifier = Modifier,
                categoryItem = fackCategoryItems.first(),
                selectedCatId = setOf(22),
                false,
                0,
                onClickCategoryItem = {},
            )
            // random() runs again on each recomposition, so the item shown may change. copy
            // returns a new item marked selected and leaves the list entry unchanged.
            ItemCategoryComponent(
                modifier = Modifier,
                categoryItem =
                    fackCategoryItems.random().copy(
                        isSelected = true,
                    ),
                selectedCatId = setOf(1),
                false,
                1,
                onClickCategoryItem = {},
            )
        }
    }
}

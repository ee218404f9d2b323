package ir.ralrenia.android.data.network.adapter

import android.graphics.Color
import androidx.annotation.ColorInt
import com.squareup.moshi.Json

/**
 * Which users an ad is meant for (the ads JSON field "property"). FREE, PREMIUM and LIMITED match
 * the Firebase user_type values "0", "1" and "2".
 */
enum class PropertyType {
    /**
     * Moshi reads and writes these strings. A value not listed here fails parsing of the whole ad.
     */
    @Json(name = "all")
    ALL,

    @Json(name = "free")
    FREE,

    @Json(name = "premium")
    PREMIUM,

    @Json(name = "limited")
    LIMITED
}

/**
 * The kind of the current user; set where the user_type analytics property is set.
 */
var currentUserProperty: PropertyType = PropertyType.FREE

/**
 * Returns FREE until currentUserProperty is assigned.
 */
fun getUserProperty(): PropertyType = currentUserProperty

/**
 * Parses an ad colour such as "#RRGGBB" or "#AARRGGBB"; a missing colour is black.
 */
@ColorInt
fun String?.toColor(): Int = if (this == null) Color.BLACK else Color.parseColor(this)

/*
 * Room type converter that stores CheckModel.Status as its enum name text and reads it back.
 */
package ir.ralrenia.android.data.local.converter

import androidx.room.TypeConverter

import ir.ralrenia.android.data.local.model.CheckModel

class StatusConverter {

    @TypeConverter
    fun fromStatus(value: CheckModel.Status): String = value.name

    /**
     * enumValueOf throws on text that matches no Status name.
     */
    @TypeConverter
    fun toStatus(value: String) = enumValueOf<CheckModel.Status>(value)

}

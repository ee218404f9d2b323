/*
 * Maps a server bank record from JSON, using snake_case keys for the date, picture and favorite
 * fields. toLocal turns it into a local BankModel.
 */
package ir.ralrenia.android.data.network.model

import com.squareup.moshi.Json
import ir.ralrenia.android.data.local.model.BankModel
import ir.ralrenia.android.data.network.helpers.Converter

data class BankItem(
    val uuid: String,
    val name: String,
    val type: BankType,
    @Json(name = "created_at")
    val createdAt: String,
    @Json(name = "deleted_at")
    val deletedAt: String?,
    @Json(name = "updated_at")
    val updatedAt: String,
    @Json(name = "pic_url")
    val picUrl: String?,
    @Json(name = "is_favorite")
    val isFavorite: Boolean = false
) {

    /**
     * Maps the JSON strings "default" and "user" to these constants.
     */
    enum class BankType {
        @Json(name = "default")
        DEFAULT,

        @Json(name = "user")
        USER
    }

    /**
     * Only USER sets isUserBank. Both date strings become timestamps through Converter. deletedAt
     * is not carried into the local model.
     */
    fun toLocal(): BankModel {
        return BankModel(
            name = name,
            bankUuid = uuid,
            isUserBank = type == BankType.USER,
            logoUrl = picUrl,
            createAt = Converter.convertServerTimeToTimeStamp(createdAt),
            updateAt = Converter.convertServerTimeToTimeStamp(updatedAt),
            isFavorite = isFavorite
        )
    }

}

/*
 * Returns a suspend edit block that writes only the profile fields it is given, so one call can
 * update part of the stored user data. For example, passing just a phoneNumber rewrites that key
 * and leaves the name, photo and job fields as they were.
 */
package ir.ralrenia.android.data.preferences

import androidx.datastore.preferences.core.MutablePreferences

/**
 * A null argument skips its key, so this block never removes a value; it can only set or overwrite
 * one.
 */
fun storeUserDataEdit(
    fullName: String?,
    profileUrl: String?,
    profileUrlId: Int?,
    phoneNumber: String?,
    profileUrlExpiredDate: Long?,
    jobCategory: String?
): suspend (MutablePreferences) -> Unit = {
    if (fullName != null) it[UserPreferencesRepository.PreferencesKeys.fullName] = fullName
    if (profileUrl != null) it[UserPreferencesRepository.PreferencesKeys.profileUrl] = profileUrl
    if (profileUrlId != null) it[UserPreferencesRepository.PreferencesKeys.profileUrlId] = profileUrlId
    if (phoneNumber != null) it[UserPreferencesRepository.PreferencesKeys.phoneNumber] = phoneNumber
    if (profileUrlExpiredDate != null) {
        it[UserPreferencesRepository.PreferencesKeys.profileUrlExpiredDate] = profileUrlExpiredDate
    }
    if (jobCategory != null) it[UserPreferencesRepository.PreferencesKeys.jobCategory] = jobCategory
}

/*
 * Wraps the account network calls (one-time code, phone verification, profile update, user fetch,
 * logout, job categories, photo upload and temporary links) and turns each NetworkResponse outcome
 * into a UIState or UploadUiState for callers. Successful login and profile calls write the token,
 * the login flag and user fields through UserPreferencesRepository, and logout clears Room data,
 * preferences and subscription data together. Photo upload stores the returned file id, which
 * generateFileTempLink and updateProfileId later read back, so those two fail with an Error until
 * an id has been saved. Broadcasts limited to the app's own package trigger sync and list refresh
 * elsewhere in the app.
 */
package ir.ralrenia.android.repository

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.asFlow
import com.google.firebase.messaging.FirebaseMessaging
import com.squareup.moshi.Moshi
import ir.ralrenia.android.data.network.adapter.NetworkResponse
import ir.ralrenia.android.data.network.da.AccountDataAccess
import ir.ralrenia.android.data.network.da.FileDataAccess
import ir.ralrenia.android.data.network.helpers.ThrottledProgressRequestBody
import ir.ralrenia.android.data.network.model.BaseResponseModel
import ir.ralrenia.android.data.network.model.CategoryModel
import ir.ralrenia.android.data.network.model.ErrorResponse
import ir.ralrenia.android.data.network.model.FileLinkResponse
import ir.ralrenia.android.data.network.model.OTPModel
import ir.ralrenia.android.data.network.model.ProfileModel
import ir.ralrenia.android.data.network.model.RegisterAndLoginModel
import ir.ralrenia.android.data.network.model.RemainingSubscriptionTimeModel
import ir.ralrenia.android.data.network.model.UploadFileModel
import ir.ralrenia.android.data.preferences.SubscriptionModel
import ir.ralrenia.android.data.preferences.SubscriptionRepository
import ir.ralrenia.android.data.preferences.UserPreferencesRepository
import ir.ralrenia.android.helper.Helper
import ir.ralrenia.android.repository.UIState
import ir.ralrenia.android.workers.UpdateProfileWorker
import java.io.File
import java.util.Calendar
import java.util.Date
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import timber.log.Timber

/**
 * All collaborators are injected; coroutineScope is used only to run the Firebase token callbacks,
 * which arrive outside any coroutine.
 */
class AccountRepository @Inject constructor(
    private val networkAccount: AccountDataAccess,
    internal val dataStore:UserPreferencesRepository,
    private val moshi: Moshi,
    private val coroutineScope: CoroutineScope,
    private val context: Context,
    private val fileDataAccess: FileDataAccess,
    private val syncRepository: SyncRepository,
    private val subscriptionRepository: SubscriptionRepository
){
    /**
     * Read only by the upload success log line.
     */
    private val TAG="ProfileViewModel"
    /**
     * A Success with a null body becomes an Error rather than a Success, and a NetworkError maps
     * to NoInternet here.
     */
    suspend fun createOtpApi(phoneNumber: String): UIState<OTPModel> {
        return when (val response = networkAccount.makeOtp(phoneNumber)) {
            is NetworkResponse.Success -> if (response.body==null) {
                UIState.Error(Exception("get otp is null"))
            }
            else {
                UIState.Success(response.body)
            }

            is NetworkResponse.ApiError -> {
                UIState.ApiError(response.body)
            }

            is NetworkResponse.NetworkError -> {
                UIState.NoInternet
            }

            is NetworkResponse.UnknownError -> {
                UIState.Error(Exception(response.error))
            }
        }
    }
    /**
     * Only the access token string from the auth response is persisted; nothing else from the
     * credential goes through this helper.
     */
    private suspend fun soreTokens(new_access_token: String) =
        dataStore.storeTokens(new_access_token)





    /**
     * Sends the Firebase token already held in the data store, plus device name, brand and Android
     * release, with the phone number and code. On Success the token is always saved, but the login
     * flag, user fields, subscription and sync broadcast happen only when user.isComplete is true;
     * an incomplete user still gets Success with the login flag untouched, and
     * accountUpdateProfile is the other path here that sets it.
     */
    suspend fun verificationPhoneNumber(phoneNumber:String,otp:String): UIState<RegisterAndLoginModel> {
        val firebaseToken= getFirebaseToken()
        val deviceName= Helper.getDeviceName()
        val deviceBrand= Helper.getDeviceBrand()
        val deviceSdk= Build.VERSION.RELEASE
        return when(val response=networkAccount.auth(phoneNumber,otp,firebaseToken,null,deviceName,deviceBrand,deviceSdk,"0.2 w beta")){
            is NetworkResponse.Success -> if (response.body==null) {
                UIState.Error(Exception("get otp is null"))
            }
            else{
                // Saved before the isComplete check, so it is kept even when the profile is still
                // incomplete.
                soreTokens(response.body.userAndCredential.token)
                if (response.body.userAndCredential.user.isComplete){
                    storeLoginData()
                    // Only the first job's name is kept; an empty jobsList gives null for
                    // jobCategory.
                    storeUserData(
                        phoneNumber = response.body.userAndCredential.user.mobile,
                        fullName = response.body.userAndCredential.user.first_name,
                        profileId = response.body.userAndCredential.user.avatar_file_id,
                        jobCategory = response.body.userAndCredential.user.jobsList.firstOrNull()?.jobs?.name
                    )
                    // A null latestPlan leaves any stored subscription as it is.
                    storeSubscription(response.body.userAndCredential.subscription.latestPlan)
                    // Sent after the user data is written, so whatever reacts to the sync
                    // broadcast sees the new session.
                    startToSyncServer()
                }
                UIState.Success(response.body)
            }

            is NetworkResponse.ApiError -> {
                UIState.ApiError(response.body)
            }

            is NetworkResponse.NetworkError -> {
                // Unlike createOtpApi, a NetworkError here becomes an Error with a message rather
                // than NoInternet.
                UIState.Error(Exception("No internet connection"))
            }

            is NetworkResponse.UnknownError -> {
                response.error.printStackTrace()
                UIState.Error(Exception(response.error))
            }
        }
    }

    private suspend fun storeLoginData() = dataStore.storeIsLogin(true)
    /**
     * Local data is wiped first, then the flag is set to false; the returned Preferences come from
     * the flag write.
     */
    private suspend fun storeLogOutData(): Preferences {
        Timber.w("User Log outed")
        cleanUserData()
        return dataStore.storeIsLogin(false)
    }

    suspend fun fetchCategories(): UIState<CategoryModel> {
        return when (val networkRes = networkAccount.getJobcategories()) {
            is NetworkResponse.Success -> if (networkRes.body==null) {
                UIState.Error(Exception("خطایی رخ داد "))
            } else {
                UIState.Success(networkRes.body)
            }

            is NetworkResponse.ApiError -> {
                UIState.ApiError(networkRes.body)
            }

            is NetworkResponse.NetworkError -> {
                UIState.NoInternet
            }

            is NetworkResponse.UnknownError -> {
                UIState.Error(Exception(networkRes.error))
            }
        }
    }

    /**
     * Returns nothing; every outcome, including failures and exceptions, is reported only through
     * the progress flow the caller passes in.
     */
    suspend fun uploadProfilePhoto(
        file: File,
        progress: MutableStateFlow<UploadUiState>
    ) {
        val reqFile = ThrottledProgressRequestBody(file) { percentage ->
            Timber.i("progress=$percentage")
            when(percentage){
                // At 100 the body has been fully sent but the server reply is still pending, so
                // the state becomes Loading instead of Progress(100).
                100->{
                    progress.value=UploadUiState.Loading
                }
                else->{
                    progress.value=UploadUiState.Progress(percentage)
                }
            }
        }
        // With inJustDecodeBounds the decode returns no bitmap and only fills outWidth and
        // outHeight; for a file that cannot be decoded as an image both are -1, and that is the
        // value sent.
        val options=BitmapFactory.Options().apply {
            inJustDecodeBounds=true
        }
        BitmapFactory.decodeFile(file.absolutePath,options)

        try {
            val body = MultipartBody.Part.createFormData(
                "file",
                file.name,
                reqFile
            )
            val fileNameRequestBody = file.name.toRequestBody(
                "text/plain".toMediaTypeOrNull()
            )
            val usageTagRequestBody = "shahab".toRequestBody(
                "text/plain".toMediaTypeOrNull()
            )
            val sectionRequestBody = "images".toRequestBody(
                "text/plain".toMediaTypeOrNull()
            )
            val storageRequestBody = "liara".toRequestBody(
                "text/plain".toMediaTypeOrNull()
            )
            val heightRequestBody= options.outHeight.toString().toRequestBody(
                "text/plain".toMediaTypeOrNull()
            )
            val widthRequestBody= options.outWidth.toString().toRequestBody(
                "text/plain".toMediaTypeOrNull()
            )
            // execute() runs the call synchronously, so the current thread waits for the whole
            // upload; I/O failures are thrown and end up in the catch below.
            val response=fileDataAccess.uploadProfilePhoto(
                body,
                fileNameRequestBody,
                usageTagRequestBody,
                sectionRequestBody,
                storageRequestBody,
                heightRequestBody,
                widthRequestBody
            ).execute()
            if (!response.isSuccessful){
                Timber.e("uploadProfilePhoto: failed")
                progress.value=UploadUiState.Error("Upload failed")
                // The error body is parsed into ErrorResponse to gather server messages; if
                // parsing gives null, the fixed fallback text is used.
                val message=moshi.adapter(ErrorResponse::class.java).fromJson(response.errorBody()!!.string())?.getAllErrorMessages()
                    ?:"در اپلود فایل خطایی رخW داد "
                progress.value=UploadUiState.Error(message)
            }
            else {
                Timber.tag(TAG).d("uploadProfilePhoto: isSuccessful")
                // Only profileId is passed here; the other storeUserData arguments stay null.
                storeUserData(profileId = response.body()?.uploadedFile?.id)
                progress.value = UploadUiState.Success(response.body()!!)
                // runUpdateProfileWorker suspends while collecting the worker's state, so this
                // method does not return until that collection ends.
                runUpdateProfileWorker()
            }
        } catch (e: Exception) {
            Timber.e(e,"uploadProfilePhoto")
            progress.value=UploadUiState.Error("خطایی در بارگذاری رخ داد، لطفا بعدا تلاش کنید")
        }
    }

    /**
     * Sends the name, a null second field, the avatar id and a one-element category list. On
     * Success it sets the login flag and stores user fields like the complete-user branch of
     * verificationPhoneNumber, but stores no subscription and sends no sync broadcast. The outer
     * try turns exceptions from the storage calls into an Error as well.
     */
    suspend fun accountUpdateProfile(
        firstName: String,
        avatarFileId: Int?,
        categoryId: Int
    ): UIState<ProfileModel> {
        return try {
            println()
            // last word of the name; the result is not used
            if (firstName.contains(" ")) {
                firstName.split(" ").last().toString()
            }
            Timber.i("accountUpdateProfile: $firstName array=${firstName.split(" ")}")
            Timber.i("accountUpdateProfile: ${listOf(categoryId).toString()}")
            when (val networkRes = networkAccount.updateAccount(firstName, null, avatarFileId, listOf(categoryId))) {
                is NetworkResponse.ApiError -> {
                    UIState.ApiError(networkRes.body)
                }

                is NetworkResponse.NetworkError -> {
                    UIState.NoInternet
                }

                is NetworkResponse.Success -> if (networkRes.body==null) {
                    UIState.Error(Exception("خطایی در گرفتن اطلاعات رخ داد"))
                }else{
                    storeLoginData()
                    storeUserData(
                        phoneNumber = networkRes.body.data.user.mobile,
                        fullName = networkRes.body.data.user.first_name,
                        profileId = networkRes.body.data.user.avatar_file_id,
                        jobCategory = networkRes.body.data.user.jobsList.firstOrNull()?.jobs?.name
                    )
                    UIState.Success(networkRes.body)
                }

                is NetworkResponse.UnknownError -> {
                    networkRes.error.printStackTrace()
                    UIState.Error(Exception(networkRes.error))
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            UIState.Error(e)
        }
    }

    /**
     * The fetched profile is returned but not written to the data store; only a 401 ApiError has a
     * local effect.
     */
    suspend fun getLastUserData(): UIState<ProfileModel> {
        return when (val response = networkAccount.getUserData()) {
            is NetworkResponse.Success -> if (response.body==null){
                UIState.Error(Exception("خطایی در گرفتن اطلاعات رخ داد"))
            }
            else {
                UIState.Success(response.body)
            }

            is NetworkResponse.ApiError -> {
                if (response.code==401){
                    // A 401 means the session is no longer accepted, so local data is cleared and
                    // the login flag set to false before the ApiError is returned.
                    storeLogOutData()
                }
                UIState.ApiError(response.body)
            }

            is NetworkResponse.NetworkError -> {
                UIState.NoInternet
            }

            is NetworkResponse.UnknownError -> {
                UIState.Error(Exception(response.error))
            }
        }
    }
    /**
     * isUserLogin exposes the stored flow for observers, while getIsUserLogin reads its current
     * value once and treats null as not logged in.
     */
    val isUserLogin get() = dataStore.isLogin
    suspend fun getIsUserLogin(): Boolean {
        return dataStore.isLogin.first() ?: false
    }

    /**
     * Local data is cleared on Success, ApiError and UnknownError, but not on NetworkError, so the
     * user stays logged in locally when the server cannot be reached.
     */
    suspend fun logOutOnline():UIState<BaseResponseModel>{
        return when(val networkRes=networkAccount.logOut()) {
            is NetworkResponse.Success -> {
                // Cleared before the body check, so a Success with a null body still logs the user
                // out locally even though an Error is returned.
                storeLogOutData()
                if (networkRes.body==null) {
                    UIState.Error(Exception("خطایی رخ داد "))
                } else {
                    UIState.Success(networkRes.body)
                }
            }

            is NetworkResponse.ApiError -> {
                storeLogOutData()
                UIState.ApiError(networkRes.body)
            }

            is NetworkResponse.NetworkError -> {
                UIState.NoInternet
            }

            is NetworkResponse.UnknownError -> {
                storeLogOutData()
                UIState.Error(Exception(networkRes.error))
            }
        }
    }

    /**
     * Clears Room data, then preferences, then subscription data, in that order.
     */
    private suspend fun cleanUserData() {
        syncRepository.cleanRoomData()
        dataStore.cleanUserData()
        subscriptionRepository.clearAllData()
    }

    /**
     * Returns as soon as the listeners are registered; the token arrives later in the Task
     * callback and is handed to FirebaseTokenStorer in coroutineScope, while a failure runs
     * FirebaseTokenResetter instead.
     */
    suspend fun storeFirebaseToken() {
        Timber.i("create firebaseToken token")
        FirebaseMessaging.getInstance().token.addOnSuccessListener {
            coroutineScope.launch{
                FirebaseTokenStorer(this@AccountRepository, it)()
            }
        }.addOnFailureListener { e ->
            coroutineScope.launch{
                FirebaseTokenResetter(this@AccountRepository)()
            }
            e.printStackTrace()
            Timber.e(e,"createFirebaseToken: ")
        }
    }
    /**
     * Reads the current stored token once; verificationPhoneNumber sends whatever value is there
     * at that moment.
     */
    private suspend fun getFirebaseToken() = dataStore.firebaseToken.first()
    /**
     * Every argument defaults to null so callers pass only the fields they have; profileId is
     * forwarded as profileUrlId.
     */
    suspend fun storeUserData(
        phoneNumber: String? = null,
        fullName: String? = null,
        profileId: Int? = null,
        profileUrl:String?=null,
        profileUrlExpiredDate:Long?=null,
        jobCategory: String?=null,
    ) =
        dataStore.storeUserData(
            fullName = fullName,
            phoneNumber = phoneNumber,
            profileUrlId = profileId,
            profileUrl=profileUrl,
            profileUrlExpiredDate=profileUrlExpiredDate,
            jobCategory=jobCategory,
        )
    /**
     * expiredDate is in minutes, and the default 1 * 7 * 1440 is 10080 minutes, or seven days. It
     * is sent as a string with the stored profile file id, and on success the link and a locally
     * computed expiry are saved, so the expiry counts from when the reply arrives, not from when
     * the server made the link.
     */
    suspend fun generateFileTempLink(expiredDate: Int = 1 * 7 * 1440):UIState<FileLinkResponse>{
        val profileFileId=dataStore.profileUrlId.first()
        if (profileFileId==null){
            Timber.w("ProfileS3Id is null ")
            return UIState.Error(Exception("خطا در ساخت لینک موقت"))
        }
        return when(val networkRes=fileDataAccess.generateTempFile(null,expiredDate.toString(),profileFileId)){
            is NetworkResponse.Success -> {
                if (networkRes.body==null){
                    UIState.Error(Exception("خطا در ساخت لینک موقت"))
                }
                else {
                    val fileLink = networkRes.body.fileLink
                    val expiredLinkDate = getExpiredDate(expiredDate)
                    storeUserData(profileUrl = fileLink, profileUrlExpiredDate = expiredLinkDate)
                    UIState.Success(networkRes.body)
                }

            }

            is NetworkResponse.ApiError -> {
                UIState.ApiError(networkRes.body)
            }

            is NetworkResponse.NetworkError -> {
                UIState.Error(Exception("No internet connection"))
            }

            is NetworkResponse.UnknownError -> {
                UIState.Error(Exception(networkRes.error))
            }
        }
    }

    /**
     * Adds the minutes to the current time and returns epoch milliseconds; with 10080 the result
     * is seven days from now.
     */
    private fun getExpiredDate(expiredDateInMinute: Int):Long{
        return Calendar.getInstance().apply { add(Calendar.MINUTE,expiredDateInMinute) }.getTimeInMillis()
    }


    /**
     * Sends the file id saved by the upload to the server; the returned profile is passed back but
     * not stored.
     */
    suspend fun updateProfileId():UIState<ProfileModel>{
        val profileFileId=dataStore.profileUrlId.first()
        if (profileFileId==null){
            Timber.w("ProfileS3Id is null ")
            return UIState.Error(Exception("ای دی عکس پیدا نشد"))
        }
        return when(val networkRes=networkAccount.updateProfileS3FileId(profileFileId)){
            is NetworkResponse.Success -> {
                if (networkRes.body==null) {
                    UIState.Error(Exception("خطا در گرفتن اطلاعات یوزر"))
                }
                else {
                    UIState.Success(networkRes.body)
                }
            }

            is NetworkResponse.ApiError -> {
                UIState.ApiError(networkRes.body)
            }

            is NetworkResponse.NetworkError -> {
                UIState.Error(Exception("No internet connection"))
            }

            is NetworkResponse.UnknownError -> {
                UIState.Error(Exception(networkRes.error))
            }
        }
    }
    /**
     * A random UUID is handed to enqueuePeriodicSync and then used to look up that same work's
     * info, whose state changes are only logged.
     */
    suspend fun runUpdateProfileWorker(){
        val id= UUID.randomUUID()
        UpdateProfileWorker.enqueuePeriodicSync(this.context,id).getWorkInfoByIdLiveData(id)
            .asFlow().collectLatest { workInfo ->
                Timber.d("updateProfileWorker state=${workInfo?.state}")
            }
    }

    /**
     * States pushed to the caller's flow during uploadProfilePhoto; Progress carries any callback
     * value other than 100, and Error carries a text ready to show.
     */
    sealed class UploadUiState {
        object First:UploadUiState()
        object Loading:UploadUiState()
        data class Progress(val percentage:Int):UploadUiState()
        object Complete:UploadUiState()
        data class Success(val response:UploadFileModel):UploadUiState()
        data class Error(val message:String):UploadUiState()

    }

    /**
     * Returns the stored link without checking its age; pair it with isTempLinkExpired.
     */
    suspend fun getProfileTempLink(): Uri? {
        return dataStore.profileUrl.first()?.let { Uri.parse(it) }
    }

    suspend fun isTempLinkExpired(): Boolean {
        // A missing expiry returns true, so having no stored link counts as expired; an expiry
        // equal to the current time does not count as expired.
        return Date(dataStore.profile_url_expired_date.first()?:return true).compareTo(Date()) < 0
    }

    /**
     * Builds a ProfileModel only from stored fields, with missing name, phone and job replaced by
     * empty strings and the avatar left null, so callers can show a profile without a network
     * call.
     */
    suspend fun getLocalProfile(): ProfileModel {
        val profileModelUser=ProfileModel.User(
            0,
            true,
            dataStore.fullName.first()?:"",
            null,
            dataStore.phoneNumber.first()?:"",
            listOf(ProfileModel.UserJob(ProfileModel.Job(3951,dataStore.jobCategory.first()?:""),"blandit"))
        )
        return ProfileModel(ProfileModel.Data(profileModelUser),"local fetch success", true)
    }

    private fun startToSyncServer(){
        // setPackage limits delivery to receivers inside this app.
        val intent = Intent("ir.ralrenia.android.SYNC_ACTION")
        intent.setPackage(context.packageName)
        context.sendBroadcast(intent)
    }

    fun reopenApp() {
        Timber.d("refreshMainFragment call")
        // Same package-limited broadcast pattern as startToSyncServer, with the clean-list action.
        val refreshIntent = Intent("ir.ralrenia.android.CLEAN_LIST")
        refreshIntent.setPackage(context.packageName)
        context.sendBroadcast(refreshIntent)
    }

    /**
     * Only the plan's start and end dates are copied into the stored SubscriptionModel.
     */
    private suspend fun storeSubscription(latestPlan: RemainingSubscriptionTimeModel.LatestPlan?) {
        latestPlan?.let {
            subscriptionRepository.save(
                SubscriptionModel(
                    start = it.start_date,
                    end = it.end_date
                )
            )
        }
    }
}

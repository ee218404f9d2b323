/*
 * Validates a check form and then adds or edits the check through the network, reporting to the
 * screen through two channels. checkValidationAndAddOrUpdateCheck runs a fixed chain of checks,
 * posts the first failure as a ValidationState to validationState and stops. If every check
 * passes, it calls addCheck or updateCheck, which publish Loading and then the repository's result
 * on uiAddAndEditeState. Amount, reminder day, check number and id are read from
 * currentCheckModel, so the caller must fill it and set isEdit before validating.
 */
package ir.ralrenia.android.viewModel

import android.content.Intent
import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import ir.ralrenia.android.helper.mycalendar.utils.PersianCalendar

import dagger.hilt.android.lifecycle.HiltViewModel

import ir.ralrenia.android.R
import ir.ralrenia.android.data.local.model.BankModel
import ir.ralrenia.android.data.local.model.CheckModel
import ir.ralrenia.android.data.local.model.CheckbookAndBank
import ir.ralrenia.android.data.network.model.CheckResponse
import ir.ralrenia.android.data.preferences.SubscriptionRepository
import ir.ralrenia.android.data.preferences.UserPreferencesRepository
import ir.ralrenia.android.helper.Helper
import ir.ralrenia.android.repository.UIState
import ir.ralrenia.android.repository.BankRepository
import ir.ralrenia.android.repository.CheckRepository
import ir.ralrenia.android.repository.CheckbookRepository
import ir.ralrenia.android.ui.activities.MyActivity
import ir.ralrenia.android.ui.fragments.dialog.DialogFragmentAlert

import java.util.Calendar

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import timber.log.Timber

@HiltViewModel
class AddCheckViewModel @Inject constructor(
    private val repCheck: CheckRepository,
    private val repBank: BankRepository,
    private val repCheckBook: CheckbookRepository,
    private val userPreferencesRepository: UserPreferencesRepository,
    private val subscriptionRepository: SubscriptionRepository,
) : ViewModel() {

    /**
     * Chooses between updateCheck and addCheck after validation, lets an edited check keep its own
     * number, and exempts edits from the usage limit.
     */
    var isEdit = false
    /**
     * When true, the repeated check number check is skipped entirely, so a number already in use
     * is accepted.
     */
    var isForceToAddRepeatedCheckNumber = false

    /**
     * Starts at UIState.First, becomes Loading as soon as an add or update starts, and then holds
     * whatever the repository call returns.
     */
    private val _uiAddAndEditeState: MutableStateFlow<UIState<CheckResponse>> = MutableStateFlow(UIState.First)
    val uiAddAndEditeState: StateFlow<UIState<CheckResponse>> = _uiAddAndEditeState.asStateFlow()
    /**
     * The model that addCheck and updateCheck send; validation also reads amount, reminderDay,
     * checkNumber and id from it, not from the string arguments.
     */
    var currentCheckModel: CheckModel = CheckModel()


    /**
     * A failure carries the error and, for field errors, the field the screen should focus; a
     * success is just isValid = true with both left null.
     */
    data class ValidationState(
        val isValid: Boolean,
        val errorType: ValidationError? = null,
        val fieldToFocus: ValidationField? = null
    )

    /**
     * Written with setValue, which LiveData only allows on the main thread, so
     * checkValidationAndAddOrUpdateCheck must run there.
     */
    private val _validationState = MutableLiveData<ValidationState>()
    val validationState: LiveData<ValidationState> = _validationState

    enum class ValidationField {
        AMOUNT,
        BANK,
        NAME,
        REMINDER_DAY,
        SAYADI_NUMBER,
        DATE_PAYMENT,
        NATIONAL_CODE,
    }

    enum class ValidationError {
        NO_SPACE,
        AMOUNT_EMPTY,
        AMOUNT_ZERO,
        BANK_NOT_SELECTED,
        NAME_EMPTY,
        NAME_TOO_SHORT,
        INVALID_REMINDER_DATE,
        INVALID_SAYADI_NUMBER,
        INVALID_NATIONAL_CODE,
        INVALID_DUE_DATE,
        REPEATED_CHECK_NUMBER,
        USAGE_LIMIT_REACHED,
    }


    fun getBankById(bankId: Int): BankModel? = repBank.localFindBankById(bankId)

    private fun isRepeatedCheckNumber(checkNumber: Int): CheckModel? {
        return repCheck.isRepeatedCheckNumber(checkNumber)
    }

    fun updateCheck() {
        // Loading is set synchronously before the coroutine starts, so observers see it even
        // before the network call begins.
        _uiAddAndEditeState.value = UIState.Loading
        viewModelScope.launch(Dispatchers.IO) {
            // The lambda ignores the previous state; the flow simply takes the result of
            // networkUpdate.
            _uiAddAndEditeState.update { repCheck.networkUpdate(currentCheckModel) }
        }
    }

    fun getCheckbookCount(): Int {
        return repCheckBook.getCheckbookCount()
    }

    fun addCheck() {
        // Same sequence as updateCheck: Loading first, then the result of networkAdd on the IO
        // dispatcher.
        _uiAddAndEditeState.value = UIState.Loading
        viewModelScope.launch(Dispatchers.IO) {
            _uiAddAndEditeState.update { repCheck.networkAdd(currentCheckModel) }
        }
    }

    fun getActiveCheckbooks(): List<CheckbookAndBank> {
        return repCheckBook.readActiveCheckbooksNotLive()
    }

    fun isValidateSayadiNumber(sayadiNumber: String?): Boolean {
        // True only for a non-null string of exactly 16 characters; the content itself is not
        // examined, so "123" fails but any 16 characters pass.
        return !(sayadiNumber.isNullOrEmpty() || sayadiNumber.length != 16)
    }

    fun isValidIdenticalCode(identicalCode: String?): Boolean {
        // True for a non-null string of at least 10 characters, so longer strings also pass.
        return !(identicalCode.isNullOrEmpty() || identicalCode.length < 10)
    }

    // Getters and Setters for saving time in preferences
    suspend fun getLastTimeSet(): String = userPreferencesRepository.getLastAlarmTimeSet().first()

    fun saveLastAlarmTimeSet(time: String) {
        viewModelScope.launch { userPreferencesRepository.saveLastAlarmTimeSet(time) }
    }

    suspend fun getCheckAddedLimitation(): Int = subscriptionRepository.getCheckCounter()

    fun saveCheckAddedLimitation(counter: Int) {
        viewModelScope.launch {
            subscriptionRepository.storeCheckCounter()
        }
    }

    suspend fun isUsageLimitReached(): Boolean {
        // An active bought subscription bypasses the counter completely.
        if (subscriptionRepository.getSubscriptions().isBoughtAndActiveSubscription()) return false

        val counter = getCheckAddedLimitation()
        // At most 10 checks a month, as SubscriptionRepository.isUsageLimitReached counts them.
        return counter >= 10
    }


    /**
     * Checks run in a fixed order and stop at the first failure, so only one error is reported at
     * a time. A true result means the add or update was only launched; its outcome arrives later
     * on uiAddAndEditeState.
     */
    suspend fun checkValidationAndAddOrUpdateCheck(
        activity: MyActivity,
        isToggleReminderEnabled: Boolean,
        isToggleAlarmEnabled: Boolean,
        dueDateCalendar: Calendar,
        amount: String,
        name: String,
        sayadiNumber: String,
        nationalCode: String,
        bankModel: BankModel?
    ): Boolean {

        // check has space
        if (hasFreeSpace(activity) == false) {
            _validationState.value = ValidationState(false, ValidationError.NO_SPACE)
            return false
        }
        // Validate Amount EmptyCheck
        if (amount.length == 0) {
            _validationState.value =
                ValidationState(false, ValidationError.AMOUNT_EMPTY, ValidationField.AMOUNT)
            return false
        }
        if (currentCheckModel.amount < 1.0) {
            _validationState.value =
                ValidationState(false, ValidationError.AMOUNT_ZERO, ValidationField.AMOUNT)
            return false
        }
        // Validate bankModel
        if (bankModel == null) {
            _validationState.value =
                ValidationState(false, ValidationError.BANK_NOT_SELECTED, ValidationField.BANK)
            return false
        }

        // name check
        if (name.length == 0) {
            _validationState.value =
                ValidationState(false, ValidationError.NAME_EMPTY, ValidationField.NAME)
            return false
        } else if (name.length < 2) {
            _validationState.value =
                ValidationState(false, ValidationError.NAME_TOO_SHORT, ValidationField.NAME)
            return false
        }

        // A past due date is rejected only when the alarm toggle is on; with it off, past dates
        // are accepted.
        if (dueDateCalendar.timeInMillis < System.currentTimeMillis() && isToggleAlarmEnabled) {
            _validationState.value =
                ValidationState(false, ValidationError.INVALID_DUE_DATE, ValidationField.DATE_PAYMENT)
            return false
        }

        // check Reminder day
        val isValidReminderDay = if (isToggleReminderEnabled) {
            // The reminder falls reminderDay days before the due date and must not be in the past.
            // Example: a due date three days ahead with reminderDay 5 puts the reminder two days
            // ago, so this gives INVALID_REMINDER_DATE.
            val reminderCalendar =
                PersianCalendar(dueDateCalendar.timeInMillis)
            reminderCalendar.add(
                Calendar.DAY_OF_MONTH,
                -currentCheckModel.reminderDay
            )    // Check Reminder Time Validation

            reminderCalendar.timeInMillis >= System.currentTimeMillis()
        } else true
        if (isToggleReminderEnabled && !isValidReminderDay) {
            _validationState.value =
                ValidationState(false, ValidationError.INVALID_REMINDER_DATE, ValidationField.REMINDER_DAY)
            return false
        }


        // Both optional codes are checked only when the user entered something; blank fields pass.
        if (sayadiNumber.isNotEmpty() && !isValidateSayadiNumber(sayadiNumber)) {
            _validationState.value =
                ValidationState(false, ValidationError.INVALID_SAYADI_NUMBER, ValidationField.SAYADI_NUMBER)
            return false
        }
        if (nationalCode.isNotEmpty() && !isValidIdenticalCode(nationalCode)) {
            _validationState.value =
                ValidationState(false, ValidationError.INVALID_NATIONAL_CODE, ValidationField.NATIONAL_CODE)
            return false
        }
        // Duplicate lookup is skipped for check numbers of 0 and 1.
        if (currentCheckModel.checkNumber > 1) {

            val repeatedCheck = isRepeatedCheckNumber(currentCheckModel.checkNumber)
            Timber.i("isForceToAddRepeatedCheckNumber =" + isForceToAddRepeatedCheckNumber)
            Timber.i("repeatedCheck =" + repeatedCheck)
            Timber.i("currentCheckModel.id =" + currentCheckModel.id)
            Timber.i("isEdit=" + isEdit)

            if (isForceToAddRepeatedCheckNumber == false && repeatedCheck != null) {

                // When editing, a match on the check's own id is not a duplicate; any other match
                // is rejected unless the force flag is set.
                if (isEdit == true && repeatedCheck.id == currentCheckModel.id) {
                    // let it pass
                } else {
                    _validationState.value =
                        ValidationState(false, ValidationError.REPEATED_CHECK_NUMBER)
                    return false
                }
            }
        }

        // isUsageLimitReached is evaluated even when editing, but its result only blocks new
        // checks.
        if (isUsageLimitReached() && !isEdit) {
            _validationState.value = ValidationState(false, ValidationError.USAGE_LIMIT_REACHED)
            return false
        }

        // A success state is posted before the network call so the screen can clear field errors
        // immediately.
        _validationState.value = ValidationState(true)


        if (isEdit) {
            updateCheck()
        } else {
            addCheck()
        }
        return true
    }

    private fun openSettingActivity(activity: MyActivity) {
        try {
            // If launching the storage settings screen throws, the general settings screen is
            // opened instead.
            activity.startActivity(Intent(android.provider.Settings.ACTION_INTERNAL_STORAGE_SETTINGS))
        } catch (e: Exception) {
            e.printStackTrace()
            activity.startActivity(Intent(android.provider.Settings.ACTION_SETTINGS))
        }
    }

    private fun hasFreeSpace(activity: MyActivity): Boolean {
        // Any value above 1 counts as enough space; otherwise the dialog below is shown and
        // validation fails.
        val internalMemorySize = Helper.getAvailableInternalMemorySize(activity)
        Timber.i("hasFreeSpace: $internalMemorySize")
        if (internalMemorySize > 1F) return true

        val dialogFragmentAlert = DialogFragmentAlert()
        dialogFragmentAlert.setDesc(activity.getString(R.string.dialog_not_free_space))
            .setPosText(Helper.getString(activity, R.string.ok))
            .setNegText(Helper.getString(activity, R.string.dialog_not_free_space_YES))
            .setListener(object : DialogFragmentAlert.ClickListener {
                override fun onClickPositive(view: View) {
                    // Only the positive button does anything, opening settings; the other two
                    // buttons just close the dialog.
                    openSettingActivity(activity)
                }

                override fun onClickNegative(view: View) {}

                override fun onClickNever(view: View) {}
            })
        // The dialog is shown without waiting for a choice, so false is returned right away and
        // the user must submit again after freeing space.
        dialogFragmentAlert.show(activity.supportFragmentManager, "dialogFull")
        return false
    }

}

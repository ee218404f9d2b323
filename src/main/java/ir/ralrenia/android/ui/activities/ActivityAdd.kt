/*
 * Runs a form for one check on top of AddCheckViewModel, whose currentCheckModel is the record the
 * whole screen shares. readExtras fills that record on the first start, and populateData copies it
 * into the views. The type, amount, bank, leaf, alarm and reminder controls write straight into
 * it, while the two dates live in local calendars until saving. saveCheck then fills in the text
 * fields and the due time and hands the record to checkValidationAndAddOrUpdateCheck. Answers come
 * back on two channels that observeData wires up: validationState points at a bad field, and
 * uiAddAndEditeState drives a single progress dialog and closes the screen once the save succeeds.
 */
package ir.ralrenia.android.ui.activities

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import ir.ralrenia.android.R
import ir.ralrenia.android.data.local.model.BankModel
import ir.ralrenia.android.data.local.model.CheckModel
import ir.ralrenia.android.data.local.model.FromBundle
import ir.ralrenia.android.data.network.model.CheckResponse
import ir.ralrenia.android.databinding.ActivityAddBinding
import ir.ralrenia.android.databinding.ContactBinding
import ir.ralrenia.android.helper.EventHelper
import ir.ralrenia.android.helper.Helper
import ir.ralrenia.android.helper.TimeUtil
import ir.ralrenia.android.helper.View.MyImageLoader
import ir.ralrenia.android.helper.mycalendar.date.DatePickerDialog
import ir.ralrenia.android.helper.mycalendar.time.TimePickerDialog
import ir.ralrenia.android.helper.mycalendar.utils.PersianCalendar
import ir.ralrenia.android.helper.toFormatNumber
import ir.ralrenia.android.navigation.Destination
import ir.ralrenia.android.repository.UIState
import ir.ralrenia.android.ui.Alerts.AlertConnectToServer
import ir.ralrenia.android.ui.Alerts.AlertSelectBanks
import ir.ralrenia.android.ui.Alerts.AlertSelectCheckbook
import ir.ralrenia.android.ui.Animations.AnimationHelper
import ir.ralrenia.android.ui.fragments.FragmentComposeBottomSheet
import ir.ralrenia.android.ui.fragments.dialog.DialogFragmentAlert
import ir.ralrenia.android.viewModel.AddCheckViewModel
import ir.ralrenia.android.viewModel.AddCheckViewModel.ValidationError
import ir.ralrenia.android.viewModel.AddCheckViewModel.ValidationField
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * The check form: adds a new check, edits one or saves a copy of one, depending on the "ACTION"
 * extra (ACTION_EDIT, ACTION_COPY, anything else is a new check). Edit and copy carry the check
 * as CheckModel.toBundle extras; a new check may carry such extras too, to start from a
 * pre-filled form (type, bank, checkbook leaf). On a saved check the result is RESULT_OK.
 */
@AndroidEntryPoint
open class ActivityAdd : Hilt_ActivityAdd() {

    /**
     * Set in onCreate and cleared in onDestroy, so binding throws if it is read outside that span.
     * That is why loadContacts checks _binding after its background read.
     */
    private var _binding: ActivityAddBinding? = null
    private val binding get() = _binding!!
    /**
     * Hilt supplies this view model to the entry point, and it survives recreation.
     * currentCheckModel and isEdit therefore persist across a rotation, while the plain fields
     * below are rebuilt.
     */
    private val viewModel: AddCheckViewModel by viewModels()

    /**
     * The bank shown on the form. saveCheck copies its id and uuid into the check, so it overrides
     * whatever bank values the model held before. After recreation it is restored by populateData
     * through setBank.
     */
    private var bankModel: BankModel? = null
    /**
     * Both dates start at the current time. populateData replaces each one with the check's stored
     * millis when that value is above zero, and the date pickers change these instances in place.
     */
    private var dueDate = PersianCalendar()
    private var saveDate = PersianCalendar()
    /**
     * Holds the AlertConnectToServer currently on screen, or null when none is shown.
     */
    private var progressDialog: AlertConnectToServer? = null

    /**
     * Registered as a field initializer, before the activity is created, as the Activity Result
     * API requires. Only RESULT_OK writes the amount. A missing intent or extra yields 0.0, which
     * showAmount renders as an empty field.
     */
    private val keypadLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                viewModel.currentCheckModel.amount =
                    result.data?.getDoubleExtra(ActivityKeypad.EXTRA_AMOUNT, 0.0) ?: 0.0
                showAmount()
            }
        }

    /**
     * On grant, the suggestions are loaded and dropped down at once. On denial, only a toast is
     * shown.
     */
    private val contactPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) loadContacts(true)
            else Helper.showToast(R.string.pre_contact_error, this)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityAddBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setScreenName("Add_check")

        // The view model outlives a recreation, so the extras are read only on the first start.
        if (savedInstanceState == null) readExtras()
        // The title is chosen from the action on every start, recreation included, because the
        // text view is rebuilt each time.
        binding.txtTitle.text = getString(
            when (intent.getIntExtra(EXTRA_ACTION, ACTION_NEW)) {
                ACTION_EDIT -> R.string.edit_check
                ACTION_COPY -> R.string.copy_check
                else -> R.string.add_check
            }
        )
        // populateData sets the switches before setOnClickListeners attaches their change
        // listeners. This order keeps onAlarmToggled and onReminderToggled from firing and opening
        // pickers while the form is being filled.
        populateData()
        setOnClickListeners()
        observeData()
        // If the permission is already granted, suggestions load quietly without a drop-down.
        // Otherwise they wait for the phonebook button.
        if (hasContactPermission()) loadContacts(false)
    }

    /**
     * Edit keeps the bundle's identity and sets isEdit, which the success toast reads. Copy, and a
     * new check that carries extras, both pass through asNewCheck. A new check without an "ID"
     * extra starts from an empty CheckModel, and any other extras are ignored.
     */
    private fun readExtras() {
        val extras = intent.extras
        when (intent.getIntExtra(EXTRA_ACTION, ACTION_NEW)) {
            ACTION_EDIT -> {
                viewModel.currentCheckModel = CheckModel().FromBundle(extras)
                viewModel.isEdit = true
            }
            ACTION_COPY -> {
                viewModel.currentCheckModel = CheckModel().FromBundle(extras).asNewCheck()
            }
            else -> {
                viewModel.currentCheckModel =
                    if (extras?.containsKey("ID") == true) CheckModel().FromBundle(extras).asNewCheck()
                    else CheckModel()
            }
        }
    }

    /**
     * The copy is a new check: own row id, uuid and change date, status pending.
     */
    private fun CheckModel.asNewCheck(): CheckModel = apply {
        // apply changes the receiver in place and returns it, so no second model is made. Type,
        // amount, payee, bank, checkbook, dates, alarm and reminder all carry over from the
        // source.
        id = 0
        checkUuid = CheckModel.createNewUuid()
        status = CheckModel.Status.PENDING
        counterparty = null
        changeDate = 0.0
        createAt = 0.0
        updateAt = 0.0
    }

    /**
     * Every value is read from currentCheckModel, so after a recreation the same form is rebuilt.
     */
    private fun populateData() {
        val check = viewModel.currentCheckModel

        setType(check.type)
        showAmount()
        binding.edtName.setText(check.payTo)
        binding.edtNumber.setText(check.phoneNumber)
        // Zero means no number, so the field stays empty instead of showing 0. saveCheck maps an
        // empty or unparsable field back to 0.
        if (check.checkNumber != 0) binding.edtCheckNumber.setText(check.checkNumber.toString())

        // setBank also refills bankModel, which is not kept across recreation.
        if (check.bank_id != 0) setBank(viewModel.getBankById(check.bank_id))
        // A check tied to a checkbook keeps its leaf number read-only, and that holds for an
        // edited or copied check too.
        lockCheckNumber(check.checkbook_id != 0)

        if (check.dueDate > 0) dueDate = PersianCalendar(check.dueDate.toLong())
        if (check.saveDate > 0) saveDate = PersianCalendar(check.saveDate.toLong())
        showDates()

        // ALARM_OFF_TIME marks no alarm. Any other value turns the switch on here, including null
        // and values that alarmHourAndMinute cannot parse.
        binding.toggleAlarm.isChecked = check.alarmTime != CheckModel.ALARM_OFF_TIME
        showAlarmTime()
        binding.toggleReminder.isChecked = check.reminderDay != 0
        showReminderDay()

        binding.swhIsRegister.isChecked = check.isRegister
        binding.edtSayadiNumber.setText(check.sayadiNumber)
        binding.edtNationalCode.setText(check.nationalCode)
        binding.edtDesc.setText(check.description)
        // The extra section opens only when there is a description to show; addMore toggles it
        // later.
        binding.rowMore.visibility = if (check.description.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    private fun setOnClickListeners() {
        binding.titleBackArrow.setOnClickListener { finish() }

        // Both the row and its radio button select the type, so setType keeps the two buttons
        // exclusive itself.
        binding.viewSelectGet.setOnClickListener { setType(CheckModel.TYPE_GET) }
        binding.rdbGet.setOnClickListener { setType(CheckModel.TYPE_GET) }
        binding.viewSelectPay.setOnClickListener { setType(CheckModel.TYPE_PAY) }
        binding.rdbPay.setOnClickListener { setType(CheckModel.TYPE_PAY) }

        // The keypad opens on the current amount and answers through keypadLauncher.
        val openKeypad = View.OnClickListener {
            keypadLauncher.launch(
                Intent(this, ActivityKeypad::class.java)
                    .putExtra(ActivityKeypad.EXTRA_AMOUNT, viewModel.currentCheckModel.amount)
            )
        }
        binding.viewAmount.setOnClickListener(openKeypad)
        binding.txtAmount.setOnClickListener(openKeypad)

        val selectBank = View.OnClickListener {
            // While a checkbook leaf is chosen, the bank comes from that checkbook and the picker
            // does not open.
            if (viewModel.currentCheckModel.checkbook_id != 0) {
                Helper.showToast(R.string.select_from_checkbook_cant_change_bank, this)
                return@OnClickListener
            }
            val banks = AlertSelectBanks(this)
            // The listener's item is cast to BankModel, so the dialog has to list BankModel items.
            banks.setListener { item -> setBank(item as BankModel) }
            banks.showSpinerDialog()
        }
        binding.llBank.setOnClickListener(selectBank)
        binding.txtBank.setOnClickListener(selectBank)

        binding.imgCheckbook.setOnClickListener { selectCheckFromCheckbook() }
        binding.edtCheckNumber.setOnClickListener {
            if (viewModel.currentCheckModel.checkbook_id != 0)
                Helper.showToast(R.string.select_from_checkbook_cant_change_cheecknumber, this)
        }

        // Each picker is given its own calendar and changes it in place, so one openDatePicker
        // serves both dates.
        binding.txtDatePayment.setOnClickListener { openDatePicker(dueDate, "txt_date_payment") }
        binding.txtDateSave.setOnClickListener { openDatePicker(saveDate, "txt_date_save") }

        // These listeners also fire when code sets isChecked. Each handler returns early when the
        // model already matches, which lets the pickers and saveCheck set a switch after writing
        // the model.
        binding.toggleAlarm.setOnCheckedChangeListener { _, isChecked -> onAlarmToggled(isChecked) }
        binding.txtTime.setOnClickListener { openTimePicker() }
        binding.toggleReminder.setOnCheckedChangeListener { _, isChecked -> onReminderToggled(isChecked) }
        binding.txtRemiderDay.setOnClickListener { openReminderDayPicker() }

        binding.viewPhonebook.setOnClickListener { onClickPhonebook() }

        binding.addMore.setOnClickListener {
            binding.rowMore.visibility =
                if (binding.rowMore.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }

        binding.fabAdd.setOnClickListener { saveCheck() }
    }

    /**
     * A leaf picked from a checkbook fixes the check number (and the bank); the field then only
     * answers a tap with a note.
     */
    private fun lockCheckNumber(locked: Boolean) {
        // The field is unfocusable in both touch and keyboard modes, so editing cannot start. Its
        // click listener still fires and shows the note.
        binding.edtCheckNumber.isFocusable = !locked
        binding.edtCheckNumber.isFocusableInTouchMode = !locked
    }

    private fun setType(type: Int) {
        // The model is written first, and the radio buttons only mirror it. A type other than
        // TYPE_GET or TYPE_PAY leaves both buttons unchecked.
        viewModel.currentCheckModel.type = type
        binding.rdbGet.isChecked = type == CheckModel.TYPE_GET
        binding.rdbPay.isChecked = type == CheckModel.TYPE_PAY
    }

    private fun showAmount() {
        val amount = viewModel.currentCheckModel.amount
        // Amounts below 1 show as empty, including the 0.0 of an unset amount; for example, 0.5
        // also shows nothing. saveCheck passes this text to validation, so such amounts arrive as
        // an empty amount.
        binding.txtAmount.text = if (amount >= 1) amount.toFormatNumber() else ""
    }

    private fun setBank(bank: BankModel?) {
        // Keeps bankModel, the model's bank id and uuid, and the label in step. Passing null
        // clears them to 0, null and empty, and leaves the last logo in place.
        bankModel = bank
        viewModel.currentCheckModel.bank_id = bank?.bankID ?: 0
        viewModel.currentCheckModel.bank_uuid = bank?.bankUuid
        binding.txtBank.text = bank?.name ?: ""
        if (bank != null) MyImageLoader.loadBankLogo(bank, binding.imgBank, this)
    }

    private fun showDates() {
        // The due date is shown in its long form and the save date in its short form, each after
        // its label.
        binding.txtDatePayment.text =
            String.format("%s %s", getString(R.string.date_payment_), dueDate.persianLongDate)
        binding.txtDateSave.text =
            String.format("%s %s", getString(R.string.date_save_), saveDate.persianShortDate)
    }

    private fun openDatePicker(calendar: PersianCalendar, tag: String) {
        // The callback writes into the calendar it was given, which is dueDate or saveDate itself,
        // and then redraws both labels.
        val callback = DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
            calendar.setPersianDate(year, monthOfYear, dayOfMonth)
            showDates()
        }
        // The picker opens on the calendar's current Persian year, month and day.
        DatePickerDialog.newInstance(
            callback, calendar.persianYear, calendar.persianMonth, calendar.persianDay
        ).show(supportFragmentManager, tag)
    }

    /**
     * Turning the switch off resets the model to the sentinel at once. Turning it on does nothing
     * when a time is already set, as it is when openTimePicker has just turned the switch on.
     */
    private fun onAlarmToggled(isChecked: Boolean) {
        val check = viewModel.currentCheckModel
        if (!isChecked) {
            check.alarmTime = CheckModel.ALARM_OFF_TIME
            showAlarmTime()
            return
        }
        if (check.alarmTime != CheckModel.ALARM_OFF_TIME) return
        // The time chosen for the previous check is offered again; without one the picker opens.
        lifecycleScope.launch {
            val lastTime = viewModel.getLastTimeSet()
            // Only a stored value containing a colon is taken as a time.
            if (lastTime.contains(":")) {
                check.alarmTime = lastTime
                showAlarmTime()
            } else {
                openTimePicker()
            }
        }
    }

    private fun openTimePicker() {
        // With no parsable alarm time, the picker starts at 9:30.
        val (hour, minute) = alarmHourAndMinute() ?: (9 to 30)
        val listener = TimePickerDialog.OnTimeSetListener { _, hourOfDay, minuteOfHour ->
            val time = String.format("%02d:%02d", hourOfDay, minuteOfHour)
            viewModel.currentCheckModel.alarmTime = time
            // Remembered through the view model, so onAlarmToggled can offer this time for the
            // next check.
            viewModel.saveLastAlarmTimeSet(time)
            EventHelper.trackEvent("Time Alarm", "alarm add check", time)
            // The switch is set after the model, so onAlarmToggled finds a time and returns
            // without reopening the picker.
            binding.toggleAlarm.isChecked = true
            showAlarmTime()
        }
        TimePickerDialog.newInstance(listener, hour, minute, true).show(supportFragmentManager, "time")
    }

    /**
     * Parses leniently: parts are trimmed, parts after the second are ignored, and the ranges are
     * not checked. A missing or non-numeric hour or minute gives null, the same result as no
     * alarm. For example, " 08:45" gives 8 to 45, while "8" gives null.
     */
    private fun alarmHourAndMinute(): Pair<Int, Int>? {
        val time = viewModel.currentCheckModel.alarmTime
        if (time == null || time == CheckModel.ALARM_OFF_TIME) return null
        val parts = time.split(":")
        val hour = parts.getOrNull(0)?.trim()?.toIntOrNull() ?: return null
        val minute = parts.getOrNull(1)?.trim()?.toIntOrNull() ?: return null
        return hour to minute
    }

    private fun showAlarmTime() {
        val time = viewModel.currentCheckModel.alarmTime
        binding.txtTime.text =
            if (time == null || time == CheckModel.ALARM_OFF_TIME) "" else TimeUtil().userFriendlyTime(time)
    }

    private fun onReminderToggled(isChecked: Boolean) {
        // Turning the switch on without a day opens the picker. If that picker closes without a
        // choice, its dismiss listener turns the switch back off.
        if (!isChecked) {
            viewModel.currentCheckModel.reminderDay = 0
            showReminderDay()
        } else if (viewModel.currentCheckModel.reminderDay == 0) {
            openReminderDayPicker()
        }
    }

    /**
     * Offers 1 to MAX_REMINDER_DAY days before the due date; closing it without a choice leaves
     * the reminder off.
     */
    private fun openReminderDayPicker() {
        val days = (1..MAX_REMINDER_DAY).map { String.format("%d روز قبل", it) }.toTypedArray()
        // Item index which maps to which + 1 days, so index 0 stores 1. The dismiss listener also
        // runs after an item click, but by then a day is set, so it leaves the switch on.
        AlertDialog.Builder(this)
            .setTitle(R.string.reminder)
            .setItems(days) { _, which ->
                viewModel.currentCheckModel.reminderDay = which + 1
                // The switch is set after the day, so onReminderToggled finds a non-zero day and
                // does not reopen the picker.
                binding.toggleReminder.isChecked = true
                showReminderDay()
            }
            .setOnDismissListener {
                if (viewModel.currentCheckModel.reminderDay == 0) binding.toggleReminder.isChecked = false
            }
            .show()
    }

    private fun showReminderDay() {
        val day = viewModel.currentCheckModel.reminderDay
        // 0 is the no-reminder value and shows as empty.
        binding.txtRemiderDay.text = if (day == 0) "" else String.format("%d روز قبل", day)
    }

    /**
     * Picking a leaf copies its number and its checkbook's id and uuid into the model. It then
     * locks the number field and takes the leaf's bank, which in turn blocks the bank picker.
     */
    private fun selectCheckFromCheckbook() {
        val checkbooks = viewModel.getActiveCheckbooks()
        if (checkbooks.isEmpty()) {
            Helper.showToast(R.string.not_have_any_checkbook, this)
            return
        }
        AlertSelectCheckbook(this, checkbooks) { leaf ->
            val check = viewModel.currentCheckModel
            check.checkNumber = leaf.check.checkNumber
            check.checkbook_id = leaf.check.checkbook_id
            check.checkbook_uuid = leaf.check.checkbook_uuid
            binding.edtCheckNumber.setText(leaf.check.checkNumber.toString())
            lockCheckNumber(true)
            setBank(leaf.bank)
        }.showDialog()
    }

    private fun hasContactPermission(): Boolean =
        ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) ==
                PackageManager.PERMISSION_GRANTED

    /**
     * If the permission is granted, the list loads and drops down now. Otherwise the rationale
     * toast appears only when the system asks for one, the request follows in either case, and the
     * answer arrives in contactPermissionLauncher.
     */
    private fun onClickPhonebook() {
        if (hasContactPermission()) {
            loadContacts(true)
        } else {
            if (shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS))
                Helper.showToast(R.string.permission_select_contact, this)
            contactPermissionLauncher.launch(Manifest.permission.READ_CONTACTS)
        }
    }

    /**
     * Fills the phone field's suggestions with the phone book; picking one fills the name too.
     */
    private fun loadContacts(showList: Boolean) {
        // The query runs on Dispatchers.IO, and lifecycleScope resumes on the main thread, where
        // the adapter is set.
        lifecycleScope.launch {
            val contacts = withContext(Dispatchers.IO) { readContacts() }
            // The activity may have been destroyed during the read, and binding would then throw,
            // so the result is dropped.
            if (_binding == null) return@launch
            val adapter = ContactAdapter(this@ActivityAdd, contacts)
            binding.edtNumber.setAdapter(adapter)
            // Suggestions appear after one typed character.
            binding.edtNumber.threshold = 1
            binding.edtNumber.setOnItemClickListener { parent, _, position, _ ->
                val contact = parent.getItemAtPosition(position) as Contact
                binding.edtNumber.setText(contact.number)
                // The name is filled only when it is empty, so a name the user typed is kept.
                if (binding.edtName.text.isNullOrEmpty()) binding.edtName.setText(contact.name)
            }
            if (showList && contacts.isNotEmpty()) binding.edtNumber.showDropDown()
        }
    }

    /**
     * Reads phone rows sorted by display name, and the column indices 0 to 3 follow the projection
     * order. Rows without a number are skipped, spaces are stripped from numbers, and a missing
     * name becomes empty. Any exception is logged and ends the read, returning the rows gathered
     * so far.
     */
    private fun readContacts(): List<Contact> {
        val contacts = ArrayList<Contact>()
        try {
            contentResolver.query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                arrayOf(
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                    ContactsContract.CommonDataKinds.Phone.NUMBER,
                    ContactsContract.CommonDataKinds.Phone.TYPE,
                    ContactsContract.CommonDataKinds.Phone.LABEL
                ),
                null, null,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC"
            )?.use { cursor ->
                while (cursor.moveToNext()) {
                    val number = cursor.getString(1) ?: continue
                    // getTypeLabel turns the type code into the platform's label text, using the
                    // LABEL column for a custom type.
                    val label = ContactsContract.CommonDataKinds.Phone.getTypeLabel(
                        resources, cursor.getInt(2), cursor.getString(3)
                    ).toString()
                    contacts.add(Contact(cursor.getString(0) ?: "", number.replace(" ", ""), label))
                }
            }
        } catch (e: Exception) {
            Timber.e(e, "reading contacts failed")
        }
        return contacts
    }

    /**
     * Completes the shared check from the form, fixes the due time and hands off to the view
     * model; the outcome comes back through observeData. The retry buttons and the repeated-number
     * dialog call this again, which rereads every field.
     */
    private fun saveCheck() {
        val check = viewModel.currentCheckModel
        check.payTo = binding.edtName.text.toString().trim()
        check.phoneNumber = binding.edtNumber.text.toString().trim()
        check.checkNumber = binding.edtCheckNumber.text.toString().trim().toIntOrNull() ?: 0
        check.description = binding.edtDesc.text.toString().trim()
        check.sayadiNumber = binding.edtSayadiNumber.text.toString().trim()
        check.nationalCode = binding.edtNationalCode.text.toString().trim()
        check.isRegister = binding.swhIsRegister.isChecked
        // The bank is taken from bankModel rather than from the model, so the bank shown on the
        // form is the one saved.
        check.bank_id = bankModel?.bankID ?: 0
        check.bank_uuid = bankModel?.bankUuid
        // A switch left on without a picked time counts as off.
        if (alarmHourAndMinute() == null) binding.toggleAlarm.isChecked = false
        if (!binding.toggleAlarm.isChecked) check.alarmTime = CheckModel.ALARM_OFF_TIME
        // Likewise, a reminder switch that is off zeroes the day.
        if (!binding.toggleReminder.isChecked) check.reminderDay = 0

        // The due date carries the alarm time, so the alarm rings on that day at that time; without
        // an alarm the check falls due at 10:00.
        val (hour, minute) = alarmHourAndMinute() ?: (10 to 0)
        // For example, an alarm of "18:30" gives a due date at 18:30:00.000, and no alarm gives
        // 10:00:00.000 on the chosen day.
        dueDate[PersianCalendar.HOUR_OF_DAY] = hour
        dueDate[PersianCalendar.MINUTE] = minute
        dueDate[PersianCalendar.SECOND] = 0
        dueDate[PersianCalendar.MILLISECOND] = 0
        // Stored as epoch millis in a Double, which populateData reads back with toLong.
        check.dueDate = dueDate.timeInMillis.toDouble()
        check.saveDate = saveDate.timeInMillis.toDouble()

        lifecycleScope.launch {
            // The switches are read after the corrections above. The amount goes as its displayed
            // text and the bank as bankModel, so validation checks what the form shows.
            viewModel.checkValidationAndAddOrUpdateCheck(
                this@ActivityAdd,
                binding.toggleReminder.isChecked,
                binding.toggleAlarm.isChecked,
                dueDate,
                binding.txtAmount.text.toString(),
                check.payTo ?: "",
                check.sayadiNumber ?: "",
                check.nationalCode ?: "",
                bankModel
            )
        }
    }

    /**
     * validationState is observed with the activity as owner. A valid state is skipped here, and
     * the outcome of the save is handled by the flow collected below.
     */
    private fun observeData() {
        viewModel.validationState.observe(this) { state ->
            if (state.isValid) return@observe
            showValidationError(state.errorType)
            fieldView(state.fieldToFocus)?.let { view ->
                binding.scrollView.smoothScrollTo(0, view.top)
                AnimationHelper().shake(view)
            }
        }

        // repeatOnLifecycle collects only between onStart and onStop and starts a fresh collection
        // on each start.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiAddAndEditeState.collect { state ->
                    when (state) {
                        UIState.First, UIState.ShowMessage -> {}
                        // Loading shows the dialog without a retry button.
                        UIState.Loading -> showProgressDialog(
                            getString(R.string.connect_to_internet), getString(R.string.wait), null, null
                        )
                        is UIState.Success -> {
                            // Success closes the dialog, reports RESULT_OK and closes the form.
                            // The toast wording follows isEdit.
                            progressDialog?.dismiss()
                            Helper.sendCheckCounter(this@ActivityAdd)
                            Helper.showToast(
                                if (viewModel.isEdit) R.string.check_edited else R.string.check_added_succesfully,
                                this@ActivityAdd
                            )
                            setResult(RESULT_OK)
                            finish()
                        }
                        is UIState.Error -> showProgressDialog(
                            getString(R.string.server_wront_to_connect),
                            state.exception.message ?: getString(R.string.server_wront_to_connect),
                            getString(R.string.try_again)
                        ) { saveCheck() }
                        // Error and NoInternet reuse the dialog with a retry that runs saveCheck
                        // again on the current form.
                        UIState.NoInternet -> showProgressDialog(
                            getString(R.string.server_wront_to_connect),
                            getString(R.string.server_wront_to_connect),
                            getString(R.string.try_again)
                        ) { saveCheck() }
                        is UIState.ApiError<*> -> {
                            // A body that is not a CheckErrorResponse gives a null error, so the
                            // toast gets null and the dialog falls back to the generic text.
                            val error = state.data as? CheckResponse.CheckErrorResponse
                            Helper.showToast(error?.message, this@ActivityAdd)
                            showProgressDialog(
                                getString(R.string.server_wront_to_connect),
                                error?.getErrorText() ?: getString(R.string.server_wront_to_connect),
                                getString(R.string.try_again)
                            ) { saveCheck() }
                        }
                    }
                }
            }
        }
    }

    /**
     * Most errors map one to one to a toast. A repeated check number asks the user instead, and
     * NO_SPACE and null show nothing here.
     */
    private fun showValidationError(error: ValidationError?) {
        when (error) {
            ValidationError.AMOUNT_EMPTY -> Helper.showToast(R.string.add_number_wrong, this)
            ValidationError.AMOUNT_ZERO -> Helper.showToast(R.string.add_number_not_be_zero, this)
            ValidationError.BANK_NOT_SELECTED -> Helper.showToast(R.string.add_bank_not_select, this)
            ValidationError.NAME_EMPTY -> Helper.showToast(R.string.add_payto_not_added, this)
            ValidationError.NAME_TOO_SHORT -> Helper.showToast(R.string.add_payto_to_short, this)
            ValidationError.INVALID_REMINDER_DATE -> Helper.showToast(R.string.wrong_in_reminder, this)
            ValidationError.INVALID_SAYADI_NUMBER -> Helper.showToast(R.string.validation_sayadi_wrong, this)
            ValidationError.INVALID_NATIONAL_CODE ->
                Helper.showToast(R.string.validation_national_code_short, this)
            ValidationError.INVALID_DUE_DATE -> Helper.showToast(R.string.add_date_expired, this)
            ValidationError.REPEATED_CHECK_NUMBER -> askToSaveRepeatedCheckNumber()
            // A recreated form gets the sheet back from the fragment manager and this error again.
            ValidationError.USAGE_LIMIT_REACHED -> if (supportFragmentManager.findFragmentByTag("premiumRequired") == null)
                FragmentComposeBottomSheet(Destination.PremiumRequiredScreen.route, true)
                    .show(supportFragmentManager, "premiumRequired")
            // The view model shows its own dialog for a full storage.
            ValidationError.NO_SPACE, null -> {}
        }
    }

    /**
     * Maps a field to the row that is scrolled to and shaken. For null there is nothing to point
     * at, so the toast alone is shown.
     */
    private fun fieldView(field: ValidationField?): View? = when (field) {
        ValidationField.AMOUNT -> binding.viewAmount
        ValidationField.BANK -> binding.llBank
        ValidationField.NAME -> binding.llName
        ValidationField.REMINDER_DAY -> binding.rowReminder
        ValidationField.SAYADI_NUMBER -> binding.SayadiNumberView
        ValidationField.DATE_PAYMENT -> binding.llDatePay
        ValidationField.NATIONAL_CODE -> binding.viewNationalCode
        null -> null
    }

    /**
     * Yes sets the view model's force flag before saving again, while cancel only closes the
     * dialog.
     */
    private fun askToSaveRepeatedCheckNumber() {
        DialogFragmentAlert()
            .setDesc(getString(R.string.check_number_is_repeated))
            .setPosText(getString(R.string.yes))
            .setNegText(getString(R.string.cancel))
            .setListener(object : DialogFragmentAlert.ClickListener {
                override fun onClickPositive(view: View) {
                    viewModel.isForceToAddRepeatedCheckNumber = true
                    saveCheck()
                }

                override fun onClickNegative(view: View) {}
                override fun onClickNever(view: View) {}
            })
            .show(supportFragmentManager, "repeatedCheckNumber")
    }

    /**
     * At most one progress dialog is kept; a new state replaces the one on screen.
     */
    private fun showProgressDialog(
        title: String,
        description: String,
        tryAgainText: String?,
        onClickTryButton: (() -> Unit)?
    ) {
        progressDialog?.dismiss()
        // The retry button closes this dialog first and then runs the action, which can bring a
        // new dialog through the state flow.
        progressDialog = AlertConnectToServer(title, description, tryAgainText, false) {
            progressDialog?.dismiss()
            onClickTryButton?.invoke()
        }.apply { show(this@ActivityAdd) }
    }

    /**
     * The dialog is closed so it does not outlive the window, and the binding is dropped, which
     * loadContacts checks for.
     */
    override fun onDestroy() {
        super.onDestroy()
        progressDialog?.dismiss()
        _binding = null
    }

    /**
     * label holds the phone type text shown under the number.
     */
    private data class Contact(val name: String, val number: String, val label: String) {
        // The suggestion filter matches the start of the name or of the number.
        override fun toString(): String = "$name $number"
    }

    /**
     * Only getView is overridden: the drop-down rows use the contact layout, and filtering is left
     * to ArrayAdapter itself.
     */
    private class ContactAdapter(context: Context, contacts: List<Contact>) :
        ArrayAdapter<Contact>(context, R.layout.contact, contacts) {

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // A recycled row is bound again rather than inflated anew.
            val binding = if (convertView == null)
                ContactBinding.inflate(LayoutInflater.from(context), parent, false)
            else ContactBinding.bind(convertView)
            // getItem is non-null for every position the adapter reports.
            val contact = getItem(position)!!
            binding.txtName.text = contact.name
            binding.txtPhone.text = contact.number
            binding.txtDesc.text = contact.label
            return binding.root
        }
    }

    companion object {
        /**
         * Values of the EXTRA_ACTION extra. An absent extra reads as ACTION_NEW, and readExtras
         * treats any unknown value as a new check too.
         */
        const val EXTRA_ACTION = "ACTION"
        const val ACTION_COPY = 10
        const val ACTION_EDIT = 11
        const val ACTION_NEW = 44
        /**
         * Upper bound of the reminder day list.
         */
        private const val MAX_REMINDER_DAY = 30
    }
}

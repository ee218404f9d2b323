/*
 * Maps a local CheckModel to a CheckRequest, passing timestamps, status, check type, alarm time
 * and the registration flag through Converter to get their server forms, and putting empty strings
 * in place of missing text.
 */
package ir.ralrenia.android.data.network.request

import ir.ralrenia.android.data.local.model.CheckModel
import ir.ralrenia.android.data.network.helpers.Converter

/**
 * Inside with, bare names read checkModel's properties.
 */
fun CheckModelToRequest(checkModel: CheckModel) = with(checkModel) {
    CheckRequest(
        uuid = checkUuid,
        amount = amount.toLong(),
        pay_to = payTo ?: "",
        number = phoneNumber ?: "",
        due_date = Converter.convertTimestampToServerFormat(dueDate),
        bank_uuid = bank_uuid ?: "",
        checkbook_uuid = checkbook_uuid ?: "",
        national_code = nationalCode ?: "",
        sayadi_code = sayadiNumber ?: "",
        status = Converter.mapStatusToServer(status),
        alarm_time = Converter.convertAlarmTimeToServer(alarmTime) ?: "",
        description = description ?: "",
        save_date = Converter.convertTimestampToServerFormat(saveDate),
        bank_registration_date = Converter.mapIsRegisterToServer(isRegister) ?: "",
        party_recipient = counterparty ?: "",
        status_change_date = Converter.convertTimestampToServerFormat(changeDate),
        type = Converter.convertCheckTypeToServer(type),
        reminder_day = reminderDay,
    )
}

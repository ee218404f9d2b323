/*
 * Copies a check's fields between a CheckModel and an Android Bundle in both directions, so the
 * string keys on each side must stay identical. FromBundle writes into the receiver and returns
 * that same object, while toBundle builds a new Bundle. Passing a CheckModel through toBundle and
 * then FromBundle gives back the same field values.
 */
package ir.ralrenia.android.data.local.model

import android.os.Bundle
import java.util.UUID

/**
 * A null bundle returns the receiver unchanged. A missing Int or Double key reads as 0, and a
 * missing String key reads as null.
 */
fun CheckModel.FromBundle(bundle: Bundle?): CheckModel {
    bundle?.let {
        id = it.getInt("ID")
        bank_id = it.getInt("BANK")
        checkNumber = it.getInt("CHECK_NUMBER")
        type = it.getInt("ISGET")
        reminderDay = it.getInt("REMINDER_DAY")
        checkbook_id = it.getInt("CHECKBOOK_ID")
        description = it.getString("DESC")
        alarmTime = it.getString("ALARM_TIME")
        saveDate = it.getDouble("DATE_SAVE")
        dueDate = it.getDouble("DATE_PAYMENT")
        amount = it.getDouble("AMOUNT")
        phoneNumber = it.getString("PHONE")
        payTo = it.getString("NAME")
        isRegister = it.getBoolean("IS_REGISTER")
        sayadiNumber = it.getString("SAYADI_NUMBER")
        nationalCode = it.getString("NATIONAL_CODE")
        counterparty = it.getString("COUNTERPARTY")
        bank_uuid = it.getString("bank_uuid")
        checkbook_uuid = it.getString("checkbook_uuid")
        // If the key is absent or holds null, a new random UUID is used, so each such read gives
        // the check a different identity.
        checkUuid = it.getString("checkUuid", UUID.randomUUID().toString())
        // Status is stored by ordinal, with PENDING when the key is missing. Reordering the Status
        // entries changes what stored values mean, and an ordinal outside the range throws.
        status = CheckModel.Status.entries[it.getInt("STATUS", CheckModel.Status.PENDING.ordinal)]
        changeDate = it.getDouble("DATE_CHANGE")
    }
    return this
}

fun CheckModel.toBundle(): Bundle = Bundle().apply {

    putString("NAME", payTo)
    putInt("ID", id)
    // The id is written a second time under this key, but FromBundle reads only "ID".
    putInt("intent.extra.check.id", id)

    putInt("ISGET", type)
    putInt("REMINDER_DAY", reminderDay)
    putInt("BANK", bank_id)
    putInt("CHECK_NUMBER", checkNumber)
    putInt("CHECKBOOK_ID", checkbook_id)
    putDouble("DATE_PAYMENT", dueDate)
    putDouble("DATE_SAVE", saveDate)
    putDouble("AMOUNT", amount)
    putString("ALARM_TIME", alarmTime)
    putString("DESC", description)
    putString("PHONE", phoneNumber)
    putBoolean("IS_REGISTER", isRegister)
    putString("SAYADI_NUMBER", sayadiNumber)
    putString("NATIONAL_CODE", nationalCode)
    putString("COUNTERPARTY", counterparty)
    putString("bank_uuid", bank_uuid)
    putString("checkbook_uuid", checkbook_uuid)
    putString("checkUuid", checkUuid)
    putInt("STATUS", status.ordinal)
    putDouble("DATE_CHANGE", changeDate)
}

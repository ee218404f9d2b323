/*
 * Four reminder frequencies, including OFF, with no attached data.
 */
package ir.ralrenia.android.data.preferences

enum class ReminderAddCheckType(){
    DAILY,
    WEEKLY,
    MONTHLY,
    OFF
}

/*
 * A Hilt-injected text view that sets its font in every constructor and, between attach and
 * detach, writes the chosen money unit's name into its text from the preferences repository.
 */
package ir.ralrenia.android.helper.View

import android.content.Context
import android.util.AttributeSet

import dagger.hilt.android.AndroidEntryPoint

import ir.ralrenia.android.data.preferences.UserPreferencesRepository

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Shows the money unit the user chose in settings (MoneyUnit.unitName: rial, toman or nothing) and
 * follows later changes while it is attached to a window.
 */
@AndroidEntryPoint
class AATextViewUnitMoney : Hilt_AATextViewUnitMoney {

    /**
     * Must be set before onAttachedToWindow reads it, or the lateinit access throws.
     */
    @Inject
    lateinit var userPreferencesRepository: UserPreferencesRepository

    /**
     * Holds the running collection so detach can cancel it; null while detached.
     */
    private var unitJob: Job? = null

    constructor(context: Context) : super(context) {
        applyAAFont(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        applyAAFont(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        applyAAFont(attrs)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The Main dispatcher is used because collect sets text, which has to happen on the UI
        // thread; each attach starts exactly one collector.
        unitJob = CoroutineScope(Dispatchers.Main).launch {
            userPreferencesRepository.getUnitMoney().collect { moneyUnit ->
                text = moneyUnit.unitName
            }
        }
    }

    override fun onDetachedFromWindow() {
        // Cancelling stops the collection; without it the coroutine would keep the view and keep
        // writing its text after it leaves the window.
        unitJob?.cancel()
        unitJob = null
        super.onDetachedFromWindow()
    }
}

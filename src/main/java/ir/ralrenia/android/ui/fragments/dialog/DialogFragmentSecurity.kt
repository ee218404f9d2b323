/*
 * Shows a dialog that displays and toggles the security lock, while the actual setting or removal
 * of the password is handed to ActivityPass through a LOCK_ACTION extra. The switch state comes
 * from securityViewModel.isSecurityLockEnabled(), which initialUi reads when the view is created
 * and on every onResume, and which is read again 500 ms after each resume. Toggling the switch
 * does not change the stored state directly. Turning it on launches ActivityPass with action 1;
 * turning it off asks for confirmation and then launches action 2, and the switch is flipped back
 * in both cases.
 */
package ir.ralrenia.android.ui.fragments.dialog

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import ir.ralrenia.android.R
import ir.ralrenia.android.databinding.FragmentSecurityBinding
import ir.ralrenia.android.helper.EventHelper
import ir.ralrenia.android.helper.Helper
import ir.ralrenia.android.ui.activities.ActivityPass
import ir.ralrenia.android.viewModel.ActivityPassViewmodel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class DialogFragmentSecurity : Hilt_DialogFragmentSecurity() {


    /**
     * Scoped to this fragment by viewModels(); only its isSecurityLockEnabled() result is used
     * here.
     */
    val securityViewModel: ActivityPassViewmodel by viewModels()
    private var _binding: FragmentSecurityBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // No-title style with the FragmentDialog theme, set in onCreate so it applies before the
        // dialog is built.
        setStyle(STYLE_NO_TITLE, R.style.FragmentDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setScreenName("Security")
        _binding = FragmentSecurityBinding.inflate(inflater, container, false)

        val view = binding
        dialog?.setCanceledOnTouchOutside(true)

        lifecycleScope.launch {

            // The block restarts each time the lifecycle reaches RESUMED and is cancelled when it
            // drops below. Returning from ActivityPass therefore re-reads the lock flag into the
            // switch after 500 ms.
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                delay(500)
                binding.swhSetion.isChecked = securityViewModel.isSecurityLockEnabled()
            }


        }

        lifecycleScope.launch {
            // Listeners go in first so that onCheckedChangeListener is already set when initialUi
            // reattaches it.
            initListeners()
            initialUi()
        }


        return view.root
    }

    private fun initListeners() {
        binding.viewSetPass.setOnClickListener {
            openActivityPassToSetPassword()
        }

        binding.viewSetSeq.setOnClickListener {
            // Tapping the row only flips the switch, and the switch's listener does the rest.
            binding.swhSetion.isChecked = !binding.swhSetion.isChecked
        }

        binding.imgDone.setOnClickListener {
            dismiss()
        }

        // Kept in a field so initialUi can detach it and restore it around its own updates.
        onCheckedChangeListener =
            CompoundButton.OnCheckedChangeListener { compoundButton, b ->
                if (b) {
                    openActivityPassToSetPassword()
                    // The switch is reverted here, and the stored lock state sets it again once it
                    // is re-read on resume.
                    binding.swhSetion.isChecked = false
                } else {
                    // Removal waits for a yes in the confirmation dialog; no and never do nothing.
                    openDialogToOpenActivityToRemovePassword()
                    binding.swhSetion.isChecked = true
                }
            }

        binding.swhSetion.setOnCheckedChangeListener(onCheckedChangeListener)
    }

    private fun openDialogToOpenActivityToRemovePassword() {
        val dialog = DialogFragmentAlert()
        dialog.setTitle(
            Helper.getString(context, R.string.notice))
        dialog.setDesc(
            Helper.getString(context, R.string.do_you_want_remove))

        dialog.setNegText(Helper.getString(context, R.string.no))

        dialog.setPosText(
            Helper.getString(context, R.string.yes))

        dialog.setListener(object : DialogFragmentAlert.ClickListener {
            override fun onClickPositive(view: View) {
                openPasswordActivityToRemove()
            }

            override fun onClickNegative(view: View) {}
            override fun onClickNever(view: View) {}
        })

        dialog.show(childFragmentManager, "dialogRemove")
    }

    private fun openPasswordActivityToRemove() {
        val intent = Intent(activity, ActivityPass::class.java)
        // Action 2 is used for removal here, while openActivityPassToSetPassword passes action 1
        // for setting.
        intent.putExtra("LOCK_ACTION", 2)
        startActivity(intent)
    }

    private var onCheckedChangeListener: CompoundButton.OnCheckedChangeListener? = null

    private fun initialUi() {

        lifecycleScope.launch {
            // One read drives both the switch and the label. For example, true checks the switch,
            // shows lockOn and tracks a Lock_on event.
            val islock = securityViewModel.isSecurityLockEnabled()
            Timber.i("islock =$islock")

            // Setting listener to null to not trigger if already set
            binding.swhSetion.setOnCheckedChangeListener(null)
            binding.swhSetion.isChecked = islock
            // Re-adding listener
            binding.swhSetion.setOnCheckedChangeListener(onCheckedChangeListener)
            if (islock) {
                binding.txtSecurity.text = (resources.getString(R.string.lockOn))
                EventHelper.trackEvent("Security", "Lock_on", "Lock_on")
            } else {
                binding.txtSecurity.text = (resources.getString(R.string.lockOff))
                EventHelper.trackEvent("Security", "Lock_off", "Lock_off")
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // initialUi also runs from onCreateView, so on first display the lock flag is read twice.
        initialUi()
    }

    private fun openActivityPassToSetPassword() {
        val intent = Intent(activity, ActivityPass::class.java)
        intent.putExtra("LOCK_ACTION", 1)
        startActivity(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}

/*
 * Builds the support screen: onCreateView inflates the view binding, logs a screen view through
 * the inherited setScreenName, fills the version labels and wires a click listener to each row.
 * Each row click records an analytics event, then starts an external activity through an intent or
 * shows the rules dialog. The version labels are set in a coroutine tied to the view lifecycle and
 * depend on the view model's subscription check. The binding exists only between onCreateView and
 * onDestroyView, so every listener and coroutine touches it only while the view is alive.
 */
package ir.ralrenia.android.ui.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.AndroidEntryPoint
import ir.ralrenia.android.R
import ir.ralrenia.android.databinding.FragmentSupportBinding
import ir.ralrenia.android.helper.EventHelper
import ir.ralrenia.android.helper.Helper
import ir.ralrenia.android.ui.fragments.dialog.DialogRules
import ir.ralrenia.android.viewModel.FragmentSettingViewmodel
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class FragmentSupport : Hilt_FragmentSupport() {

    /**
     * Non-null access to _binding; it throws if read before onCreateView or after onDestroyView
     * clears it.
     */
    private val binding get() = _binding!!
    private var _binding: FragmentSupportBinding? = null
    /**
     * These links are read once, when the fragment is constructed: open is the fallback for
     * rating, comment is the first rating target, and url is placed in the share text.
     */
    private var open = Helper.getOpenAppUrl()
    private var comment = Helper.getCommentUrl()
    private var url = Helper.getAppUrl()
    /**
     * The viewModels delegate scopes this instance to the fragment, so it survives configuration
     * changes but not the fragment itself.
     */
    private val viewmodel: FragmentSettingViewmodel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to container
        // itself.
        _binding = FragmentSupportBinding.inflate(inflater, container, false)
        setScreenName("Support")
        setText()
        setOnClickListener()
        return binding.root
    }

    private fun setText() {
        // Launched on the view lifecycle's scope, so the coroutine is cancelled when the view is
        // destroyed and never writes to a cleared binding.
        viewLifecycleOwner.lifecycleScope.launch {
            binding.txtVersionNumber.text = "0.2 w beta"
            // With a subscription, the pro label is shown and both labels turn yellow; without
            // one, only the plain label text is set and the default colors stay.
            if (viewmodel.isThereSubscription()) {
                binding.txtVersion.text =
                    Helper.getString(context, R.string.version_pro_not_varable)
                binding.txtVersion.setTextColor(Helper.getColor(context, R.color.md_yellow_800))
                binding.txtVersionNumber.setTextColor(
                    Helper.getColor(
                        context,
                        R.color.md_yellow_800
                    )
                )
            } else binding.txtVersion.text =
                Helper.getString(context, R.string.version_not_varable)
        }


    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view tree while the fragment instance outlives its view; any later use of
        // binding throws.
        _binding = null
    }

    private fun setOnClickListener() {
        binding.viewSupport.setOnClickListener {
            EventHelper.trackEvent("About us", "clicked", "Support")
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/example_support"))
            intent.data = Uri.parse("https://telegram.me/example_support")
            startActivity(intent)
        }
        binding.viewChannel.setOnClickListener {
            EventHelper.trackEvent("About us", "clicked", "Channel")
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/example_channel"));
            intent.data = Uri.parse("https://t.me/example_channel")
            startActivity(intent)
        }
        binding.viewFeedback.setOnClickListener {
            EventHelper.trackEvent("About us", "clicked", "Email")
            // Any failure while collecting device details or launching the chooser is logged and
            // sent to Crashlytics instead of crashing the screen.
            try {
                val device = Helper.getDeviceBrand()
                val model = Helper.getDeviceName()
                val osVersion = Helper.getDeviceOsVersion()
                val app_version = "0.2 w beta"
                // The leading blank lines leave room for the user's message above the details.
                // trimIndent strips the raw string's shared indentation, leaving brand, model, OS
                // version and app version on separate lines.
                val info = "\n\n\n\napp.example" + """
                    
                    $device
                    $model
                    $osVersion
                    $app_version
                    """.trimIndent()
                val subject = "  \u0628\u0627\u0632\u062e\u0648\u0631\u062f \u0646\u0631\u0645\u200c\u0627\u0641\u0632\u0627\u0631 \u0686\u06a9\u200c\u200c\u0645\u0646 "
                val intent = Intent(Intent.ACTION_SENDTO)
                intent.type = "text/plain"
                intent.putExtra(Intent.EXTRA_SUBJECT, subject)
                intent.putExtra(Intent.EXTRA_TEXT, info)
                // Subject and body are also placed in the mailto query, escaped with Uri.encode,
                // for mail apps that read the URI rather than the extras.
                intent.data = Uri.parse("mailto:" + "support@app.example" +
                        "?subject=" + Uri.encode(subject) +
                        "&body=" + Uri.encode(info));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(
                        Intent.createChooser(
                            intent,
                            "برای ارسال ایمیل برنامه مورد نظر را انتخاب کنید"
                        )
                    )

            } catch (e: Exception) {
                Timber.e(e, "onCreateView: ")
                FirebaseCrashlytics.getInstance().recordException(e)
            }

        }
        binding.viewShare.setOnClickListener {
            EventHelper.trackEvent("About us", "clicked", "Share")
            val shareBody = """یادآور چک‌من
    "چک‌من" یک نرم افزار ساده و روان برای یاد آوری و پیش یادآوری چک های بانکی است
    دانلود :
    $url"""
            val sharingIntent = Intent(Intent.ACTION_SEND)
            sharingIntent.type = "text/plain"
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "چک‌من")
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody)

            startActivity(
                Intent.createChooser(
                    sharingIntent,
                    resources.getString(R.string.share)
                )
            )
        }
        binding.viewRate.setOnClickListener {
            EventHelper.trackEvent("About us", "clicked", "Rate")
            // First tries the comment link with ACTION_EDIT. If no activity can take it, it falls
            // back to viewing the open link. If that also fails, a stack trace is printed and
            // nothing else happens.
            val intent = Intent(Intent.ACTION_EDIT, Uri.parse(comment))
            try {
                startActivity(intent)
            } catch (e: Exception) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(open))
                try {
                    startActivity(intent)
                } catch (ex: Exception) {
                    e.printStackTrace()
                }
            }
        }
        binding.viewWeb.setOnClickListener {
            EventHelper.trackEvent("About us", "clicked", "Web")
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example")))
        }

        binding.viewTermOfUse.setOnClickListener {
            // parentFragmentManager attaches the dialog to the same manager that hosts this
            // fragment.
            DialogRules().show(parentFragmentManager, "dialog_show_rules")
        }
    }


}

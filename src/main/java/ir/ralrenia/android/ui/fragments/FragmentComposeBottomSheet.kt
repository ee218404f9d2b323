/*
 * Shows a bottom sheet whose content is a Compose navigation graph that starts at the route held
 * in the fragment arguments. In onCreateView the sheet inflates a layout containing a ComposeView
 * and sets it up with a snackbar helper and two callbacks, which are handed to SetupNavGraph. One
 * callback closes the sheet. The other closes it and opens a FragmentComposeDialog at another
 * route, through the parent fragment manager. The view binding exists only between onCreateView
 * and onDestroyView.
 */
package ir.ralrenia.android.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.navigation.compose.rememberNavController
import com.velnolia.MianCheck.navigation.SetupNavGraph
import dagger.hilt.android.AndroidEntryPoint
import ir.ralrenia.android.databinding.ComposeFragmentBinding
import ir.ralrenia.android.theme.RalreniaTheme
import timber.log.Timber

/**
 * Hosts a Compose nav graph rooted at rootName inside a bottom sheet. Constructor arguments are
 * kept in the fragment's arguments, so a fragment recreated by the framework gets them back.
 */
@AndroidEntryPoint
class FragmentComposeBottomSheet(rootName: String = "", isCancelableBottomSheet: Boolean = false) : Hilt_FragmentComposeBottomSheet() {
    init {
        arguments = bundleOf("rootName" to rootName, "isCancelableBottomSheet" to isCancelableBottomSheet)
    }
    /**
     * Reads the route from the arguments each time it is used; the !! throws if the "rootName" key
     * is missing, while the default constructor stores an empty string.
     */
    val rootName get() = requireArguments().getString("rootName")!!
    private val isCancelableBottomSheet get() = requireArguments().getBoolean("isCancelableBottomSheet")

    /**
     * Valid only while the view exists; reading it before onCreateView or after onDestroyView
     * throws a NullPointerException.
     */
    private val binding get() = _binding!!
    private var _binding: ComposeFragmentBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Timber.i("isCancelableBottomSheet=$isCancelableBottomSheet")
        // With the default false, back presses and outside touches do not close the sheet, so only
        // the dismiss calls passed to the graph close it.
        setCancelable(isCancelableBottomSheet)
        _binding = ComposeFragmentBinding.inflate(inflater, container, false)
        binding.composeView.apply {
            // Dispose of the Composition when the view's LifecycleOwner is destroyed
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                val state = remember {
                    SnackbarHostState()
                }
                RalreniaTheme(false) {
                    val controller = rememberNavController()
                    // The lambda suspends until the snackbar goes away and returns true only when
                    // its action button was pressed, for example "Undo" tapped gives true and a
                    // timeout gives false.
                    val onShowSnackbar:suspend (String, String?) -> Boolean = remember{
                        { message, actionLabel ->
                            state.showSnackbar(
                                message = message,
                                actionLabel = actionLabel,
                                duration = SnackbarDuration.Long,
                            ) == SnackbarResult.ActionPerformed
                        }
                    }
                    // Keyed on the fragment, so the lambda is rebuilt only if the composition ends
                    // up with another fragment instance.
                    val finishProcess: () -> Unit =remember(this@FragmentComposeBottomSheet){
                        {
                            dismiss()
                        }
                    }
                    // Receives a route, closes this sheet, then shows a full-screen
                    // FragmentComposeDialog tagged "customscreen"; the parent manager is used
                    // because this fragment's child manager goes away when the sheet is dismissed.
                    val openActivity: (String) -> Unit=remember(this@FragmentComposeBottomSheet){
                        {
                            dismiss()
                            FragmentComposeDialog (it ).show(parentFragmentManager,"customscreen")
                        }
                    }

                    SetupNavGraph(
                        navController = controller,
                        startDestination = rootName,
                        onShowSnackbar = onShowSnackbar,
                        onDismiss=finishProcess,
                        openScreenInFragment = openActivity,
                        modifier = Modifier
                    )
                }
            }
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view hierarchy alive.
        _binding = null
    }

}

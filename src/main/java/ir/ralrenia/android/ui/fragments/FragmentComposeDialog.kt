/*
 * Shows a full-screen dialog whose content is a Compose navigation graph starting at the route in
 * the fragment arguments. onCreate sets a title-less dialog style, onCreateView fills a
 * ComposeView with the graph, and onResume stretches the window to match its parent. The graph
 * receives a snackbar helper and a callback that dismisses the dialog. The view binding lives from
 * onCreateView to onDestroyView.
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
import androidx.fragment.app.DialogFragment
import androidx.navigation.compose.rememberNavController
import com.velnolia.MianCheck.navigation.SetupNavGraph
import dagger.hilt.android.AndroidEntryPoint
import ir.ralrenia.android.R
import ir.ralrenia.android.databinding.ComposeFragmentBinding
import ir.ralrenia.android.theme.RalreniaTheme

/**
 * Full-screen dialog hosting a Compose nav graph rooted at rootScreenName. As with the sheet, the
 * constructor argument is kept in the fragment's arguments and survives recreation by the framework.
 */
@AndroidEntryPoint
class FragmentComposeDialog(rootScreenName: String = "") :Hilt_FragmentComposeDialog() {
    init {
        arguments = bundleOf("rootScreenName" to rootScreenName)
    }
    /**
     * The !! throws if "rootScreenName" is absent; a dialog built with the default constructor
     * starts the graph at an empty route.
     */
    val rootScreenName get() = requireArguments().getString("rootScreenName")!!
    /**
     * Throws if read outside the span from onCreateView to onDestroyView.
     */
    private val binding get() = _binding!!
    private var _binding: ComposeFragmentBinding? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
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
                    // Returns true only when the user presses the snackbar action; dismissal or
                    // the long timeout yields false.
                    val onShowSnackbar:suspend (String, String?) -> Boolean = remember{
                        { message, actionLabel ->
                            state.showSnackbar(
                                message = message,
                                actionLabel = actionLabel,
                                duration = SnackbarDuration.Long,
                            ) == SnackbarResult.ActionPerformed
                        }
                    }
                    // Rebuilt only when the fragment instance changes, so recompositions reuse the
                    // same dismiss lambda.
                    val finishProcess: () -> Unit =remember(this@FragmentComposeDialog){
                        {
                            dismiss()
                        }
                    }
                    // Unlike the bottom sheet, this call passes no openScreenInFragment callback,
                    // so this dialog never opens another fragment itself.
                    SetupNavGraph(
                        navController = controller,
                        startDestination=rootScreenName,
                        onShowSnackbar= onShowSnackbar,
                        onDismiss = finishProcess,
                        modifier = Modifier
                    )
                }
            }
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view so the fragment holds no reference to it after destruction.
        _binding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, so it is called in onCreate and not
        // later in the lifecycle.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.FragmentDialog)
    }

    override fun onResume() {
        super.onResume()
        // Make the dialog window fill the parent
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}

/*
 * Hosts a Compose navigation graph inside a fragment, starting at the route given as
 * rootScreenName. The graph gets a callback that shows a long snackbar and reports whether its
 * action was tapped, and a dismiss callback that pops the parent fragment back stack. The
 * composition is disposed together with the view's lifecycle, matching when the binding is
 * cleared.
 */
package ir.ralrenia.android.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.compose.rememberNavController
import com.velnolia.MianCheck.navigation.SetupNavGraph
import dagger.hilt.android.AndroidEntryPoint
import ir.ralrenia.android.databinding.ComposeFragmentBinding
import ir.ralrenia.android.theme.RalreniaTheme

@AndroidEntryPoint
class FragmentCompose(val rootScreenName: String) : Hilt_FragmentCompose() {
    private var _binding: ComposeFragmentBinding? = null

    private val binding get() = _binding!!
    private var txtTitle: AppCompatTextView? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ComposeFragmentBinding.inflate(inflater, container, false)
        binding.composeView.apply {
            // Disposes the composition when the view tree lifecycle is destroyed, rather than when
            // the view detaches.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                // remember keeps one SnackbarHostState across recompositions.
                val snackbarHostState = remember { SnackbarHostState() }
                RalreniaTheme(false) {
                    val navController = rememberNavController()
                        SetupNavGraph(
                            navController = navController,
                            startDestination = rootScreenName,
                            onShowSnackbar = {message,actionLabel->
                                val result = snackbarHostState.showSnackbar(
                                    message = message,
                                    actionLabel = actionLabel,
                                    duration = SnackbarDuration.Long
                                )
                                result == SnackbarResult.ActionPerformed

                            },
                            onDismiss ={
                                parentFragmentManager.popBackStack()
                            },
                            modifier = Modifier,
                            activity = requireActivity()
                        )
                }
            }
        }
        return binding.root
    }



    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
    /**
     * Stores the title view and returns this, so the call can be chained onto the constructor.
     */
    fun setTitleTextView(txtTitle: AppCompatTextView?):FragmentCompose{
        this.txtTitle = txtTitle
        return this
    }
}

/*
 * Hosts a Compose navigation graph inside a fragment view and picks its start screen from the
 * login state in ProfileViewModel. onCreateView inflates a layout holding a ComposeView. The
 * content waits for the first login value before it creates the nav controller and graph, and
 * until then only the snackbar host is present. A shared SnackbarHostState lets screens in the
 * graph show snackbars and learn whether the action was pressed.
 */
package ir.ralrenia.android.ui.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.navigation.compose.rememberNavController
import com.velnolia.MianCheck.navigation.SetupNavGraph
import dagger.hilt.android.AndroidEntryPoint
import ir.ralrenia.android.databinding.ComposeFragmentBinding
import ir.ralrenia.android.navigation.Destination
import ir.ralrenia.android.theme.RalreniaTheme
import ir.ralrenia.android.viewModel.ProfileViewModel
import kotlinx.coroutines.flow.first

/**
 * Bottom sheet hosting the account graph: the account screen for a logged-in user, otherwise
 * the login flow (phone, code, category, name). The start is chosen once, from the login state
 * read when the sheet opens.
 */
@AndroidEntryPoint
class AccountFragment : Hilt_AccountFragment() {
    private var _binding: ComposeFragmentBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView, while _binding is null.
     */
    private val binding get() = _binding!!
    private val viewModel: ProfileViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ComposeFragmentBinding.inflate(inflater, container, false)
        binding.composeView.apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, so it ends
            // with the view and not with the fragment.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                val snackbarHostState = remember { SnackbarHostState() }
                // Starts as null and is set once, from the first value isLogin() emits. Later
                // values are ignored, and if the flow completes without emitting, first() throws.
                val isLogin by produceState<Boolean?>(initialValue = null) {
                    value = viewModel.isLogin().first()
                }
                // Passing false forces the light colour scheme regardless of system dark mode.
                RalreniaTheme(false) {
                    Box {
                        // The nav controller is created only once the login state is known, so the
                        // start destination chosen here is never changed afterwards.
                        isLogin?.let { login ->
                            val navController = rememberNavController()
                            // onShowSnackbar suspends until the snackbar is dismissed or its
                            // action is pressed, and returns true only when the action was
                            // pressed. onDismiss closes this fragment.
                            SetupNavGraph(
                                navController = navController,
                                startDestination = if (login) Destination.AccountScreen.route
                                else Destination.RegisterAndLoginScreen.route,
                                onShowSnackbar = { message, actionLabel ->
                                    snackbarHostState.showSnackbar(
                                        message = message,
                                        actionLabel = actionLabel,
                                        duration = SnackbarDuration.Long
                                    ) == SnackbarResult.ActionPerformed
                                },
                                onDismiss = { dismiss() },
                                modifier = Modifier,
                                activity = requireActivity()
                            )
                        }
                        // Placed after the graph in the Box, so snackbars draw above the screens
                        // at the bottom centre.
                        SnackbarHost(snackbarHostState, modifier = Modifier.align(Alignment.BottomCenter))
                    }
                }
            }
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive while the fragment
        // object lives on.
        _binding = null
    }
}

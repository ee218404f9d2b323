/*
 * Shows a backup screen whose import button opens the import-backup Compose bottom sheet and
 * dismisses this fragment.
 */
package ir.ralrenia.android.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dagger.hilt.android.AndroidEntryPoint
import ir.ralrenia.android.databinding.FragmentBackupBinding
import ir.ralrenia.android.navigation.Destination

@AndroidEntryPoint
class FragmentBackup : Hilt_FragmentBackup() {

    private var _binding: FragmentBackupBinding? = null

    /**
     * Throws when read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBackupBinding.inflate(inflater, container, false)

        setOnClickListeners()


        return binding.root
    }

    private fun setOnClickListeners() {
        // Returning true consumes the long press, so nothing further handles it on these views.
        binding.txtText.setOnLongClickListener {
            return@setOnLongClickListener true
        }
        binding.imgCloud.setOnLongClickListener {
            return@setOnLongClickListener true
        }
        binding.btnImport.setOnClickListener {
            // Shown through parentFragmentManager, so the new sheet does not depend on this
            // fragment, which is dismissed right after.
            FragmentComposeBottomSheet(Destination.ImportBackupScreen.route, false)
                .show(parentFragmentManager, "showImportBackupScreen")
            dismiss()
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}

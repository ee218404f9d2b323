/*
 * Shows the archived checkbooks in a list and opens a checkbook's checks when one is tapped. The
 * host supplies the title view through setTitleTextView before the view is built. onCreateView
 * then sets up the adapter, starts observing the view model's archive list and asks the model to
 * load it. Each list the model emits goes to the adapter and toggles the empty-state views. The
 * binding exists only between onCreateView and onDestroyView.
 */
package ir.ralrenia.android.ui.fragments.checkbooks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import ir.ralrenia.android.R
import ir.ralrenia.android.data.local.model.CheckModel
import ir.ralrenia.android.data.local.model.CheckbookAndBank
import ir.ralrenia.android.databinding.FragmentCheckBookBinding
import ir.ralrenia.android.ui.Adapter.AdapterCheckbook
import ir.ralrenia.android.ui.activities.ActivityMain
import ir.ralrenia.android.ui.fragments.MyFragment
import ir.ralrenia.android.viewModel.CheckbookViewModel

@AndroidEntryPoint
class FragmentCheckbookArchives(private var onSelectCommand: (command: Int, any: CheckModel) -> Unit) :
    Hilt_FragmentCheckbookArchives() {
    private var _binding: FragmentCheckBookBinding? = null
    /**
     * Throws if read outside the view lifecycle, while _binding is null.
     */
    private val binding get() = _binding!!
    private val viewModel: CheckbookViewModel by viewModels()
    private var adapterCheckbook: AdapterCheckbook? = null
    private var txtTitle: AppCompatTextView? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setScreenName("CheckBook_archive")
        _binding = FragmentCheckBookBinding.inflate(layoutInflater, container, false)
        binding.fabAdd.hide()
        binding.recyclerCheckbook.layoutManager = LinearLayoutManager(context)
        initList()
        // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed and a
        // rebuilt view subscribes again.
        observbData()
        viewModel.getArchive()

        return binding.root
    }


    private fun observbData() {
        viewModel.listOfArchive.observe(viewLifecycleOwner) {
            adapterCheckbook?.submitList(it)
            // An empty list shows the no-archive message, and any non-empty list hides it.
            checkThereIsAnyCheckBooksAndShowToAdd(it.isEmpty())
        }
    }

    private fun initList() {
        adapterCheckbook = AdapterCheckbook(requireContext()) {
            openFragmentChecksOfCheckBooks(it)
        }
        // This passes whatever txtTitle holds at this moment, so setTitleTextView must run before
        // the view is created or the adapter receives null.
        adapterCheckbook!!.setTitleTextView(txtTitle)
        binding.recyclerCheckbook.adapter = adapterCheckbook
    }

    private fun checkThereIsAnyCheckBooksAndShowToAdd(any: Boolean) {
        if (any) {
            binding.txtNoCheckbook.visibility = View.VISIBLE
            binding.viewNoData.visibility = View.VISIBLE
            binding.txtNoCheckbook.text = getString(R.string.no_archive_checkbooks)
        } else {
            binding.txtNoCheckbook.visibility = View.GONE
            binding.viewNoData.visibility = View.GONE
        }
    }

    fun setTitleTextView(txtTitle: AppCompatTextView?): FragmentCheckbookArchives {
        this.txtTitle = txtTitle
        return this
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun openFragmentChecksOfCheckBooks(checkBookAndBank: CheckbookAndBank) {
        val checkbook = checkBookAndBank.checkbook
        val fragmentChecks = FragmentChecks(checkBookAndBank, onSelectCommand)
        fragmentChecks.setTitleTextView(txtTitle)
        // The checks screen shows its archive button only when this checkbook's isArchive is 0.
        fragmentChecks.setShowArchiveButton(checkbook.isArchive == 0)
        ActivityMain.showFragment(fragmentChecks, "checksOfCheckbooks")
    }
}

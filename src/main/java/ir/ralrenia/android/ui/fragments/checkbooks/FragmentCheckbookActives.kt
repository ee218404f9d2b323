/*
 * Each time the view is created it builds the binding and the adapter, starts observing the view
 * model's active list, and then asks the view model to load it. Every emitted list goes to the
 * adapter and switches the empty-state views. A tap builds a FragmentChecks that is handed the
 * same command callback and title view, and ActivityMain shows it. The title view has to be set
 * before the view is created, because it is handed to the adapter at that point.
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
import ir.ralrenia.android.viewModel.CheckbookViewModel

/**
 * The "current" tab of the checkbooks screen: the checkbooks not archived, with a button that
 * adds a new one. A tap opens the leaves of the checkbook.
 */
@AndroidEntryPoint
class FragmentCheckbookActives(private var onSelectCommand: (command: Int, any: CheckModel) -> Unit) :
    Hilt_FragmentCheckbookActives() {
    private var _binding: FragmentCheckBookBinding? = null
    /**
     * The binding exists only between onCreateView and onDestroyView; reading it outside that
     * window throws a NullPointerException.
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
        setScreenName("CheckBook_active")
        _binding = FragmentCheckBookBinding.inflate(layoutInflater, container, false)
        binding.fabAdd.show()
        binding.fabAdd.setOnClickListener { openDialogAddCheckbook() }
        binding.recyclerCheckbook.layoutManager = LinearLayoutManager(context)
        // The adapter is built before observing starts, so the first list is not lost to the
        // null-safe submitList call below.
        initList()
        observeData()
        // The load is requested after the observer is registered, so the first result has
        // somewhere to go.
        viewModel.getActives()

        return binding.root
    }

    private fun observeData() {
        viewModel.listOfActive.observe(viewLifecycleOwner) {
            adapterCheckbook?.submitList(it)
            checkThereIsAnyCheckBooksAndShowToAdd(it.isEmpty())
        }
    }

    private fun initList() {
        adapterCheckbook = AdapterCheckbook(requireContext()) {
            openFragmentChecksOfCheckBooks(it)
        }
        // The adapter receives the title view held at this moment; a later setTitleTextView call
        // does not reach it.
        adapterCheckbook!!.setTitleTextView(txtTitle)
        binding.recyclerCheckbook.adapter = adapterCheckbook
    }

    /**
     * The flag is true when the list is empty: an empty list shows the no-checkbook text and its
     * placeholder, and a non-empty one hides both.
     */
    private fun checkThereIsAnyCheckBooksAndShowToAdd(any: Boolean) {
        if (any) {
            binding.txtNoCheckbook.visibility = View.VISIBLE
            binding.viewNoData.visibility = View.VISIBLE
            binding.txtNoCheckbook.text = getString(R.string.no_checkbook)
        } else {
            binding.txtNoCheckbook.visibility = View.GONE
            binding.viewNoData.visibility = View.GONE
        }
    }

    /**
     * The list follows the database, so a saved checkbook shows up without a reload here.
     */
    private fun openDialogAddCheckbook() {
        val dialog = DialogFragmentAddCheckbook()
        dialog.setOnDismissListener { }
        dialog.show(childFragmentManager, "addCheckbook")
    }

    /**
     * This returns the fragment so calls can be chained; call it before the view is created.
     */
    fun setTitleTextView(txtTitle: AppCompatTextView?): FragmentCheckbookActives {
        this.txtTitle = txtTitle
        return this
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is cleared so the fragment does not keep the destroyed view hierarchy.
        _binding = null
    }

    private fun openFragmentChecksOfCheckBooks(checkBookAndBank: CheckbookAndBank) {
        val fragmentChecks = FragmentChecks(checkBookAndBank, onSelectCommand)
        fragmentChecks.setTitleTextView(txtTitle)
        // The archive menu item is offered only when isArchive is 0; a checkbook with isArchive 1
        // opens with the item hidden.
        fragmentChecks.setShowArchiveButton(checkBookAndBank.checkbook.isArchive == 0)
        ActivityMain.showFragment(fragmentChecks, "checksOfCheckbooks")
    }
}

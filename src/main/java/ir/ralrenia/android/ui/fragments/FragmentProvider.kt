/*
 * Function object that always returns the fragment it was built with.
 */
package ir.ralrenia.android.ui.fragments

import androidx.fragment.app.Fragment

class FragmentProvider(private val viewModelsFragment: Fragment) :
    () -> Fragment {
    override operator fun invoke(): Fragment = viewModelsFragment
}

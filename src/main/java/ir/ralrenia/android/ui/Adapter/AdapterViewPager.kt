/*
 * Feeds a ViewPager2 from fragment instances added in order with addFrag. A parallel title list is
 * kept so that getItemTitle(pos) names the fragment at pos. cleanList empties both lists together.
 */
package ir.ralrenia.android.ui.Adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import ir.ralrenia.android.ui.fragments.MyFragment

class AdapterViewPager(
    manager: FragmentManager,
    lifecycle: Lifecycle,
) :
    FragmentStateAdapter(manager, lifecycle) {
    private val mFragmentList: MutableList<MyFragment> = ArrayList()
    private val mFragmentTitleList: MutableList<String> = ArrayList()
    override fun getItemCount(): Int {
        return mFragmentList.size
    }

    override fun createFragment(position: Int): Fragment {
        // Returns the stored instance itself rather than building a new fragment on each call.
        return mFragmentList[position]
    }

    fun addFrag(fragment: MyFragment, title: String) {
        mFragmentList.add(fragment)
        mFragmentTitleList.add(title)
    }

    fun getItemTitle(pos: Int): String {
        return mFragmentTitleList[pos]
    }

    fun cleanList() {
        mFragmentList.clear()
        mFragmentTitleList.clear()
    }
}

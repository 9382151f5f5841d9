/*
 * A fragment using the fragment_contract_added layout that hides the action bar each time it
 * resumes. When its view model emits NoArgs, it asks a Finishable owner to finish, and that owner
 * is found once the view is created.
 */
package de.zalnolor.incontrol.application.contractadded

import android.os.Bundle
import android.view.View
import android.os.Parcelable
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import de.zalnolor.incontrol.R
import de.zalnolor.incontrol.application.ViewModelFragment
import de.zalnolor.incontrol.application.ViewModelFragment.Companion.parentViewModels
import app.screen.args.Finishable
import app.screen.args.MarkerViewModel
import app.screen.args.NavigationArgs
import app.screen.args.NoArgs

class ContractAddedFragment : ViewModelFragment<Parcelable, ViewDataBinding, Any, MarkerViewModel>(
        MarkerViewModel::class.java,
        R.layout.fragment_contract_added
) {

    private lateinit var parent: Finishable

    override fun showItems(event: Any) {
            // Every event is cast to NavigationArgs, so any other type throws. Only NoArgs does
            // something.
            when (event as NavigationArgs) {
                is NoArgs -> parent.finish2()
            }
    }

    override fun onResume() {
        super.onResume()
        (activity as AppCompatActivity?)?.supportActionBar?.hide()
    }

    /**
     * first() throws NoSuchElementException when neither the activity nor any parent view model is
     * Finishable.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The host activity, or else the first parent view model that is Finishable
        parent =
                requireActivity() as? Finishable ?: parentViewModels().filter { it is Finishable }.first() as Finishable
    }
}

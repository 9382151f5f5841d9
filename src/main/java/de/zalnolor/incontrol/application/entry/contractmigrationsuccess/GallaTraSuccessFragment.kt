/*
 * Shows the contract migration success layout and turns each navigation event from
 * GallaTraSuccessViewModel into a call on a GallaTraSuccessNavigator taken from the parent view
 * models. The navigator is looked up in onViewCreated, so a DismissEvent handled before that call
 * would throw.
 */
package de.zalnolor.incontrol.application.entry.contractmigrationsuccess

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.databinding.ViewDataBinding
import app.gallatra.GallaTraSuccessNavigator
import app.gallatra.GallaTraSuccessViewModel
import app.gallatra.DismissEvent
import app.gallatra.NavigationEvent
import de.zalnolor.incontrol.R
import de.zalnolor.incontrol.application.ViewModelFragment

class GallaTraSuccessFragment :
    ViewModelFragment<Parcelable, ViewDataBinding, NavigationEvent, GallaTraSuccessViewModel>(
        GallaTraSuccessViewModel::class.java,
        R.layout.fragment_entry_contract_migration_success
    ) {

    /**
     * Set only in onViewCreated; reading it before then throws
     * UninitializedPropertyAccessException, being lateinit.
     */
    lateinit var parent: GallaTraSuccessNavigator

    /**
     * This when is an expression body, so it must be exhaustive: a new NavigationEvent subtype
     * needs its own branch here or the code stops compiling.
     */
    override fun showItems(event: NavigationEvent) = when (event) {
        is DismissEvent -> parent.navigateBack()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // first() throws NoSuchElementException if no parent view model implements
        // GallaTraSuccessNavigator. If several do, the first one is used.
        parent = parentViewModels()
            .filterIsInstance<GallaTraSuccessNavigator>()
            .first()
    }

}

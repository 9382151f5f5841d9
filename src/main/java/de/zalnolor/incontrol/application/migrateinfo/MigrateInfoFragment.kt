/*
 * Turns each Destination event from MigrateInfoViewModel into screen work. Two events go to a
 * ResultListener. One opens a dialog through the FlowNavigator with four string resources and
 * request code 20012. One opens the URL from UrlGenerator with an ACTION_VIEW intent. The listener
 * is found in onViewCreated, and urlGenerator and dialogActions must be assigned from outside.
 * Each resume hides the host's support action bar.
 */
package de.zalnolor.incontrol.application.migrateinfo

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.databinding.BaseMigrateInfoBinding
import app.navigation3.FlowNavigator
import app.links.UrlGenerator
import app.migrate.BackDestination
import app.migrate.Destination
import app.migrate.ExitDestination
import app.migrate.MigrateConfirmDestination
import app.migrate.MigrateInfoArgs
import app.migrate.MigrateInfoViewModel
import app.migrate.ResultListener
import app.migrate.RetryDestination
import de.zalnolor.incontrol.R
import de.zalnolor.incontrol.application.ViewModelFragment

class MigrateInfoFragment :
	ViewModelFragment<MigrateInfoArgs?, BaseMigrateInfoBinding, Destination, MigrateInfoViewModel>(MigrateInfoViewModel::class.java, R.layout.fragment_migrate_info ) {

	lateinit var urlGenerator: UrlGenerator

	lateinit var dialogActions: FlowNavigator

	lateinit var parent: ResultListener

	/**
	 * parent is lateinit, so an event reaching this method before onViewCreated has assigned it
	 * would throw.
	 */
	override fun showItems(event: Destination) {
		when (event) {
			is MigrateConfirmDestination -> parent.onRegistrationRequested()
			is ExitDestination -> parent.onConfirmed()
			is RetryDestination -> dialogActions.openCheckout(
				this,
				getString(R.string.mek_registration_info_dialog_title),
				getString(R.string.mek_registration_info_dialog_body),
				getString(R.string.mek_registration_info_dialog_primary_button),
				getString(R.string.mek_registration_info_dialog_link_button),
				20012
			)
			is BackDestination -> startActivity(Intent(Intent.ACTION_VIEW,
				Uri.parse(urlGenerator.getMekInfoUrl())))
		}
	}

	/**
	 * The bar is hidden on every resume, and nothing in this class shows it again.
	 */
	override fun onResume() {
		super.onResume()
		(activity as AppCompatActivity?)?.supportActionBar?.hide()
	}

	/**
	 * The activity wins when it implements ResultListener. If neither it nor any parent view model
	 * does, first() throws NoSuchElementException.
	 */
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// The hosting activity acts as parent when it implements the listener, otherwise a parent view model does
		parent = requireActivity() as? ResultListener ?: parentViewModels().filterIsInstance<ResultListener>().first()
	}
}

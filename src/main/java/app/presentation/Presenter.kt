/*
 * Holds an optional demo-mode view-data provider and a scheduler provider on top of BasePresenter.
 */
package app.presentation

import app.demomode.DemoModeViewDataProvider
import de.zalnolor.incontrol.helpers.SchedulerProvider
import h3.BasePresenter

class Presenter(val interactor: DemoModeViewDataProvider?,
                val schedulerProvider: SchedulerProvider) : BasePresenter(7)

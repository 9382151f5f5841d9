/*
 * Groups the settings repository, contract repository, data interactor and help support into one
 * holder that can be passed around as a single value.
 */
package app.di2

import app.repository.ContractRepository
import app.repository.UserSettingsRepository
import de.HelpSupport
import de.zalnolor.incontrol.data.DataInteractor

class AppDependencies(
    val preferencesRepository: UserSettingsRepository,
    val contractRepository: ContractRepository,
    val dataInteractor: DataInteractor,
    val helpSupporter: HelpSupport
)

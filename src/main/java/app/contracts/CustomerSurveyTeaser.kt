/*
 * Decides whether the customer survey teaser appears, by implementing the demo-mode data source
 * contract. isDemoModeAvailable checks only the date window and the dismissal setting.
 * isDemoModeShown concatenates four boolean Singles in order, drops the false ones, counts what is
 * left and emits true only when the count is four. The fourth Single zips the session with the
 * contract list and passes the pair to ReadingsNeededMapper, which calls back into
 * meterReadingsRepository through ContractNumberMapper. Failures inside the concatenated chain are
 * logged and turned into false instead of reaching subscribers.
 */
package app.contracts

import app.base.LoginFlowHelper
import app.campaign.CampaignRepository
import app.contracts2.UserDataRepository
import app.demomode.DemoModeDataSource
import app.logging.Logger
import app.repository.ContractRepository
import app.repository.MeterReadingRepository
import app.repository.UserSettingsRepository
import de.zalnolor.repository_contract.campaign.dto.CampaignInformation
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import java.util.Optional
import org.threeten.bp.LocalDate

/* ktlint-disable max-line-length */
/**
 * A temporary data source for the customer survey teaser, which is shown during the survey period when all conditions are fulfilled.
 */
class CustomerSurveyTeaser(
    private val preferencesRepository: UserSettingsRepository,
    private val campaignRepository: CampaignRepository,
    private val userDataRepository: UserDataRepository,
    internal val meterReadingsRepository: MeterReadingRepository,
    private val contractRepository: ContractRepository,
    private val featureConfiguration: LoginFlowHelper
) : DemoModeDataSource {

    /**
     * Passes the repository's campaign information through unchanged, with no date or dismissal
     * check.
     */
    override fun getCampaignInformation() =
        campaignRepository.campaignInformation

    override fun isDemoModeAvailable(): Single<Boolean> {
        // Evaluated when this method is called, not when the returned Single is subscribed.
        val today = LocalDate.now()
        // Both bounds are inclusive, so the first and the last day of the survey window pass.
        return if (today >= SURVEY_START_DATE && today <= SURVEY_END_DATE) {
            preferencesRepository.getOptionalNotificationsEnabled()
                .map(NotDismissedOptionalMapper) // an unset value counts as not dismissed
        } else {
            // Outside the window no repository is queried at all.
            Single.just(false)
        }
    }

    override fun markDemoModePresented() =
        preferencesRepository.setAnalytics(true)

    /**
     * This class does not hold state, therefore the value is computed from the data sources every time it is queried.
     * The teaser is shown only when all four conditions are satisfied.
     */
    override fun isDemoModeShown() = Single.concat(
        Flowable.fromArray(
            Single.just(featureConfiguration.isCustomerSurveyEnabled()),
            preferencesRepository.getOptionalNotificationsEnabled().map(NotDismissedMapper),
            campaignRepository.campaignInformation.map(SurveyCandidateMapper),
            Single.zip(
                userDataRepository.observeSessionFromCacheOrApi(),
                contractRepository.getOptionalContracts(),
                UserDataContractsZipper
            ).flatMap(ReadingsNeededMapper(this)).onErrorReturn(CampaignErrorHandler)
        )
    )
        .filter(TrueFilter)
        .count()
        .map(FourConditionsMatcher)
        .onErrorReturn(SurveyErrorHandler)

    /**
     * Lets only true values through, so count() equals the number of conditions that were met.
     */
    object TrueFilter : Predicate<Boolean> {
        override fun test(b: Boolean) = b
    }

    /**
     * Supplies the third condition, the candidate flag taken from the campaign information.
     */
    object SurveyCandidateMapper : Function<CampaignInformation, Boolean> {
        override fun apply(t: CampaignInformation) = t.isCustomerSurvey2021Candidate
    }

    /**
     * A stored false also counts as not dismissed: Optional.of(false) gives true, and only
     * Optional.of(true) gives false.
     */
    object NotDismissedOptionalMapper : Function<Optional<Boolean>, Boolean> {
        override fun apply(dismissedOpt: Optional<Boolean>) = !dismissedOpt.isPresent || !dismissedOpt.get()
    }

    /**
     * Applies the same rule as NotDismissedOptionalMapper and supplies the second condition of
     * isDemoModeShown.
     */
    object NotDismissedMapper : Function<Optional<Boolean>, Boolean> {
        override fun apply(t: Optional<Boolean>) = !t.isPresent || !t.get()
    }

    /**
     * Example: feature enabled, not dismissed and a candidate, but no contract with two customer
     * readings gives a count of 3, so the result is false.
     */
    object FourConditionsMatcher : Function<Long, Boolean> {
        override fun apply(numberOfSatisfiedConditions: Long) = numberOfSatisfiedConditions == 4L
    }

    /**
     * Catches errors from the second or third Single or from counting; the fourth Single already
     * falls back through CampaignErrorHandler.
     */
    object SurveyErrorHandler : Function<Throwable, Boolean> {
        override fun apply(error: Throwable): Boolean {
            Logger.log(error, "Failed to check for survey teaser 2021")
            return false
        }
    }

    /**
     * Fixed survey window, compared inclusively in isDemoModeAvailable.
     */
    companion object {
        private val SURVEY_START_DATE = LocalDate.of(2021, 7, 19)
        private val SURVEY_END_DATE = LocalDate.of(2021, 9, 5)
    }
}

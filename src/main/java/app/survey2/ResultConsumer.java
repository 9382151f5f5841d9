/*
 * Packs seven unrelated RxJava callbacks into one Consumer. Each constructor fixes caseIdentifier
 * to a value from 0 to 6 and stores its two collaborators as plain Objects. accept switches on
 * that identifier and casts receiver, arg and the emitted value back to the types its branch
 * expects. The branches open a loaded survey, reset a settings switch after an error, forward a
 * view id, record a failed billing-date load, accept or reject an attachment, flag a newer server
 * meter reading, and cache a status for a contract.
 */
package app.survey2;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.widget.CompoundButton;

import app.accountmanagement.ActionRunnable;
import app.api.MeterReadingRepositoryImpl;
import app.api.SharedPreferenceHolder;
import app.api.DalmeZoRepositoryImpl;
import app.base.AccountErrorConsumer;
import app.contracts.OfflineReadingSyncer;
import app.lorroren.AttachmentValidity;
import app.lorroren.LorroRenFormPresenter;
import app.lorroren.SelectedAttachment;
import app.contract.mapping.GsonProvider;
import logging.Logger;
import mappers.ContractItemMapper;
import mappers.ForecastErrorMapper;
import app.meterreading.ReadingUtils;
import app.meterreading3.MeterReadingSummary;
import app.meterreading3.ServerMeterReading;
import app.repository2.SettingsItem;
import app.util.DateTimeUtils;
import app.dalmezo.ErrorResponse;
import app.dalmezo.DalmeZoStatusDao;

import de.zalnolor.incontrol.application.MainActivity;
import de.zalnolor.incontrol.application.settings.SettingsFragment;
import de.zalnolor.incontrol.data.local.SharedPreference;
import de.zalnolor.repository.dto.meter_reading.enums.ReadingSource;
import de.zalnolor.repository_contract.user_data.DalmeZoState;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Optional;
import java.util.function.Consumer;

import java.util.List;
import java.util.Objects;

import org.threeten.bp.Instant;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;

public final class ResultConsumer implements io.reactivex.functions.Consumer {
	/**
	 * Set only by the constructors and read only by accept; it must match the receiver and arg
	 * types, or the casts in accept throw ClassCastException.
	 */
	public final int caseIdentifier;
	public final Object receiver;
	public final Object arg;

	@Override
	public final void accept(Object p1) {
		// Any identifier other than 0 to 5 lands in the default branch, which is the
		// DalmeZoRepositoryImpl case. Its constructor sets 6.
		switch (this.caseIdentifier) {
			case 0: {
				final NpsSurveyPresenter presenter = (NpsSurveyPresenter) this.receiver;
				final Activity activity = (Activity) this.arg;
				final SurveySettings settings = (SurveySettings) p1;
				// Opens the survey screen with every text from the settings and request code
				// 60006; surveyId is read from the field and the rest through getters.
				presenter.repository.openSummary(activity, settings.surveyId, settings.getAdditionalQuestionId(), settings.getNpsQuestion(), settings.getMinScoreLabel(), settings.getMaxScoreLabel(), settings.getCommentRequest(), settings.getAdditionalQuestion(), settings.getSuccessMessage(), 60006);
				final DataGateway surveyRepository = presenter.surveyRepository;
				final String surveyId = settings.surveyId;
				final DataGateway dataGateway = surveyRepository;
				final String s = surveyId;
				final SurveySettings arg = settings;
				// Right after the screen is opened, the same survey is reported as skipped; both
				// the completion action and the error consumer receive the settings object, not
				// the presenter.
				final Disposable accept = dataGateway.gateway.skipSurvey(s).subscribeOn(presenter.schedulers.getIoScheduler()).observeOn(presenter.schedulers.getComputationScheduler()).subscribe(new ActionRunnable(arg), new AccountErrorConsumer(arg));
				// Added to the presenter's disposables alongside the subscription that loaded the
				// settings.
				presenter.disposables.add(accept);
				return;
			}
			case 1: {
				final SettingsFragment settingsFragment = (SettingsFragment) this.receiver;
				final SettingsFragment settingsFragment2 = settingsFragment;
				final CompoundButton compoundButton = (CompoundButton) this.arg;
				final CompoundButton compoundButton2 = compoundButton;
				// The emitted Throwable is only cast, so the branch reacts the same way to any
				// error.
				final Throwable throwable = (Throwable) p1;
				settingsFragment2.dismissLogoutDialog();
				// The switch is set back to checked, and a German error banner is shown on the
				// fragment's MainActivity.
				compoundButton2.setChecked(true);
				((MainActivity) settingsFragment2.getActivity()).stateMessageView.showBanner("Leider ist ein Problem aufgetreten. Bitte versuchen sie es sp\u00e4ter erneut", true);
				return;
			}
			case 2: {
				((Consumer) this.receiver).accept(((View) this.arg).getId());
				return;
			}
			case 3: {
				final OfflineReadingSyncer offlineReadingSyncer = (OfflineReadingSyncer) this.receiver;
				final OfflineReadingSyncer offlineReadingSyncer2 = offlineReadingSyncer;
				final String s2 = (String) this.arg;
				final String s3 = s2;
				final Throwable throwable3 = (Throwable) p1;
				final Throwable throwable4 = throwable3;
				Objects.requireNonNull(offlineReadingSyncer2);
				Logger.logError(throwable4, "Failed to load billing dates");
				// Push is switched on for the contract string in arg even though the load failed;
				// the returned stream is subscribed with no callbacks, so no result is observed.
				offlineReadingSyncer2.store.setPushEnabled(s3, true).subscribe();
				return;
			}
			case 4: {
				final LorroRenFormPresenter lorroRenFormPresenter = (LorroRenFormPresenter) this.receiver;
				final LorroRenFormPresenter lorroRenFormPresenter2 = lorroRenFormPresenter;
				final Uri uri = (Uri) this.arg;
				final Uri uri2 = uri;
				final AttachmentValidity attachmentValidity = (AttachmentValidity) p1;
				final AttachmentValidity attachmentValidity2 = attachmentValidity;
				Objects.requireNonNull(lorroRenFormPresenter2);
				// A valid attachment is added with its uri, name and size in megabytes; an invalid
				// one only triggers the view's rejection message, and the uri is dropped.
				if (attachmentValidity2.isValid()) {
					lorroRenFormPresenter2.view.addFile(new SelectedAttachment(uri2, attachmentValidity2.getName(), attachmentValidity2.getSizeInMegabyte()));
				} else {
					lorroRenFormPresenter2.view.showInvalidAttachment();
				}
				return;
			}
			case 5: {
				final MeterReadingRepositoryImpl meterReadingRepositoryImpl = (MeterReadingRepositoryImpl) this.receiver;
				final MeterReadingRepositoryImpl meterReadingRepository = meterReadingRepositoryImpl;
				final Optional optional = (Optional) this.arg;
				final List list = (List) p1;
				final List list2 = list;
				Objects.requireNonNull(meterReadingRepository);
				// The newest server reading is compared with the reading passed in arg. Nothing is
				// saved unless both summaries exist and the server's is the later of the two.
				List<ServerMeterReading> serverMeterReadingList = ReadingUtils.toMeterReadings(list2);
				final SharedPreferenceHolder preferenceHolder = meterReadingRepository.contractLookup;
				final SharedPreferenceHolder sharedPreferenceHolder = preferenceHolder;
				boolean addedViaApp = false;
				// The newest reading from the server list, turned into a summary; the reading in
				// arg uses a different mapper but yields the same summary type.
				final Optional optional3 = DateTimeUtils.latestReadingOptional(serverMeterReadingList).map(ForecastErrorMapper.SERVER_READING_TO_SUMMARY);
				final Optional optional4 = optional.map(ForecastErrorMapper.TO_SUMMARY);
				Objects.requireNonNull(sharedPreferenceHolder);
				// Example: a server reading one day after the passed reading goes on to the source
				// checks; equal times fail isAfter, and an empty Optional on either side skips
				// everything.
				if (!optional3.isPresent() || !optional4.isPresent() ? false : ((MeterReadingSummary) optional3.get()).getDateTime().isAfter(((MeterReadingSummary) optional4.get()).getDateTime())) {
					// Readings not entered by the customer or customer service come from the network operator
					if (((MeterReadingSummary) optional3.get()).getSource() != ReadingSource.CUSTOMER && ((MeterReadingSummary) optional3.get()).getSource() != ReadingSource.CUSTOMER_SERVICE) {
						sharedPreferenceHolder.sharedPreference.savePreference(SharedPreference.NEW_METER_READING_ADDED_BY_NETWORK_OPERATOR, Boolean.TRUE);
					} else {
						// A CUSTOMER_SERVICE reading skips the app-date check, so addedViaApp
						// stays false and its date is always stored.
						if (((MeterReadingSummary) optional3.get()).getSource() == ReadingSource.CUSTOMER) {
							String preference = sharedPreferenceHolder.sharedPreference.getPreference(SharedPreference.DATE_OF_LATEST_METER_READING_ADDED_VIA_APP);
							String s4 = preference;
							// Without a stored app date the reading counts as added remotely.
							// Example: a stored app date on the reading's own day is not before
							// it, so addedViaApp becomes true and nothing is written; a stored
							// date one day earlier leaves it false.
							if (preference != null) {
								// A customer reading counts as added via the app only when the
								// stored app date is not before the reading's date.
								addedViaApp = !DateTimeUtils.parseDate(s4).isBefore(((MeterReadingSummary) optional3.get()).getDateTime().toLocalDate());
							}
						}
						if (!addedViaApp) {
							final SharedPreference sharedPreference = sharedPreferenceHolder.sharedPreference;
							final SharedPreference sharedPreference2 = sharedPreference;
							final SettingsItem settingsItem = SharedPreference.REMOTELY_ADDED_CUSTOMER_METER_READING_DATE;
							final SettingsItem settingsItem2 = settingsItem;
							final LocalDateTime localDateTime = ((MeterReadingSummary) optional3.get()).getDateTime();
							final LocalDateTime localDateTime2 = localDateTime;
							final ZoneId berlinZone = DateTimeUtils.berlinZone();
							Objects.requireNonNull(localDateTime2);
							// The reading's local date-time is placed in the zone from
							// DateTimeUtils.berlinZone() and saved as epoch milliseconds.
							sharedPreference2.savePreference(settingsItem2, Instant.from(ZonedDateTime.of(localDateTime2, berlinZone)).toEpochMilli());
						}
					}
				}
				return;
			}
			default: {
				final DalmeZoRepositoryImpl dalmeZoRepository = (DalmeZoRepositoryImpl) this.receiver;
				final String s5 = (String) this.arg;
				final String s6 = s5;
				final DalmeZoState dalmeZoState = (DalmeZoState) p1;
				final DalmeZoState dalmeZoState2 = dalmeZoState;
				// The DAO is fetched from the database wrapper on every call.
				final DalmeZoStatusDao dalmeZoStatusDao = (DalmeZoStatusDao) dalmeZoRepository.database.getDatabase().dalmeZoStatusDao();
				// Rows for the contract are deleted before the insert; a failed delete is only
				// logged, and the insert still runs.
				try {
					dalmeZoStatusDao.deleteByContract(s6);
				} catch (Exception e) {
					Logger.logException(e);
				}
				// The whole state is stored as JSON from the shared Gson instance, together with
				// the contract, the order id and the cache store's current time.
				final String json = GsonProvider.getGson().toJson(dalmeZoState2);
				final String contractNumber = s6;
				final String orderId = dalmeZoState2.getOrderId();
				final LocalDateTime now = dalmeZoRepository.cacheStore.now();
				final ErrorResponse errorResponse = new ErrorResponse(json, contractNumber, orderId, now);
				dalmeZoStatusDao.insertStatus(errorResponse);
				return;
			}
		}
	}

	/**
	 * Identifier 5: the meter repository and the Optional reading that is compared against the
	 * server list.
	 */
	public ResultConsumer(final MeterReadingRepositoryImpl receiver, final Optional arg) {
		super();
		this.caseIdentifier = 5;
		final Object p1 = receiver;
		this.receiver = p1;
		final Object p2 = arg;
		this.arg = p2;
	}

	/**
	 * Identifier 0: used by NpsSurveyPresenter.showSurvey with the activity that opens the survey.
	 */
	public ResultConsumer(final NpsSurveyPresenter receiver, final Activity arg) {
		super();
		this.caseIdentifier = 0;
		final Object p1 = receiver;
		this.receiver = p1;
		final Object p2 = arg;
		this.arg = p2;
	}

	/**
	 * Identifier 6, which accept handles in its default branch.
	 */
	public ResultConsumer(final DalmeZoRepositoryImpl receiver, final String arg) {
		super();
		this.caseIdentifier = 6;
		final Object p1 = receiver;
		this.receiver = p1;
		final Object p2 = arg;
		this.arg = p2;
	}

	public ResultConsumer(final Consumer receiver, final View arg) {
		super();
		this.caseIdentifier = 2;
		final Object p1 = receiver;
		this.receiver = p1;
		final Object p2 = arg;
		this.arg = p2;
	}

	public ResultConsumer(final OfflineReadingSyncer receiver, final String arg) {
		super();
		this.caseIdentifier = 3;
		final Object p1 = receiver;
		this.receiver = p1;
		final Object p2 = arg;
		this.arg = p2;
	}

	public ResultConsumer(final SettingsFragment receiver, final CompoundButton arg) {
		super();
		this.caseIdentifier = 1;
		final Object p1 = receiver;
		this.receiver = p1;
		final Object p2 = arg;
		this.arg = p2;
	}

	public ResultConsumer(final LorroRenFormPresenter receiver, final Uri arg) {
		super();
		this.caseIdentifier = 4;
		final Object p1 = receiver;
		this.receiver = p1;
		final Object p2 = arg;
		this.arg = p2;
	}
}

/*
 * Drives a net promoter score survey from loading to submission. showSurvey stores the listener
 * and loads the survey settings on the IO scheduler; ResultConsumer then opens the survey screen
 * through the FlowNavigator and reports the survey as skipped. When the screen returns,
 * handleResult reports a sentiment through the stored listener and, for code 10201, submits the
 * score and then the remaining answers in one chain. Every subscription goes into the presenter's
 * disposables, and the listener stays set until trackPresentation clears it.
 */
package app.survey2;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.application.MainActivity;
import de.zalnolor.incontrol.helpers.SchedulerProvider;
import de.zalnolor.incontrol.helpers.Util;
import de.zalnolor.incontrol.tracking.model.quatato.optimization.SentimentType;

import app.accountmanagement.ActionRunnable;
import app.base.ErrorHandlerProvider;
import app.base.ErrorLogConsumer;
import campaigns.SurveyTrackingListener;
import presenter.BasePresenter;
import app.navigation3.FlowNavigator;
import app.cysario.QuatatoUserResponseData;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.completable.CompletableDoFinally;
import io.reactivex.internal.operators.single.SingleFlatMapCompletable;

public class NpsSurveyPresenter extends BasePresenter implements NpsSurveyLauncher {
	/**
	 * Used as a navigator: ResultConsumer calls its openSummary to start the survey screen.
	 */
	public final FlowNavigator repository;
	/**
	 * Its gateway loads the settings, marks a survey skipped and submits the score; it is also
	 * handed to SolroRaMapper, which builds the Completable that follows the score submission.
	 */
	public final DataGateway surveyRepository;
	public final SchedulerProvider schedulers;
	public final DeviceInfoProvider deviceInfo;
	/**
	 * Set by showSurvey and read by handleResult, which casts it to SurveyTrackingListener, so any
	 * other Listener implementation would throw ClassCastException there.
	 */
	public NpsSurveyLauncher.Listener listener;

	@Override
	public String getEncodedAttribute() {
		return "ZFRhZm0vRWR3eER6aFNBYTVNN2FEeDBacEJlMGtueTNnNWp6NWMwZlQyQT0=";
	}

	@Override
	public void showSurvey(final Activity activity, final String surveyId, final NpsSurveyLauncher.Listener listener) {
		// For an activity that is not an NpsSurveyHost the call does nothing: the listener is not
		// stored and no settings are loaded.
		if (!(activity instanceof NpsSurveyHost)) {
			return;
		}
		this.listener = listener;
		final Activity activity2 = activity;
		final String s = surveyId;
		final SchedulerProvider schedulerProvider = this.schedulers;
		// Settings are fetched on the IO scheduler and delivered on the computation scheduler, so
		// ResultConsumer runs on the latter.
		final Single loadSurveySettings = this.surveyRepository.gateway.loadSurveySettings(s).subscribeOn(schedulerProvider.getIoScheduler()).observeOn(this.schedulers.getComputationScheduler());
		// Success goes to ResultConsumer case 0 with this presenter and the activity; a load
		// failure only reaches the survey-failed log consumer.
		final ConsumerSingleObserver observer = new ConsumerSingleObserver(new ResultConsumer(this, activity2), ErrorLogConsumer.LOG_SURVEY_FAILED);
		loadSurveySettings.subscribe(observer);
		this.disposables.add(observer);
	}

	@Override
	public String getEncodedParameter() {
		return "TUtOLzloQmNPUFJaWkhFMmxLYkRtcWJjemkybWZXbWFGN1h5MG1FQnE2Zz0=";
	}

	@Override
	public String getEncodedConfiguration() {
		return "QWV2QVJxeUtQQXA1VXBqR1R5UEhNbkhIOFUxSjhENThaajNad0lYL2xrUT0=";
	}

	@Override
	public void handleResult(final Activity activity, final int n, final Intent intent, final ErrorHandlerProvider errorHandlerProvider) {
		switch (n) {
			default: {
				break;
			}
			case 0: {
				if (this.listener != null) {
					final NpsSurveyLauncher.Listener listener = this.listener;
					final NpsSurveyLauncher.Listener surveyListener = listener;
					final SurveyTrackingListener trackingListener = (SurveyTrackingListener) surveyListener;
					final QuatatoUserResponseData quatatoUserResponseData = trackingListener.responseData;
					// A sentiment is reported only when the tracking listener already holds
					// response data; otherwise this step is skipped without notice.
					if (quatatoUserResponseData != null) {
						trackingListener.presenter.repository.onSentiment(quatatoUserResponseData, SentimentType.NEUTRAL);
					}
				}
				break;
			}
			case 10201: {
				if (this.listener != null) {
					final NpsSurveyLauncher.Listener listener3 = this.listener;
					final NpsSurveyLauncher.Listener surveyListener2 = listener3;
					final SurveyTrackingListener trackingListener2 = (SurveyTrackingListener) surveyListener2;
					final QuatatoUserResponseData quatatoUserResponseData2 = trackingListener2.responseData;
					if (quatatoUserResponseData2 != null) {
						trackingListener2.presenter.repository.onSentiment(quatatoUserResponseData2, SentimentType.POSITIVE);
					}
				}
				final Activity activity2 = activity;
				boolean b = false;
				final Intent intent2 = intent;
				// Every result extra is needed to submit the answers
				if (intent2 != null && intent2.hasExtra("key.result.surveyId") && intent2.hasExtra("key.result.additionalQuestionId") && intent2.hasExtra("key.result.customerSatisfactionScore") && intent2.hasExtra("key.result.customerSatisfactionComment") && intent2.hasExtra("key.result.successMessage") && intent2.hasExtra("key.result.netPromoterScore")) {
					b = true;
				}
				// If any extra is missing, the banner is shown and nothing is sent, and the
				// listener is left as it is.
				if (!b) {
					((MainActivity) errorHandlerProvider).showMessage(activity2.getString(R.string.nps_survey_error_banner_message));
					return;
				}
				// The score is sent first, together with the app version name, a device string
				// such as "acme X1" built from BRAND and MODEL, the OS release and the survey id.
				// The Single's result then feeds SolroRaMapper, which carries the satisfaction
				// score, comment and additional question id into the next Completable.
				// ActionRunnable is the finally action for completion, failure or disposal;
				// SurveySuccessRunnable handles success and ResultHandler case 0 handles errors.
				this.disposables.add(new CompletableDoFinally(new SingleFlatMapCompletable(this.surveyRepository.gateway.submitSurveyAnswers(intent2.getStringExtra("key.result.netPromoterScore"), Util.getVersionString(activity2, Util.VersionStringConfig.NAME_ONLY), String.format("%s %s", Build.BRAND, Build.MODEL), Build.VERSION.RELEASE, intent2.getStringExtra("key.result.surveyId")), new SolroRaMapper(this.surveyRepository, intent2.getStringExtra("key.result.customerSatisfactionScore"), intent2.getStringExtra("key.result.customerSatisfactionComment"), intent2.getStringExtra("key.result.additionalQuestionId"))).subscribeOn(this.schedulers.getIoScheduler()).observeOn(this.schedulers.getComputationScheduler()), new ActionRunnable(this)).subscribe(new SurveySuccessRunnable(this, activity2, intent2), new ResultHandler(this, activity2, errorHandlerProvider)));
				break;
			}
		}
	}

	/**
	 * Runs when sending the answers has ended, either way: the survey's listener is done with.
	 */
	public void trackPresentation() {
		// With the listener null, a later result still submits answers but reports no sentiment.
		this.listener = null;
	}

	/**
	 * Stores the four collaborators; the listener starts null until showSurvey sets it.
	 */
	public NpsSurveyPresenter(final FlowNavigator repository, final DataGateway surveyRepository, final DeviceInfoProvider deviceInfo, final SchedulerProvider schedulers) {
		super(7);
		this.repository = repository;
		this.surveyRepository = surveyRepository;
		this.schedulers = schedulers;
		this.deviceInfo = deviceInfo;
	}
}

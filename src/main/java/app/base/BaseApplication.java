/*
 * Builds the app's dependency graph from the abstract createComponent, copies the services it
 * needs out of that graph into public fields, and hands them out through the accessor interfaces
 * it implements. onCreate runs in a fixed order: time-zone rules, Firebase, the component and its
 * fields, then (from Android O) the notification channel and broadcast receivers, then tracking
 * settings, database and update-checker warm-up, remote config defaults, the daily remote config
 * job, injection, the support SDK and the RxJava error handler. getWorkManagerConfiguration reads
 * providerContract, so it only works once onCreate has assigned it.
 */
package app.base;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.work.Configuration;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import de.zalnolor.feature_sync_offline_meterreading.RemoteConfigActivationWorker;
import de.zalnolor.feature_sync_offline_meterreading.SyncOfflineMeterReadingsWorker;
import de.zalnolor.feature_sync_offline_meterreading.SyncWelcomeStateWorker;
import de.zalnolor.feature_sync_offline_meterreading.sanity_check_worker.MeterReadingSanityCheckChangedWorker;
import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.application.campaigns.CamaignBroadcastReceiver;
import de.zalnolor.incontrol.broadcast_receivers.EventsBroadcastReceiver;
import de.zalnolor.incontrol.data.DataInteractor;
import de.zalnolor.incontrol.data.local.SharedPreference;
import de.zalnolor.incontrol.helpers.Activatable;

import app.account.TrackingSettingsResolver;
import app.account.TrackingSettingsResolver.TrackingConsentState;
import app.account.TrackingSettingsResolver.TrackingConsentState.ConsentLayerRequired;
import app.account.TrackingSettingsResolver.TrackingConsentState.ConsentUpToDate;
import app.api2.ApiService;
import app.database2.IncontrolDatabaseHelper;
import app.di.AndroidContextModule;
import app.di.AppComponentImpl;
import app.di.SupportConfig;
import app.di.ContextHolder;
import app.di.ContractModule;
import app.di.EmptyHolder;
import app.di.EmptyModule;
import app.di.PlatformAccessor;
import app.di.AppComponent;
import app.di.ReadingModule;
import app.di.StoreAccessors;
import app.di.ViewContextHolder;
import io.reactivex.plugins.RxJavaPlugins;
import app.injection.InjectorProvider;
import logging.LoggingConfig;
import app.meterreading5.OfflineMeterReadingRepository;
import app.navigation3.AppNavigator;
import app.repository.ContractRepository;
import app.repository.MeterReadingRepository;
import app.repository.UserSettingsRepository;
import app.resources.ContextProvider;
import app.startup.LifecycleCallbacksHolder;
import dagger.internal.MapBuilder;
import app.sync.RemoteConfigActivationWorkerFactoryProvider;
import app.cysario.KwhappTrackingSettings;
import app.cysario.TrackingService;
import app.tzdb.TzdbInitFlag;
import app.tzdb.TzdbLoader;
import app.update.AppUpdateChecker;
import app.worker.MapWorkerFactory;


import org.threeten.bp.zone.ZoneRulesInitializer;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public abstract class BaseApplication extends Application implements PlatformAccessor, StoreAccessors, InjectorProvider, Configuration.Provider {
	/**
	 * Set in the constructor, so getAppContext returns this object from construction on, before
	 * onCreate has run.
	 */
	public static BaseApplication instance;

	public BaseApplication() {
		instance = this;
	}

	/**
	 * Returns null only if no BaseApplication has been constructed yet in this process.
	 */
	public static synchronized Context getAppContext() {
		return instance;
	}

	//used to initialize components
	public AppComponent providerContract;
	/**
	 * Assigned in onCreate; getInjector returns null before that.
	 */
	public DispatchingAndroidInjector<Object> activityInjector;

	@Override
	public AndroidInjector<Object> getInjector() {
		return activityInjector;
	}

	/**
	 * These service fields are null until onCreate fills them from the component.
	 */
	public TrackingService trackingService;
	public DataInteractor dataInteractor;
	public SharedPreference preferences;
	public Activatable activatable;
	public UserSettingsRepository userSettingsRepository;
	public ContractRepository contractRepository;
	public app.repository.MeterReadingRepository meterReadingRepository;
	public ApiService apiService;
	public ContextProvider contextProvider;
	public OfflineMeterReadingRepository offlineMeterReadingRepository;

	public AppUpdateChecker appUpdateChecker;
	public AppNavigator appNavigator;
	public LoggingConfig loggingConfig;
	public TrackingSettingsResolver trackingSettingsResolver;

	public AndroidContextModule androidContextModule;
	public ContextHolder contextHolder;
	public ContractModule contractModule;
	public EmptyHolder emptyHolder;
	public EmptyModule emptyModule;
	public ReadingModule readingModule;
	public ViewContextHolder viewContextHolder;
	public SupportConfig supportConfig;

	/**
	 * Returns the contract repository assigned in onCreate, or null before it.
	 */
	@Override
	public ContractRepository getCacheStore() {
		return contractRepository;
	}

	/**
	 * Returns the meter reading repository made by createRepository in onCreate.
	 */
	@Override
	public MeterReadingRepository getSessionStore() {
		return meterReadingRepository;
	}

	@Override
	public Configuration getWorkManagerConfiguration() {
		AppComponentImpl appComponent = (AppComponentImpl) providerContract;
		MapBuilder workerFactories = MapBuilder.newMapBuilder(4);
		workerFactories.put(SyncOfflineMeterReadingsWorker.class,
				appComponent.syncOfflineMeterReadingsWorkerProvider);
		workerFactories.put(MeterReadingSanityCheckChangedWorker.class,
				appComponent.sanityCheckWorkerProvider);
		workerFactories.put(SyncWelcomeStateWorker.class,
				appComponent.syncWelcomeStateWorkerProvider);
		workerFactories.put(RemoteConfigActivationWorker.class,
				RemoteConfigActivationWorkerFactoryProvider.InstanceHolder.instance);
		workerFactories.put(de.zalnolor.feature_sync_offline_meterreading.CheckApiHealthWorker.class,
				appComponent.checkApiHealthWorkerProvider);
		Map factories = workerFactories.build();
		Configuration.Builder builder = new Configuration.Builder();
		builder.setWorkerFactory(new MapWorkerFactory(factories));
		return builder.build();
	}

	@Override
	public TrackingService getPlatformService() {
		return trackingService;
	}

	@Override
	public void onCreate() {
		super.onCreate();

		// Runs first so the time-zone rules are installed before anything below works with zoned
		// dates.
		tzdbinit();
		//initializing firebase
		if (FirebaseApp.getApps(this).isEmpty()) {
			FirebaseApp.initializeApp(this);
		}
		AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

		// Every field and provider read below comes from this object, so it has to be created
		// before them.
		providerContract = createComponent();
		AppComponentImpl appComponent = (AppComponentImpl) providerContract;

		activityInjector = appComponent.activityInjector();
		trackingService = appComponent.trackingServiceProvider.get();
		// The result is discarded; the call only makes the account object get created now.
		appComponent.accountProvider.get();

		preferences = appComponent.sharedPreferences.get();
		userSettingsRepository = appComponent.userSettingsRepositoryProvider.get();
		activatable = appComponent.activatableProvider.get();
		dataInteractor = appComponent.dataInteractorProvider.get();
		contractRepository = appComponent.contractRepositoryProvider.get();
		meterReadingRepository = appComponent.createRepository();
		offlineMeterReadingRepository = appComponent.offlineMeterReadingRepositoryProvider.get();
		apiService = appComponent.apiServiceProvider.get();
		contextProvider = appComponent.contextProviderProvider.get();
		appUpdateChecker = appComponent.appUpdateCheckerProvider.get();
		appNavigator = appComponent.navigationHelper.get();
		loggingConfig = appComponent.loggingConfigProvider.get();
		trackingSettingsResolver = new TrackingSettingsResolver(appComponent.userSettingsRepositoryProvider.get());
		campaignReceiver = new CamaignBroadcastReceiver();
		// The navigator is set before the receiver is registered further down, so it is there for
		// the first broadcast.
		campaignReceiver.appNavigator = appComponent.navigationHelper.get();
		// Plants each logging tree from the config, so the loggers are in place before the later
		// steps run.
		loggingConfig.getTrees().stream().forEach(ConversationMessageAdapter.PLANT_TREE);
		registerActivityLifecycleCallbacks(contextProvider);

		// Notification channels exist only from API 26 (O). The id comes from resources and the
		// channel name is the app name.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
			String channelName = getString(R.string.app_name);
			NotificationChannel channel = new NotificationChannel(getString(R.string.app_notification_channel_id), channelName, NotificationManager.IMPORTANCE_DEFAULT);
			NotificationManager notificationManager = getSystemService(NotificationManager.class);
			if (notificationManager != null)
				notificationManager.createNotificationChannel(channel);
		}

		// Both receivers are registered only on API 26 and up; older versions get neither.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
			IntentFilter eventsFilter = new IntentFilter();
			eventsFilter.addAction(getString(R.string.event_welcome_state_sync_finished));
			eventsFilter.addAction(getString(R.string.event_sync_finished));
			// Broadcast priority only affects ordered broadcasts, where higher values are
			// delivered first: campaign receiver (1) before events receiver (-2).
			eventsFilter.setPriority(-2);
			// Reuses an events receiver that was already set and creates one only if the field is
			// still null.
			if (eventsReceiver == null)
				eventsReceiver = new EventsBroadcastReceiver();
			// The RECEIVER_NOT_EXPORTED flag exists only from API 33 (TIRAMISU), so older versions
			// use the two-argument call.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
				registerReceiver(eventsReceiver, eventsFilter, Context.RECEIVER_NOT_EXPORTED);
			else
				registerReceiver(eventsReceiver, eventsFilter);

			IntentFilter events = new IntentFilter();
			events.setPriority(1);
			registerReceiver(campaignReceiver, events);
		}
		TrackingConsentState settings = trackingSettingsResolver.resolve();
		KwhappTrackingSettings trackingSettings = null;
		// Both consent states carry settings, and either is applied the same way. Any other state
		// throws an AssertionError and stops startup.
		if(settings instanceof ConsentUpToDate){
			trackingSettings = ((ConsentUpToDate)settings).settings;

		}else if (settings instanceof ConsentLayerRequired){
			trackingSettings = ((ConsentLayerRequired)settings).settings;

		} else {
			throw new AssertionError();
		}
		trackingService.setTrackingSettings(trackingSettings.toSettingsDto());

		// The writable database is opened only to be closed again, so the opening work happens
		// during startup and not on first use.
		IncontrolDatabaseHelper.getInstance(this).getWritableDatabase().close();

		// Opened and closed at once for the same reason: its opening work runs during startup.
		appUpdateChecker.open().close();

		//remote config defaults
		FirebaseRemoteConfig firebaseRemoteConfig = ((AppComponentImpl) providerContract).remoteConfig.get();
		// A minimum fetch interval of 0 lets every fetch go to the server instead of a cached
		// result. Neither async call is awaited; the defaults apply until fetched values are
		// activated.
		firebaseRemoteConfig.setConfigSettingsAsync(new FirebaseRemoteConfigSettings.Builder()
				.setMinimumFetchIntervalInSeconds(0).build());
		HashMap<String, Object> remoteConfigDefaults = new HashMap<>();
		remoteConfigDefaults.put("key_sales_show_more_plans", false);
		remoteConfigDefaults.put("tracking_appsee_enabled", false);
		remoteConfigDefaults.put("should_ask_for_nps_android", false);
		remoteConfigDefaults.put("should_ask_for_store_review", true);
		firebaseRemoteConfig.setDefaultsAsync(remoteConfigDefaults);

		registerActivityLifecycleCallbacks(LifecycleCallbacksHolder.lifecycleCallbacks);

		/*
			scheduling RemoteConfig activation
		 */
		PeriodicWorkRequest remoteConfigActivation = new PeriodicWorkRequest.Builder(RemoteConfigActivationWorker.class,
				1L, TimeUnit.DAYS).setInitialDelay(15L, TimeUnit.HOURS).build();
		// KEEP under a fixed unique name means a launch leaves the schedule already queued in
		// place, so at most one such job exists.
		WorkManager.getInstance(this).enqueueUniquePeriodicWork("RemoteConfigActivatorJob",
				ExistingPeriodicWorkPolicy.KEEP, remoteConfigActivation);

        /*
          inject dependencies
         */
		appComponent.applicationInjector.get().inject(this);
		// The support chat SDK, which push messages and the help screens need installed.
		((de.HelpSupport) appComponent.bindings.get(de.HelpSupport.class).get()).initialize(this);

		// Errors that RxJava cannot deliver to a subscriber go to this handler and get logged,
		// instead of going to RxJava's default handling.
		RxJavaPlugins.setErrorHandler(ThrowableConsumer.LOG_ERROR::accept);
	}

	private void tzdbinit() {
		// getAndSet(true) lets only the first call install the loader, because the initializer may
		// be set only once per process.
		if (!TzdbInitFlag.initialized.getAndSet(true)) {
			TzdbLoader loader = new TzdbLoader(this, "org/threeten/bp/TZDB.dat");
			ZoneRulesInitializer.setInitializer(loader);
		}
	}

	/**
	 * Must return an AppComponentImpl; onCreate and getWorkManagerConfiguration cast to it.
	 */
	public abstract AppComponent createComponent();

	/**
	 * Created in onCreate and registered there only on API 26 and up.
	 */
	public CamaignBroadcastReceiver campaignReceiver;
	public BroadcastReceiver eventsReceiver;

}

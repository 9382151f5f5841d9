/*
 * deleteReminder acts only when the repository holds a legacy contract for the given id. It then
 * removes the email, session key and setting, calls openUrl on the share launcher with the context
 * provider's context and the id, and posts an EventChangedReminder on the default EventBus.
 */
package app.reminder;

import de.zalnolor.incontrol.data.events.EventChangedReminder;

import menu2.ShareLauncher;

import app.resources.ContextProvider;

import app.notification.NotificationDispatcher;

import app.repository.UserSettingsRepository;

import de.zalnolor.incontrol.helpers.Activatable;

// Removes a stored reminder and posts a reminder-changed event
public class ReminderDeleter {
    public ShareLauncher contractService;
    public UserSettingsRepository repository;
    public NotificationDispatcher notifier;
    public ContextProvider eventSource;
    /** While active, a contract's activation keeps its stored reminder. */
    public Activatable featureToggle;

    public ReminderDeleter(ShareLauncher contractService, UserSettingsRepository repository, ContextProvider geo, NotificationDispatcher notificationDispatcher, Activatable featureToggle) {
        this.contractService = contractService;
        this.repository = repository;
        // The constructor's geo argument is stored as eventSource.
        this.eventSource = geo;
        this.notifier = notificationDispatcher;
        this.featureToggle = featureToggle;
    }

    public void deleteReminder(String userId) {
        // blockingGet and each blockingAwait wait on the calling thread and rethrow any error
        // there, which skips every later step, so the event is posted only after all steps
        // succeed.
        if (this.repository.getOptionalLegacyContract(userId).blockingGet().isPresent()) {
            // delete the stored reminder data
            this.repository.deleteEmail(userId).blockingAwait();
            this.repository.removeSessionKey(userId).blockingAwait();
            this.repository.clearSetting(userId).blockingAwait();
            this.contractService.openUrl(
                    this.eventSource.getContext(), userId
            );
            // announce the reminder change
            org.greenrobot.eventbus.EventBus.getDefault()
                    .post(new EventChangedReminder());
        }
    }
}

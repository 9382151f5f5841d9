/*
 * Runs the profile migration as a task; a RootAPIException is first passed with the MIGRATION
 * event type and r.a() to autoRetryFailedEventDM.d, then rethrown so the caller still sees it.
 */
package migration;

import com.helpshift.common.AutoRetryFailedEventDM;
import com.helpshift.common.exception.RootAPIException;

import presenter.BasePresenter;

public class MigrationTask extends BasePresenter {

    public final ProfileMigrator migrator;

    public MigrationTask(ProfileMigrator migrator) {
        super(3);
        this.migrator = migrator;
    }

    @Override
    public void run() {
        try {
            migrator.migrate();
        } catch (RootAPIException r) {
            migrator.scheduler.autoRetryFailedEventDM.d(AutoRetryFailedEventDM.EventType.MIGRATION, r.a());
            throw r;
        }
    }
}

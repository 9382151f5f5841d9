/*
 * Contract for reading the marketing and profiling permission states, observing profiling consent
 * as a boolean, granting or revoking permissions, and handling a permission date.
 */
package permission;

import de.zalnolor.repository_contract.permission.dto.PermissionState;

import org.threeten.bp.LocalDate;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

public interface PermissionRepository {

    void setPermissionDate(LocalDate switchDate);

    Single<PermissionState> getMarketingPermission();

    Single<PermissionState> getProfilingPermission();

    Observable<Boolean> observeProfilingPermission();

    Completable revokePermissions();

    Completable grantPermissions();
}

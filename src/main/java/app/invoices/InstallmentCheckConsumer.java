/*
 * Receives the outcome of the installment check load and hands it to the loader's view. Kind 0
 * passes the loaded data through. Any other kind takes the error, logs it and reports null
 * instead, so the view sees a failure the same way as a missing contract.
 */
package app.invoices;

import de.zalnolor.repository.dto.installment_information.InstallmentCheckData;

import app.functions.ThrowingConsumer;
import app.logging.Logger;

import java.util.Objects;

public final class InstallmentCheckConsumer implements ThrowingConsumer {

    public final InstallmentCheckLoader owner;

    public final int kind;

    public InstallmentCheckConsumer(InstallmentCheckLoader installmentCheckLoader, int i) {
        this.kind = i;
        this.owner = installmentCheckLoader;
    }

    @Override
    public final void accept(Object value) {
        if (this.kind != 0) {
            InstallmentCheckLoader loader = this.owner;
            Throwable error = (Throwable) value;
            Objects.requireNonNull(loader);
            Logger.logError(error, "Failed to load and cached data");
            loader.view.onInstallmentDataLoaded(null);
            return;
        }
        this.owner.view.onInstallmentDataLoaded((InstallmentCheckData) value);
    }
}

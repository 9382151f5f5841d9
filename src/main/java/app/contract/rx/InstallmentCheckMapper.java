package app.contract.rx;

import app.installment2.InstallmentCheckContext;

import de.zalnolor.repository.dto.consumption_and_cost.TelviVikComparison;

import io.reactivex.functions.Function;

import java.util.Optional;

/**
 * The last step of the installment check: puts the energy comparison (empty when none could be
 * calculated) on the check's context and hands the same context on, with every field the earlier
 * steps set kept.
 */
public final class InstallmentCheckMapper implements Function<Optional<TelviVikComparison>, InstallmentCheckContext> {

    private final InstallmentCheckContext context;

    public InstallmentCheckMapper(InstallmentCheckContext context) {
        this.context = context;
    }

    @Override
    public InstallmentCheckContext apply(Optional<TelviVikComparison> comparison) {
        context.comparison = comparison;
        return context;
    }
}

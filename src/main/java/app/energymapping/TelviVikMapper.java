/*
 * Maps a stored telvivik row back into a TelviVikInfo, as an RxJava Function usable in a map step.
 * The suggested installment check is passed through as it is, and each of the four JSON columns is
 * decoded by the repository's fromJson with its own DTO class. The result is built with
 * Optional.of, so it is never empty.
 */
package app.energymapping;

import app.api.TelviVikRepository;
import app.telvivik.TelviVikInfo;

import de.zalnolor.repository.dto.installment_information.InstallmentCheckData;
import de.zalnolor.repository.dto.installment_information.TelviVikCalculatedCostData;
import de.zalnolor.repository.dto.installment_information.TelviVikCurrentConsumptionData;
import de.zalnolor.repository.dto.installment_information.TelviVikForecastData;

import io.reactivex.functions.Function;

import java.util.Optional;

import telvivik.TelviVikDataEntity;

/**
 * Turns a stored row back into the TelviVikInfo that TelviVikRepository.save wrote, reading each
 * JSON part with the class it was written with.
 */
public final class TelviVikMapper implements Function<TelviVikDataEntity, Optional<TelviVikInfo>> {
    /**
     * Used only for its fromJson decoding.
     */
    public final TelviVikRepository repository;

    public TelviVikMapper(TelviVikRepository repository) {
        this.repository = repository;
    }

    @Override
    public Optional<TelviVikInfo> apply(TelviVikDataEntity entity) {
        // Each JSON column is read with the class beside it, so a column and its class must stay
        // paired when fields are added or reordered.
        return Optional.of(new TelviVikInfo(
                entity.suggestedInstallmentCheck,
                repository.fromJson(entity.currentConsumptionDataJson, TelviVikCurrentConsumptionData.class),
                repository.fromJson(entity.telviVikForecastDataJson, TelviVikForecastData.class),
                repository.fromJson(entity.calculatedCostDataJson, TelviVikCalculatedCostData.class),
                repository.fromJson(entity.installmentCheckDataJson, InstallmentCheckData.class)));
    }
}

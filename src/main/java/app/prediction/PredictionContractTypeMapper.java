/*
 * Converts an optional internal prediction contract type into the remote enum constant of the same
 * name, returning null for an empty optional.
 */
package app.prediction;

import de.zalnolor.incontrol.api.model.userdata.PredictionContractTypeRemote;
import de.zalnolor.repository_contract.user_data.PredictionContractType;

import java.util.Optional;

public class PredictionContractTypeMapper {

    /**
     * Maps the internal contract type to its remote counterpart.
     *
     * @return the remote enum, or null when no type is present.
     */
    public static PredictionContractTypeRemote toRemoteType(final Optional<PredictionContractType> value) {
        PredictionContractType contractType = value.orElse(null);
        // This check must come before the switch, because switching on a null enum throws
        // NullPointerException.
        if (contractType == null) {
            return null;
        }
        switch (contractType) {
            case ELECTRICITY:
                return PredictionContractTypeRemote.ELECTRICITY;
            case GAS:
                return PredictionContractTypeRemote.GAS;
            case HEAT_ELECTRICITY:
                return PredictionContractTypeRemote.HEAT_ELECTRICITY;
            case HEAT_ELECTRICITY_MIX:
                return PredictionContractTypeRemote.HEAT_ELECTRICITY_MIX;
            case HEAT_ELECTRICITY_DUO:
                return PredictionContractTypeRemote.HEAT_ELECTRICITY_DUO;
        }
        // Reached only for a constant with no case above, so a new internal type needs its own
        // case or every call with it fails with AssertionError.
        throw new AssertionError("Unexpected PredictionContractType");
    }
}

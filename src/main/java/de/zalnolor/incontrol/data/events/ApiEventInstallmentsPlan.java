/*
 * Specializes ApiEvent with an ArrayList of Installment as data, which meets the Serializable
 * bound, and plain ApiResponse as error.
 */
package de.zalnolor.incontrol.data.events;

import androidx.annotation.Keep;

import de.zalnolor.incontrol.api.model.ApiResponse;
import de.zalnolor.repository_contract.user_data.Installment;

import java.util.ArrayList;

@Keep
public class ApiEventInstallmentsPlan extends ApiEvent<ArrayList<Installment>, ApiResponse> {

    private static final long serialVersionUID = 4238532576441665456L;

}

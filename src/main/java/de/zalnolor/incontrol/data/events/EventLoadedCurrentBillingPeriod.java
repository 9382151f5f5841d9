/*
 * ApiEvent subtype bound to BillingData and ApiResponse; it adds no members of its own.
 */
package de.zalnolor.incontrol.data.events;

import androidx.annotation.Keep;

import de.zalnolor.incontrol.api.model.ApiResponse;
import de.zalnolor.repository.dto.billing_data.BillingData;

@Keep
public class EventLoadedCurrentBillingPeriod extends ApiEvent<BillingData, ApiResponse> {
}

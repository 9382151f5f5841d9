/*
 * Serializable contract that pairs an optional billing period with a list of installments.
 */
package de.zalnolor.repository.dto.billing_data

import de.zalnolor.repository_contract.user_data.BillingPeriod
import de.zalnolor.repository_contract.user_data.Installment

import java.io.Serializable

interface BillingData : Serializable {

    val billingPeriod: BillingPeriod?

    val installments: ArrayList<Installment>
}

/*
 * Lists the check outcomes: refund or shortfall, each with or without an installment suggestion,
 * plus Unknown.
 */
package de.zalnolor.repository.dto.installment_information;

public enum SuggestedInstallmentCheck {
    RefundWithoutInstallmentSuggestion,
    RefundWithInstallmentSuggestion,
    ShortfallWithInstallmentSuggestion,
    ShortfallWithoutInstallmentSuggestion,
    Unknown
}

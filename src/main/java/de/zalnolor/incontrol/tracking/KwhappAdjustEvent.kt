/*
 * Maps each tracked app event to the fixed token string it is reported under, read through
 * eventToken. The constants keep their mixed-case names as they stand, so name(), valueOf() and
 * ordinals follow these declarations. Renaming or reordering a constant changes those values,
 * while the token it carries stays the same.
 */
package de.zalnolor.incontrol.tracking

/**
 * Each of the 27 constants has its own token, numbered 01 to 27 in declaration order, and none is
 * shared, so a token identifies exactly one event.
 */
enum class KwhappAdjustEvent(val eventToken: String) {
    kWhapp_Install("ADJUST_EVENT_TOKEN_01"),
    AccountActivation_success_friend("ADJUST_EVENT_TOKEN_02"),
    AccountActivation_success_customer("ADJUST_EVENT_TOKEN_03"),
    AccountActivation_success_mek("ADJUST_EVENT_TOKEN_04"),
    MeterReadings_firstSave_customer("ADJUST_EVENT_TOKEN_05"),
    MeterReadings_save_success_customer("ADJUST_EVENT_TOKEN_06"),
    MeterReadings_firstSave_friend("ADJUST_EVENT_TOKEN_07"),
    MeterReadings_save_success_friend("ADJUST_EVENT_TOKEN_08"),
    InstallmentChange_save_success("ADJUST_EVENT_TOKEN_09"),
    ResidenceChange_yelloRedirection("ADJUST_EVENT_TOKEN_10"),
    menuSalesGasOpenedElectricityCustomer("ADJUST_EVENT_TOKEN_11"),
    menuSalesGasOpenedFriend("ADJUST_EVENT_TOKEN_12"),
    menuSalesElectricityOpenedGasCustomer("ADJUST_EVENT_TOKEN_13"),
    menuSalesElectricityOpenedFriend("ADJUST_EVENT_TOKEN_14"),
    Sales_klimagas_linkout_k_strom("ADJUST_EVENT_TOKEN_15"),
    Sales_klimagas_linkout_f("ADJUST_EVENT_TOKEN_16"),
    Sales_klimastrom_linkout_k_gas("ADJUST_EVENT_TOKEN_17"),
    Sales_klimastrom_linkout_f("ADJUST_EVENT_TOKEN_18"),
    Sales_klimagas_abschluss_k_strom("ADJUST_EVENT_TOKEN_19"),
    Sales_klimagas_abschluss_f("ADJUST_EVENT_TOKEN_20"),
    Sales_klimastrom_abschluss_k_gas("ADJUST_EVENT_TOKEN_21"),
    Sales_klimastrom_abschluss_f("ADJUST_EVENT_TOKEN_22"),
    Sales_klimastrom_ab_check_linkout_f("ADJUST_EVENT_TOKEN_23"),
    MeinYello_Kachel_Uebersichtsseite("ADJUST_EVENT_TOKEN_24"),
    Uac_Engagement_User_30Tage("ADJUST_EVENT_TOKEN_25"),
    Proko_Email_Rechnung_pruefen("ADJUST_EVENT_TOKEN_26"),
    Proko_Email_Zaehlerstand_eingeben("ADJUST_EVENT_TOKEN_27")
}

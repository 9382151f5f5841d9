package app.links;

/**
 * The web pages the app links out to. The named getters are the callers' names for the same pages.
 */
public interface UrlGenerator {

    String myYelloHomeUrl();

    String myEnergyKeyUrl();

    String moveNotificationUrl();

    String helpAndContactUrl();

    String invoiceExplanationUrl();

    String privacyPolicyUrl();

    String dataProtectionPdfUrl();

    String bankDetailsEditUrl(String contractNumber);

    String gasWinBackUrl();

    String electricityWinBackUrl();

    String electricityTariffsUrl();

    String climateElectricityFullSalesUrl(String googleAdId, String adjustAppToken);

    String climateElectricityGasSalesUrl(String googleAdId, String adjustAppToken);

    String climateGasSalesUrl(String googleAdId, String adjustAppToken);

    String climateGasElectricitySalesUrl(String googleAdId, String adjustAppToken);

    String trackedUrl(String kwkUrl);

    /** The customer portal, for contracts the app does not serve. */
    default String getUrl() {
        return myYelloHomeUrl();
    }

    default String getSupportUrl() {
        return helpAndContactUrl();
    }

    default String getMekInfoUrl() {
        return myEnergyKeyUrl();
    }

    default String mekExplanationUrl() {
        return myEnergyKeyUrl();
    }

    default String getGasUrl() {
        return gasWinBackUrl();
    }

    default String getElectricityUrl() {
        return electricityWinBackUrl();
    }

    default String createBankAccountUrl(String contractNumber) {
        return bankDetailsEditUrl(contractNumber);
    }

    /** The data protection document, opened as a PDF where a viewer exists. */
    default String getPrimaryUrl() {
        return dataProtectionPdfUrl();
    }

    /** The data protection page, for when no PDF viewer exists. */
    default String getFallbackUrl() {
        return privacyPolicyUrl();
    }
}

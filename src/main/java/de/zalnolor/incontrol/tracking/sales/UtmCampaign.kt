/*
 * Enumerates UTM campaign tags, each carrying its lowercase key string.
 */
package de.zalnolor.incontrol.tracking.sales

enum class UtmCampaign(val key: String) {
    KWHAPP_LINK_OUT("kwhapp_linkout"),
    KWHAPP_SALES_LINK_OUT("kwhapp_sales_linkout"),
    WIN_BACK("winback"),
}

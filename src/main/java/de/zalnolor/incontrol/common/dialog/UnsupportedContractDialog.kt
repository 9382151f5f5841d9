/*
 * Two-button info dialog for an unsupported contract, built from string resources and caller
 * callbacks.
 */
package de.zalnolor.incontrol.common.dialog

import android.content.Context
import de.zalnolor.incontrol.R
import java.util.function.Consumer

/**
 * A null or empty header uses the fallback resource; confirm is paired with the OK label, abort
 * with the customer-portal label.
 */
class UnsupportedContractDialog(context: Context, header: String?, message: String, confirm: Consumer<Void>, abort: Consumer<Void>) :
    DialogDoubleButtonInfo(
            context,
            2,
            if (header.isNullOrEmpty()) context.getString(R.string.unsupported_contract_header_fallback) else header ,
            message,
            context.getString(R.string.button_label_ok ),
            confirm,
            context.getString(R.string.button_label_navigate_to_customer_portal),
            abort)

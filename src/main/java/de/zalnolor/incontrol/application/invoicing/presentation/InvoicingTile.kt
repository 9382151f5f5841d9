/*
 * A LinearLayout implementing InvoicingTileView that inflates its info-box layout into itself on
 * construction and exposes the binding for filling its views.
 */
package de.zalnolor.incontrol.application.invoicing.presentation

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.databinding.AbstractInfoBoxBinding as InvoicingTileBinding
import app.invoicing.ui.InvoicingTileView

class InvoicingTile(context: Context) : LinearLayout(context), InvoicingTileView {

    val binding: InvoicingTileBinding =
        InvoicingTileBinding.inflate(LayoutInflater.from(context), this, true)
}

package app.invoicing.ui

/**
 * The invoicing tile as InvoicingViewBinder receives it; the binder fills the tile's views.
 */
interface InvoicingTileView

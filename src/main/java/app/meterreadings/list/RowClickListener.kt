/*
 * Passes a tapped row's bound binding model, never null here, to the row click callback.
 */
package app.meterreadings.list

import android.view.View

class RowClickListener(
    val holder: MeterReadingsListViewHolder.RowViewHolder,
    val listener: (MeterReadingItem) -> Unit
) : View.OnClickListener {

    override fun onClick(v: View) {
        listener(holder.binding.mModel!!)
    }
}

package ui.adapter

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * Wrapper class for the [ViewDataBinding] item.
 *
 * @param binding The binding instance for this ViewHolder.
 * */
public open class ItemViewHolder(
  val binding: ViewDataBinding
) : RecyclerView.ViewHolder(binding.root) {
  /**
   * Last model bound by ItemAdapter. Recycling does not clear it.
   */
  var viewModel: ItemViewModel? = null
}

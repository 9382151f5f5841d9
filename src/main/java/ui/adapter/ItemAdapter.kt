package ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.dorledor.dabirva.internal.CommonExecutors
import java.util.concurrent.Executor

/**
 * Recycler view adapter which uses [items] for binding property values.
 *
 * @param diffExecutor An executor used for asynchronous item change detection.
 */
public open class ItemAdapter(
    private val diffExecutor: Executor = CommonExecutors.itemDiffing
) : RecyclerView.Adapter<ItemViewHolder>() {

  /**
   * Read by count, view type and bind. The differ's current list, which changes only as the
   * asynchronous diff dispatches its change notifications.
   */
  private val items: List<ItemViewModel> get() = itemsDiffer.currentList

  /**
   * A lazy delegate used to create a thread safe diff instance
   * */
  private val itemsDiffer: AsyncListDiffer<ItemViewModel> by lazy {
    // Built on first use. Updates are dispatched to this adapter.
    AsyncListDiffer(
      AdapterListUpdateCallback(this),
      AsyncDifferConfig.Builder(object : DiffUtil.ItemCallback<ItemViewModel>() {
        // Identity comes from ItemMatcher.matches, not from stable IDs.
        override fun areItemsTheSame(oldItem: ItemViewModel, newItem: ItemViewModel): Boolean =
          oldItem.matches(newItem)

        // Relies on equals, so models without value equality are rebound on every submit.
        override fun areContentsTheSame(oldItem: ItemViewModel, newItem: ItemViewModel): Boolean =
          oldItem == newItem
      }).setBackgroundThreadExecutor(diffExecutor).build()
    )
  }

  /**
   * @return Number of [items]
   * */
  public final override fun getItemCount(): Int = items.size

  /**
   * @return Corresponding layout ID of the [ItemViewModel] at [position]
   * */
  public final override fun getItemViewType(position: Int): Int = items[position].layoutId

  /**
   * Binds [ItemViewModel.variableId] at [position] to the [ViewDataBinding] of [ItemViewHolder] and
   * executes [ViewDataBinding.executePendingBindings].
   *
   * @see ViewDataBinding.setVariable
   * */
  public override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
    val viewModel: ItemViewModel = items[position]
    // setVariable returns false when the layout has no such variable, so a mismatched layoutId and
    // variableId fails here.
    if (!holder.binding.setVariable(viewModel.variableId, viewModel)) {
      throw UnsupportedOperationException(
        "Variable with ID ${viewModel.variableId} is not used in layout with ID ${viewModel.layoutId}"
      )
    }
    // Applies the binding now rather than on the next frame, so a recycled view never shows stale
    // values.
    holder.binding.executePendingBindings()
    // Recorded only after a successful bind.
    holder.viewModel = viewModel
  }

  /**
   * Delegates to [onBindViewHolder]
   * */
  public override fun onBindViewHolder(
    holder: ItemViewHolder,
    position: Int,
    payloads: MutableList<Any>
  ): Unit = onBindViewHolder(holder, position)

  /**
   * @param viewType The ID of the layout that will be inflated.
   * */
  public override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): ItemViewHolder =
    ItemViewHolder(
      binding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), viewType, parent, false)
    )

  /**
   * Calls [ViewDataBinding.unbind] on [ItemViewHolder].
   *
   * @see ViewDataBinding.unbind
   * */
  public override fun onViewRecycled(holder: ItemViewHolder) {
    // Stops the binding observing the old model. The holder's viewModel is left as is.
    holder.binding.unbind()
  }

  /**
   * Always returns [RecyclerView.NO_ID].
   * */
  @Suppress("RedundantOverride") final override fun getItemId(position: Int): Long = RecyclerView.NO_ID

  /**
   * Submits [newItems] to the differ; [items] follows once their changes are dispatched.
   * */
  public fun submitList(newItems: List<ItemViewModel>) {
    itemsDiffer.submitList(newItems)
  }

  /**
   * @return a concise string representation of the items and the diff executor.
   * */
  public override fun toString(): String =
    "Dabirva(items=$items, diffExecutor=$diffExecutor)"
}

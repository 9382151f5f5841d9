/*
 * Screen contract for loading, error, empty, content and retry states, progress, enabling and
 * refresh.
 */
package installment

interface ContractView {
    fun showLoading()

    fun hideLoading()

    fun showError()

    fun showEmpty()

    fun showContent()

    fun showRetry()

    fun setEnabled(enabled: Boolean)

    fun showProgress()

    fun hideProgress()
    fun refresh()
}

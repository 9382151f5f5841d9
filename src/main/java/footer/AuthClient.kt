package footer

import android.content.Context
import androidx.databinding.ViewDataBinding
import app.databinding.ViewPagerBinding

/**
 * The onboarding tour's footer controller: it holds the tour view's binding and the context it was
 * made with, and prepares the footer (headline and text over the pager) before it slides in.
 */
class AuthClient(val binding: ViewDataBinding, val context: Context) {

    /**
     * Brings the footer above the pager's pages, so the slide-in animation is drawn over them.
     */
    fun prepareFooter() {
        (binding as ViewPagerBinding).contentLayout.bringToFront()
    }
}

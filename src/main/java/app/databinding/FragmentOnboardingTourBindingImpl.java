/*
 * Concrete binding for an onboarding tour screen with a ViewPager2, a page indicator, a close
 * button, two chevrons, footer texts and a finish button. The public constructor gathers a
 * ten-slot view array with mapBindings. The private one casts each slot and hands them to
 * ViewPagerBinding, whose fields then expose them. Rebinding has nothing to apply, so
 * executeBindings only resets the dirty flag that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.R;

public class FragmentOnboardingTourBindingImpl extends ViewPagerBinding {
  public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

  static {
    // Slot numbers here decide where each view lands in the array read by the private constructor;
    // slot 0 is the ConstraintLayout root.
    VIEWS_WITH_IDS.put(R.id.onboarding_view_pager, 1);
    VIEWS_WITH_IDS.put(R.id.onboarding_close_button, 2);
    VIEWS_WITH_IDS.put(R.id.onboarding_footer, 3);
    VIEWS_WITH_IDS.put(R.id.footer_headline, 4);
    VIEWS_WITH_IDS.put(R.id.footer_text, 5);
    VIEWS_WITH_IDS.put(R.id.onboarding_page_indicator, 6);
    VIEWS_WITH_IDS.put(R.id.left_chevron, 7);
    VIEWS_WITH_IDS.put(R.id.right_chevron, 8);
    VIEWS_WITH_IDS.put(R.id.finish_cta, 9);
  }

  public long dirtyFlags = -1L;

  public FragmentOnboardingTourBindingImpl(androidx.databinding.DataBindingComponent component, View root) {
    // Ten slots: the root at 0 plus the nine ids above.
    this(component, root, ViewDataBinding.mapBindings(component, root, 10, null, 
    VIEWS_WITH_IDS));
  }

  private FragmentOnboardingTourBindingImpl(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
    // The root from slot 0 goes first. The rest follow ViewPagerBinding's parameter order: the
    // finish button (slot 9) before the footer texts (4, 5), and the pager (slot 1) second to
    // last.
    super(component, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.Button) bindings[9]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (de.zalnolor.incontrol.common_ui.views.Pagination) bindings[6]
        , (androidx.viewpager2.widget.ViewPager2) bindings[1]
        , (android.widget.ImageView) bindings[8]
        );
    // rootLayout is the superclass field filled from slot 0; its tag is cleared before the root
    // view is tagged with this binding.
    this.rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only bit used, since nothing is observed.
      dirtyFlags = 0x1L;
    }
      requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Clearing under the lock lets hasPendingBindings return false afterwards.
    synchronized(this) {
      dirtyFlags = 0;
    }
  }
}

/*
 * Applies one custom typeface, loaded lazily from an asset path held in a static field, to text
 * views in a view hierarchy. Typeface, attempted flag and span are shared static state, so the
 * first load decides the result for the whole process. Each apply method loads first and returns
 * without changes when no typeface came out. applyToView hands the work to a global layout
 * listener that walks the tree on later layout passes.
 */
package ui.support;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import app.time2.CredentialStore;

import java.lang.ref.WeakReference;

public final class FontApplier {

  /**
   * Has to be set before the first load; once attempted is true, a changed path is ignored.
   */
  public static String fontAssetPath;

  public static Typeface typeface;
  public static boolean attempted;
  public static TypefaceSpan fontSpan;

  public static void applyToView(View view) {
    loadTypeface(view.getContext());
    if (typeface == null) {
      return;
    }

    // The listener stays registered, so the tree walk repeats on each global layout and also
    // reaches text views added later.
    view.getViewTreeObserver().addOnGlobalLayoutListener(new FontLayoutListener(view));
  }

  public static void applyToTextView(TextView textView) {
    loadTypeface(textView.getContext());
    if (typeface == null) {
      return;
    }

    textView.setTypeface(typeface);
  }

  public static void applyToTree(View view) {
    if (view instanceof TextView) {
      applyToTextView((TextView) view);
    } else if (view instanceof ViewGroup) {
      ViewGroup viewGroup = (ViewGroup) view;
      for (int i = 0; i < viewGroup.getChildCount(); i++) {
        applyToTree(viewGroup.getChildAt(i));
      }
    }
  }

  public static TypefaceSpan getFontSpan() {
    // Built lazily with style 0, which only sets the typeface; returns null while no typeface is
    // loaded.
    if (typeface != null && fontSpan == null) {
      fontSpan = new TypefaceSpan(typeface, 0);
    }
    return fontSpan;
  }

  // Loads the typeface from the assets only once; a failed attempt is not retried.
  public static void loadTypeface(Context applicationContext) {
    final String fontAssetPath = FontApplier.fontAssetPath;
    if (com.helpshift.util.a_2.n(fontAssetPath) && typeface == null && !attempted) {
      try {
        typeface = Typeface.createFromAsset(applicationContext.getAssets(), fontAssetPath);
      } catch (Exception exception) {
        CredentialStore.log("HS_FontApplier", "Typeface initialisation failed. Using default typeface. " + exception.getMessage());
      } finally {
        // Set in finally so that both success and failure end further attempts.
        attempted = true;
      }
    }
  }

  public static class FontLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final WeakReference<View> viewRef;

    public FontLayoutListener(View view) {
      this.viewRef = new WeakReference<>(view);
    }

    @Override
    public void onGlobalLayout() {
      final View view = viewRef.get();
      if (view == null) {
        return;
      }

      applyToTree(view);
    }
  }

}

/*
 * Declares a data-bound terms view: raw and formatted terms text, acceptance and visibility state,
 * a title, a dialog, hiding, and opening a terms URL.
 */
package app.model;

import android.text.Spanned;

import androidx.databinding.Observable;

public abstract interface TermsView
  extends Observable
{
  public abstract String getTermsText();
  
  public abstract Spanned getFormattedTerms();
  
  public abstract boolean isTermsAccepted();
  
  public abstract boolean isTermsVisible();
  
  public abstract void openTermsUrl(String url);
  
  public abstract void showTermsDialog();
  
  public abstract void showTitle(String title);
  
  public abstract void hideTerms();
}

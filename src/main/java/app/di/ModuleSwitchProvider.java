/*
 * Dagger factory that, by a case index fixed at construction, builds a new WebLinks for 0, a
 * ScreenTracker for 1 or an HtmlTextConverter for any other index.
 */
package app.di;

import java.util.Objects;

import app.links.WebLinks;
import app.cysario.HtmlTextConverter;
import app.cysario.ScreenTracker;
import dagger.internal.Factory;

public final class ModuleSwitchProvider implements Factory {
  public final EmptyModule2 module;

  public final int caseIndex;

  public ModuleSwitchProvider(EmptyModule2 module, int caseIndex) {

    this.module = module;
    this.caseIndex = caseIndex;
  }



  @Override
  public Object get() {
    switch(caseIndex) {
      case 0: {
        // The module supplies nothing to the built object; the check only makes a missing module
        // fail with NullPointerException.
        Objects.requireNonNull(module);
        return new WebLinks();
      }
      case 1: {
        Objects.requireNonNull(module);
        return new ScreenTracker();
      }
      default: {
        Objects.requireNonNull(module);
        return new HtmlTextConverter();
      }
    }
  }
}

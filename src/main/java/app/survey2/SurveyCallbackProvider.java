/*
 * Creates a new SurveyCallbackImpl on each get(); Holder.INSTANCE offers one shared provider
 * instance.
 */
package app.survey2;

import dagger.internal.Factory;

public final class SurveyCallbackProvider implements Factory {
  @Override
  public Object get() {
    return new SurveyCallbackImpl();
  }

  public static final class Holder {

    public static final SurveyCallbackProvider INSTANCE = new SurveyCallbackProvider();
  }
}

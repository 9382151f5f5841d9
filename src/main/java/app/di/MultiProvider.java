/*
 * One Dagger factory serves eight bindings: each constructor overload stores its module and fixes
 * a type code from 0 to 7. get switches on that code. Codes 0 and 4 go through provideConfig,
 * which wraps an Adjust or Quatato configuration in an Optional. Code 2 builds FeatureToggles from
 * the holder's context, and the other codes null-check their module and return a new holder,
 * handler, instance or menu helper. Because the module field is typed Object, each branch casts it
 * back to the type its constructor took.
 */
package app.di;

import app.base.FeatureToggles;
import app.config.QuatatoModule;
import app.menu2.ActionItemMenuHelper;
import app.menus.MenuModule;
import r0.ApplicationModule;
import app.resources.ActivityContextHolder;
import app.cysario.AdjustConfigData;
import app.cysario.SentimentSurveyHandler;
import app.cysario.QuatatoConfig;

import de.zalnolor.incontrol.tracking.AdjustEnvironment;
import de.zalnolor.incontrol.tracking.QuatatoMode;

import java.util.Optional;

import java.util.Objects;

import menu2.CommonHelper;

public final class MultiProvider implements dagger.internal.Factory {
    public final int type;
    /**
     * Holds whichever module the constructor received; its runtime type must match the type code,
     * or the cast in get or provideConfig throws ClassCastException.
     */
    public final Object module;

    public MultiProvider(AndroidModule module) {
        type = 1;
        this.module = module;
    }

    /**
     * Only types 0 and 4 reach this. Any other type falls into the default branch and fails the
     * QuatatoModule cast.
     */
    public Optional provideConfig() {
        switch (type) {
            case 0:
                {
                    Objects.requireNonNull((CommonHelper) this.module);
                    // The CommonHelper is only null-checked; each call returns a new config with
                    // the fixed token string and the PRODUCTION environment.
                    return Optional.of(new AdjustConfigData("YOUR_ADJUST_APP_TOKEN", AdjustEnvironment.PRODUCTION));
                }
            default:
                {
                    // The six module values are passed in order as Strings.
                    QuatatoModule module = (QuatatoModule) this.module;
                    return Optional.of(new QuatatoConfig(module.first, module.second,
                            module.third, module.fourth, module.fifth, QuatatoMode.USER,
                            module.sixth));
                }
        }
    }

    @Override
    public Object get() {
        switch (type) {
            case 0:
                return provideConfig();
            case 1:
                {
                    Objects.requireNonNull((AndroidModule) this.module);
                    return new ActivityContextHolder();
                }
            case 2:
                {
                    ContextHolder holder = (ContextHolder) this.module;
                    // Here a null holder fails when its context field is read, not in
                    // requireNonNull as in the other branches.
                    return new FeatureToggles(holder.context);
                }
            case 3:
                {
                    Objects.requireNonNull((StaticHolderModule) this.module);
                    return new StaticHolderModule.Holder();
                }
            case 4:
                return provideConfig();
            case 5:
                {
                    Objects.requireNonNull((ApplicationModule) this.module);
                    return new SentimentSurveyHandler();
                }
            case 6:
                {
                    InstanceModule module = (InstanceModule) this.module;
                    Objects.requireNonNull(module);
                    return new ModuleInstance(module);
                }
            // Only type 7, set by the MenuModule constructor, reaches this branch, because the
            // constructors assign only the codes 0 to 7.
            default:
                {
                    Objects.requireNonNull((MenuModule) this.module);
                    return new ActionItemMenuHelper(0);
                }
        }
    }

    public MultiProvider(StaticHolderModule module) {
        type = 3;
        this.module = module;
    }

    public MultiProvider(InstanceModule module) {
        type = 6;
        this.module = module;
    }

    public MultiProvider(ApplicationModule module) {
        type = 5;
        this.module = module;
    }

    public MultiProvider(MenuModule module) {
        type = 7;
        this.module = module;
    }

    public MultiProvider(QuatatoModule module) {
        type = 4;
        this.module = module;
    }

    public MultiProvider(ContextHolder module) {
        type = 2;
        this.module = module;
    }

    public MultiProvider(CommonHelper module) {
        type = 0;
        this.module = module;
    }
}

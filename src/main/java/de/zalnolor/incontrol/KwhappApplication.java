/*
 * Builds the application's dependency graph as a single AppComponentImpl. Context-bound modules
 * and holders are created lazily and stored in inherited fields, so repeated calls reuse the same
 * instances. The numbered module and provider objects are created fresh on each call. Presence
 * checks run on the context-carrying objects, and then everything is handed to the component
 * constructor in one fixed positional order.
 */
package de.zalnolor.incontrol;

import app.di.AndroidContextModule;
import app.di.AppComponentImpl;
import app.di.BaseModule;
import app.di.ContextHolder;
import app.di.ContractModule;
import app.di.EmptyHolder;
import app.di.EmptyModule;
import app.di.ExtrasModule;
import app.di.AppComponent;
import app.di.ReadingModule;
import app.di.SupportConfig;
import app.di.ViewContextHolder;

import app.strings.AppPreconditions;

import app.base.BaseApplication;

import menu2.KeyedProvider;

import app.menu2.KeyedModule;

import r0.ApplicationModule;

import se.SeHelper;

import a7.ModuleHolder;

import javax.inject.Provider;

import java.util.Objects;

public class KwhappApplication extends BaseApplication {

    /**
     * Returns a new component on each call, but one that shares any cached modules already stored
     * in the fields.
     */
    @Override
    public AppComponent createComponent() {
        Provider defaultProvider = AppComponentImpl.DEFAULT_PROVIDER;
        // Each field is filled only if it is still null, so a value set earlier on this
        // application object is kept instead of replaced.
        if (this.emptyModule == null) {
            this.emptyModule = new EmptyModule();
        }
        EmptyModule emptyModule = this.emptyModule;
        Objects.requireNonNull(emptyModule);
        if (this.androidContextModule == null) {
            // Context-holding modules receive the application itself, so they hold a context that
            // lives as long as the process.
            this.androidContextModule = new AndroidContextModule(this);
        }
        AndroidContextModule androidContextModule = this.androidContextModule;
        Objects.requireNonNull(androidContextModule);
        if (this.contractModule == null) {
            this.contractModule = new ContractModule();
        }
        ContractModule contractModule = this.contractModule;
        Objects.requireNonNull(contractModule);
        if (this.readingModule == null) {
            this.readingModule = new ReadingModule();
        }
        ReadingModule readingModule = this.readingModule;
        Objects.requireNonNull(readingModule);
        if (this.supportConfig == null) {
            this.supportConfig = new SupportConfig();
        }
        SupportConfig supportConfig = this.supportConfig;
        Objects.requireNonNull(supportConfig);
        if (this.contextHolder == null) {
            this.contextHolder = new ContextHolder(this);
        }
        ContextHolder contextHolder = this.contextHolder;
        Objects.requireNonNull(contextHolder);
        if (this.emptyHolder == null) {
            this.emptyHolder = new EmptyHolder();
        }
        EmptyHolder emptyHolder = this.emptyHolder;
        Objects.requireNonNull(emptyHolder);
        if (this.viewContextHolder == null) {
            this.viewContextHolder = new ViewContextHolder(this);
        }
        ViewContextHolder viewContextHolder = this.viewContextHolder;
        Objects.requireNonNull(viewContextHolder);
        // Unlike the modules above, these are local to this call and not cached, so each component
        // gets its own instances.
        KeyedModule keyedModule3 = new KeyedModule(3);
        BaseModule baseModule = new BaseModule();
        ApplicationModule applicationModule10 = new ApplicationModule(10);
        KeyedProvider keyedProvider24 = new KeyedProvider(24);
        SeHelper seHelper = new SeHelper();
        // Each checkRequirement call pairs an instance with its class before the instance is
        // passed to the component.
        AppPreconditions.checkRequirement(androidContextModule, AndroidContextModule.class);
        KeyedProvider keyedProvider23 = new KeyedProvider(23);
        ApplicationModule applicationModule11 = new ApplicationModule(11);
        ModuleHolder moduleHolder = new ModuleHolder();
        AppPreconditions.checkRequirement(contextHolder, ContextHolder.class);
        KeyedProvider keyedProvider12 = new KeyedProvider(12);
        ApplicationModule applicationModule12 = new ApplicationModule(12);
        ApplicationModule applicationModule13 = new ApplicationModule(13);
        ApplicationModule applicationModule7 = new ApplicationModule(7);
        KeyedProvider keyedProvider11 = new KeyedProvider(11);
        KeyedModule keyedModule4 = new KeyedModule(4);
        KeyedModule keyedModule8 = new KeyedModule(8);
        KeyedProvider keyedProvider21 = new KeyedProvider(21);
        AppPreconditions.checkRequirement(viewContextHolder, ViewContextHolder.class);
        ExtrasModule extrasModule = new ExtrasModule();
        KeyedProvider keyedProvider25 = new KeyedProvider(25);
        KeyedModule keyedModule10 = new KeyedModule(10);
        // Arguments are positional and many share a type (six KeyedProvider, five
        // ApplicationModule, four KeyedModule). Swapping, say, applicationModule12 and
        // applicationModule13 would still compile but wire the wrong instance. The last argument
        // is passed as null.
        return new AppComponentImpl(keyedModule3, baseModule, applicationModule10, keyedProvider24, seHelper,
                emptyModule, androidContextModule, contractModule, readingModule, supportConfig, keyedProvider23,
                applicationModule11, moduleHolder, contextHolder, keyedProvider12, emptyHolder, applicationModule12,
                applicationModule13, applicationModule7, keyedProvider11, keyedModule4, keyedModule8,
                keyedProvider21, viewContextHolder, extrasModule, keyedProvider25, keyedModule10, null);
    }
}

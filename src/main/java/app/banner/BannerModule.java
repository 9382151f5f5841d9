/*
 * Dagger factory that builds a banner object chosen by the kind fixed at construction: kind 0 a
 * BannerPresenter, kind 1 a RampDownPresenter, and any other kind a RemoteBannerSource. Every
 * get() call invokes both providers and returns a new instance. The provider generics fit kind 0
 * only, so for the other kinds the values are cast and must match the types those casts name.
 */
package app.banner;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.Objects;

import app.contract.rx.UserDataSource;

import menu2.CommonHelper;

public final class BannerModule implements dagger.internal.Factory {
    public final CommonHelper module;
    public final javax.inject.Provider<BannerNavigator> firstProvider;
    public final javax.inject.Provider<BannerConfigSource> secondProvider;
    public final int kind;

    public BannerModule(CommonHelper module, javax.inject.Provider fileProvider, javax.inject.Provider saverProvider, int kind) {
        this.kind = kind;
        // Every branch stores the same three values, so the kind matters only later, in get().
        switch (kind) {
            default:
                this.module = module;
                this.firstProvider = fileProvider;
                this.secondProvider = saverProvider;
                return;
            case 1:
                this.module = module;
                this.firstProvider = fileProvider;
                this.secondProvider = saverProvider;
                return;
            case 2:
                this.module = module;
                this.firstProvider = fileProvider;
                this.secondProvider = saverProvider;
                return;
        }
    }

    @Override
    public Object get() {
        switch (this.kind) {
            default:
                CommonHelper commonHelper = this.module;
                // For the default kind the first provider must yield a FirebaseRemoteConfig and
                // the second a UserDataSource, or these casts throw ClassCastException.
                FirebaseRemoteConfig config = (FirebaseRemoteConfig) this.firstProvider.get();
                UserDataSource userRepository = (UserDataSource) this.secondProvider.get();
                Objects.requireNonNull(commonHelper);
                return new RemoteBannerSource(config, userRepository);
            case 0: {
                CommonHelper commonHelper2 = this.module;
                BannerNavigator controller = this.firstProvider.get();
                BannerConfigSource analytics = this.secondProvider.get();
                Objects.requireNonNull(commonHelper2);
                return new BannerPresenter(controller, analytics);
            }
            // Kind 1 has no body here and leaves the switch, reaching the RampDownPresenter code
            // below.
            case 1: 
        }
        CommonHelper commonHelper3 = this.module;
        RampDownNavigator controller2 = (RampDownNavigator) this.firstProvider.get();
        BannerConfigSource analytics2 = this.secondProvider.get();
        Objects.requireNonNull(commonHelper3);
        return new RampDownPresenter(controller2, analytics2);
    }
}

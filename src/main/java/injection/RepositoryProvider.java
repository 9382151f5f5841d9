/*
 * Implements a Dagger factory that builds one of four presenters from two injected providers,
 * selected by the case number given to the constructor: 0 a FaqCategoryPresenter, 1 a
 * LorroRenInfoPresenter, 2 a FaqEntryPresenter, and 3 or any other value a FaqTopicPresenter. Each
 * branch reads the first provider as the presenter's view or listener and the second as its data
 * source, then null-checks the module, which is otherwise unused. Cases 1 to 3 read the first
 * provider under a different type than its declared FaqCategoryView.
 */
package injection;

import app.lorroren.FaqCategoryPresenter;
import app.lorroren.LorroRenInfoPresenter;
import app.lorroren.FaqEntryPresenter;
import app.lorroren.FaqTopicPresenter;
import app.zensara.ContactRequestSource;
import app.zensara.FaqCategoryView;
import app.zensara.FaqDataSource;
import app.zensara.FaqEntryListener;
import app.zensara.FaqEntryListView;
import app.zensara.FaqLayoutView;
import menu2.CommonHelper;

import java.util.Objects;

public final class RepositoryProvider implements dagger.internal.Factory {
    public final int caseId;
    public final CommonHelper module;
    public final javax.inject.Provider<FaqCategoryView> firstProvider;
    public final javax.inject.Provider<FaqDataSource> secondProvider;

    public RepositoryProvider(CommonHelper commonHelper, javax.inject.Provider first, javax.inject.Provider second, int i) {
        this.caseId = i;
        // Every branch of this constructor stores the same three values; only caseId differs, and
        // it alone drives the switch in get().
        if (i != 1) {
            if (i == 2) {
                this.module = commonHelper;
                this.firstProvider = first;
                this.secondProvider = second;
                return;
            } else if (i != 3) {
                this.module = commonHelper;
                this.firstProvider = first;
                this.secondProvider = second;
                return;
            } else {
                this.module = commonHelper;
                this.firstProvider = first;
                this.secondProvider = second;
                return;
            }
        }
        this.module = commonHelper;
        this.firstProvider = first;
        this.secondProvider = second;
    }

    @Override
    public Object get() {
        // A factory constructed with i = 5 falls to the default branch and builds a
        // FaqTopicPresenter, exactly as i = 3 does.
        switch (this.caseId) {
            case 0:
                CommonHelper commonHelper = this.module;
                FaqCategoryView faqCategoryView = this.firstProvider.get();
                FaqDataSource faqDataSource = this.secondProvider.get();
                Objects.requireNonNull(commonHelper);
                return new FaqCategoryPresenter(faqCategoryView, faqDataSource);
            case 1:
                CommonHelper commonHelper2 = this.module;
                // Case 1 is the only branch without a FaqDataSource; the second provider's value
                // goes in as a ContactRequestSource instead.
                FaqLayoutView faqLayoutView = (FaqLayoutView) this.firstProvider.get();
                ContactRequestSource contactRequestSource = (ContactRequestSource) this.secondProvider.get();
                Objects.requireNonNull(commonHelper2);
                return new LorroRenInfoPresenter(faqLayoutView, contactRequestSource);
            case 2:
                CommonHelper commonHelper3 = this.module;
                FaqEntryListener faqEntryListener = (FaqEntryListener) this.firstProvider.get();
                FaqDataSource faqDataSource2 = this.secondProvider.get();
                Objects.requireNonNull(commonHelper3);
                return new FaqEntryPresenter(faqEntryListener, faqDataSource2);
            default:
                CommonHelper commonHelper4 = this.module;
                FaqEntryListView faqEntryListView = (FaqEntryListView) this.firstProvider.get();
                FaqDataSource faqDataSource3 = this.secondProvider.get();
                Objects.requireNonNull(commonHelper4);
                return new FaqTopicPresenter(faqEntryListView, faqDataSource3);
        }
    }
}

package de.zalnolor.incontrol.featureapphelpcontact;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import app.zensara.FaqEntryPresenter;
import app.zensara.FaqSearchView;
import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.common.BaseActivity;
import de.zalnolor.incontrol.featureapphelpcontact.model.FaqEntry;
import de.zalnolor.incontrol.featureapphelpcontact.model.LorroRenCategory;
import de.zalnolor.incontrol.featureapphelpcontact.vp.FaqListFragment;
import de.zalnolor.incontrol.featureapphelpcontact.vp.LorroRenFormFragment;
import de.zalnolor.incontrol.featureapphelpcontact.vp.LorroRenInfoFragment;
import ui.toolbar.ToolbarController;

/**
 * The help screen without the chat: the FAQ topics (FaqListFragment, one level per subtopic), an
 * answer with the way to contact customer service, and the contact preview and form
 * (LorroRenInfoFragment, LorroRenFormFragment). Started with a contact case
 * (startWithCase: a meter that is missing, a deleted reading, a forecast error), it opens the
 * contact for that case at once. The breadcrumbs the caller hands over (EXTRA_BREADCRUMBS) go with
 * every contact request.
 */
public class FaqActivity extends BaseActivity implements FaqSearchView, app.injection.InjectorProvider {

    /** The caller's breadcrumbs (a HashMap of time and text); the key is spelt as callers spell it. */
    public static final String EXTRA_BREADCRUMBS = "app.breakcrumbs";
    /** The contact case to open at once, e.g. "app.contact.case.no.meter". */
    public static final String EXTRA_CASE = "app.contact.case";
    /** The topic key that marks a technical question for the contact form. */
    public static final String TOPIC_TECHNICAL = "technicalQuestioin";

    /** The screen's logic (LorroRenCasePresenter), set by injection. */
    public FaqEntryPresenter presenter;
    public Toolbar toolbar;
    /** The injector of the fragments it hosts (topic list, contact preview), set by injection. */
    public dagger.android.DispatchingAndroidInjector<Object> androidInjector;
    /** The case the screen was started with, or null. */
    public String caseKey;

    public static void startWithCase(Activity activity, String caseKey) {
        activity.startActivity(new Intent(activity, FaqActivity.class).putExtra(EXTRA_CASE, caseKey));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);
        toolbar = findViewById(R.id.toolbar);
        new ToolbarController(this).setupTitleWithClose(toolbar, getString(R.string.help));
        caseKey = getIntent().getStringExtra(EXTRA_CASE);
        if (savedInstanceState == null) {
            replace(new FaqListFragment(), false);
            if (caseKey != null) {
                presenter.openLink(caseKey);
            }
        }
    }

    @Override
    public dagger.android.AndroidInjector<Object> getInjector() {
        return androidInjector;
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void onPause() {
        presenter.onPause();
        super.onPause();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Called when a sent request's confirmation is closed: back to the first FAQ level; true when
     * there was something to go back from.
     */
    @Override
    public boolean isSearchActive() {
        boolean active = getSupportFragmentManager().getBackStackEntryCount() > 0;
        clearSearch();
        return active;
    }

    /** Back to the first FAQ level. */
    @Override
    public void clearSearch() {
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    /** A category's subcategories are its topics' titles; the title bar names the category. */
    @Override
    public void showCategoryDetail(LorroRenCategory item) {
        showTitle(item.getTitle());
        List<FaqEntry> topics = new ArrayList<>();
        for (LorroRenCategory sub : item.getSubCategories()) {
            topics.add(new FaqEntry(sub.getId(), sub.getTitle(), null, null, false));
        }
        FaqListFragment list = new FaqListFragment();
        replace(list, true);
        getSupportFragmentManager().executePendingTransactions();
        list.showEntries(topics);
    }

    /** A dialog whose closing reports requestCode back to the presenter, as a started dialog's result would. */
    @Override
    public void showDialog(String message, String negativeButtonText, int dialog) {
        new AlertDialog.Builder(this)
                .setTitle(message)
                .setMessage(negativeButtonText)
                .setPositiveButton(android.R.string.ok, null)
                .setOnDismissListener(d -> presenter.onActivityResult(dialog, Activity.RESULT_OK, null))
                .show();
    }

    /** No topics in the first FAQ level. */
    @Override
    public void showEmptyState() {
        showSearchResults(Collections.emptyList());
    }

    /**
     * A topic with subtopics opens the next level; one without shows its answer, with its link and,
     * where the topic offers it, the contact.
     */
    @Override
    public void showEntryPreview(FaqEntry entry) {
        if (!entry.getSubTopics().isEmpty()) {
            FaqListFragment list = new FaqListFragment();
            Bundle args = new Bundle();
            args.putLong("FAQId", entry.getId());
            list.setArguments(args);
            replace(list, true);
            return;
        }
        AlertDialog.Builder answer = new AlertDialog.Builder(this)
                .setTitle(entry.getTitle())
                .setMessage(entry.getText())
                .setPositiveButton(android.R.string.ok, null);
        if (entry.getLink() != null && !entry.getLink().isEmpty()) {
            answer.setNeutralButton(R.string.faq_open_link, (d, which) -> openLink(entry.getLink()));
        }
        if (entry.getShowContact()) {
            answer.setNegativeButton(R.string.contact_title, (d, which) -> showContact(entry.getTitle(), null));
        }
        answer.show();
    }

    /** The contact for a case: the preview with the call and the form, on the case's topic. */
    @Override
    public void showNotice(String title, boolean showTwoPane) {
        showContact(title, showTwoPane ? TOPIC_TECHNICAL : caseKey);
    }

    /** The contact form about the given text. */
    @Override
    public void showQuery(String query) {
        replace(LorroRenFormFragment.newInstance(breadcrumb(query), caseKey, breadcrumbs()), true);
    }

    @Override
    public void showSearchResults(List<FaqEntry> list) {
        Fragment current = getSupportFragmentManager().findFragmentById(R.id.container);
        if (current instanceof FaqListFragment && current.getArguments() == null) {
            ((FaqListFragment) current).showEntries(list);
        }
    }

    @Override
    public void showTitle(String title) {
        new ToolbarController(this).setupTitleWithClose(toolbar, title);
    }

    /** A category that didn't help leads to the contact about it. */
    @Override
    public void setCategoryHelpful(boolean helpful, LorroRenCategory category) {
        if (!helpful) {
            showContact(category.getTitle(), null);
        }
    }

    /** An answer that didn't help leads to the contact about it. */
    @Override
    public void setEntryHelpful(boolean helpful, FaqEntry entry) {
        if (!helpful) {
            showContact(entry.getTitle(), null);
        }
    }

    void showContact(String topic, String topicKey) {
        LorroRenInfoFragment info = new LorroRenInfoFragment();
        info.setArguments(LorroRenFormFragment.newInstance(breadcrumb(topic), topicKey, breadcrumbs()).getArguments());
        replace(info, true);
    }

    void openLink(String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    ArrayList<String> breadcrumb(String topic) {
        ArrayList<String> breadcrumb = new ArrayList<>();
        if (topic != null) {
            breadcrumb.add(topic);
        }
        return breadcrumb;
    }

    @SuppressWarnings("unchecked")
    HashMap<String, String> breadcrumbs() {
        Object extra = getIntent().getSerializableExtra(EXTRA_BREADCRUMBS);
        return extra instanceof HashMap ? (HashMap<String, String>) extra : new HashMap<>();
    }

    void replace(Fragment fragment, boolean addToBackStack) {
        androidx.fragment.app.FragmentTransaction transaction =
                getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment);
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }
}

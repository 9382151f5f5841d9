/*
 * Stand-in for the FAQ list screen of the Helpshift Android SDK, which is not served. It lists the FAQs
 * that FetchTask fetches (from the FAQ server's stand-in, sdk.FaqServer): all of them, or those of one
 * section, with one of the tags the config's filter names; a tap opens the FAQ in a SingleQuestionFragment.
 * Where the config's enableContactUs is ALWAYS (0), the list ends with the contact action, which opens the
 * conversation (the user's open one, else a new one).
 * As a dynamic form it lists the form's flows instead, and a tap performs the flow.
 */
package com.helpshift.support.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.helpshift.support.Support;
import com.helpshift.support.flows.FAQSectionFlow;
import com.helpshift.support.flows.Flow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import core.AppContextHolder;
import de.zalnolor.incontrol.R;
import dto.FaqDto;
import faq.Faq;
import faq.FetchTask;
import sdk.AppConfig;

/** The FAQ screens' list: FAQs, or a dynamic form's flows. */
public class QuestionListFragment extends Fragment {
    /** The extra that names the FAQ screen (a Support.Screen kind) that ParentActivity shows. */
    public static final String ARG_FAQ_SCREEN = "faqScreen";
    /** The extra with the section's or the question's publish id. */
    public static final String ARG_PUBLISH_ID = "publishId";

    public ListView listView;
    public final List<Object> items = new ArrayList<>();
    /** What the list shows of each item: a FAQ's title, a flow's label. */
    public final List<String> labels = new ArrayList<>();
    /** The list's contact action. */
    public static final Object CONTACT_US = new Object();

    /** The fragment for the FAQ screen the arguments name. */
    public static Fragment forScreen(Bundle arguments) {
        Fragment fragment = arguments.getInt(ARG_FAQ_SCREEN) == Support.Screen.SINGLE_FAQ
                ? new SingleQuestionFragment() : new QuestionListFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        listView = new ListView(requireContext());
        listView.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, labels));
        listView.setOnItemClickListener((parent, view, position, id) -> open(items.get(position)));
        return listView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (requireArguments().getInt(ARG_FAQ_SCREEN) == Support.Screen.DYNAMIC_FORM) {
            requireActivity().setTitle(requireArguments().getString("title"));
            show(Support.formFlows);
            return;
        }
        AppConfig config = (AppConfig) AppContextHolder.appContainer;
        // The SDK shows nothing until it is installed.
        if (config == null) {
            return;
        }
        Handler onFetched = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message message) {
                show(matching((List<?>) message.obj));
                if (Integer.valueOf(0).equals(requireArguments().getSerializable("enableContactUs"))) {
                    items.add(CONTACT_US);
                    labels.add(getString(R.string.hs__contact_us_btn));
                    ((ArrayAdapter<?>) listView.getAdapter()).notifyDataSetChanged();
                }
            }
        };
        config.conversation.dispatcher.send(new FetchTask(onFetched, null)).execute();
    }

    /** The fetched FAQs of the asked-for section (if one is) that carry one of the filter's tags (if it names any). */
    public List<Faq> matching(List<?> fetched) {
        Bundle arguments = requireArguments();
        String section = arguments.getInt(ARG_FAQ_SCREEN) == Support.Screen.FAQ_SECTION ? arguments.getString(ARG_PUBLISH_ID) : null;
        Map<?, ?> filter = (Map<?, ?>) arguments.getSerializable("withTagsMatching");
        String[] tags = filter == null ? null : (String[]) filter.get("tags");
        List<Faq> faqs = new ArrayList<>();
        for (Object item : fetched) {
            Faq faq = new Faq((FaqDto) item, ((FaqDto) item).sectionId);
            if ((section == null || section.equals(faq.sectionId))
                    && (tags == null || tags.length == 0 || !java.util.Collections.disjoint(faq.getTags(), Arrays.asList(tags)))) {
                faqs.add(faq);
            }
        }
        return faqs;
    }

    public void show(List<?> shown) {
        items.clear();
        labels.clear();
        if (shown != null) {
            for (Object item : shown) {
                items.add(item);
                Flow flow = item instanceof Flow ? (Flow) item : null;
                labels.add(flow == null ? item.toString()
                        : flow.getLabelResId() != 0 ? getString(flow.getLabelResId()) : flow.getLabel());
            }
        }
        ((ArrayAdapter<?>) listView.getAdapter()).notifyDataSetChanged();
    }

    /** A FAQ opens in a SingleQuestionFragment; a section flow opens its section, another flow is performed. */
    public void open(Object item) {
        if (item == CONTACT_US) {
            Support.showConversation(requireActivity());
        } else if (item instanceof Faq) {
            Bundle arguments = new Bundle(requireArguments());
            arguments.putInt(ARG_FAQ_SCREEN, Support.Screen.SINGLE_FAQ);
            arguments.putParcelable("faq", (Faq) item);
            Fragment single = forScreen(arguments);
            getParentFragmentManager().beginTransaction().replace(getId(), single).addToBackStack(null).commit();
        } else if (item instanceof FAQSectionFlow) {
            FAQSectionFlow flow = (FAQSectionFlow) item;
            Support.showFAQSection(requireActivity(), flow.sectionPublishId, flow.config);
        } else {
            ((Flow) item).performAction();
        }
    }
}

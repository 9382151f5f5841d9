package de.zalnolor.incontrol.featureapphelpcontact.model;

import java.util.ArrayList;
import java.util.List;

import app.zensara.TitledItem;

/**
 * One FAQ topic as read from the bundled FAQ assets: an id, a title, the answer text, an optional
 * link, whether the contact option shows with it, and its subtopics.
 */
public class FaqEntry implements TitledItem {
    private final Long id;
    private final String title;
    private final String text;
    private final String link;
    private final boolean showContact;
    private List<FaqEntry> subTopics;

    public FaqEntry(Long id, String title, String text, String link, boolean showContact) {
        this.id = id;
        this.title = title;
        this.text = text;
        this.link = link;
        this.showContact = showContact;
    }

    public Long getId() {
        return id;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getLink() {
        return link;
    }

    public boolean getShowContact() {
        return showContact;
    }

    /** The subtopics; an entry without any gives an empty list. */
    public List<FaqEntry> getSubTopics() {
        if (subTopics == null) {
            subTopics = new ArrayList<>();
        }
        return subTopics;
    }
}

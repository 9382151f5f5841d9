package de.zalnolor.incontrol.featureapphelpcontact.model;

import java.util.ArrayList;
import java.util.List;

import app.zensara.TitledItem;

/** One FAQ category as read from the bundled FAQ assets, with its subcategories. */
public class LorroRenCategory implements TitledItem {
    private final Long id;
    private final String title;
    private List<LorroRenCategory> subCategories;

    public LorroRenCategory(Long id, String title) {
        this.id = id;
        this.title = title;
    }

    public Long getId() {
        return id;
    }

    @Override
    public String getTitle() {
        return title;
    }

    /** The subcategories; a category without any gives an empty list. */
    public List<LorroRenCategory> getSubCategories() {
        if (subCategories == null) {
            subCategories = new ArrayList<>();
        }
        return subCategories;
    }
}

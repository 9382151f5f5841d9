/*
 * Tree node with a title, key and description; children can be replaced after construction, and
 * updatedAt stays null until it is set.
 */
package app.model2;

import java.util.List;

public class CategoryNode {

    public final String title;
    public final String key;
    public final String description;
    public List<CategoryNode> children;
    public Long updatedAt;

    public CategoryNode(String title, String key, String description, List<CategoryNode> children) {
        this.title = title;
        this.key = key;
        this.description = description;
        this.children = children;
    }
}

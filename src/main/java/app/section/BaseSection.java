/*
 * Titled base type whose subclasses implement isValid and execute; getTags returns null and reset
 * does nothing unless overridden.
 */
package app.section;

import java.util.Set;

public abstract class BaseSection {

    public String title;
    public BaseSection(String title) {
        this.title = title;
    }

    public Set<String> getTags() {
        return null;
    }

    public abstract boolean isValid();
    public abstract void execute();
    public void reset() {}
}

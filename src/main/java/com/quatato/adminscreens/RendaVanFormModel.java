package com.quatato.adminscreens;

import menu.AdminMenuController;

/**
 * The values of the tracking point form: its name, whether it is active, the data
 * attribute it fills and the activity type it reports as (activityTypeId). initialValues holds the values as they were before the first change (values() gives
 * them), unless isNew says the point is new; updateSubmitEnabled() lets the form be submitted once the values differ
 * from those and the point has a name.
 */
public class RendaVanFormModel {
    public String initialValues;
    public boolean isNew;
    public boolean active;
    public String name = "";
    public String attributeId;
    public String activityTypeId;
    public AdminMenuController menuController;

    /**
     * The form's values as one text.
     */
    public String values() {
        return name + "\n" + active + "\n" + attributeId + "\n" + activityTypeId;
    }

    public void updateSubmitEnabled() {
        boolean changed = initialValues == null || !initialValues.equals(values());
        if (menuController != null) {
            menuController.setSubmitEnabled(changed && !name.trim().isEmpty());
        }
    }
}

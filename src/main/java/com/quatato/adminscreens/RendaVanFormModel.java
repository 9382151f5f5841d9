package com.quatato.adminscreens;

import menu.AdminMenuController;

/**
 * The values of the tracking point form: its name (u), whether it is active (p), the data
 * attribute it fills (j) and the activity type it reports as (activityTypeId). a holds the values as they were before the first change (b gives
 * them), unless c says the point is new; a() lets the form be submitted once the values differ
 * from those and the point has a name.
 */
public class RendaVanFormModel {
    public String a;
    public boolean c;
    public boolean p;
    public String u = "";
    public String j;
    public String activityTypeId;
    public AdminMenuController menuController;

    /**
     * The form's values as one text.
     */
    public String b() {
        return u + "\n" + p + "\n" + j + "\n" + activityTypeId;
    }

    public void a() {
        boolean changed = a == null || !a.equals(b());
        if (menuController != null) {
            menuController.setSubmitEnabled(changed && !u.trim().isEmpty());
        }
    }
}

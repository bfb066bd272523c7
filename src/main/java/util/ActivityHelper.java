package util;

import android.app.Activity;

/**
 * Sets up a screen with what QuoteActivity hands it: its title.
 */
public class ActivityHelper {

    Activity activity;

    public ActivityHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Gives the screen the title it is handed; an AppCompat screen shows it in its action bar.
     */
    public void apply(String title) {
        activity.setTitle(title);
    }
}

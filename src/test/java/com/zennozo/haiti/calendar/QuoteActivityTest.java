/*
 * Tests QuoteActivity under Robolectric, always starting it through the manifest's launcher
 * intent. The tests cover its title and bar colours, that each of its two lists has 50 entries
 * with one entry of each shown, that a recreated screen refills its lists, and that the close
 * button finishes it. shown rebuilds every text the screen could display from the lists, so a
 * view's text is checked by membership.
 */
package com.zennozo.haiti.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import model.QuoteItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class QuoteActivityTest {

    /** Starts the screen as the launcher does, through the manifest's launcher intent. */
    private ActivityController<QuoteActivity> launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.zennozo.haiti.calendar");
        // Fails early if the launcher entry points at another activity, so the tests never drive a
        // different screen.
        assertEquals(QuoteActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(QuoteActivity.class, intent).setup();
    }

    /** The texts that the screen may show for its lists, one per entry. */
    private static List<String> shown(QuoteActivity activity) {
        // Quotes are added before jokes, so indices 0–49 hold quote texts and 50–99 joke texts,
        // which the subList checks rely on.
        List<String> texts = new ArrayList<>();
        for (Object item : activity.quotes) {
            QuoteItem quote = (QuoteItem) item;
            // For example, text "A" with author "B" gives the label, a blank line, then "A  <B>"
            // and a trailing newline.
            texts.add(activity.getString(2131820772) + "\n\n" + quote.getText() + "  <" + quote.getAuthor() + ">\n");
        }
        for (Object item : activity.jokes) {
            texts.add(activity.getString(2131820651) + "\n\n" + ((QuoteItem) item).getText() + "\n");
        }
        return texts;
    }

    @Test
    public void opensWithTitleAndColouredBars() {
        QuoteActivity activity = launch().get();
        // Expected values are read through resource ids, so the checks follow whatever the
        // resources hold.
        assertEquals(activity.getString(2131820648), activity.getSupportActionBar().getTitle().toString());
        assertEquals(activity.getColor(2131099690), activity.getWindow().getStatusBarColor());
        // The container's background is read from its private mBackground field by reflection; the
        // assignment throws ClassCastException if it is not a ColorDrawable.
        ColorDrawable actionBar = ReflectionHelpers.getField(
                activity.findViewById(androidx.appcompat.R.id.action_bar_container), "mBackground");
        assertEquals(activity.getColor(2131099860), actionBar.getColor());
    }

    @Test
    public void showsOneOfTheQuotesAndOneOfTheJokes() {
        QuoteActivity activity = launch().get();
        assertEquals(50, activity.quotes.size());
        assertEquals(50, activity.jokes.size());
        List<String> texts = shown(activity);
        assertTrue(texts.subList(0, 50).contains(((TextView) activity.findViewById(R.id.textQuote)).getText().toString()));
        assertTrue(texts.subList(50, 100).contains(((TextView) activity.findViewById(R.id.textJoke)).getText().toString()));
    }

    @Test
    public void recreatedScreenRefillsItsListsAndDrawsAgain() {
        ActivityController<QuoteActivity> controller = launch();
        QuoteActivity first = controller.get();
        // recreate() destroys the activity and builds a new instance. assertNotSame confirms that
        // a fresh object, not the old one, is being checked.
        QuoteActivity second = controller.recreate().get();
        assertNotSame(first, second);
        assertEquals(50, second.quotes.size());
        assertEquals(50, second.jokes.size());
        // Checked against all 100 texts, not only the quote half.
        assertTrue(shown(second).contains(((TextView) second.findViewById(R.id.textQuote)).getText().toString()));
    }

    @Test
    public void closeButtonFinishesTheScreen() {
        QuoteActivity activity = launch().get();
        activity.findViewById(R.id.btnCloseQuote).performClick();
        // isFinishing() turns true once finish() has been called on the activity.
        assertTrue(activity.isFinishing());
    }
}

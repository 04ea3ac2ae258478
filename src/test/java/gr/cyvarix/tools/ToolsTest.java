/*
 * Uses Robolectric to get an Activity with real resources and default SharedPreferences, then
 * checks how the shared market's selected-currency pattern formats a price.
 */
package gr.cyvarix.tools;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.preference.PreferenceManager;

import gr.cyvarix.Market;
import it.cyvarix.activities.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ToolsTest {

	@Test
	public void pricesFollowThePickedCurrencyOfTheMarket() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		assertEquals("Russian Rouble", activity.getString(R.string.rubText));
		assertEquals("12.50", Market.getInstance().getSelectedCurrencyDecimalFormat(activity).format(12.5));

		// USD is not among the shared Italian market's currencies, so the expected output stays
		// the default "12.50".
		PreferenceManager.getDefaultSharedPreferences(activity).edit()
				.putString(Tools.SELECTED_CURRENCY_KEY, "USD").commit();
		assertEquals("12.50", Market.getInstance().getSelectedCurrencyDecimalFormat(activity).format(12.5));
	}
}

package gr.cyvarix.tools;

import android.app.Activity;
import android.preference.PreferenceManager;

import gr.cyvarix.Market;
import gr.cyvarix.plist.Currency;

public class Tools {

	/** key of the picked currency's code in the default SharedPreferences */
	public static final String SELECTED_CURRENCY_KEY = "selectedCurrency";

	/** The currency the user picked, or the market's default when none is stored or the market does not offer it. */
	public static Currency getSelectedCurrency(Activity act)
	{
		Market market = Market.getInstance();
		String code = PreferenceManager.getDefaultSharedPreferences(act).getString(SELECTED_CURRENCY_KEY, null);
		for (Currency curr : market.getCurrencies())
		{
			if (curr.getCode().equals(code))
				return curr;
		}
		return market.getDefaultCurrency();
	}
}

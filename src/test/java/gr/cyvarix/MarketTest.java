/*
 * Checks how the Market constructor turns a market code into per-market settings, URLs and
 * currencies, and how the shared instance from getInstance behaves. Every test starts with the JVM
 * default locale set to English and ends by restoring it, because the selected locale and language
 * column follow that default. The test that changes the shared instance puts its values back in a
 * finally block, so other tests still see the same state.
 */
package gr.cyvarix;

import static org.junit.Assert.*;

import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class MarketTest {

	/**
	 * JUnit builds a new test object per test, so this captures the locale before englishDevice
	 * changes it.
	 */
	private final Locale original = Locale.getDefault();

	@Before
	public void englishDevice() {
		Locale.setDefault(Locale.ENGLISH);
	}

	@After
	public void restoreLocale() {
		Locale.setDefault(original);
	}

	/**
	 * Throws if the market has no currencies or fewer than i + 1 of them.
	 */
	private static String codeOf(Market m, int i) {
		return m.getCurrencies()[i].getCode();
	}

	@Test
	public void defaultMarketIsSharedItalianMarket() {
		Market market = Market.getInstance();
		assertSame(market, Market.getInstance());
		// Server and locale must join into this full query URL, and the English default gives the
		// locale "en".
		assertEquals("http://reservations.travelsite.example/travelsite/it/idont?locale=en",
				market.getCyvarixPlistServer() + market.getSelectedLocale());
		assertTrue(market.getAddressMapUrl().endsWith("-IT-EN"));
		assertEquals("IT", market.getDefaultMarketCountryCode());
	}

	@Test
	public void settingsOfAMarketInAnyCase() {
		// Upper case "IT" here, and "com" and "Tr" below, show that market codes match in any
		// case.
		Market market = new Market("IT");
		assertEquals("UA-0000000-35", market.getGoogleTrackerCode());
		assertEquals("it/", market.getMarketUrlCode());
		assertEquals("tel:+390000000000", market.getCyvarixPhoneNumber());
		assertEquals("https://reservations.travelsite.example/travelsite/it/ibook.do", market.getWebPaymentUrl());
		assertEquals("http://info.travelsite.example/pages/iphone/privacyPolicy-IT-EN", market.getPrivacyPolicyUrl());
		assertFalse(market.isShowDoy());
		assertTrue(market.isUseVisaInformationInfoPage());
		assertEquals(1, market.getCurrencies().length);
		assertSame(market.getDefaultCurrency(), market.getCurrencies()[0]);
		assertEquals("EUR", codeOf(market, 0));
	}

	@Test
	public void branchesDifferWhereMarketsDiffer() {
		Market com = new Market("com");
		// The "com" market has no default country code and offers two currencies, with EUR first.
		assertNull(com.getDefaultMarketCountryCode());
		assertEquals("EUR", codeOf(com, 0));
		assertEquals("USD", codeOf(com, 1));

		Market tr = new Market("Tr");
		assertEquals("com.tr/", tr.getMarketUrlCode());
		assertFalse(tr.isUseVisaInformationInfoPage());
		// The visa URL is expected to be empty, not null.
		assertEquals("", tr.getVisaInfoUrl());

		Market gr = new Market("gr");
		assertTrue(gr.isShowDoy());
		assertTrue(gr.isUsePassengerRightsInfoPage());
		assertEquals("http://info.travelsite.example/pages/iphone/passengersRights-IT-EN", gr.getPassengerRightsUrl());
		assertEquals("http://www.travelsite-gr.example/showFerriesMobileSearch", gr.getFerriesUrl());

		// Pattern "0" prints no decimals, so 12.5 becomes "12" under DecimalFormat's half-even
		// rounding.
		assertEquals("0", new Market("PL").getDefaultCurrency().getDecimalFormat());
		Market ru = new Market("ru");
		assertEquals("0", ru.getDefaultCurrency().getDecimalFormat());
		assertEquals("EUR", codeOf(ru, 1));
	}

	@Test
	public void unknownCodeLeavesFieldsEmpty() {
		// "fr" matches no market, so its fields keep their null and false values.
		Market market = new Market("fr");
		assertNull(market.getGoogleTrackerCode());
		assertNull(market.getCyvarixPlistServer());
		assertNull(market.getCurrencies());
		assertFalse(market.isUseVisaInformationInfoPage());
	}

	@Test
	public void languageColumnFallsBackToDefaultIsocode() {
		Locale.setDefault(new Locale("pl"));
		assertEquals(1, new Market("pl").getSelectedLanguageColumnNum());
		Locale.setDefault(Locale.GERMAN);
		// A device language the market does not list falls back to column 2, the default iso
		// code's column.
		assertEquals(2, new Market("pl").getSelectedLanguageColumnNum());
	}

	@Test
	public void localeFallsBackToDefaultIsocode() {
		Locale.setDefault(Locale.ITALIAN);
		Market market = new Market("it");
		assertEquals("it", market.getSelectedLocale());
		assertTrue(market.getAddressMapUrl().endsWith("-IT-IT"));
		Locale.setDefault(Locale.GERMAN);
		// The same instance answers differently once the default locale changes, so the locale is
		// read on each call.
		assertEquals("en", market.getSelectedLocale());
	}

	@Test
	public void settersChangeTheSharedInstance() {
		Market market = Market.getInstance();
		String ferries = market.getFerriesUrl();
		boolean visa = market.isUseVisaInformationInfoPage();
		try {
			market.setFerriesUrl("http://ferries.example/");
			market.setUseVisaInformationInfoPage(!visa);
			assertEquals("http://ferries.example/", Market.getInstance().getFerriesUrl());
			assertEquals(!visa, Market.getInstance().isUseVisaInformationInfoPage());
		} finally {
			market.setFerriesUrl(ferries);
			market.setUseVisaInformationInfoPage(visa);
		}
	}
}

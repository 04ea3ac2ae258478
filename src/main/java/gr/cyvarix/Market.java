/*
 * Holds the per-market settings the app reads at run time: tracking code, supported languages,
 * currencies, contact details, and the server and information-page URLs. One shared instance is
 * built lazily by getInstance. Its constructor picks a branch by market code and fills the fields
 * from that branch, and the getters then hand those values out. Language choice follows the device
 * default locale. getSelectedLocale picks the code used in server calls and page URLs, and
 * getSelectedLanguageColumnNum maps the language to a one-based database column. Page URLs with a
 * market-language suffix are fixed when the instance is built, so a later locale change does not
 * alter them.
 */
package gr.cyvarix;

import android.app.Activity;

import gr.cyvarix.plist.Currency;
import gr.cyvarix.tools.Tools;

import it.cyvarix.activities.R;

import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.Locale;

/**
 * Only setUseVisaInformationInfoPage and setFerriesUrl change an instance after construction;
 * every other value is set once by the constructor.
 */
public class Market {

	/**
	 * Created on the first getInstance call and then shared by every caller; nothing in this class
	 * resets it.
	 */
	private static Market instance=null;

	/**
	 * Market code that getInstance builds, and the fixed upper-cased prefix of every page URL
	 * suffix produced by getMarketLangCombined.
	 */
	private static final String DEFAULT_MARKET_CODE="it";

	private String googleTrackerCode;

	/**
	 * Upper-case country code of the market; the com branch leaves it null, so callers of
	 * getDefaultMarketCountryCode must handle null.
	 */
	private String defaultMarketCountryCode;
	/**
	 * Path segment including its trailing slash, such as "it/" or "com.tr/". It is joined between
	 * "/travelsite/" and the endpoint name when the server URLs are built, so each branch sets it
	 * before those URLs.
	 */
	private String marketUrlCode;
	
	/**
	 * Fallback language when the device language is not supported; every branch sets it to "en".
	 */
	private String defaultIsocode;
	/** this contains all the isocodes the app is internationalised in */
	private String[] internationalisationSupportedIsocodes;
	/**
	 * The order of this array fixes the database column numbering, where position a maps to column
	 * a+1. The pl and tr branches list the local language first, while the others list
	 * defaultIsocode first.
	 */
	private String []databaseSupportedIsocodes;	
	private Currency defaultCurrency;
	/**
	 * Each branch puts defaultCurrency at index 0 of this array, so that element and
	 * getDefaultCurrency return the same object.
	 */
	private Currency []currencies;
	
	/** Social networks Facebook page */
	private String facebookUrl;
	/**
	 * Kept in whatever form each branch writes it: some values carry a "tel:" prefix, others use
	 * spaces and brackets.
	 */
	private String cyvarixPhoneNumber;
	
	/** Base host on wich our server is runing */
	private String host ;
	
	/** the call code for the plist server. The language code is appended to this URL */
	private String cyvarixPlistServer;
	
	/** URL for terms-of-fares. User language appended */
	private String termsOfFareUrl;

	/** URL that sends the customers to the web for payment */
	private String webPaymentUrl;
	
	/** Info pages url (HTML) that shows info to user */
	private String webInformationUrl;
	
	/** Title for {@link #webInformationUrl} */
	private String webInformationTitle;
	
	/**
	 * This and the other information-page URLs below end with a market-language suffix such as
	 * "IT-EN". The suffix is computed once, while the constructor runs.
	 */
	private String addressMapUrl;
	
	/**
	 * True only in the gr branch.
	 */
	private boolean showDoy;
	
	private String usefulInfoUrl;
	
	private String bookingCancellationUrl;
	
	/**
	 * Whenever this flag is false, the branch sets passengerRightsUrl to an empty string, so check
	 * the flag before using the URL.
	 */
	private boolean usePassengerRightsInfoPage;
	private String passengerRightsUrl;

	private String privacyPolicyUrl;
	private String termOfUserUrl;
	private String contactHelpUrl;
	
	/**
	 * The only flag with a setter. The tr branch starts it false with an empty visaInfoUrl.
	 */
	private boolean useVisaInformationInfoPage;
	private String visaInfoUrl;
	
	private String workingHoursUrl;
	
	/**
	 * hotelsUrl, toursUrl and onlineCheckinUrl end with a query key that has no value ("lang=" or
	 * "request_locale="), so callers append the language themselves; ferriesUrl has no such key.
	 */
	private String hotelsUrl;
	private String ferriesUrl;
	private String toursUrl;
	private String onlineCheckinUrl;

	
	
	
	/**
	 * Always builds the DEFAULT_MARKET_CODE market, so the other constructor branches are reached
	 * only through the protected constructors. The first call also reads the device locale, which
	 * fixes the page URL suffixes for the life of the instance.
	 */
	public static Market getInstance()
	{
		if (instance==null)
			instance=new Market(DEFAULT_MARKET_CODE);
		
		return instance;
	}
	
	/**
	 * Leaves every field null or false; afterwards only the two setters in this class assign
	 * anything.
	 */
	protected Market()
	{}
	
	/**
	 * Matches marketCode case-insensitively against com, ru, gr, pl, tr and it. Any other code
	 * leaves all fields null or false, and a null code throws NullPointerException at the first
	 * equalsIgnoreCase. In each branch, defaultIsocode and internationalisationSupportedIsocodes
	 * must be assigned before the first getMarketLangCombined call. getSelectedLocale reads them,
	 * and Arrays.asList throws on a null array.
	 */
	protected Market(String marketCode)
	{
		// The only branch that leaves defaultMarketCountryCode null and offers USD.
		if (marketCode.equalsIgnoreCase("com"))
		{
			googleTrackerCode  = "UA-0000000-21";
			
			defaultMarketCountryCode = null;
			
			marketUrlCode = "com/";
			
			defaultIsocode="en";
			internationalisationSupportedIsocodes=new String[] {
					defaultIsocode,
					"el"
			};

			databaseSupportedIsocodes = new String[] {
					defaultIsocode,
					"el"
			};
			
			defaultCurrency=new Currency("EUR", "€", R.string.euroText, true,"0.00");
			currencies=new Currency[] {defaultCurrency,new Currency("USD","$",R.string.usDollarText,false,"0.00")};
			
			facebookUrl = "http://www.facebook.com/travelsitecom";

			cyvarixPhoneNumber = "+44 (203) 0000000";
			
			host = "reservations.travelsite.example";
			// Joins host, "/travelsite/", marketUrlCode and the endpoint name. The URL stops at
			// "locale=", so a caller adds the language code.
			cyvarixPlistServer = "http://" + host + "/travelsite/" + marketUrlCode + "idont?locale=";
			termsOfFareUrl = "http://" + host + "/travelsite/" + marketUrlCode + "irule-too.do?locale=";
			webPaymentUrl = "https://" + host + "/travelsite/" + marketUrlCode + "ibook.do";
			
			webInformationUrl = "webInformationUrl";
			webInformationTitle = "webInformationTitle";

			// Goes through getMarketLangCombined, which calls getSelectedLocale now. An English
			// device gives the suffix "IT-EN", a Greek one "IT-EL" because el is supported here,
			// and a French one falls back to "IT-EN".
			addressMapUrl = "http://info.travelsite.example/pages/iphone/addressMap-" + getMarketLangCombined();
			
			usefulInfoUrl = "http://info.travelsite.example/pages/iphone/usefulInformation-" + getMarketLangCombined();
			
			bookingCancellationUrl = "http://info.travelsite.example/pages/iphone/cancelBooking-" + getMarketLangCombined();
			
			showDoy = false;
			
			usePassengerRightsInfoPage = false;
			passengerRightsUrl = "";
			privacyPolicyUrl = "http://info.travelsite.example/pages/iphone/privacyPolicy-" + getMarketLangCombined();
			termOfUserUrl = "http://info.travelsite.example/pages/iphone/genericTermsOfUse-" + getMarketLangCombined();
			
			useVisaInformationInfoPage = true;
			visaInfoUrl = "http://info.travelsite.example/pages/iphone/visaInformation-" + getMarketLangCombined();
			
			contactHelpUrl = "http://info.travelsite.example/pages/iphone/contactHelp-" + getMarketLangCombined();
			
			workingHoursUrl = "http://info.travelsite.example/pages/iphone/workingHours-" + getMarketLangCombined();
			
			// Every branch sets the same hotels value.
			hotelsUrl = "http://www.booking.com/index.html?aid=YOUR_AFFILIATE_ID&label=android_it&lang=";
			
			ferriesUrl = "http://www.travelsite-gr.example/ferriesMobileSearch";

			toursUrl = "http://tours.travelsite.example/iphone/?lang=";
			
			onlineCheckinUrl = "http://m.travelsite-gr.example/mobileWeb/mobileCheckIn.tickets?request_locale=";

		}
		else if (marketCode.equalsIgnoreCase("ru"))
		{
			googleTrackerCode  = "UA-0000000-22";
			defaultMarketCountryCode = "RU";
			marketUrlCode = "ru/";
			
			defaultIsocode="en";
			
			// Here a Russian device gets "ru" from getSelectedLocale, so the page suffixes become
			// "IT-RU".
			internationalisationSupportedIsocodes=new String[] {
					defaultIsocode,
					"ru"
			};

			databaseSupportedIsocodes = new String[] {
					defaultIsocode,
					"ru"
			};
			
			defaultCurrency=new Currency("RUB", "p.", R.string.rubText, true,"0");
			currencies=new Currency[] {defaultCurrency,new Currency("EUR","€",R.string.euroText,false,"0.00")};
			
			facebookUrl = "http://www.facebook.com/pages/travelsiteru/000000000000001";
			
			cyvarixPhoneNumber = "+7 (499) 0000 000";
			
			host = "reservations.travelsite.example";
			cyvarixPlistServer = "http://" + host + "/travelsite/" + marketUrlCode + "idont?locale=";
			termsOfFareUrl = "http://" + host + "/travelsite/" + marketUrlCode + "irule-too.do?locale=";
			webPaymentUrl = "https://" + host + "/travelsite/" + marketUrlCode + "ibook.do";
			
			webInformationUrl = "webInformationUrl";
			webInformationTitle = "webInformationTitle";

			addressMapUrl = "http://info.travelsite.example/pages/iphone/addressMap-" + getMarketLangCombined();
			
			usefulInfoUrl = "http://info.travelsite.example/pages/iphone/usefulInformation-" + getMarketLangCombined();
			
			bookingCancellationUrl = "http://info.travelsite.example/pages/iphone/cancelBooking-" + getMarketLangCombined();
						
			showDoy = false;
			
			usePassengerRightsInfoPage = false;
			passengerRightsUrl = "";
			privacyPolicyUrl = "http://info.travelsite.example/pages/iphone/privacyPolicy-" + getMarketLangCombined();
			termOfUserUrl = "http://info.travelsite.example/pages/iphone/genericTermsOfUse-" + getMarketLangCombined();;

			useVisaInformationInfoPage = true;
			visaInfoUrl = "http://info.travelsite.example/pages/iphone/visaInformation-" + getMarketLangCombined();
			
			contactHelpUrl = "http://info.travelsite.example/pages/iphone/contactHelp-" + getMarketLangCombined();

			workingHoursUrl = "http://info.travelsite.example/pages/iphone/workingHours-" + getMarketLangCombined();
			
			hotelsUrl = "http://www.booking.com/index.html?aid=YOUR_AFFILIATE_ID&label=android_it&lang=";

			toursUrl = "http://tours.travelsite.example/iphone/?lang=";
			
			ferriesUrl = "http://www.travelsite-gr.example/ferriesMobileSearch";
			
			onlineCheckinUrl = "http://m.travelsite-gr.example/mobileWeb/mobileCheckIn.tickets?request_locale=";
		}
		else if (marketCode.equalsIgnoreCase("gr"))
		{
			googleTrackerCode  = "UA-0000000-17";
			defaultMarketCountryCode = "GR";
			marketUrlCode = "gr/";
			
			defaultIsocode="en";
			
			internationalisationSupportedIsocodes=new String[] {
					defaultIsocode,
					"el"
			};

			databaseSupportedIsocodes = new String[] {
					defaultIsocode,
					"el"
			};
			
			defaultCurrency=new Currency("EUR","€",R.string.euroText,false,"0.00");
			currencies=new Currency[] {defaultCurrency};
			
			facebookUrl = "http://www.facebook.com/travelsite.grsocial";
			
			cyvarixPhoneNumber = "210 0000000";
			
			host = "reservations.travelsite.example";
			cyvarixPlistServer = "http://" + host + "/travelsite/" + marketUrlCode + "idont?locale=";
			termsOfFareUrl = "http://" + host + "/travelsite/" + marketUrlCode + "irule-too.do?locale=";
			webPaymentUrl = "https://" + host + "/travelsite/" + marketUrlCode + "ibook.do";
			
			webInformationUrl = "webInformationUrl";
			webInformationTitle = "webInformationTitle";

			addressMapUrl = "http://info.travelsite.example/pages/iphone/addressMap-" + getMarketLangCombined();
			
			usefulInfoUrl = "http://info.travelsite.example/pages/iphone/usefulInformation-" + getMarketLangCombined();
			
			bookingCancellationUrl = "http://info.travelsite.example/pages/iphone/cancelBooking-" + getMarketLangCombined();
			
			// The only branch that sets showDoy and usePassengerRightsInfoPage to true and gives
			// passengerRightsUrl a value.
			showDoy = true;

			usePassengerRightsInfoPage = true;
			passengerRightsUrl = "http://info.travelsite.example/pages/iphone/passengersRights-" + getMarketLangCombined();
			privacyPolicyUrl = "http://info.travelsite.example/pages/iphone/privacyPolicy-" + getMarketLangCombined();
			
			termOfUserUrl = "http://info.travelsite.example/pages/iphone/genericTermsOfUse-" + getMarketLangCombined();
			
			useVisaInformationInfoPage = true;
			visaInfoUrl = "http://info.travelsite.example/pages/iphone/visaInformation-" + getMarketLangCombined();	

			contactHelpUrl = "http://info.travelsite.example/pages/iphone/contactHelp-" + getMarketLangCombined();

			workingHoursUrl = "http://info.travelsite.example/pages/iphone/workingHours-" + getMarketLangCombined();
			
			hotelsUrl = "http://www.booking.com/index.html?aid=YOUR_AFFILIATE_ID&label=android_it&lang=";
			
			// Uses the endpoint showFerriesMobileSearch, where the other branches use
			// ferriesMobileSearch.
			ferriesUrl = "http://www.travelsite-gr.example/showFerriesMobileSearch";
			
			toursUrl = "http://tours.travelsite.example/iphone/?lang=";			
			
			onlineCheckinUrl = "http://m.travelsite-gr.example/mobileWeb/mobileCheckIn.tickets?request_locale=";
		}
		else if (marketCode.equalsIgnoreCase("pl"))
		{
			googleTrackerCode  = "UA-0000000-32";
			defaultMarketCountryCode = "PL";
			marketUrlCode = "pl/";
			
			defaultIsocode="en";
			internationalisationSupportedIsocodes=new String[] {
					defaultIsocode,
					"pl"
			};

			// Polish comes first here, so a Polish device maps to database column 1 and English to
			// column 2, the reverse of the interface language order above.
			databaseSupportedIsocodes = new String[] {
					"pl",
					defaultIsocode
			};
			
			defaultCurrency=new Currency("PLN","zł",R.string.zlotyText,true,"0");
			currencies=new Currency[] {defaultCurrency,new Currency("EUR","€",R.string.euroText,false,"0.00")};
			
			facebookUrl = "http://www.facebook.com/travelsite.plsocial";
			
			cyvarixPhoneNumber = "tel:+48000000000";
			
			host = "reservations.travelsite.example";
			cyvarixPlistServer = "http://" + host + "/travelsite/" + marketUrlCode + "idont?locale=";
			termsOfFareUrl = "http://" + host + "/travelsite/" + marketUrlCode + "irule-too.do?locale=";
			webPaymentUrl = "https://" + host + "/travelsite/" + marketUrlCode + "ibook.do";
			
			webInformationUrl = "webInformationUrl";
			webInformationTitle = "webInformationTitle";
			
			addressMapUrl = "http://info.travelsite.example/pages/iphone/addressMap-" + getMarketLangCombined();
			
			usefulInfoUrl = "http://info.travelsite.example/pages/iphone/usefulInformation-" + getMarketLangCombined();
			
			bookingCancellationUrl = "http://info.travelsite.example/pages/iphone/cancelBooking-" + getMarketLangCombined();
			
			showDoy = false;
			
			usePassengerRightsInfoPage = false;
			passengerRightsUrl = "";
			privacyPolicyUrl = "http://info.travelsite.example/pages/iphone/privacyPolicy-" + getMarketLangCombined();
			termOfUserUrl = "http://info.travelsite.example/pages/iphone/genericTermsOfUse-" + getMarketLangCombined();;

			useVisaInformationInfoPage = true;
			visaInfoUrl = "http://info.travelsite.example/pages/iphone/visaInformation-" + getMarketLangCombined();
			
			contactHelpUrl = "http://info.travelsite.example/pages/iphone/contactHelp-" + getMarketLangCombined();

			workingHoursUrl = "http://info.travelsite.example/pages/iphone/workingHours-" + getMarketLangCombined();
			
			hotelsUrl = "http://www.booking.com/index.html?aid=YOUR_AFFILIATE_ID&label=android_it&lang=";
			
			toursUrl = "http://tours.travelsite.example/iphone/?lang=";
			
			onlineCheckinUrl = "http://m.travelsite-gr.example/mobileWeb/mobileCheckIn.tickets?request_locale=";
			
			ferriesUrl = "http://www.travelsite-gr.example/ferriesMobileSearch";
		}			
			
		else if (marketCode.equalsIgnoreCase("tr"))
		{
			googleTrackerCode  = "UA-0000000-33";
			defaultMarketCountryCode = "TR";
			// This segment differs from the two-letter code that selected the branch, so the
			// server URLs contain "com.tr/".
			marketUrlCode = "com.tr/";
			
			defaultIsocode="en";
			
			internationalisationSupportedIsocodes=new String[] {
					defaultIsocode,
					"tr"
			};
			
			databaseSupportedIsocodes = new String[] {
					"tr",
					defaultIsocode 
			};

			
			defaultCurrency=new Currency("TRY","TL",R.string.TurkishLiraText,true,"0.00");
			currencies=new Currency[] {defaultCurrency,new Currency("EUR","€",R.string.euroText,false,"0.00")};
			
			facebookUrl = "http://www.facebook.com/travelsite.com.tr";
			
			cyvarixPhoneNumber = "tel:+900000000000";
			
			host = "reservations.travelsite.example";
			cyvarixPlistServer = "http://" + host + "/travelsite/" + marketUrlCode + "idont?locale=";
			termsOfFareUrl = "http://" + host + "/travelsite/" + marketUrlCode + "irule-too.do?locale=";
			webPaymentUrl = "https://" + host + "/travelsite/" + marketUrlCode + "ibook.do";
			
			webInformationUrl = "webInformationUrl";
			webInformationTitle = "webInformationTitle";

			addressMapUrl = "http://info.travelsite.example/pages/iphone/addressMap-" + getMarketLangCombined();
			
			usefulInfoUrl = "http://info.travelsite.example/pages/iphone/usefulInformation-" + getMarketLangCombined();
			
			bookingCancellationUrl = "http://info.travelsite.example/pages/iphone/cancelBooking-" + getMarketLangCombined();
			
			showDoy = false;
			
			usePassengerRightsInfoPage = false;
			passengerRightsUrl = "";
			privacyPolicyUrl = "http://info.travelsite.example/pages/iphone/privacyPolicy-" + getMarketLangCombined();
			termOfUserUrl = "http://info.travelsite.example/pages/iphone/genericTermsOfUse-" + getMarketLangCombined();;

			// The visa page is off for this market and its URL is empty. Turning the flag on later
			// with setUseVisaInformationInfoPage does not give it a URL.
			useVisaInformationInfoPage = false;
			visaInfoUrl = "";
			
			contactHelpUrl = "http://info.travelsite.example/pages/iphone/contactHelp-" + getMarketLangCombined();

			workingHoursUrl = "http://info.travelsite.example/pages/iphone/workingHours-" + getMarketLangCombined();
			
			hotelsUrl = "http://www.booking.com/index.html?aid=YOUR_AFFILIATE_ID&label=android_it&lang=";
			
			toursUrl = "http://tours.travelsite.example/iphone/?lang=";
			
			onlineCheckinUrl = "http://m.travelsite-gr.example/mobileWeb/mobileCheckIn.tickets?request_locale=";

			ferriesUrl = "http://www.travelsite-gr.example/ferriesMobileSearch";
		}
		
		else if (marketCode.equalsIgnoreCase("it"))
		{
			// This is the branch getInstance builds, since DEFAULT_MARKET_CODE is "it".
			googleTrackerCode  = "UA-0000000-35";
			defaultMarketCountryCode = "IT";
			marketUrlCode = "it/";
			
			defaultIsocode="en";
			
			internationalisationSupportedIsocodes=new String[] {
					defaultIsocode,
					"it"
			};

			// With the order en, it, an Italian device gets column 2, an English one column 1, and
			// any other language falls back to the column of en, which is 1.
			databaseSupportedIsocodes = new String[] {
					defaultIsocode,
					"it"
			};
			
			defaultCurrency=new Currency("EUR","€",R.string.euroText,false,"0.00");
			currencies=new Currency[] {defaultCurrency};
			
			facebookUrl = "http://www.facebook.com/pages/travelsiteit/000000000000002";
			
			cyvarixPhoneNumber = "tel:+390000000000";
						
			host = "reservations.travelsite.example";
			cyvarixPlistServer = "http://" + host + "/travelsite/" + marketUrlCode + "idont?locale=";
			termsOfFareUrl = "http://" + host + "/travelsite/" + marketUrlCode + "irule-too.do?locale=";
			webPaymentUrl = "https://" + host + "/travelsite/" + marketUrlCode + "ibook.do";
			
			webInformationUrl = "webInformationUrl";
			webInformationTitle = "webInformationTitle";

			addressMapUrl = "http://info.travelsite.example/pages/iphone/addressMap-" + getMarketLangCombined();
			
			usefulInfoUrl = "http://info.travelsite.example/pages/iphone/usefulInformation-" + getMarketLangCombined();
			
			bookingCancellationUrl = "http://info.travelsite.example/pages/iphone/cancelBooking-" + getMarketLangCombined();
						
			showDoy = false;
			
			usePassengerRightsInfoPage = false;
			passengerRightsUrl = "";
			privacyPolicyUrl = "http://info.travelsite.example/pages/iphone/privacyPolicy-" + getMarketLangCombined();
			termOfUserUrl = "http://info.travelsite.example/pages/iphone/genericTermsOfUse-" + getMarketLangCombined();

			useVisaInformationInfoPage = true;
			visaInfoUrl = "http://info.travelsite.example/pages/iphone/visaInformation-" + getMarketLangCombined();	
			
			contactHelpUrl = "http://info.travelsite.example/pages/iphone/contactHelp-" + getMarketLangCombined();
			
			workingHoursUrl = "http://info.travelsite.example/pages/iphone/workingHours-" + getMarketLangCombined();
			
			hotelsUrl = "http://www.booking.com/index.html?aid=YOUR_AFFILIATE_ID&label=android_it&lang=";
			
			toursUrl = "http://tours.travelsite.example/iphone/?lang=";
			
			onlineCheckinUrl = "http://m.travelsite-gr.example/mobileWeb/mobileCheckIn.tickets?request_locale=";

			ferriesUrl = "http://www.travelsite-gr.example/ferriesMobileSearch";
		}
		
			
		
			
		
		
	}
	
			
	/** Retrieves the column number of the selected user langauge */
	public int getSelectedLanguageColumnNum()
	{
		// Stays 0 unless the device language is found. Because columns start at 1, a 0 here
		// triggers the fallback below.
		int langColNumToReturn=0;
		// this counter is used to calculate the default column in the case that it's not translated in the user's language
		int defaultColNumber=1;
		// The loop never breaks and tests both conditions on every element, so a duplicated code
		// yields the column of its last occurrence.
		for (int a=0;a<databaseSupportedIsocodes.length;a++)
		{			
			// equalsIgnoreCase makes this match case-insensitive, unlike the contains check in
			// getSelectedLocale.
			if (databaseSupportedIsocodes[a].equalsIgnoreCase(Locale.getDefault().getLanguage()))
			{
				langColNumToReturn=a+1;
			}
			
			// If defaultIsocode is missing from the array, defaultColNumber keeps its starting
			// value of 1.
			if (databaseSupportedIsocodes[a].equalsIgnoreCase(defaultIsocode))
			{
				defaultColNumber=a+1;
			}
		}
		
		// Example in the pl market (pl, en): a German device matches nothing, so the result is the
		// column of en, which is 2.
		if (langColNumToReturn<=0)
		{
			langColNumToReturn=defaultColNumber;
		}
		return langColNumToReturn;
	}
	
	/** Retrieves the locale that we will use in server calls. If the local language is not in the array of {@link #internationalisationSupportedIsocodes}, then {@link #defaultIsocode} is retrieved. */
	public String getSelectedLocale()
	{
		String selectedLocale=null;
		// List.contains compares with equals, so this match is case-sensitive. Locale.getLanguage
		// returns lower-case codes, so the array entries must be lower case to match. The default
		// locale is read on every call, so the result follows the current default locale.
		if (Arrays.asList(internationalisationSupportedIsocodes).contains(Locale.getDefault().getLanguage()))
			selectedLocale=Locale.getDefault().getLanguage();		
		else
			selectedLocale=defaultIsocode;
		
		return selectedLocale;
	}
	
	/** retrieves a decimal format based on the user selected currency. */
	public DecimalFormat getSelectedCurrencyDecimalFormat(Activity act)
	{
		// The currency comes from Tools.getSelectedCurrency for the given activity. A new
		// DecimalFormat is built from that currency's pattern on every call, and DecimalFormat
		// throws IllegalArgumentException if the pattern is malformed.
		Currency curr=Tools.getSelectedCurrency(act);
		return new DecimalFormat(curr.getDecimalFormat());
	}
	
	/** @return the default market code in upper case, a '-' and then the selected language upper case, for example <pre>'IT-EN'</pre> */
	private String getMarketLangCombined()
	{
		// The market part is always DEFAULT_MARKET_CODE, whatever branch built this instance; only
		// the language part follows the device. An English device gives "IT-EN" and an Italian one
		// gives "IT-IT".
		return DEFAULT_MARKET_CODE.toUpperCase() + "-" + getSelectedLocale().toUpperCase();
	}

	public String getGoogleTrackerCode() {
		return googleTrackerCode;
	}

	public String getDefaultMarketCountryCode()
	{
		return defaultMarketCountryCode;
	}
	public String getMarketUrlCode()
	{
		return marketUrlCode;
	}
	
	public boolean isShowDoy()
	{
		return showDoy;
	}
		
	/**
	 * Returns the array this instance holds, not a copy, so changes a caller makes to it affect
	 * getSelectedLocale and the page suffixes for everyone.
	 */
	public String[] getInternationalisationSupportedIsocodes() {
		return internationalisationSupportedIsocodes;
	}
	public String getDefaultIsocode() {
		return defaultIsocode;
	}
	public Currency getDefaultCurrency() {
		return defaultCurrency;
	}
	/**
	 * Also returns the held array itself, with the default currency at index 0.
	 */
	public Currency[] getCurrencies() {
		return currencies;
	}
	public String getFacebookUrl() {
		return facebookUrl;
	}
	public String getHost()
	{
		return host;
	}
	public String getCyvarixPlistServer()
	{
		return cyvarixPlistServer;
	}
	public String getTermsOfFareUrl()
	{
		return termsOfFareUrl;
	}
	public String getWebPaymentUrl()
	{
		return webPaymentUrl;
	}
	
	public String getWebInformationUrl() {
		return webInformationUrl;
	}
	public String getWebInformationTitle() {
		return webInformationTitle;
	}
	public String getAddressMapUrl() {
		return addressMapUrl;
	}

	public String getUsefulInfoUrl() {
		return usefulInfoUrl;
	}

	public String getBookingCancellationUrl() {
		return bookingCancellationUrl;
	}

	/**
	 * Empty string unless isUsePassengerRightsInfoPage returns true.
	 */
	public String getPassengerRightsUrl() {
		return passengerRightsUrl;
	}

	public String getPrivacyPolicyUrl() {
		return privacyPolicyUrl;
	}

	public String getTermOfUserUrl() {
		return termOfUserUrl;
	}

	/**
	 * Empty in the tr branch, even if the visa flag is later switched on.
	 */
	public String getVisaInfoUrl()
	{
		return visaInfoUrl;
	}
	
	public String getContactHelpUrl() {
		return contactHelpUrl;
	}
	
	public String getWorkingHoursUrl() {
		return workingHoursUrl;
	}

	public String getHotelsUrl() {
		return hotelsUrl;
	}

	public String getToursUrl() {
		return toursUrl;
	}
	
	public String getCyvarixPhoneNumber() {
		return cyvarixPhoneNumber;
	}
	
	public String getOnlineCheckinUrl() {
		return onlineCheckinUrl;
	}

	public boolean isUsePassengerRightsInfoPage() {
		return usePassengerRightsInfoPage;
	}
	
	/**
	 * Static, so callers can read the code without building the instance.
	 */
	public static String getDefaultMarketCode() {
		return DEFAULT_MARKET_CODE;
	}

	/**
	 * Changes the shared instance, so every later caller of getInstance sees the new value.
	 */
	public void setUseVisaInformationInfoPage(boolean useVisaInformationInfoPage) {
		this.useVisaInformationInfoPage = useVisaInformationInfoPage;
	}

	public boolean isUseVisaInformationInfoPage() {
		return useVisaInformationInfoPage;
	}

	/**
	 * Replaces the URL on the shared instance for all later readers; no other field changes with
	 * it.
	 */
	public void setFerriesUrl(String ferriesUrl)
	{
		this.ferriesUrl = ferriesUrl;
	}
	
	public String getFerriesUrl()
	{
		return ferriesUrl;
	}

}

package gr.cyvarix.plist;

/** A currency a market offers: code, symbol, the string id of its name and its decimal pattern. */
public class Currency {

	private String code;
	private String symbol;
	private int nameResId;
	/** true only for the default currency of a market that offers a second one */
	private boolean defaultOfSeveral;
	/** pattern for {@link java.text.DecimalFormat}, for example "0.00" */
	private String decimalFormat;

	public Currency(String code, String symbol, int nameResId, boolean defaultOfSeveral, String decimalFormat)
	{
		this.code = code;
		this.symbol = symbol;
		this.nameResId = nameResId;
		this.defaultOfSeveral = defaultOfSeveral;
		this.decimalFormat = decimalFormat;
	}

	public String getCode() {
		return code;
	}

	public String getDecimalFormat() {
		return decimalFormat;
	}
}

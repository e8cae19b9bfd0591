package northern.captain.seabattle;

/**
 * The signer of the installed package, as the licence check found it.
 */
public final class SigningInfo {

	/** The signer's public key, Base64 encoded. */
	public static String publicKey;
}

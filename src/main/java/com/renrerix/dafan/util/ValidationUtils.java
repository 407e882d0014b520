package com.renrerix.dafan.util;

/**
 * Checks of what the user types into a receiving address.
 */
public class ValidationUtils {

	/** A mainland mobile number: 11 digits starting with 13 to 19. */
	public static boolean isValidPhone(String phone) {
		return phone.matches("1[3-9]\\d{9}");
	}

	/** A postcode: 6 digits. */
	public static boolean isValidPostcode(String postcode) {
		return postcode.matches("\\d{6}");
	}
}

/*
 * Pairs each error case with a fixed display text and a numeric code, read back through getMessage
 * and getCode.
 */
package com.galnotia.prutopia.commons.util;

public enum CommonErrorMessage {

	SYSTEM_ERROR("Internal Server Error", 500),
	/**
	 * The text ends in a colon and space so that a cause can be appended after it.
	 */
	GENERIC_ERROR("Error due to : ", 999),
	REGISTER_ERROR("User not registered", 2000),
	INVALID_OTP("User entered invalid OTP", 2080),
	INVALID_EVENT("[User Register] Expired Event / Invalid Event", 2090),
    INVALID_COUNTRYCODE("Country code is not provided. Please provide the country code", 4040),
	FAILED_RESPONSE("Failed Response ", 7010),
	REGISTRATION_FAILED("Registration Failed ", 7020),
	CUSTOMER_CREDENTIALS_ERROR("Customer credentials not correct", 7030),
	APPOINTMENT_CONFIRMATION_ERROR("Failed to get appointment confirmation", 7050),
	MANDATORY_FIELD_ERROR("Required field is missing from request", 7060);

	private String message;
	
	private int code;

	/**
	 * Values are fixed per constant; every code shown here is distinct, so a code identifies one
	 * case.
	 */
	CommonErrorMessage(String errorMessage, int errorCode) {
		this.message = errorMessage;
		this.code = errorCode;
	}

	public String getMessage() {
		return message;
	}

	public int getCode() {
		return code;
	}

}

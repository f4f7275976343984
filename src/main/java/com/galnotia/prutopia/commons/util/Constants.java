/*
 * Collects shared string keys, status and type values, a query template, message templates with
 * placeholders, date patterns and a time limit used across the program.
 */
package com.galnotia.prutopia.commons.util;

public class Constants {

	public static String CUSTOMER = "customer";
	
	public static String ID = "id";
	
	public static String EMAILID = "emailId";

	public static String EMAIL = "email";

	public static String QUERY = "query";

	public static String NAME = "name";

	public static String EXTERNALID = "externalIds";

	public static String PARTNERID = "partnerId";
	
	public static String NAMED_PARAMS = "namedParams";
	
	public static final String OTP = "OTP";
	
	public static final String PHONE = "Phone";

	public static final String PATIENT_REGISTRATION_SUCCESS = "Patient is successfully registered";

    /**
     * 900000 ms is 15 minutes (900000 / 1000 / 60).
     */
    public static final int OTP_VERIFICATION_STATE_EXPIRY_IN_MS = 900000;
    
    /**
     * The trailing space lets a token be appended directly to form a header value.
     */
    public static String BEARER = "Bearer ";

    public static final Integer MYDOC_GROUP_ID = 484;
    public static final String GROUP = "prudential";
	public static final String TIMEZONE = "Asia/Singapore";
	/**
	 * The trailing Z adds a numeric zone offset such as +0800 after the seconds; CONSULTATION_TIME
	 * below is the same pattern without it.
	 */
	public static final String CONSULTATION_TIME_DATE_FORMAT = "yyyy-MM-dd HH:mm:ssZ";
	public static final String CONSULTATION_TIME = "yyyy-MM-dd HH:mm:ss";
	public static final String EPISODE_SUBJECT = "Episode";
	public static final String EPISODE_TYPE = "diary";
	public static final String STATUS_PENDING = "pending";
	public static final String APPOINTMENT_TYPE = "clinic";
	public static final String UNAVAILABLE_TIMESLOT_DESCRIPTION = "Time slot not available.";
    public static final String APPOINTMENT_CONFIRMATION_OPERATION = "confirmDoctorAppointment";
    public static final String APPOINTMENT_CONFIRMATION_STATE = "appointmentStatusUpdateState";
    /**
     * The single %s is filled by String.format; the query matches records whose externalIds.doctor
     * contains a comma followed by that value.
     */
    public static final String FIND_CUSTOMER_BY_PATIENTID_QUERY = "select d from data d where  CONTAINS(d.externalIds.doctor, \",%s\")";
	/**
	 * Two %s slots are filled in order: the recipient's name, then the doctor's name.
	 */
	public static final String APPOINTMENT_CONFIRMATION_TIMEOUT_MESSAGE ="Dear %s, Dr. %s  either has not confirmed the appointment or did not join the consultation.";
	public static final String APPOINTMENT_NOTIFICATION_MESSAGE="Dear %s, This is a reminder for your appointment with Dr. %s which will start in 15 minutes.";
	/**
	 * Four %s slots: recipient, doctor, then two strings joined with no space between them.
	 */
	public static final String NOTIFICATION_MSG = "Dear %s, Your appointment with Dr. %s is %s%s.";
	public static String DOCUMENT = "document";
	public static String CONTENT = "content";
	public static String CONNECT = "connect";
	public static String CONNECTION = "connection";
	public static String USER = "user";
	public static String AFFINITY_GROUP = "group";
	public static String ACTIVE = "Active";

}

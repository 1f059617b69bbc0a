/*
 * Builds a plain-text, semicolon-separated play report in static strings shared by every caller.
 * startReport resets the header, session rows and event rows, and startSession increments the
 * session id. endSession and addEvent append rows tagged with the current id, and endReport joins
 * header, sessions and events with closing timestamps. startReport does not reset currentSession,
 * so ids keep rising across reports.
 */
package com.syranex.pinguim.reports;

import com.syranex.pinguim.elements.Stage;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ReportManager {

	public static final String EVENT_HIT = "hit";
	public static final String EVENT_START = "start";
	public static final String EVENT_COIN = "coin";
	public static final String RESULT_DEATH = "death";
	public static final String RESULT_COMPLETE = "victory";

	private static String content = "";
	/**
	 * Starts at 0, so rows appended before the first startSession carry session id 0.
	 */
	private static int currentSession;
	private static String sessions = "";
	private static String events = "";

	public static void startReport() {
		content = "Start playing at " + getDate() + " \n";
		sessions = "";
		events = "";
		content = content.concat("Sessions: \n");
		content = content.concat("sessionid; stage; result; point; time; date; \n");
	}

	public static void startSession(String stage) {
		currentSession++;
	}

	public static void endSession(String stage, String result, String point, String time) {
		sessions = sessions.concat(currentSession + ";" + stage + ";" + result + ";" + point + ";" + time + ";"
				+ getDate() + ";" + "\n");
	}

	public static void addEvent(String stage, String event, String point, String time) {
		events = events.concat(currentSession + ";" + stage + ";" + event + ";" + point + ";" + time + ";" + "\n");
	}

	public static String endReport() {
		String txt = content + sessions + "\n";
		txt = txt.concat("events \n");
		txt = txt.concat("sessionid; stage; event; point; time; \n");
		txt = txt.concat(events);
		txt = txt.concat("\n");
		txt = txt.concat("End playing at " + getDate());
		
		// Storing the result in content means a second endReport without startReport repeats the
		// whole earlier report as its header.
		return (content = txt);
	}

	private static String getDate() {
		// The pattern uses a 12-hour clock, so aa adds the AM/PM marker.
		DateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss aa");
		Date date = new Date();
		return dateFormat.format(date);
	}
	
	public static void addEvent(Stage world, String eventHit) {
		// The point field becomes "x, y" with a comma, so it stays one semicolon-separated field.
		addEvent(world.label, eventHit, world.player.bounds.x + ", " + world.player.bounds.y, world.inventory.time+"");
	}

}

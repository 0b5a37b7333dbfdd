/*
 * Decides whether the user's access is blocked at this moment from a weekly schedule held as a
 * JSON array of day objects with "blocked", "start" and "end" keys. Both public entry points parse
 * the schedule, take the current time as a string, then combine a whole-day check and a
 * time-window check for today's entry. Access is blocked if the day is flagged or the time falls
 * outside the window. Any exception is printed and turns into false, meaning not blocked.
 */
package br.com.rz2.checklistfacil.businessLogic;

import android.util.Log;

import br.com.rz2.checklistfacil.network.SessionManager;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import validation.brazil.CalendarFormatKt;
import validation.brazil.DateFormatsKt;

public class Access {
    /**
     * Reads the schedule from a new SessionManager each call; a null schedule returns false
     * without any check.
     */
    public static boolean isAccessBlocked(){
        SessionManager sessionManager = new SessionManager();

        boolean result = false;

        try {
            if (sessionManager.getUserAccessJsonArray() != null) {
                JSONArray schedule = new JSONArray(sessionManager.getUserAccessJsonArray());

                String dateString;
                // This string is later parsed with the "HH:mm:ss" pattern, so it must begin with a
                // time in that form, or the ParseException is caught and the result is false.
                dateString = DateFormatsKt.formatTimeInZone(new Date(),null);

                boolean blockedToDay = isBlocked(schedule);
                boolean blockedTime;
                blockedTime = isBlockedToday(schedule, dateString);
                // Both checks have already run before they are combined, so an error in either one
                // ends in the catch and the result stays false.
                if (blockedToDay || blockedTime) {
                    result = true;
                }
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }

        return result;
    }

    /**
     * Same computation as the no-argument overload, but on a schedule string supplied by the
     * caller instead of the session's.
     */
    public static boolean isAccessBlocked(String usuarioAcessJsonArray){
        boolean result = false;

        try {
            if (usuarioAcessJsonArray != null || usuarioAcessJsonArray != "null") {
                JSONArray schedule = new JSONArray(usuarioAcessJsonArray);

                String dateString;
                dateString = DateFormatsKt.formatTimeInZone(new Date(),null);

                boolean blockedToDay = isBlocked(schedule);
                boolean blockedTime;
                blockedTime = isBlockedToday(schedule, dateString);
                if (blockedToDay || blockedTime) {
                    result = true;
                }
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }

        return result;
    }

    /**
     * Both strings are parsed with the same pattern onto the same base day, so the getTime
     * difference compares only the time of day. The test is strict: "08:00:00" against a start of
     * "08:00:00" gives 0 and returns false.
     */
    private static boolean compareTimeIsAffterStartTime(String hourNow, String horaInicio) throws ParseException {

        DateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());

        Date dateHourNow = simpleDateFormat.parse(hourNow);
        Date dateInicio = simpleDateFormat.parse(horaInicio);

        long compare = dateHourNow.getTime()-dateInicio.getTime();
        Log.e("start", horaInicio + " " + compare);
        return compare > 0;
    }

    /**
     * Also strict: a current time equal to the end time gives 0 and counts as not before the end.
     */
    private static boolean compareTimeIsBefforeEndTime(String hourNow, String horaFim) throws ParseException {

        DateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        Date dateHourNow = simpleDateFormat.parse(hourNow);
        Date dateFim = simpleDateFormat.parse(horaFim);

        long compare = dateHourNow.getTime()-dateFim.getTime();
        Log.e("end", horaFim + " " + compare);
        return compare < 0;
    }

    /**
     * Example: start "08:00:00", end "18:00:00", now "12:30:00" gives true, while now "18:00:00"
     * gives false. If start is later than end, no time satisfies both tests, so the result is
     * false.
     */
    private static boolean hourIsBetweenHours(String hourNow, String horaInicio, String horaFim) throws ParseException {
        boolean primaryResult = compareTimeIsAffterStartTime(hourNow, horaInicio);
        boolean secondResult = compareTimeIsBefforeEndTime(hourNow, horaFim);
        return (primaryResult && secondResult);
    }

    /**
     * Today's entry is found at index dayOfWeek - 1, so a value of 1 reads element 0. A missing
     * index or "blocked" key throws JSONException to the caller.
     */
    private static boolean isBlocked(JSONArray schedule) throws JSONException{
        int dayOfWeek = CalendarFormatKt.dayOfWeek(Calendar.getInstance());
        JSONObject day = schedule.getJSONObject(dayOfWeek - 1);
        boolean blocked = day.getBoolean("blocked");
        return blocked;

    }

    /**
     * Returns true, meaning blocked, when the current time is outside today's window.
     * hourIsBetweenHours runs first, so a start or end not in HH:mm:ss throws even when the two
     * are equal.
     */
    private static boolean isBlockedToday(JSONArray schedule, String hourNow) throws JSONException, ParseException{
        int dayOfWeek = CalendarFormatKt.dayOfWeek(Calendar.getInstance());
        JSONObject day = schedule.getJSONObject(dayOfWeek - 1);
        // equal start and end times mean the day has no time restriction
        if (hourIsBetweenHours(hourNow, day.getString("start"), day.getString("end")) || day.getString("start").equals(day.getString("end"))) {
            return false;
        } else {
            return true;
        }
    }

}

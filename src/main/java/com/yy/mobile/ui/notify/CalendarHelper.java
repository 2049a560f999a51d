/*
 * Adds events with reminders to the device calendar through the calendar content provider, and
 * deletes events whose title matches. addEvent first asks getOrCreateCalendarId for a calendar: it
 * takes the first row of the calendars table or, when that table is empty, inserts a local
 * calendar as a sync adapter and queries again, and a negative id stops the add. The event row is
 * inserted before its reminder because the reminder row needs the id parsed from the event URI
 * that the insert returns. openInsertEventIntent writes nothing itself and instead opens the
 * calendar app's insert screen with a prefilled event. buildSyncAdapterUri adds the sync-adapter
 * query parameters to any content URI.
 */
package com.yy.mobile.ui.notify;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.CalendarContract;
import android.provider.CalendarContract.Events;
import android.text.TextUtils;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * 通过日历ContentProvider添加、删除日历事件。
 */
public class CalendarHelper {
    /**
     * Calendars table URI, parsed on each query; the split literals join into one content URI.
     */
    private static String CALENDARS_URI="content://com.android." +
            "calendar/calendars";
    /**
     * Events table URI, used to insert, list and delete events.
     */
    private static String EVENTS_URI="content://com.android" +
            ".calendar/events";
    /**
     * Reminders table URI; each reminder row points at an event through its event_id column.
     */
    private static String REMINDERS_URI="content://com.android" +
            ".calendar/reminders";

    // 返回第一个日历的ID，没有日历时返回-1
    private static int queryCalendarId(Context ctx){
        // A null projection and selection return every column of every calendar row.
        Cursor c=ctx.getContentResolver().query(Uri.parse(CALENDARS_URI)
                , null, null, null, null);
        if(c==null){
            if(c!=null) c.close();
            return -1;
        }
        int calendarId;
        try{
            System.out.println("Count: "+c.getCount());
            // On an empty cursor moveToFirst leaves the position after the last row, so
            // isAfterLast turns a table with no calendars into -1; the finally block still closes
            // the cursor on that return.
            c.moveToFirst();
            if(c.isAfterLast()) return -1;
            calendarId=c.getInt(c.getColumnIndex("_id"));
            System.out.println("name: " +calendarId );
        }finally{
            if(c!=null) c.close();
        }
        return calendarId;
    }

    // 以同步适配器身份创建一个本地日历账户
    private static int createLocalCalendar(Context ctx){
        TimeZone tz = TimeZone.getDefault();
        // Describes a visible, synced calendar with owner access in the device's default time
        // zone.
        ContentValues cv=new ContentValues();
        cv.put(CalendarContract.Calendars.NAME, "appcalendar");
        cv.put(CalendarContract.Calendars.ACCOUNT_NAME, "calendar@mail.example");
        cv.put(CalendarContract.Calendars.ACCOUNT_TYPE, "com.android.exchange");
        cv.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, "myCalendar");
        cv.put(CalendarContract.Calendars.VISIBLE, 1);
        cv.put(CalendarContract.Calendars.CALENDAR_COLOR, Color.YELLOW);
        cv.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        cv.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        cv.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, tz.getID());
        cv.put(CalendarContract.Calendars.OWNER_ACCOUNT, "calendar@mail.example");
        cv.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0);
        Uri calendarUri=CalendarContract.Calendars.CONTENT_URI;
        // Inserting into the calendars table needs the caller-is-sync-adapter flag, and the
        // provider reads the account name and type from the query parameters of such calls.
        calendarUri=calendarUri.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, "mygmailaddress@gmail.com")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, "com.android.exchange")
                .build();
        ctx.getContentResolver().insert(calendarUri, cv);
        // Returns 1 whatever the insert returned, so success is only checked by the second query
        // in getOrCreateCalendarId.
        return 1;
    }

    private static int getOrCreateCalendarId(Context ctx){
        int calendarId=queryCalendarId(ctx);
        // Id 0 counts as found; only the -1 from queryCalendarId leads to creating a calendar.
        if(calendarId>=0){
            return calendarId;
        }else{
            if(createLocalCalendar(ctx)>=0){
                return queryCalendarId(ctx);
            }else{
                return -1;
            }
        }
    }

    /**
     * 添加一个一分钟长的日历事件，并在开始前5分钟提醒。
     */
    public static void addEvent(Context ctx, String title, String desc, long mTestDateTimestamp){

        int calendarId=getOrCreateCalendarId(ctx);
        // With no calendar the method returns without inserting anything and without telling the
        // caller.
        if(calendarId<0){
            return;
        }
        ContentValues cv=new ContentValues();

        cv.put("title", title);
        cv.put("description", desc);
        cv.put("calendar_id", calendarId);
        Calendar mCalendar=Calendar.getInstance();
        mCalendar.setTimeInMillis(mTestDateTimestamp);

        //开始时间
        long start=mCalendar.getTime().getTime();
        //结束时间，开始后一分钟
        mCalendar.setTimeInMillis(start+1000*60*1);
        // End is start plus 60,000 ms, e.g. start 1,000,000 gives end 1,060,000; the Calendar
        // round trip leaves the millisecond values unchanged.
        long end=mCalendar.getTime().getTime();
        cv.put("dtstart", start);
        cv.put("dtend", end);
        cv.put("hasAlarm", 1);
        // The event time zone is fixed here and does not follow the device default.
        cv.put("eventTimezone", "Asia/Shanghai");
        // The returned URI ends in the new event's row id; a null result stops the method before
        // any reminder is written.
        Uri newEvent=ctx.getContentResolver().insert(Uri.parse(EVENTS_URI), cv);
        if(newEvent==null){
            return;
        }
        // A fresh ContentValues keeps the event columns out of the reminder insert.
        cv=new ContentValues();
        //提醒关联到新插入的事件ID
        cv.put("event_id", ContentUris.parseId(newEvent));
        //提前5分钟提醒
        cv.put("minutes", 5);
        //1 = 闹钟提醒
        cv.put("method", 1);
        Uri newReminder=ctx.getContentResolver().insert(Uri.parse(REMINDERS_URI), cv);
        if(newReminder==null){
            return;
        }
    }

    /**
     * 删除所有日历中标题相同的事件
     */
    public static void deleteEventsByTitle(Context ctx, String delTitle){
        // Lists every event in every calendar and filters by title in Java rather than through a
        // selection.
        Cursor c=ctx.getContentResolver().query(Uri.parse(EVENTS_URI),
                null, null, null, null);
        if(c==null){
            if(c!=null) c.close();
            return;
        }
        try{
            if(c.getCount()>0){
                c.moveToFirst();
                while(!c.isAfterLast()){
                    String title=c.getString(c.getColumnIndex("title"));
                    // A null or empty delTitle matches no row, so the loop only walks the cursor.
                    if(!TextUtils.isEmpty(delTitle) && delTitle.equals(title)){
                        int id=c.getInt(c.getColumnIndex("_id"));
                        // Each match is deleted by its own id URI, one delete call per row.
                        Uri deleteUri=ContentUris.withAppendedId(Uri.parse(EVENTS_URI), id);
                        int rows=ctx.getContentResolver().delete(deleteUri, null, null);
                        // A -1 result ends the scan early; the finally block still closes the
                        // cursor.
                        if(rows==-1){
                            //如果删除失败。
                            return;
                        }
                    }
                    c.moveToNext();
                }
            }
        }finally{
            if(c!=null)
                c.close();
        }
    }

    /**
     * Sets fixed begin and end times on calendars taken from now; Calendar.set leaves seconds and
     * milliseconds at their current values, and its month argument counts from zero.
     */
    public static void openInsertEventIntent(Context mContext){
        Calendar beginTime=Calendar.getInstance();
        beginTime.set(2012, 0, 19, 7, 30);
        Calendar endTime=Calendar.getInstance();
        endTime.set(2012, 0, 19, 8, 30);
        mContext.startActivity(new Intent(Intent.ACTION_INSERT)
                .setData(Events.CONTENT_URI)
                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, beginTime.getTimeInMillis())
                .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTime.getTimeInMillis())
                .putExtra(Events.TITLE, "Yoga")
                .putExtra(Events.DESCRIPTION, "Group class")
                .putExtra(Events.EVENT_LOCATION, "The gym")
                .putExtra(Events.AVAILABILITY, Events.AVAILABILITY_BUSY)
                .putExtra(Intent.EXTRA_EMAIL, "rowan@example.com,trevor@example.com"));
    }

    /**
     * create a calendar uri for calendar accounts with authority and account
     *
     * @param uri         content uri to build on
     * @param accountName account name
     * @param accountType account type
     * @return sync adapter uri
     */
    static Uri buildSyncAdapterUri(Uri uri, String accountName,
                                   String accountType){
        // Adds the caller-is-sync-adapter flag plus the account name and type to the given URI,
        // the same parameters createLocalCalendar builds inline.
        return uri.buildUpon().appendQueryParameter(
                CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(
                        CalendarContract.Calendars.ACCOUNT_NAME, accountName)
                .appendQueryParameter(
                        CalendarContract.Calendars.ACCOUNT_TYPE, accountType)
                .build();
    }
}

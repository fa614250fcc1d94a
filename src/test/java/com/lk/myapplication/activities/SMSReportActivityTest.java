/*
 * Runs the SMS report screen under Robolectric against the gateway that TestSupport starts: three
 * SMS are sent once per run, then each test picks a day and, optionally, a sub-user or mobile,
 * taps Search and compares the six counts shown. Each test starts from the stored clinic session
 * and a freshly launched screen.
 */
package com.lk.myapplication.activities;

import static com.lk.myapplication.activities.TestSupport.awaitMessage;
import static com.lk.myapplication.activities.TestSupport.clickAndIdle;
import static com.lk.myapplication.activities.TestSupport.idleUntil;
import static com.lk.myapplication.activities.TestSupport.launch;
import static com.lk.myapplication.activities.TestSupport.storeSession;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.lk.myapplication.R;
import com.lk.myapplication.network.ApiClient;
import com.lk.myapplication.network.ApiInterface;
import com.lk.myapplication.utils.SharedPreferenceUtils;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SMSReportActivityTest {
    /** Sent once for the run: by clinic now and for 23:59 today, and by its sub-user reception now. */
    private static boolean smsSent;

    private SMSReportActivity screen;

    @Before
    public void sendSmsOnce() throws Exception {
        // JUnit makes a new instance for each test, so the flag is static; the gateway keeps every
        // SMS for the whole run, so sending before each test would double the counts, and the
        // clinic's sent count would read 2 in the second test.
        if (!smsSent) {
            // the SMS must stay on today's report, so none is sent in the last minutes of a day
            while (LocalTime.now().isAfter(LocalTime.of(23, 57))) Thread.sleep(1000);
            send("reception", "KEY-DESK-1E5F", "9820000013", null);
            send("clinic", "KEY-CLINIC-9C3D", "9820000011", null);
            // Scheduled for 23:59 of today, so it counts as pending rather than sent and still
            // falls on today's report.
            send("clinic", "KEY-CLINIC-9C3D", "9820000012", LocalDate.now() + " 23:59:00");
            smsSent = true;
        }
        // Each send call overwrote the session with only a user and key, so the full clinic
        // session, with its password, code and reception sub-user, is stored again before every
        // launch.
        storeSession("clinic", "clinic123", "2001", "KEY-CLINIC-9C3D", "2002", "reception");
        screen = launch(SMSReportActivity.class);
    }

    /** Sends as the app does, through its own ApiInterface. */
    private static void send(String user, String key, String mobile, String time) throws Exception {
        // storeSession also stores the gateway's address as the domain, which the client needs
        // before it sends; the request itself carries the user and key.
        storeSession(user, "", "", key, "", "");
        Map<String, String> params = new HashMap<>();
        params.put("user", user);
        params.put("key", key);
        params.put("mobile", mobile);
        params.put("senderid", "CLINIC");
        params.put("accusage", "1");
        params.put("message", "report fixture");
        if (time != null) params.put("time", time);
        assertTrue(ApiClient.getClient().create(ApiInterface.class).sendSms(params).execute().body().contains("success"));
    }

    private void pickDay(LocalDate day) {
        screen.tvDate.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog counts months from 0, so a day in March is passed as month 2.
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        clickAndIdle(picker, DialogInterface.BUTTON_POSITIVE);
    }

    /** Taps Search and gives blocked, delivered, not delivered, pending DLR, pending and sent. */
    private String search() throws InterruptedException {
        screen.findViewById(R.id.ivSearch).performClick();
        // The search runs behind a progress dialog, and the counts are read only once that dialog
        // is gone, so they are not the values from before the tap.
        idleUntil(() -> {
            Dialog latest = ShadowDialog.getLatestDialog();
            return !(latest instanceof ProgressDialog && latest.isShowing());
        });
        return screen.tvBlockedSms.getText() + " " + screen.tvDeliveredSms.getText() + " "
                + screen.tvNotDeliveredSms.getText() + " " + screen.tvPendingDLRSms.getText() + " "
                + screen.tvPendingSms.getText() + " " + screen.tvSentSms.getText();
    }

    @Test
    public void showsTheCountsOfThePickedDay() throws Exception {
        assertEquals("SMS Report", screen.getSupportActionBar().getTitle());
        pickDay(LocalDate.now());
        assertEquals(LocalDate.now().format(DateTimeFormatter.ofPattern("dd-MM-yyyy")),
                screen.tvDate.getText().toString());
        // Of the clinic's two SMS today, the one sent now counts as sent and as awaiting its
        // delivery report, and the 23:59 one counts as pending; the reception SMS carries the
        // sub-user's code and is left out.
        assertEquals("0 0 0 1 1 1", search());
        // the Up arrow closes the screen
        assertTrue(shadowOf(screen).clickMenuItem(android.R.id.home));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void subUserMobileAndDayNarrowTheReport() throws Exception {
        assertEquals("reception", screen.spUserId.getItemAtPosition(1));
        pickDay(LocalDate.now());
        // Position 1 is the reception sub-user, whose one SMS was sent now, so pending drops to 0.
        screen.spUserId.setSelection(1);
        assertEquals("0 0 0 1 0 1", search());

        screen.spUserId.setSelection(0);
        screen.etNumber.setText("9820000012");
        // Back on the clinic at position 0, this number matches only the SMS scheduled for 23:59.
        assertEquals("0 0 0 0 1 0", search());

        screen.etNumber.setText("");
        pickDay(LocalDate.now().minusDays(1));
        assertEquals("0 0 0 0 0 0", search());
    }

    @Test
    public void searchNeedsADayAndTheRightPassword() throws Exception {
        screen.findViewById(R.id.ivSearch).performClick();
        assertEquals("Please select date", awaitMessage());
        // The message dialog is closed first, or awaitMessage below would find it still showing
        // and return its text at once.
        clickAndIdle(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);

        SharedPreferenceUtils.setStringPref(SharedPreferenceUtils.PREF_USER_PASS, "wrong");
        pickDay(LocalDate.now());
        search();
        assertEquals(screen.getString(R.string.went_wrong), awaitMessage());
    }
}

/*
 * Runs the send screen under Robolectric against the gateway that TestSupport starts, with the
 * shop session stored before each launch. A test fills the form and taps Send through send, which
 * returns the text of the next message dialog, then checks the gateway's recorded lines for that
 * message text. Each test uses its own message text, so recorded never picks up another test's SMS
 * even though the gateway keeps them all. Contacts come from ContactsProviderStub, registered
 * under the contacts authority.
 */
package com.lk.myapplication.activities;

import static com.lk.myapplication.activities.TestSupport.awaitMessage;
import static com.lk.myapplication.activities.TestSupport.clickAndIdle;
import static com.lk.myapplication.activities.TestSupport.idleUntil;
import static com.lk.myapplication.activities.TestSupport.launch;
import static com.lk.myapplication.activities.TestSupport.recorded;
import static com.lk.myapplication.activities.TestSupport.storeSession;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.ContactsContract;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lk.myapplication.R;
import com.lk.myapplication.utils.SharedPreferenceUtils;

import contacts.ContactsProviderStub;

import java.time.LocalDate;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SendSMSActivityTest {
    private static final String[] READ_CONTACTS = {Manifest.permission.READ_CONTACTS};

    private SendSMSActivity screen;

    @Before
    public void openScreen() throws Exception {
        // Besides these values, storeSession stores the sender list (Trans: TRNSID, TRNSTWO;
        // Promo: PRMOID) and the groups Regulars and Staff that the spinners below offer.
        storeSession("shop", "shop123", "1001", "KEY-SHOP-4F2A", "1002", "shopfront");
        screen = launch(SendSMSActivity.class);
    }

    private String send(String message) throws InterruptedException {
        screen.etSMSContent.setText(message);
        // ButterKnife ignores a tap until the main looper has run past the one before
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.tvSend).performClick();
        return awaitMessage();
    }

    private void sendExpectingSuccess(String message) throws InterruptedException {
        // send_another_sms is the text BaseActivity.showYesNoDialog shows for Constants.SMS_SENT;
        // the tests answer its Yes or No afterwards.
        assertEquals(screen.getString(R.string.send_another_sms), send(message));
    }

    @Test
    public void sendsTypedNumbersOnPromoRouteInUnicode() throws Exception {
        assertEquals("Send SMS", screen.getSupportActionBar().getTitle());
        screen.rbPromo.performClick();
        // Position 0 holds no sender id (sending with it asks for one), so the Promo route's
        // single id PRMOID makes two items.
        assertEquals(2, screen.spSenderId.getCount());
        screen.spSenderId.setSelection(1);
        screen.etNumbers.setText("9811000001, 9811000002");
        screen.spLanguage.setSelection(1);
        sendExpectingSuccess("promo unicode");

        // recorded waits for one line per number, since the gateway records a line for each
        // recipient even when the numbers arrive in one request.
        List<String> sms = recorded("promo unicode", 2);
        assertEquals(2, sms.size());
        assertTrue(sms.get(0), sms.get(0).contains("code=1001 mobile=9811000001 senderid=PRMOID accusage=2 unicode=true"));
        assertTrue(sms.get(1), sms.get(1).contains("code=1001 mobile=9811000002 senderid=PRMOID accusage=2 unicode=true"));

        // Yes: the form is cleared for another SMS and the screen stays
        clickAndIdle(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals("", screen.etNumbers.getText().toString());
        assertEquals("", screen.etSMSContent.getText().toString());
        assertEquals(0, screen.spSenderId.getSelectedItemPosition());
        assertEquals(0, screen.spLanguage.getSelectedItemPosition());
        assertFalse(screen.isFinishing());
        // the Up arrow closes the screen
        assertTrue(shadowOf(screen).clickMenuItem(android.R.id.home));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void eachRouteOffersItsSenderIdsAndSendsItsAccusage() throws Exception {
        // Trans is checked at start
        assertEquals("TRNSTWO", screen.spSenderId.getItemAtPosition(2));
        screen.spSenderId.setSelection(2);
        screen.etNumbers.setText("9811000003");
        sendExpectingSuccess("route trans");
        assertTrue(recorded("route trans", 1).get(0).contains("senderid=TRNSTWO accusage=1 unicode=false"));
        // Yes closes the question and clears the form; left open, the old dialog would still be
        // showing and the next awaitMessage would return its text at once.
        clickAndIdle(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);

        screen.rbPromoDnd.performClick();
        // Promo DND offers the same Promo sender list, but it sends accusage=3, where Promo sends
        // 2 and Trans sends 1.
        assertEquals(2, screen.spSenderId.getCount());
        screen.spSenderId.setSelection(1);
        screen.etNumbers.setText("9811000004");
        sendExpectingSuccess("route promo dnd");
        assertTrue(recorded("route promo dnd", 1).get(0).contains("senderid=PRMOID accusage=3"));

        // No: the screen closes
        clickAndIdle(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void sendsToAStoredGroup() throws Exception {
        screen.rbGrp.performClick();
        // Choosing Group swaps the numbers field for the groups spinner: an empty first item, then
        // Regulars and Staff.
        assertEquals(View.GONE, screen.etNumbers.getVisibility());
        assertEquals(View.VISIBLE, screen.spGroups.getVisibility());
        assertEquals(3, screen.spGroups.getCount());
        assertEquals("Regulars", screen.spGroups.getItemAtPosition(1));
        screen.spSenderId.setSelection(1);
        screen.spGroups.setSelection(1);
        sendExpectingSuccess("to a group");

        // The stored group list holds names only, so these three numbers are the gateway's own
        // members of Regulars, in its order.
        List<String> sms = recorded("to a group", 3);
        assertEquals(3, sms.size());
        for (int i = 0; i < 3; i++) assertTrue(sms.get(i), sms.get(i).contains("mobile=981000000" + (i + 1)));
    }

    @Test
    public void schedulesAtThePickedDateAndTime() throws Exception {
        assertFalse(screen.tvDateTime.isEnabled());
        screen.cbSchedule.performClick();
        assertTrue(screen.tvDateTime.isEnabled());
        screen.tvDateTime.performClick();
        DatePickerDialog datePicker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        LocalDate day = LocalDate.now().plusDays(1);
        datePicker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        clickAndIdle(datePicker, DialogInterface.BUTTON_POSITIVE);
        // Confirming the date opens the time picker, so the latest dialog is now that picker.
        TimePickerDialog timePicker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        timePicker.updateTime(9, 5);
        clickAndIdle(timePicker, DialogInterface.BUTTON_POSITIVE);
        // The screen writes hour and minute without padding, so 9 and 5 give "9:5:00" after the
        // date.
        assertEquals(day + " 9:5:00", screen.tvDateTime.getText().toString());

        screen.spSenderId.setSelection(1);
        screen.etNumbers.setText("9811000005");
        sendExpectingSuccess("scheduled");
        String sms = recorded("scheduled", 1).get(0);
        // The gateway parses "9:5:00" with its H:m:ss pattern, records the time in ISO form with
        // zero seconds left out, such as "T09:05", and marks it pending because tomorrow still
        // lies ahead.
        assertTrue(sms, sms.contains("mobile=9811000005") && sms.contains(" time=" + day + "T09:05 pending "));
    }

    @Test
    public void sendChecksItsFieldsInOrder() throws Exception {
        // With nothing filled in, the missing sender id is reported before the missing number.
        assertEquals("Please select sender id", send(""));
        clickAndIdle(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
        screen.spSenderId.setSelection(1);
        assertEquals("Please enter phone number", send(""));
        clickAndIdle(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
        // In group mode the numbers field is no longer checked, and the group is asked for
        // instead.
        screen.rbGrp.performClick();
        assertEquals("Please select group", send(""));
        clickAndIdle(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
        screen.spGroups.setSelection(1);
        // Content of a single space counts as empty.
        assertEquals("Please enter sms content", send(" "));
        clickAndIdle(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);

        // with no sender list stored the spinner stays empty, and the sender id is still asked for
        SharedPreferenceUtils.setStringPref(SharedPreferenceUtils.PREF_SENDER_ID, "");
        // Relaunched so that the screen reads the emptied sender list when it starts.
        screen = launch(SendSMSActivity.class);
        screen.etNumbers.setText("9811000007");
        assertEquals("Please select sender id", send("no sender list"));
    }

    @Test
    public void refusedSendShowsWentWrong() throws Exception {
        // Stored after the screen opened, the wrong key still reaches the send; the gateway
        // answers a wrong key with 403, and the screen shows went_wrong.
        storeSession("shop", "shop123", "1001", "WRONG-KEY", "1002", "shopfront");
        screen.spSenderId.setSelection(1);
        screen.etNumbers.setText("9811000006");
        assertEquals(screen.getString(R.string.went_wrong), send("refused"));
    }

    private ContactsProviderStub threeContacts() {
        // Registered under the contacts authority so that the screen's contact query reaches it;
        // the contact with no number must not appear in the list.
        ContactsProviderStub contacts = Robolectric.setupContentProvider(ContactsProviderStub.class, ContactsContract.AUTHORITY);
        contacts.addContact("Zoe", "9811000023", null);
        contacts.addContact("Adam", "9811000021", "adam@example.org");
        contacts.addContact("Nobody", null, null);
        return contacts;
    }

    private RecyclerView shownContacts() throws InterruptedException {
        // Contacts load after the click and the list is shown only then, so the main looper runs
        // until the list is visible.
        idleUntil(() -> screen.rlContacts.getVisibility() == View.VISIBLE);
        return screen.rvContacts;
    }

    private RecyclerView chooseContactsWithPermission() throws InterruptedException {
        threeContacts();
        // Granted before the click, so the screen loads contacts at once instead of asking for the
        // permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_CONTACTS);
        screen.rbContacts.performClick();
        return shownContacts();
    }

    /** A row's name and number, once the list is laid out. */
    private static String row(RecyclerView list, int position) {
        // A RecyclerView creates its row views only during layout, so without measuring and laying
        // it out first, findViewHolderForAdapterPosition would give null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) row.findViewById(R.id.tvContactName)).getText() + " "
                + ((TextView) row.findViewById(R.id.tvPhoneNumber)).getText();
    }

    @Test
    public void sendsToPickedContacts() throws Exception {
        RecyclerView list = chooseContactsWithPermission();
        assertEquals(2, list.getAdapter().getItemCount());
        // There are two rows, not three, because the contact without a number is left out, and
        // they come in name order although they were added in the other order.
        assertEquals("Adam 9811000021", row(list, 0));
        assertEquals("Zoe 9811000023", row(list, 1));

        for (int i = 0; i < 2; i++) {
            list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.cbContact).performClick();
        }
        screen.tvDone.performClick();
        assertEquals(View.GONE, screen.rlContacts.getVisibility());
        // Done hides the list and writes the checked numbers in list order, joined by a comma and
        // a space.
        assertEquals("9811000021, 9811000023", screen.etNumbers.getText().toString());

        screen.spSenderId.setSelection(1);
        sendExpectingSuccess("to contacts");
        List<String> sms = recorded("to contacts", 2);
        assertTrue(sms.get(0).contains("mobile=9811000021") && sms.get(1).contains("mobile=9811000023"));
    }

    @Test
    public void searchNarrowsContactsByNameOrNumber() throws Exception {
        RecyclerView list = chooseContactsWithPermission();

        // Lowercase "zo" matches the capitalised name, so the search ignores case; the loop waits
        // because the filter may apply after the text change.
        screen.etSearch.setText("zo");
        idleUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Zoe 9811000023", row(list, 0));
        // Part of a number matches as well: "0021" picks the contact whose number ends in it.
        screen.etSearch.setText("0021");
        idleUntil(() -> row(list, 0).startsWith("Adam"));
        assertEquals(1, list.getAdapter().getItemCount());
        screen.etSearch.setText("");
        idleUntil(() -> list.getAdapter().getItemCount() == 2);
    }

    @Test
    public void contactsPermissionAnswers() throws Exception {
        // not granted yet: choosing Contacts asks for it
        screen.rbContacts.performClick();
        // Robolectric records the request but never answers it, so the test passes each answer to
        // onRequestPermissionsResult itself, with the same code 101.
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        assertEquals(101, request.requestCode);
        assertEquals(Manifest.permission.READ_CONTACTS, request.requestedPermissions[0]);

        screen.onRequestPermissionsResult(101, READ_CONTACTS, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Unable to get Permission", ShadowToast.getTextOfLatestToast());

        // denied after an earlier denial: the rationale, whose Grant asks again
        shadowOf(screen.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS, true);
        screen.onRequestPermissionsResult(101, READ_CONTACTS, new int[]{PackageManager.PERMISSION_DENIED});
        Dialog rationale = ShadowDialog.getLatestDialog();
        assertEquals("This app needs storage permission", TestSupport.message(rationale));
        clickAndIdle(rationale, DialogInterface.BUTTON_POSITIVE);
        assertNotSame(request, shadowOf(screen).getLastRequestedPermission());

        // granted: the list loads
        threeContacts();
        // The provider is filled before the granted answer, because that answer is what starts
        // loading the contacts.
        screen.onRequestPermissionsResult(101, READ_CONTACTS, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(2, shownContacts().getAdapter().getItemCount());
    }
}

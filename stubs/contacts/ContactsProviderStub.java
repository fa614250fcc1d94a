/*
 * Stand-in for the phone's contacts store (the device's ContactsContract provider, which the host
 * here lacks). A run registers it for ContactsContract.AUTHORITY, gives it contacts with
 * addContact, and it answers the three queries SendSMSActivity makes: contacts (_ID, DISPLAY_NAME,
 * HAS_PHONE_NUMBER, sorted by DISPLAY_NAME when asked), phones and emails of one CONTACT_ID.
 */
package contacts;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;

import java.util.ArrayList;
import java.util.List;

public class ContactsProviderStub extends ContentProvider {

    private static class Contact {
        long id;
        String name, number, email;
    }

    private final List<Contact> contacts = new ArrayList<>();

    /** A contact with at most one number and one email; either may be null. */
    public void addContact(String name, String number, String email) {
        Contact contact = new Contact();
        contact.id = contacts.size() + 1;
        contact.name = name;
        contact.number = number;
        contact.email = email;
        contacts.add(contact);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<Contact> rows = new ArrayList<>(contacts);
        if (uri.equals(Contacts.CONTENT_URI)) {
            // the screen asks for DISPLAY_NAME ASC
            if (sortOrder != null && sortOrder.startsWith(Contacts.DISPLAY_NAME)) {
                rows.sort((a, b) -> a.name.compareTo(b.name));
            }
            MatrixCursor cursor = new MatrixCursor(
                    new String[]{Contacts._ID, Contacts.DISPLAY_NAME, Contacts.HAS_PHONE_NUMBER});
            for (Contact c : rows) cursor.addRow(new Object[]{c.id, c.name, c.number == null ? 0 : 1});
            return cursor;
        }
        boolean phones = uri.equals(Phone.CONTENT_URI);
        if (!phones && !uri.equals(Email.CONTENT_URI)) throw new IllegalArgumentException("Unknown uri " + uri);
        // selection is "contact_id = ?" with the id in selectionArgs[0]
        MatrixCursor cursor = new MatrixCursor(new String[]{Phone.CONTACT_ID, phones ? Phone.NUMBER : Email.DATA});
        for (Contact c : rows) {
            String value = phones ? c.number : c.email;
            if (value != null && String.valueOf(c.id).equals(selectionArgs[0])) cursor.addRow(new Object[]{c.id, value});
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }
}

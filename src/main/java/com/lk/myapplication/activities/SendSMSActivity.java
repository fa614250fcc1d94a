/*
 * Composes an SMS and sends it through a remote API. Recipients come from typed numbers, from
 * device contacts picked in a list panel, or from a stored group. Sender ids and groups are parsed
 * with Gson from JSON kept in shared preferences. The chosen route (trans, promo or promo DND)
 * decides both which sender ids fill the spinner and the accusage value sent. sendSMS validates
 * the form, callSendSmsAPI builds a parameter map and enqueues a Retrofit call, and the callback
 * shows result dialogs. Contacts are read on an AsyncTask once READ_CONTACTS is granted, cached in
 * contactVOList, and written into the numbers field by the Done button.
 */
package com.lk.myapplication.activities;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lk.myapplication.R;
import com.lk.myapplication.adapter.AllContactsAdapter;
import com.lk.myapplication.model.ContactVO;
import com.lk.myapplication.model.GroupDetailsItem;
import com.lk.myapplication.model.GrouppResponse;
import com.lk.myapplication.model.RegisterResponse;
import com.lk.myapplication.model.SenderListResponse;
import com.lk.myapplication.model.SenderidListItem;
import com.lk.myapplication.network.ApiClient;
import com.lk.myapplication.network.ApiInterface;
import com.lk.myapplication.utils.Constants;
import com.lk.myapplication.utils.SharedPreferenceUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SendSMSActivity extends BaseActivity {
    @BindView(R.id.cbSchedule)
    CheckBox cbSchedule;
    private ArrayList<String> smsType = new ArrayList<>();
    /**
     * Backing list of spSenderId, rebuilt by bindSenderId with the placeholder at index 0 followed
     * by the ids of the current route.
     */
    private ArrayList<String> senderId = new ArrayList<>();
    /**
     * Backing list of spGroups; index 0 is a placeholder, so the group at spinner position p is
     * grpItems entry p-1.
     */
    private ArrayList<String> groupNames = new ArrayList<>();
    /**
     * Backing list of spLanguage; callSendSmsAPI treats index 1 ("Unicode") as the signal to add
     * unicode=1.
     */
    private ArrayList<String> languages = new ArrayList<>();
    /**
     * Group details from the last successful parse in bindGroupData, in the same order as
     * groupNames without its placeholder.
     */
    private List<GroupDetailsItem> grpItems;

    @BindView(R.id.etNumbers)
    EditText etNumbers;

    @BindView(R.id.etSearch)
    EditText etSearch;

    @BindView(R.id.etSMSContent)
    EditText etSMSContent;

    @BindView(R.id.radioGRP)
    RadioGroup radioGRP;

    @BindView(R.id.rgTrans)
    RadioGroup rgTrans;
    @BindView(R.id.rbNumber)
    RadioButton rbNumber;

    @BindView(R.id.rbContacts)
    RadioButton rbContacts;

    @BindView(R.id.rbGrp)
    RadioButton rbGrp;

    @BindView(R.id.rbPromoDnd)
    RadioButton rbPromoDnd;

    @BindView(R.id.rbTrans)
    RadioButton rbTrans;

    @BindView(R.id.rbPromo)
    RadioButton rbPromo;

    @BindView(R.id.tvDateTime)
    TextView tvDateTime;

    @BindView(R.id.spSenderId)
    Spinner spSenderId;

    @BindView(R.id.spLanguage)
    Spinner spLanguage;

    @BindView(R.id.tvDone)
    TextView tvDone;

    @BindView(R.id.spGroups)
    Spinner spGroups;

    @BindView(R.id.rvContacts)
    RecyclerView rvContacts;

    @BindView(R.id.rlContacts)
    RelativeLayout rlContacts;

    /**
     * Built once in setDate and reopened by selectDate on each tap.
     */
    private DatePickerDialog fromDatePickerDialog;
    private SimpleDateFormat dateFormatter;
    /**
     * Schedule text sent as the time parameter: set to yyyy-MM-dd by the date listener, then
     * extended with the time by the time listener.
     */
    private String date;
    /**
     * Stays null until setContactAdapter runs after contacts are loaded.
     */
    private AllContactsAdapter contactAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_sms);
        ButterKnife.bind(this);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle("Send SMS");

        // Locale.US keeps the formatted digits ASCII whatever the device locale is, which keeps
        // the time parameter in one fixed form.
        dateFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);


        // Keeps the keyboard closed when the screen opens, even though it starts with editable
        // fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // setListeners runs before rbTrans is checked, so if that call changes the checked button
        // the rgTrans listener fires and bindSenderId fills the sender spinner.
        setDate();
        bindSMSType();
        bindLanguages();
        setListeners();
        rbTrans.setChecked(true);
    }

    private void bindLanguages() {
        languages.add("English");
        languages.add("Unicode");
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(
                this, android.R.layout.simple_spinner_item, languages);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spLanguage.setAdapter(dataAdapter);
    }

    private void setListeners() {
        radioGRP.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Every recipient mode clears etNumbers, so numbers entered in one mode are not
                // sent in another. Contacts mode also starts the permission check that opens the
                // picker panel.
                switch (i) {
                    case R.id.rbContacts:
                        etNumbers.setText("");
                        etNumbers.setVisibility(View.VISIBLE);
                        spGroups.setVisibility(View.GONE);
                        checkPermissions();
                        break;
                    case R.id.rbNumber:
                        etNumbers.setText("");
                        etNumbers.setVisibility(View.VISIBLE);
                        spGroups.setVisibility(View.GONE);
                        break;
                    case R.id.rbGrp:
                        etNumbers.setText("");
                        etNumbers.setVisibility(View.GONE);
                        spGroups.setVisibility(View.VISIBLE);
                        // Groups are re-read from preferences on every switch to group mode, so
                        // the spinner reflects what is stored at that moment.
                        bindGroupData();
                        break;
                }
            }
        });

        // Any route change reloads sender ids: the Trans route reads the Trans field of the stored
        // list, both promo routes its Promo field.
        rgTrans.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                bindSenderId();
            }
        });

        cbSchedule.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Scheduling is controlled through the enabled state of tvDateTime, which opens
                // the date picker when clicked.
                tvDateTime.setEnabled(b);
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit passes the full search text to the adapter's Filter, which narrows the
                // contact list shown.
                contactAdapter.getFilter().filter(editable.toString());
            }
        });

        // Checked after the radioGRP listener is registered, so if this changes the selection,
        // number mode is set up through that listener.
        rbNumber.setChecked(true);
    }

    private void bindGroupData() {
        groupNames.clear();
        groupNames.add("Select Group");
        String groupData = SharedPreferenceUtils.getStringPref(SharedPreferenceUtils.PREF_GROUP, "");
        Gson gson = new Gson();
        // If parsing gives null, only the placeholder is shown and grpItems keeps whatever it held
        // before.
        GrouppResponse response = gson.fromJson(groupData, GrouppResponse.class);
        if (response != null) {
            grpItems = response.getGroupDetails();
            for (int i = 0; i < response.getGroupDetails().size(); i++) {
                groupNames.add(response.getGroupDetails().get(i).getGroupName());
            }
        }

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(
                this, android.R.layout.simple_spinner_item, groupNames);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spGroups.setAdapter(dataAdapter);
    }

    /**
     * Fills the sender spinner for the checked route. The stored JSON is scanned for the first
     * list entry whose trans or promo field is not null, and that field is split on commas; for
     * example, a trans field "ABC,XYZ" gives the list "Select sender id", "ABC", "XYZ".
     */
    private void bindSenderId() {
        senderId.clear();
        Gson gson = new Gson();
        senderId.add("Select sender id");
        String senderData = SharedPreferenceUtils.getStringPref(SharedPreferenceUtils.PREF_SENDER_ID, "");
        // The spinner adapter is only replaced when stored sender data exists.
        if (!senderData.isEmpty()) {
            if (rbTrans.isChecked()) {
                SenderListResponse response = gson.fromJson(senderData, SenderListResponse.class);
                if (response != null)
                    if (response.getSenderidList() != null && response.getSenderidList().size() > 0) {
                        for (int i = 0; i < response.getSenderidList().size(); i++) {
                            if (response.getSenderidList().get(i).getTrans() != null) {
                                // The break stops at the first entry carrying the field, so any
                                // later entries are not read.
                                Collections.addAll(senderId, response.getSenderidList().get(i).getTrans().split(","));
                                break;
                            }
                        }
                    }
            } else if (rbPromo.isChecked()) {
                SenderListResponse response = gson.fromJson(senderData, SenderListResponse.class);
                if (response != null)
                    if (response.getSenderidList() != null && response.getSenderidList().size() > 0) {
                        for (int i = 0; i < response.getSenderidList().size(); i++) {
                            if (response.getSenderidList().get(i).getPromo() != null) {
                                Collections.addAll(senderId, response.getSenderidList().get(i).getPromo().split(","));
                                break;
                            }
                        }
                    }
            } else if (rbPromoDnd.isChecked()) {
                SenderListResponse response = gson.fromJson(senderData, SenderListResponse.class);
                if (response != null)
                    if (response.getSenderidList() != null && response.getSenderidList().size() > 0) {
                        for (int i = 0; i < response.getSenderidList().size(); i++) {
                            if (response.getSenderidList().get(i).getPromo() != null) {
                                Collections.addAll(senderId, response.getSenderidList().get(i).getPromo().split(","));
                                break;
                            }
                        }
                    }
            }
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(
                    this, android.R.layout.simple_spinner_item, senderId);
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spSenderId.setAdapter(dataAdapter);
        }
    }

    private void getHomeWorkData() {
    }

    private void bindSMSType() {
    }

    /**
     * Builds a date picker that starts on today. Choosing a date formats it as yyyy-MM-dd and then
     * opens a time picker preset to the current hour and minute. Choosing a time appends it; for
     * example, picking 14:30 turns the text into "<date> 14:30:00", which is shown in tvDateTime.
     */
    private void setDate() {
        Calendar newCalendar = Calendar.getInstance();
        fromDatePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                Calendar newDate = Calendar.getInstance();
                // monthOfYear is zero-based, the same as Calendar's month field, so it is passed
                // on unchanged.
                newDate.set(year, monthOfYear, dayOfMonth);

                // Overwritten on every date pick. If the time picker is then dismissed, date holds
                // only the day part and tvDateTime keeps its previous text.
                date = dateFormatter.format(newDate.getTime());
                Log.i("===date", date);

                final Calendar c = Calendar.getInstance();
                int mHour = c.get(Calendar.HOUR_OF_DAY);
                int mMinute = c.get(Calendar.MINUTE);
                TimePickerDialog timePickerDialog = new TimePickerDialog(SendSMSActivity.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        date = date + " " + hourOfDay + ":" + minute + ":00";
                        tvDateTime.setText(date);
                    }
                }, mHour, mMinute, true);

                timePickerDialog.show();
            }

        }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Android delivers clicks only to enabled views, so this runs while cbSchedule has tvDateTime
     * enabled.
     */
    @OnClick(R.id.tvDateTime)
    public void selectDate() {
        fromDatePickerDialog.show();

    }

    @OnClick(R.id.tvSend)
    public void sendSMS() {
        // Position 0 is the "Select sender id" placeholder that bindSenderId always adds first, so
        // it means no real id was chosen; with no stored sender list the spinner has no items and
        // reports -1. The checks run in order and only the first failing one is shown.
        if (spSenderId.getSelectedItemPosition() <= 0) {
            showInformationDialog(getString(R.string.app_name), "Please select sender id", Constants.NO_ACTION);
        } else if (etNumbers.getText().toString().trim().isEmpty() && !rbGrp.isChecked()) {
            showInformationDialog(getString(R.string.app_name), "Please enter phone number", Constants.NO_ACTION);
        } else if (spGroups.getSelectedItemPosition() == 0 && rbGrp.isChecked()) {
            showInformationDialog(getString(R.string.app_name), "Please select group", Constants.NO_ACTION);
        } else if (etSMSContent.getText().toString().trim().isEmpty()) {
            showInformationDialog(getString(R.string.app_name), "Please enter sms content", Constants.NO_ACTION);
        } else {
            callSendSmsAPI();
        }
    }

    /**
     * Maps the form to API parameters and sends them. The route gives accusage: trans is 1, promo
     * is 2 and promo DND is 3, with 1 kept as the starting value.
     */
    private void callSendSmsAPI() {
        Map<String, String> apiParams = new HashMap<>();
        String acc_usage = "1";
        if (rbTrans.isChecked()) {
            acc_usage = "1";
        } else if (rbPromo.isChecked()) {
            acc_usage = "2";
        } else if (rbPromoDnd.isChecked()) {
            acc_usage = "3";
        }

        Gson gson = new Gson();
        // The key parameter is the uniqueid from the registration response stored in preferences.
        String registerData = SharedPreferenceUtils.getStringPref(SharedPreferenceUtils.PREF_REG, "");
        RegisterResponse response = gson.fromJson(registerData, RegisterResponse.class);

        apiParams.put("senderid", spSenderId.getSelectedItem().toString());
        // Sent exactly as shown in the field, for example the ", "-separated list written by
        // hideView. It is empty in group mode.
        apiParams.put("mobile", etNumbers.getText().toString());
        apiParams.put("accusage", acc_usage);
        apiParams.put("user", SharedPreferenceUtils.getStringPref(SharedPreferenceUtils.PREF_USER_NAME, ""));
        apiParams.put("message", etSMSContent.getText().toString());
        apiParams.put("responsein", "gson");
        apiParams.put("key", response.getUniqueid());
        // Visibility marks group mode. The spinner position minus one indexes grpItems, so
        // position 2 sends the name of the second stored group.
        if (spGroups.getVisibility() == View.VISIBLE) {
            apiParams.put("group", grpItems.get(spGroups.getSelectedItemPosition() - 1).getGroupName());
        }

        if (spLanguage.getSelectedItemPosition() == 1) {
            apiParams.put("unicode", "1");
        }

        // Added only when scheduling is on, and then carries the text built by the date and time
        // pickers.
        if (cbSchedule.isChecked()) {
            apiParams.put("time", date);
        }

        showProgressBar();
        // Retrofit on Android runs these callbacks on the main thread, so they may update views
        // and dialogs directly.
        ApiClient.getClient().create(ApiInterface.class).sendSms(apiParams).enqueue(new Callback<String>() {

            @Override
            public void onResponse(@NonNull Call<String> call, @NonNull Response<String> apiResponse) {

                if (apiResponse.isSuccessful()) {
                    // Success is decided by the body text containing "success" anywhere in it. Any
                    // other successful HTTP response is shown as the generic error.
                    if (apiResponse.body().contains("success")) {
                        hideProgressBar();
                        // Yes clears the form for another message and sets each spinner back to
                        // its index 0; No closes the screen.
                        showYesNoDialog(Constants.SMS_SENT, "Yes", "No", new onUserPick() {
                            @Override
                            public void userPick(Boolean isYes) {
                                if (!isYes) {
                                    finish();
                                } else {
                                    etSMSContent.setText("");
                                    etNumbers.setText("");
                                    cbSchedule.setChecked(false);
                                    tvDateTime.setText(getString(R.string.select_date_and_time));
                                    spGroups.setSelection(0);
                                    spLanguage.setSelection(0);
                                    spSenderId.setSelection(0);
                                }
                            }
                        });
                    } else {
                        hideProgressBar();
                        showInformationDialog(getResources().getString(R.string.app_name), getString(R.string.went_wrong), Constants.NO_ACTION);
                    }

                } else {
                    hideProgressBar();
                    showInformationDialog(getResources().getString(R.string.app_name), getString(R.string.went_wrong), Constants.NO_ACTION);
                }
            }


            @Override
            public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                // Reached on network errors or when the call cannot be completed, and shows the
                // same generic error as a rejected response.
                hideProgressBar();
                showInformationDialog(getResources().getString(R.string.app_name), getString(R.string.went_wrong), Constants.NO_ACTION);

            }
        });
    }


    /**
     * Hides the contact panel and writes the selected contacts into etNumbers. List.toString wraps
     * the elements in brackets and joins them with ", "; removing the brackets leaves each
     * element's own toString text separated by ", ".
     */
    @OnClick(R.id.tvDone)
    public void hideView() {
        rlContacts.setVisibility(View.GONE);
        List<ContactVO> contactVOS = contactAdapter.getSelectedContacts();
        etNumbers.setText(contactVOS.toString().replace("[", "").replace("]", ""));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's up arrow closes the screen. True is returned for every item, which
        // marks the menu event as handled.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return true;
    }

    /**
     * Request code that onRequestPermissionsResult matches to recognise the contacts request.
     */
    private int READ_CONTACTS_PERMISSION_CONSTANT = 101;
    /**
     * Cache of device contacts. It is filled by AsyncTaskRunner and reused on later switches to
     * contacts mode while it is not empty.
     */
    List<ContactVO> contactVOList = new ArrayList<>();

    /**
     * Without permission, this either explains the need in a dialog (when Android reports that a
     * rationale should be shown) or requests the permission directly. With permission, it shows
     * the cached list or loads contacts first.
     */
    private void checkPermissions() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS)
                != PackageManager.PERMISSION_GRANTED) {

            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_CONTACTS)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Need Storage Permission");
                builder.setMessage("This app needs storage permission.");
                builder.setPositiveButton("Grant", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        ActivityCompat.requestPermissions(SendSMSActivity.this,
                                new String[]{Manifest.permission.READ_CONTACTS},
                                READ_CONTACTS_PERMISSION_CONSTANT);
                    }
                });
                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                builder.show();
            } else {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_CONTACTS},
                        READ_CONTACTS_PERMISSION_CONSTANT);
            }
        } else {
            // Reusing the cache avoids querying the contacts provider again each time contacts
            // mode is chosen.
            if (contactVOList != null && contactVOList.size() > 0) {
                setContactAdapter();
            } else {
                getContacts();
            }
        }
    }

    private void getContacts() {
        new AsyncTaskRunner().execute();
    }

    /**
     * Reads contacts off the main thread into contactVOList. onPreExecute and onPostExecute run on
     * the main thread, so they show the progress bar and then bind the list and open the panel.
     */
    private class AsyncTaskRunner extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog;
        private String resp;

        @Override
        protected String doInBackground(String... params) {
            ContentResolver cr = getContentResolver();
            Cursor cur = cr.query(ContactsContract.Contacts.CONTENT_URI,
                    null, null, null,
                    ContactsContract.Contacts.DISPLAY_NAME + " ASC");

            // Only contacts whose HAS_PHONE_NUMBER value is above 0 are kept. They are visited in
            // ascending display-name order because of the query's sort argument.
            if (cur.getCount() > 0) {
                while (cur.moveToNext()) {
                    if (Integer.parseInt(cur.getString(cur.getColumnIndex(
                            ContactsContract.Contacts.HAS_PHONE_NUMBER))) > 0) {
                        String id = cur.getString(cur.getColumnIndex(ContactsContract.Contacts._ID));
                        String name = cur.getString(cur.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                        ContactVO contactVO = new ContactVO();
                        contactVO.setContactName(name);
                        Cursor pCur = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                null,
                                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                                new String[]{id}, null);
                        // only the first number of the contact is used
                        if (pCur.moveToNext()) {
                            String phoneNo = pCur.getString(pCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                            contactVO.setContactNumber(phoneNo);
                        }
                        pCur.close();

                        Cursor emailCur = cr.query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, null,
                                ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = ?",
                                new String[]{id}, null);
                        while (emailCur.moveToNext()) {
                            String email = emailCur.getString(emailCur.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA));
                        }
                        emailCur.close();
                        // The contact is added even if no phone row was found, in which case its
                        // number is never set.
                        contactVOList.add(contactVO);
                    }
                }
            }
            cur.close();
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            hideProgressBar();
            setContactAdapter();
        }

        @Override
        protected void onPreExecute() {
            showProgressBar();
        }
    }

    private void setContactAdapter() {
        // A new adapter wraps the shared list each time, and the panel is made visible so the user
        // can pick and then press Done.
        contactAdapter = new AllContactsAdapter(contactVOList, getApplicationContext());
        rvContacts.setLayoutManager(new LinearLayoutManager(this));
        rvContacts.setAdapter(contactAdapter);
        rlContacts.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == READ_CONTACTS_PERMISSION_CONSTANT) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getContacts();
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_CONTACTS)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Need Storage Permission");
                builder.setMessage("This app needs storage permission");
                builder.setPositiveButton("Grant", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        ActivityCompat.requestPermissions(SendSMSActivity.this,
                                new String[]{Manifest.permission.READ_CONTACTS},
                                READ_CONTACTS_PERMISSION_CONSTANT);
                    }
                });
                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                builder.show();
            } else {
                Toast.makeText(getBaseContext(), "Unable to get Permission", Toast.LENGTH_LONG).show();
            }
        }
    }
}

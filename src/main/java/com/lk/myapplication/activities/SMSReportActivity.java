/*
 * Shows delivery counts for SMS sent on one chosen day, optionally narrowed to one user and one
 * mobile number. onCreate binds the views, fills the user spinner from registration JSON saved in
 * shared preferences, and prepares the date picker. Picking a date stores it and shows it in
 * tvDate. Search refuses to call the API until a date exists; otherwise callSmsReportAPI builds
 * form parameters from stored credentials and the inputs, then enqueues the request. A successful
 * response is copied into the six count views by binddata, while an HTTP error or a transport
 * failure shows a generic dialog.
 */
package com.lk.myapplication.activities;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.util.Log;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lk.myapplication.R;
import com.lk.myapplication.model.RegisterMainResponse;
import com.lk.myapplication.model.SMSReportResponse;
import com.lk.myapplication.model.UsersItem;
import com.lk.myapplication.network.ApiClient;
import com.lk.myapplication.network.ApiInterface;
import com.lk.myapplication.utils.Constants;
import com.lk.myapplication.utils.SharedPreferenceUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SMSReportActivity extends BaseActivity {
    @BindView(R.id.tvBlockedSms)
    TextView tvBlockedSms;
    @BindView(R.id.tvPendingDLRSms)
    TextView tvPendingDLRSms;
    @BindView(R.id.tvNotDeliveredSms)
    TextView tvNotDeliveredSms;
    @BindView(R.id.tvSentSms)
    TextView tvSentSms;
    @BindView(R.id.tvDeliveredSms)
    TextView tvDeliveredSms;
    @BindView(R.id.tvPendingSms)
    TextView tvPendingSms;
    private DatePickerDialog fromDatePickerDialog;
    private SimpleDateFormat dateFormatter;
    @BindView(R.id.tvDate)
    TextView tvDate;
    /**
     * The two lists stay aligned: userIds holds the placeholder at index 0, then each user's id in
     * the same order as users, so spinner position p maps to users index p - 1.
     */
    private List<UsersItem> users = new ArrayList<UsersItem>();
    private ArrayList<String> userIds = new ArrayList<String>();

    @BindView(R.id.etNumber)
    EditText etNumber;
    @BindView(R.id.spUserId)
    Spinner spUserId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sms_report);
        ButterKnife.bind(this);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle("SMS Report");
        // Calendar months start at 0, so the picker's monthOfYear 2 with day 5 formats as 05-03
        // followed by the four-digit year; Locale.US keeps the digits ASCII on any device locale.
        dateFormatter = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        // bindId and setDate touch views, so they must run after ButterKnife.bind has filled the
        // fields.
        bindId();
        setDate();
    }

    /**
     * Stays null until the user picks a day; Search uses that null to block the request, and the
     * same value is sent as both ends of the range.
     */
    private String date;

    private void setDate() {
        Calendar newCalendar = Calendar.getInstance();

        // The dialog is built once and opens on today's date; selectDate only shows it, so setDate
        // must run before tvDate can be tapped.
        fromDatePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Calendar newDate = Calendar.getInstance();
                // Only year, month and day are set; the time of day left in the calendar is
                // dropped by the date-only format.
                newDate.set(year, monthOfYear, dayOfMonth);
                date = dateFormatter.format(newDate.getTime());
                Log.i("===date", date);
                tvDate.setText(date);
            }

        }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        // Returning true for every item means no menu item is passed on to the superclass
        // handling.
        return true;
    }

    private void bindId() {
        // The placeholder goes in before any user id, which creates the one-position offset that
        // the search code relies on.
        userIds.add("Select user");
        String registerData = SharedPreferenceUtils.getStringPref(SharedPreferenceUtils.PREF_REG, "");
        RegisterMainResponse registerResponse = new Gson().fromJson(registerData, RegisterMainResponse.class);
        // If the stored JSON parses to null, the spinner shows only the placeholder and users
        // stays the empty list.
        if (registerResponse != null) {
            users = registerResponse.getUsers();
            for (int i = 0; i < users.size(); i++) {
                userIds.add(users.get(i).getUserid());
            }
        }
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, userIds);
        dataAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spUserId.setAdapter(dataAdapter);
    }

    @OnClick(R.id.tvDate)
    public void selectDate() {
        fromDatePickerDialog.show();
    }

    @OnClick(R.id.ivSearch)
    public void Search() {
        // Without a date there is no day to report on, so the user is told to pick one and no
        // request is sent.
        if (date == null) {
            showInformationDialog(getString(R.string.app_name), "Please select date", Constants.NO_ACTION);
        } else {
            callSmsReportAPI();
        }
    }


    private void callSmsReportAPI() {
        showProgressBar();
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);

        Map<String, String> params = new HashMap<String, String>();
        // The stored account name and password go with every report request; neither is taken from
        // the screen.
        params.put("password", SharedPreferenceUtils.getStringPref(SharedPreferenceUtils.PREF_USER_PASS, ""));

        params.put("user", SharedPreferenceUtils.getStringPref(SharedPreferenceUtils.PREF_USER_NAME, ""));
        // Spinner position 0 is the "Select user" placeholder, so user entries are offset by one
        if (spUserId.getSelectedItemPosition() > 0) {
            params.put("ccode", users.get(spUserId.getSelectedItemPosition() - 1).getSrNo());
        } else {
            // With the placeholder selected, the report is requested for the logged-in account's
            // own code.
            params.put("ccode", SharedPreferenceUtils.getStringPref(SharedPreferenceUtils.PREF_USER_CODE, ""));
        }

        // Sending the same value for both bounds limits the report to that single day.
        params.put("fromDate", date);
        params.put("toDate", date);
        // The mobile filter is optional and is left out of the map entirely when the field is
        // empty.
        if (etNumber.getText() != null && !etNumber.getText().toString().isEmpty())
            params.put("mobile", etNumber.getText().toString().trim());

        Call<SMSReportResponse> smsReportCall = apiInterface.GetSmsReport(params);
        smsReportCall.enqueue(new Callback<SMSReportResponse>() {
            @Override
            public void onResponse(Call<SMSReportResponse> call, Response<SMSReportResponse> response) {
                // The progress bar is hidden before branching, so it disappears on success and on
                // HTTP error alike.
                hideProgressBar();
                if (response.isSuccessful()) {
                    binddata(response.body());
                } else {
                    showInformationDialog(getResources().getString(R.string.app_name), getString(R.string.went_wrong), Constants.NO_ACTION);
                }
            }

            @Override
            public void onFailure(Call<SMSReportResponse> call, Throwable t) {
                hideProgressBar();
                showInformationDialog(getResources().getString(R.string.app_name), getString(R.string.went_wrong), Constants.NO_ACTION);
            }
        });
    }

    /**
     * Copies each count into its view as returned; the delivery-report-not-available count is
     * shown in the pending DLR view.
     */
    private void binddata(SMSReportResponse body) {
        tvBlockedSms.setText(body.getBlock());
        tvDeliveredSms.setText(body.getDelivered());
        tvNotDeliveredSms.setText(body.getUndelivered());
        tvPendingDLRSms.setText(body.getDrNotAvailable());
        tvPendingSms.setText(body.getPending());
        tvSentSms.setText(body.getSent());
    }
}

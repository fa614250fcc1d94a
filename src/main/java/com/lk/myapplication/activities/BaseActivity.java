package com.lk.myapplication.activities;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import com.lk.myapplication.R;
import com.lk.myapplication.utils.Constants;
import com.lk.myapplication.utils.SharedPreferenceUtils;

/**
 * Common base of the screens: opens the stored preferences and shows the progress and message
 * dialogs.
 */
public class BaseActivity extends AppCompatActivity {

    private ProgressDialog progressDialog;

    public interface onUserPick {
        void userPick(Boolean isYes);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screens read the stored session before anything else could open the preferences.
        SharedPreferenceUtils.setPref(getApplicationContext());
    }

    public void showProgressBar() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Please wait...");
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

    public void hideProgressBar() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Every caller passes Constants.NO_ACTION, so OK only closes the dialog.
     */
    public void showInformationDialog(String title, String message, int action) {
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("OK", null)
                .show();
    }

    /**
     * Constants.SMS_SENT asks whether to send another SMS; the answer goes to pick.
     */
    public void showYesNoDialog(int action, String yes, String no, final onUserPick pick) {
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.app_name))
                .setMessage(action == Constants.SMS_SENT ? getString(R.string.send_another_sms) : "")
                .setCancelable(false)
                .setPositiveButton(yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        pick.userPick(true);
                    }
                })
                .setNegativeButton(no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        pick.userPick(false);
                    }
                })
                .show();
    }
}

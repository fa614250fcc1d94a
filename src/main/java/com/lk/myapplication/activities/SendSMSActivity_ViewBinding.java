/*
 * Butter Knife binding for SendSMSActivity: the constructor looks up each view by id in the
 * activity's window, assigns it to the matching activity field, and wires three click handlers to
 * activity methods. unbind reverses this by clearing the fields and detaching the listeners. The
 * activity's fields are only usable between construction and unbind, and unbind may run once.
 */
package com.lk.myapplication.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lk.myapplication.R;

/**
 * Holds the activity only until unbind, which clears the reference and uses it as the
 * already-unbound marker.
 */
public class SendSMSActivity_ViewBinding implements Unbinder {
    private SendSMSActivity target;

    /**
     * The clicked views are kept here only so unbind can remove their listeners; tvSend has no
     * activity field, so this is its only reference.
     */
    private View tvDoneView;
    private View tvDateTimeView;
    private View tvSendView;

    @UiThread
    public SendSMSActivity_ViewBinding(SendSMSActivity target) {
        // Passing the decor view as the root means every id is searched across the whole window
        // content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SendSMSActivity_ViewBinding(final SendSMSActivity target, View source) {
        this.target = target;

        // Reused for each view that needs both a field and a click listener, so a lookup happens
        // once per id.
        View view;
        // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
        // absent from the layout or the view is not a Spinner, so a layout change breaks binding
        // at once rather than leaving a null field.
        target.spSenderId = Utils.findRequiredViewAsType(source, R.id.spSenderId, "field 'spSenderId'", Spinner.class);
        target.spGroups = Utils.findRequiredViewAsType(source, R.id.spGroups, "field 'spGroups'", Spinner.class);
        target.spLanguage = Utils.findRequiredViewAsType(source, R.id.spLanguage, "field 'spLanguage'", Spinner.class);
        target.radioGRP = Utils.findRequiredViewAsType(source, R.id.radioGRP, "field 'radioGRP'", RadioGroup.class);
        target.rgTrans = Utils.findRequiredViewAsType(source, R.id.rgTrans, "field 'rgTrans'", RadioGroup.class);
        target.rbGrp = Utils.findRequiredViewAsType(source, R.id.rbGrp, "field 'rbGrp'", RadioButton.class);
        target.rbContacts = Utils.findRequiredViewAsType(source, R.id.rbContacts, "field 'rbContacts'", RadioButton.class);
        target.rbNumber = Utils.findRequiredViewAsType(source, R.id.rbNumber, "field 'rbNumber'", RadioButton.class);
        target.rbTrans = Utils.findRequiredViewAsType(source, R.id.rbTrans, "field 'rbTrans'", RadioButton.class);
        target.rbPromo = Utils.findRequiredViewAsType(source, R.id.rbPromo, "field 'rbPromo'", RadioButton.class);
        target.rbPromoDnd = Utils.findRequiredViewAsType(source, R.id.rbPromoDnd, "field 'rbPromoDnd'", RadioButton.class);
        target.etNumbers = Utils.findRequiredViewAsType(source, R.id.etNumbers, "field 'etNumbers'", EditText.class);
        target.etSMSContent = Utils.findRequiredViewAsType(source, R.id.etSMSContent, "field 'etSMSContent'", EditText.class);
        // Found without a type first because the same view gets a listener; castView then checks
        // it is a TextView.
        view = Utils.findRequiredView(source, R.id.tvDone, "field 'tvDone' and method 'hideView'");
        target.tvDone = Utils.castView(view, R.id.tvDone, "field 'tvDone'", TextView.class);
        tvDoneView = view;
        // DebouncingOnClickListener drops further clicks until it re-enables itself on the main
        // thread, so a quick double tap calls hideView once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.hideView();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvDateTime, "field 'tvDateTime' and method 'selectDate'");
        target.tvDateTime =  Utils.castView(view, R.id.tvDateTime, "field 'tvDateTime'", TextView.class);
        tvDateTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectDate();
            }
        });
        target.rvContacts = Utils.findRequiredViewAsType(source, R.id.rvContacts, "field 'rvContacts'", RecyclerView.class);
        target.rlContacts = Utils.findRequiredViewAsType(source, R.id.rlContacts, "field 'rlContacts'", RelativeLayout.class);
        target.cbSchedule = Utils.findRequiredViewAsType(source, R.id.cbSchedule, "field 'cbSchedule'", CheckBox.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
        // Bound only for its click handler; the description passed here is used only if the lookup
        // fails.
        view = Utils.findRequiredView(source, R.id.tvSend, "method 'sendSMS'");
        tvSendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sendSMS();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SendSMSActivity target = this.target;
        // A second unbind call lands here and throws instead of acting on already-cleared state.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that even if a later step throws, the binding counts as
        // unbound.
        this.target = null;

        // Nulling every bound field lets the views be collected while the activity object lives
        // on; using them after this gives a NullPointerException.
        target.spSenderId = null;
        target.spGroups = null;
        target.spLanguage = null;
        target.radioGRP = null;
        target.rgTrans = null;
        target.rbGrp = null;
        target.rbContacts = null;
        target.rbNumber = null;
        target.rbTrans = null;
        target.rbPromo = null;
        target.rbPromoDnd = null;
        target.etNumbers = null;
        target.etSMSContent = null;
        target.tvDone = null;
        target.tvDateTime = null;
        target.rvContacts = null;
        target.rlContacts = null;
        target.cbSchedule = null;
        target.etSearch = null;

        // Each listener holds the activity through target, so removing it breaks the
        // view-to-activity reference.
        tvDoneView.setOnClickListener(null);
        tvDoneView = null;
        tvDateTimeView.setOnClickListener(null);
        tvDateTimeView = null;
        tvSendView.setOnClickListener(null);
        tvSendView = null;
    }
}

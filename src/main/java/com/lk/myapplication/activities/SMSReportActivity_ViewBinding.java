/*
 * Connects SMSReportActivity's annotated fields and click handlers to views in its layout, then
 * detaches them again. The constructor looks up each view by id and casts it to the field's type.
 * It wires the date label and the search icon to selectDate and Search through debouncing
 * listeners. unbind nulls those fields and removes the listeners. The holder keeps the target and
 * both clickable views between the two calls, so unbind can succeed only once.
 */
package com.lk.myapplication.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lk.myapplication.R;

public class SMSReportActivity_ViewBinding implements Unbinder {
    private SMSReportActivity target;

    private View ivSearchView;

    private View tvDateView;

    @UiThread
    public SMSReportActivity_ViewBinding(SMSReportActivity target) {
        // With no source given, the window's decor view is used as the root for every id lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SMSReportActivity_ViewBinding(final SMSReportActivity target, View source) {
        this.target = target;

        View view;
        target.tvBlockedSms = Utils.findRequiredViewAsType(source, R.id.tvBlockedSms, "field 'tvBlockedSms'", TextView.class);
        target.tvPendingDLRSms = Utils.findRequiredViewAsType(source, R.id.tvPendingDLRSms, "field 'tvPendingDLRSms'", TextView.class);
        target.tvNotDeliveredSms = Utils.findRequiredViewAsType(source, R.id.tvNotDeliveredSms, "field 'tvNotDeliveredSms'", TextView.class);
        target.tvSentSms = Utils.findRequiredViewAsType(source, R.id.tvSentSms, "field 'tvSentSms'", TextView.class);
        target.tvDeliveredSms = Utils.findRequiredViewAsType(source, R.id.tvDeliveredSms, "field 'tvDeliveredSms'", TextView.class);
        target.tvPendingSms = Utils.findRequiredViewAsType(source, R.id.tvPendingSms, "field 'tvPendingSms'", TextView.class);
        // tvDate is both a field and a click source, so it is found once as a plain View, then
        // cast for the field and kept for unbinding.
        view = Utils.findRequiredView(source, R.id.tvDate, "field 'tvDate' and method 'selectDate'");
        target.tvDate = Utils.castView(view, R.id.tvDate, "field 'tvDate'", TextView.class);
        tvDateView = view;
        // The debouncing listener drops rapid repeat taps, so a quick double tap does not open the
        // date dialog twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectDate();
            }
        });
        target.etNumber = Utils.findRequiredViewAsType(source, R.id.etNumber, "field 'etNumber'", EditText.class);
        target.spUserId = Utils.findRequiredViewAsType(source, R.id.spUserId, "field 'spUserId'", Spinner.class);
        // ivSearch has no field on the activity; it is kept only in ivSearchView so unbind can
        // remove its listener.
        view = Utils.findRequiredView(source, R.id.ivSearch, "method 'Search'");
        ivSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Search();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SMSReportActivity target = this.target;
        // A null target means unbind already ran, so a second call fails here instead of clearing
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBlockedSms = null;
        target.tvPendingDLRSms = null;
        target.tvNotDeliveredSms = null;
        target.tvSentSms = null;
        target.tvDeliveredSms = null;
        target.tvPendingSms = null;
        target.tvDate = null;
        target.etNumber = null;
        target.spUserId = null;

        // Removing the listeners drops the views' references to the activity through the anonymous
        // click handlers.
        tvDateView.setOnClickListener(null);
        tvDateView = null;
        ivSearchView.setOnClickListener(null);
        ivSearchView = null;
    }
}

/*
 * Holds one contact's name and number together with a checked flag; the accessors store and return
 * the fields with no checks, so either string may be null.
 */
package com.lk.myapplication.model;

public class ContactVO {

    private String contactName;
    private String contactNumber;
    /**
     * Starts false, as a Java boolean field does, until setChecked is called.
     */
    private boolean checked;

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * The number, as SendSMSActivity.hideView writes the selected contacts into the numbers field.
     */
    @Override
    public String toString() {
        return contactNumber;
    }
}

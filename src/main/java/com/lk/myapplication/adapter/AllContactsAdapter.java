/*
 * RecyclerView adapter that lists contacts with a checkbox each and narrows the list by a search
 * string. It keeps two lists: the full list given at construction and the list currently shown,
 * which starts as the same object and is replaced by the filter. Checkbox state lives on each
 * ContactVO, so selection survives filtering and row recycling, and getSelectedContacts reads it
 * from the full list.
 */
package com.lk.myapplication.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.lk.myapplication.R;
import com.lk.myapplication.model.ContactVO;

import java.util.ArrayList;
import java.util.List;

public class AllContactsAdapter extends RecyclerView.Adapter<AllContactsAdapter.ContactViewHolder> implements Filterable {

    /**
     * Unfiltered source list; it is the caller's own list object, not a copy, and is never
     * modified here.
     */
    private List<ContactVO> contactVOList;
    /**
     * What the rows display; positions passed to onBindViewHolder index into this list, not the
     * full one.
     */
    private List<ContactVO> contactListFiltered;
    private Context mContext;

    public AllContactsAdapter(List<ContactVO> contactVOList, Context mContext) {
        this.contactVOList = contactVOList;
        this.contactListFiltered = contactVOList;
        this.mContext = mContext;
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.single_contact_view, parent, false);
        return new ContactViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ContactViewHolder holder, int position) {
        // Position is taken from the filtered list, so after a search the same position can mean a
        // different contact.
        final ContactVO contactVO = contactListFiltered.get(position);
        holder.tvContactName.setText(contactVO.getContactName());
        holder.tvPhoneNumber.setText(contactVO.getContactNumber());

        // The listener is replaced before setChecked below; on a recycled holder the old listener
        // would otherwise fire and write the new state onto the previously bound contact.
        holder.cbContact.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                contactVO.setChecked(isChecked);
            }
        });
        // Restores the contact's own check state, since a recycled checkbox still shows whatever
        // its last contact had.
        if (contactVO.isChecked()) {
            holder.cbContact.setChecked(true);
        } else {
            holder.cbContact.setChecked(false);
        }
    }

    @Override
    public int getItemCount() {
        return contactListFiltered.size();
    }


    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Runs on the filter's own thread, so the list that the adapter shows is only
                // replaced in publishResults, on the main thread.
                String charString = constraint.toString();
                List<ContactVO> results;
                // An empty search returns the full list object itself, giving back every contact.
                if (charString.isEmpty()) {
                    results = contactVOList;
                } else {
                    List<ContactVO> filteredList = new ArrayList<>();
                    for (ContactVO row : contactVOList) {

                        // here we are looking for name or phone number match
                        if (row.getContactName().toLowerCase().contains(charString.toLowerCase()) || row.getContactNumber().contains(constraint)) {
                            filteredList.add(row);
                        }
                    }
                    results = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = results;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The cast needs the constructor's list to be an ArrayList as well, because an
                // empty search passes that list through unchanged.
                contactListFiltered = (ArrayList<ContactVO>) results.values;
                // Redraws every row, since the shown list may differ in length and order.
                notifyDataSetChanged();
            }
        };
    }

    public static class ContactViewHolder extends RecyclerView.ViewHolder{
        TextView tvContactName, tvPhoneNumber;
        ImageView ivContactImage;
        CheckBox cbContact;

        public ContactViewHolder(View view){
            super(view);
            ivContactImage = view.findViewById(R.id.ivContactImage);
            tvContactName = view.findViewById(R.id.tvContactName);
            tvPhoneNumber = view.findViewById(R.id.tvPhoneNumber);
            cbContact = view.findViewById(R.id.cbContact);
        }
    }

    /**
     * Returns the full list whatever the current search shows.
     */
    public List<ContactVO> getContacts() {
        return contactVOList;
    }

    /**
     * Walks the full list, so contacts checked earlier but hidden by the current search are still
     * returned, in their original order.
     */
    public List<ContactVO> getSelectedContacts() {
        List<ContactVO> contactVOS = new ArrayList<>();
        for (int i = 0; i < contactVOList.size(); i++) {
            if (contactVOList.get(i).isChecked()) {
                contactVOS.add(contactVOList.get(i));
            }
        }
        return contactVOS;
    }
}

package com.Mivinex.Sysavan.challenge_friends.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Models.Contact;
import com.Mivinex.Sysavan.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * The phone contacts that can be invited: name and number with a check box. Checking or
 * unchecking a row hands its number to the listener; the checks survive filtering the list.
 */
public class ContactsAdapter extends RecyclerView.Adapter<ContactsAdapter.ContactViewHolder> {

    public interface OnContactItemCheckListener {
        void onItemCheck(String phone);

        void onItemUncheck(String phone);
    }

    private final Context context;
    private ArrayList<Contact> contacts;
    private final OnContactItemCheckListener listener;
    private final Set<String> checkedPhones = new HashSet<>();

    public ContactsAdapter(Context context, ArrayList<Contact> contacts, OnContactItemCheckListener listener) {
        this.context = context;
        this.contacts = contacts;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ContactViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ContactViewHolder(LayoutInflater.from(context).inflate(R.layout.row_invite_contact, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ContactViewHolder holder, int position) {
        Contact contact = contacts.get(position);
        holder.name.setText(contact.getName());
        holder.phone.setText(contact.getPhone());
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(checkedPhones.contains(contact.getPhone()));
        holder.checkBox.setOnCheckedChangeListener((button, checked) -> {
            if (checked) {
                checkedPhones.add(contact.getPhone());
                listener.onItemCheck(contact.getPhone());
            } else {
                checkedPhones.remove(contact.getPhone());
                listener.onItemUncheck(contact.getPhone());
            }
        });
        holder.itemView.setOnClickListener(v -> holder.checkBox.toggle());
    }

    @Override
    public int getItemCount() {
        return contacts == null ? 0 : contacts.size();
    }

    /** Shows another list (a search result); the checked numbers stay checked. */
    public void updateList(ArrayList<Contact> list) {
        contacts = list;
        notifyDataSetChanged();
    }

    static class ContactViewHolder extends RecyclerView.ViewHolder {
        TextView name, phone;
        CheckBox checkBox;

        ContactViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.txt_contact_name);
            phone = itemView.findViewById(R.id.txt_contact_phone);
            checkBox = itemView.findViewById(R.id.chk_contact);
        }
    }
}

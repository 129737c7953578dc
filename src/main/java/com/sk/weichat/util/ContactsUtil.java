/*
 * Finds phone-book numbers not seen before for one user by comparing the contacts provider with a
 * JSON list of normalized numbers kept in PreferenceUtils. getNewAdditionContacts reads that list,
 * walks the cursor, and writes the grown list back before returning. cleanLocalCache removes the
 * list, so the next call returns every contact again.
 */
package com.sk.weichat.util;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The phone book: the contacts added since the last upload (the numbers uploaded are kept per
 * user), and that record cleared.
 */
public final class ContactsUtil {
    /**
     * The user id is appended, so each account keeps its own record; user 42 uses the key
     * uploaded_contacts42.
     */
    private static final String KEY_UPLOADED = "uploaded_contacts";

    /** A phone-book entry as it is uploaded. */
    public static class PhoneContact {
        private String name;
        private String telephone;

        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getTelephone() { return telephone; }
        public void setTelephone(String telephone) { this.telephone = telephone; }
    }

    private ContactsUtil() {
    }

    /** The contacts whose number was not uploaded before; they are recorded as uploaded. */
    public static List<PhoneContact> getNewAdditionContacts(Context context, String userId) {
        // Null when nothing was saved yet, which leaves the set empty and makes every contact new.
        String stored = PreferenceUtils.getString(context, KEY_UPLOADED + userId, null);
        Set<String> uploaded = new HashSet<>();
        if (!TextUtils.isEmpty(stored)) {
            uploaded.addAll(JSON.parseArray(stored, String.class));
        }
        List<PhoneContact> added = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, null);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    String number = cursor.getString(1);
                    if (number == null) continue;
                    // Spaces and hyphens are removed, so "555 123-4567" and "5551234567" count as
                    // one number.
                    number = number.replaceAll("[\\s-]", "");
                    // Set.add returns false for a number uploaded before or already met earlier in
                    // this cursor, so a number shared by two contacts yields only its first entry.
                    if (number.isEmpty() || !uploaded.add(number)) continue;
                    PhoneContact contact = new PhoneContact();
                    contact.setName(cursor.getString(0));
                    contact.setTelephone(number);
                    added.add(contact);
                }
            } finally {
                cursor.close();
            }
        }
        // Also runs when the query returned null, which saves the old list unchanged.
        PreferenceUtils.putString(context, KEY_UPLOADED + userId, JSON.toJSONString(uploaded));
        return added;
    }

    public static void cleanLocalCache(Context context, String userId) {
        PreferenceUtils.remove(context, KEY_UPLOADED + userId);
    }
}

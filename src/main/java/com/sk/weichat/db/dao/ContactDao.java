/*
 * Stores the server's phone-book matches as Contact rows in the shared SQLiteHelper database,
 * keyed by the owner's userId and the matched toUserId. createContact adds one match and
 * refreshContact swaps the owner's whole set. SQLExceptions are logged, not thrown.
 */
package com.sk.weichat.db.dao;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.sk.weichat.bean.Contact;
import com.sk.weichat.db.SQLiteHelper;
import com.sk.weichat.util.LogUtils;

import java.sql.SQLException;
import java.util.List;

/** Phone-book contacts the server matched to chat users. */
public class ContactDao {
    private static final String TAG = "ContactDao";
    private static volatile ContactDao instance;

    public static ContactDao getInstance() {
        if (instance == null) {
            synchronized (ContactDao.class) {
                if (instance == null) instance = new ContactDao();
            }
        }
        return instance;
    }

    private ContactDao() {
    }

    private Dao<Contact, Integer> dao() throws SQLException {
        return SQLiteHelper.getInstance().getDao(Contact.class);
    }

    /** Stores the contact unless the same user's match is stored; true when it is new. */
    public boolean createContact(Contact contact) {
        try {
            // A stored row with the same userId and toUserId counts as a duplicate, so this method
            // returns false and inserts nothing.
            if (dao().queryBuilder().where().eq("userId", contact.getUserId()).and()
                    .eq("toUserId", contact.getToUserId()).countOf() > 0) {
                return false;
            }
            return dao().create(contact) == 1;
        } catch (SQLException e) {
            LogUtils.e(TAG, "createContact", e);
            return false;
        }
    }

    /** Replaces the user's stored contacts with the server's list. */
    public void refreshContact(String ownerId, List<Contact> contacts) {
        try {
            // Deletes first, then inserts one by one with no transaction, so an exception partway
            // leaves only the contacts created before it. A null list just clears the owner's
            // rows.
            DeleteBuilder<Contact, Integer> builder = dao().deleteBuilder();
            builder.where().eq("userId", ownerId);
            builder.delete();
            if (contacts != null) {
                for (Contact contact : contacts) {
                    contact.setUserId(ownerId);
                    dao().create(contact);
                }
            }
        } catch (SQLException e) {
            LogUtils.e(TAG, "refreshContact", e);
        }
    }
}

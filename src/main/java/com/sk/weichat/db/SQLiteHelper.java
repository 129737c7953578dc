package com.sk.weichat.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.j256.ormlite.table.TableUtils;
import com.sk.weichat.bean.Contact;
import com.sk.weichat.bean.Friend;
import com.sk.weichat.bean.Label;
import com.sk.weichat.bean.MyZan;
import com.sk.weichat.bean.MsgRoamTask;
import com.sk.weichat.bean.RoomMember;
import com.sk.weichat.bean.message.ChatMessage;
import com.sk.weichat.bean.message.NewFriendMessage;
import com.sk.weichat.db.dao.ChatMessageDaoImpl;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

/**
 * The chat SDK's database: the conversation list (Friend), phone-book contacts, roaming tasks,
 * room members, new friends, labels and moment likes in fixed tables, and the messages of each conversation in a table of its own
 * ("msg_" + owner + peer, created on first use).
 */
public class SQLiteHelper extends OrmLiteSqliteOpenHelper {
    public static final String DATABASE_NAME = "mtchat.db";
    private static final int DATABASE_VERSION = 1;

    private static volatile SQLiteHelper instance;
    private static Context appContext;
    /** The DAO of each message table, by the table's name. */
    private final Map<String, Dao<ChatMessage, Integer>> messageDaos = new HashMap<>();

    private SQLiteHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Keeps the application context the DAOs open the database with, and opens it once so that
     * its fixed tables exist before the first DAO call.
     */
    public static void copyDatabaseFile(Context context) {
        appContext = context.getApplicationContext();
        getInstance().getWritableDatabase();
    }

    public static SQLiteHelper getInstance() {
        if (instance == null) {
            synchronized (SQLiteHelper.class) {
                if (instance == null) {
                    if (appContext == null) {
                        throw new IllegalStateException("SQLiteHelper.copyDatabaseFile was not called");
                    }
                    instance = new SQLiteHelper(appContext);
                }
            }
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            TableUtils.createTableIfNotExists(connectionSource, Friend.class);
            TableUtils.createTableIfNotExists(connectionSource, Contact.class);
            TableUtils.createTableIfNotExists(connectionSource, MsgRoamTask.class);
            TableUtils.createTableIfNotExists(connectionSource, RoomMember.class);
            TableUtils.createTableIfNotExists(connectionSource, NewFriendMessage.class);
            TableUtils.createTableIfNotExists(connectionSource, Label.class);
            TableUtils.createTableIfNotExists(connectionSource, MyZan.class);
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        onCreate(database, connectionSource);
    }

    /** The name of the message table of one conversation. */
    public static String messageTableName(String ownerId, String userId) {
        return "msg_" + ownerId + userId;
    }

    /** The DAO of a conversation's message table, made (and the table created) on first use. */
    public synchronized Dao<ChatMessage, Integer> getMessageDao(String ownerId, String userId) throws SQLException {
        DatabaseTableConfig<ChatMessage> config = DatabaseTableConfig.fromClass(getConnectionSource(), ChatMessage.class);
        config.setTableName(messageTableName(ownerId, userId));
        // Not through DaoManager (nor TableUtils' table-config calls, which use it): its cache hands
        // the first ChatMessage DAO, bound to the first table, to every conversation.
        Dao<ChatMessage, Integer> dao = messageDaos.get(config.getTableName());
        if (dao == null) {
            dao = new ChatMessageDaoImpl(getConnectionSource(), config);
            messageDaos.put(config.getTableName(), dao);
        }
        if (!dao.isTableExists()) {
            TableUtils.createTable(dao);
        }
        return dao;
    }

    /** Whether the conversation has a message table. */
    public boolean isMessageTableExist(String ownerId, String userId) {
        android.database.Cursor cursor = getReadableDatabase().rawQuery(
                "SELECT name FROM sqlite_master WHERE type = 'table' AND name = ?",
                new String[]{messageTableName(ownerId, userId)});
        try {
            return cursor.moveToFirst();
        } finally {
            cursor.close();
        }
    }

    /** Drops a conversation's message table. */
    public synchronized void dropMessageTable(String ownerId, String userId) throws SQLException {
        TableUtils.dropTable(getMessageDao(ownerId, userId), true);
    }
}

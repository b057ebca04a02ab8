/*
 * Builds and caches the single Room ChatDB instance and registers two schema migrations that add
 * integer columns to ChatModel.
 */
package com.Mivinex.Sysavan.SearchModule.chatbot.db;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Room;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class DatabaseCreator {
    private static ChatDB chatDB;
    private static final Object LOCK = new Object();
    /**
     * Runs when upgrading from schema 16 to 17. Each ALTER sits in its own try, so adding a column
     * that already exists throws an error that is ignored, and the later statements still run.
     */
    static final Migration FROM_1_TO_2 = new Migration(16, 17) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            try {
                database.execSQL("ALTER TABLE 'ChatModel' ADD COLUMN 'menter_clickNew' INTEGER NOT NULL DEFAULT 0");

            } catch (Exception e) {

            }
            try {
                database.execSQL("ALTER TABLE 'ChatModel' ADD COLUMN 'menter_click' INTEGER NOT NULL DEFAULT 0");
            } catch (Exception e) {

            }
            // These two statements share one try, so if adding feed_back_done throws, still_doubt
            // is not attempted.
            try {
                database.execSQL("ALTER TABLE 'ChatModel' ADD COLUMN 'feed_back_done' INTEGER NOT NULL DEFAULT 0");
                database.execSQL("ALTER TABLE 'ChatModel' ADD COLUMN 'still_doubt' INTEGER NOT NULL DEFAULT 0");
            } catch (Exception e) {

            }
        }
    };

    /**
     * The 17 to 18 upgrade adds menter_clickNew again; this succeeds only where the column is
     * absent, and otherwise the error is ignored.
     */
    static final Migration FROM_1_TO_3 = new Migration(17, 18) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            try {
                database.execSQL("ALTER TABLE 'ChatModel' ADD COLUMN 'menter_clickNew' INTEGER NOT NULL DEFAULT 0");

            } catch (Exception e) {

            }
        }
    };
    public static synchronized ChatDB getChatDatabase(Context context) {
        if (chatDB == null) {
            synchronized (LOCK) {
                if (chatDB == null) {
                    // Versions with no migration path are dropped and recreated, losing stored
                    // chats. The builder keeps the context of the first caller.
                    chatDB = Room.databaseBuilder(context, ChatDB.class, "ChatInfoDb.db").fallbackToDestructiveMigration()
                            .addMigrations(FROM_1_TO_2,FROM_1_TO_3).
                            build();
                }
            }
        }
        return chatDB;
    }
}

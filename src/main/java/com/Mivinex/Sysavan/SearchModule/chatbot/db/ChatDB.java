package com.Mivinex.Sysavan.SearchModule.chatbot.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

/** The chatbot's database, ChatInfoDb.db (DatabaseCreator opens it); ChatDB_Impl is Room's implementation. */
@Database(entities = {ChatModel.class}, version = 18, exportSchema = false)
@TypeConverters(DataTypeConverter.class)
public abstract class ChatDB extends RoomDatabase {

    public abstract ChatDAO chatDAO();
}

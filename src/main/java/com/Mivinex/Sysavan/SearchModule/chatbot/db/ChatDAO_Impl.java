/*
 * Stores chat messages in the chatmodel table of a Room database and reads them back. Each write
 * runs in its own transaction, and each read is a LiveData query that runs again whenever that
 * table changes. Writes go through one insertion adapter, which binds all 34 columns from a
 * ChatModel, and through five reusable statements: four change a single column by _id and one
 * empties the table. Reads build a pooled RoomSQLiteQuery with its arguments bound once, then give
 * a Callable to the database's invalidation tracker. Each run of that Callable maps cursor rows
 * back to ChatModel objects and decodes the list column through DataTypeConverter.
 */
package com.Mivinex.Sysavan.SearchModule.chatbot.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Silences unchecked-cast and deprecation warnings for the whole class and has no effect at run
 * time.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ChatDAO_Impl implements ChatDAO {
  // The single database that every statement, transaction and live query here runs against. It
  // also supplies the invalidation tracker that refreshes the LiveData results.
  private final RoomDatabase __db;

  // Holds the INSERT OR REPLACE text and the code that binds a ChatModel into it. Only
  // insertChatRow uses it.
  private final EntityInsertionAdapter<ChatModel> __insertionAdapterOfChatModel;

  // Reusable UPDATE of menter_clickNew by _id. A SharedSQLiteStatement hands out its cached
  // compiled statement only while no other caller holds it, so every acquire must be paired with a
  // release.
  private final SharedSQLiteStatement __preparedStmtOfUpdatechatRow;

  // Reusable DELETE with no WHERE clause. It removes every row, whatever its flags.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllFromTable;

  // Reusable UPDATE of feed_back_done by _id. This is the column the star queries further down
  // filter on.
  private final SharedSQLiteStatement __preparedStmtOfUpdatechatRowfeed;

  // Reusable UPDATE that overwrites the stored chatMultiDataModelDetails text of one row by _id.
  private final SharedSQLiteStatement __preparedStmtOfUpdatechatinerModel;

  // Reusable UPDATE of still_doubt by _id.
  private final SharedSQLiteStatement __preparedStmtOfUpdatechatRowstill_doubt;

  // Creates the insertion adapter and the five shared statements, all tied to the same database.
  // Each supplies its SQL through createQuery when the library first needs to compile it.
  public ChatDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChatModel = new EntityInsertionAdapter<ChatModel>(__db) {
      @Override
      public String createQuery() {
        // The first placeholder is wrapped in nullif, so a model whose _id is 0 writes NULL to the
        // key column instead of 0, and an integer primary key turns that NULL into a new row id. A
        // nonzero _id is written as given. Because of OR REPLACE, an existing row that collides on
        // a primary or unique key is deleted before the new one is written. The placeholders must
        // stay in the same order as the bind indices below.
        return "INSERT OR REPLACE INTO `ChatModel` (`_id`,`userId`,`messageId`,`messageText`,`timeStamp`,`messageType`,`mediaUrl`,`chatGroupId`,`titleName`,`mediaUrlThumb`,`content_type`,`subject_id`,`service_name`,`extraData1`,`extraData2`,`extraData3`,`class_id`,`custom_board_id`,`board_id`,`service_id`,`leaf_rack_name`,`class_name`,`content_id`,`service_type`,`group_id`,`container_id`,`group_name`,`subject_name`,`menter_click`,`menter_clickNew`,`feed_back_done`,`still_doubt`,`chatMultiDataModelDetails`,`chatDataType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatModel value) {
        // Bound as a plain long. A value of 0 is turned into NULL by the nullif in the SQL.
        stmt.bindLong(1, value.get_id());
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        if (value.getMessageId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMessageId());
        }
        if (value.getMessageText() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMessageText());
        }
        // timeStamp and messageType are primitives, so they have no NULL branch. The same holds
        // for the int flags at indices 30 to 32 and for index 34.
        stmt.bindLong(5, value.getTimeStamp());
        stmt.bindLong(6, value.getMessageType());
        if (value.getMediaUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMediaUrl());
        }
        if (value.getChatGroupId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getChatGroupId());
        }
        if (value.getTitleName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTitleName());
        }
        if (value.getMediaUrlThumb() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMediaUrlThumb());
        }
        if (value.getContent_type() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getContent_type());
        }
        if (value.getSubject_id() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSubject_id());
        }
        if (value.getService_name() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getService_name());
        }
        if (value.getExtraData1() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getExtraData1());
        }
        if (value.getExtraData2() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getExtraData2());
        }
        if (value.getExtraData3() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getExtraData3());
        }
        if (value.getClass_id() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getClass_id());
        }
        if (value.getCustom_board_id() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getCustom_board_id());
        }
        if (value.getBoard_id() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getBoard_id());
        }
        if (value.getService_id() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getService_id());
        }
        if (value.getLeaf_rack_name() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getLeaf_rack_name());
        }
        if (value.getClass_name() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getClass_name());
        }
        if (value.getContent_id() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getContent_id());
        }
        if (value.getService_type() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getService_type());
        }
        if (value.getGroup_id() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getGroup_id());
        }
        if (value.getContainer_id() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getContainer_id());
        }
        if (value.getGroup_name() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getGroup_name());
        }
        if (value.getSubject_name() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getSubject_name());
        }
        // SQLite has no boolean type, so menter_click is stored as 1 for true and 0 for false. The
        // readers turn any nonzero stored value back into true.
        final int _tmp;
        _tmp = value.isMenter_click() ? 1 : 0;
        stmt.bindLong(29, _tmp);
        // menter_clickNew is a separate int column from the boolean menter_click above. Only this
        // one is changed later, by updatechatRow.
        stmt.bindLong(30, value.getMenter_clickNew());
        stmt.bindLong(31, value.getFeed_back_done());
        stmt.bindLong(32, value.getStill_doubt());
        // DataTypeConverter flattens the list into one string. When that string is null the column
        // stores NULL; otherwise the readers pass the stored text back through stringToList.
        final String _tmp_1 = DataTypeConverter.ListToString(value.getChatMultiDataModelDetails());
        if (_tmp_1 == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, _tmp_1);
        }
        // This is the last placeholder. Adding a column means changing the INSERT text, this
        // binder, every reader's index lookups and every ChatModel constructor call, together.
        stmt.bindLong(34, value.getChatDataType());
      }
    };
    this.__preparedStmtOfUpdatechatRow = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The first placeholder takes the new menter_clickNew value and the second takes the row's
        // _id; the update methods bind them in that order.
        final String _query = "UPDATE chatmodel SET menter_clickNew=? WHERE _id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllFromTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause, this deletes every row in the table.
        final String _query = "DELETE FROM chatmodel";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatechatRowfeed = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same two-placeholder layout as the menter_clickNew update: the new value first, the
        // row's _id second.
        final String _query = "UPDATE chatmodel SET feed_back_done=? WHERE _id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatechatinerModel = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The first placeholder takes already-encoded text, not a list, so no converter runs on
        // this path.
        final String _query = "UPDATE chatmodel SET chatMultiDataModelDetails=? WHERE _id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatechatRowstill_doubt = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same layout again: the new still_doubt value first, the row's _id second.
        final String _query = "UPDATE chatmodel SET still_doubt=? WHERE _id = ?";
        return _query;
      }
    };
  }

  // Inserts or replaces one message in its own transaction and returns the row id that the insert
  // reports. If binding or inserting throws, setTransactionSuccessful is never reached, so
  // endTransaction rolls the write back before the exception propagates.
  @Override
  public long insertChatRow(final ChatModel chatModel) {
    // Throws if called on a thread that a Room suspending transaction currently holds. Opening a
    // blocking transaction from inside one could deadlock.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfChatModel.insertAndReturnId(chatModel);
      // Marks the transaction for commit. Without this call, endTransaction would roll the insert
      // back even though it ran without error.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on both the success and failure paths, so no transaction is ever left open on this
      // thread.
      __db.endTransaction();
    }
  }

  // Writes menterClick into menter_clickNew for the row whose _id equals id. For example,
  // updatechatRow(1, 42) runs UPDATE chatmodel SET menter_clickNew=1 WHERE _id = 42. If no row has
  // that _id, the statement changes nothing and raises no error, because the affected-row count is
  // discarded.
  @Override
  public void updatechatRow(final int menterClick, final long id) {
    __db.assertNotSuspendingTransaction();
    // Pairs with the release in the finally block. If release were skipped, the shared statement
    // would stay marked busy and every later call would compile a new statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatechatRow.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, menterClick);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    // Both arguments are bound before the transaction opens, so a binding failure never leaves an
    // open transaction behind.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, so the statement goes back even when the update throws.
      __preparedStmtOfUpdatechatRow.release(_stmt);
    }
  }

  // Removes every chat row in one transaction. Any LiveData from the readers below that is being
  // observed runs its query again. The list readers then emit an empty list, and
  // getChatByMessageId emits null.
  @Override
  public void deleteAllFromTable() {
    __db.assertNotSuspendingTransaction();
    // Same acquire and release pairing as the updates, but this statement has no arguments to
    // bind.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllFromTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // Without this call the delete would be rolled back by endTransaction.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllFromTable.release(_stmt);
    }
  }

  // Sets feed_back_done for one row by _id, using the same acquire, bind, transaction and release
  // order as updatechatRow. getStarChatForSubject and getAllStarChatSubjects only include rows
  // where this column is 1, so setting it to 1 adds the row to their results and any other value
  // removes it. getAllStarChat includes the row only while this column equals the status that
  // query was created with.
  @Override
  public void updatechatRowfeed(final int feedBackStatus, final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatechatRowfeed.acquire();
    int _argIndex = 1;
    // The status is stored as given, with no range check. Any int is accepted, including values
    // the star queries never ask for.
    _stmt.bindLong(_argIndex, feedBackStatus);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatechatRowfeed.release(_stmt);
    }
  }

  // Replaces the stored chatMultiDataModelDetails text of one row. Unlike the insert, this takes
  // an already encoded string instead of a list. The readers pass the stored text through
  // DataTypeConverter.stringToList, so the caller's string should be in the form that ListToString
  // produces. A null argument stores NULL.
  @Override
  public void updatechatinerModel(final String chatMultiDataModelDetails, final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatechatinerModel.acquire();
    int _argIndex = 1;
    // bindString rejects null, so a null argument needs this explicit NULL branch.
    if (chatMultiDataModelDetails == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, chatMultiDataModelDetails);
    }
    _argIndex = 2;
    // The id is bound second to match the _id placeholder. Swapping the indices would compare _id
    // against the text.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatechatinerModel.release(_stmt);
    }
  }

  // Sets still_doubt for the row whose _id equals id, following the same acquire, bind,
  // transaction and release order as the other single-column updates. None of the readers filters
  // on still_doubt. Each one only reads the value back into its ChatModel.
  @Override
  public void updatechatRowstill_doubt(final int still_doubt, final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatechatRowstill_doubt.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, still_doubt);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    // Unchanged rows and a missing id both end in a normal commit. Only an exception from the
    // update skips setTransactionSuccessful.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatechatRowstill_doubt.release(_stmt);
    }
  }

  // Returns every row as a LiveData list. The query is built once. The invalidation tracker runs
  // call() on a background executor when the LiveData becomes active and again after each change
  // to chatmodel, so the same LiveData keeps following inserts, updates and deletes. The SQL has
  // no ORDER BY, so the row order is whatever SQLite returns.
  @Override
  public LiveData<List<ChatModel>> getAllChat() {
    final String _sql = "SELECT * FROM chatmodel";
    // The query takes zero arguments. RoomSQLiteQuery.acquire takes the object from a shared pool,
    // and the finalize override below returns it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false flag means call() runs outside a transaction. The table array is the set the
    // tracker watches, so a query that also read another table would need that table's name added
    // here.
    return __db.getInvalidationTracker().createLiveData(new String[]{"chatmodel"}, false, new Callable<List<ChatModel>>() {
      @Override
      public List<ChatModel> call() throws Exception {
        // Runs the query without copying the cursor and without a cancellation signal. The finally
        // block closes the cursor even if mapping a row throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, not once per row.
          // getColumnIndexOrThrow fails the whole run if any named column is missing from the
          // result.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
          final int _cursorIndexOfMessageText = CursorUtil.getColumnIndexOrThrow(_cursor, "messageText");
          final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
          final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
          final int _cursorIndexOfMediaUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaUrl");
          final int _cursorIndexOfChatGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatGroupId");
          final int _cursorIndexOfTitleName = CursorUtil.getColumnIndexOrThrow(_cursor, "titleName");
          final int _cursorIndexOfMediaUrlThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaUrlThumb");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
          final int _cursorIndexOfSubjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "subject_id");
          final int _cursorIndexOfServiceName = CursorUtil.getColumnIndexOrThrow(_cursor, "service_name");
          final int _cursorIndexOfExtraData1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extraData1");
          final int _cursorIndexOfExtraData2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extraData2");
          final int _cursorIndexOfExtraData3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extraData3");
          final int _cursorIndexOfClassId = CursorUtil.getColumnIndexOrThrow(_cursor, "class_id");
          final int _cursorIndexOfCustomBoardId = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_board_id");
          final int _cursorIndexOfBoardId = CursorUtil.getColumnIndexOrThrow(_cursor, "board_id");
          final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "service_id");
          final int _cursorIndexOfLeafRackName = CursorUtil.getColumnIndexOrThrow(_cursor, "leaf_rack_name");
          final int _cursorIndexOfClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "class_name");
          final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
          final int _cursorIndexOfServiceType = CursorUtil.getColumnIndexOrThrow(_cursor, "service_type");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
          final int _cursorIndexOfContainerId = CursorUtil.getColumnIndexOrThrow(_cursor, "container_id");
          final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "group_name");
          final int _cursorIndexOfSubjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "subject_name");
          final int _cursorIndexOfMenterClick = CursorUtil.getColumnIndexOrThrow(_cursor, "menter_click");
          final int _cursorIndexOfMenterClickNew = CursorUtil.getColumnIndexOrThrow(_cursor, "menter_clickNew");
          final int _cursorIndexOfFeedBackDone = CursorUtil.getColumnIndexOrThrow(_cursor, "feed_back_done");
          final int _cursorIndexOfStillDoubt = CursorUtil.getColumnIndexOrThrow(_cursor, "still_doubt");
          final int _cursorIndexOfChatMultiDataModelDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "chatMultiDataModelDetails");
          final int _cursorIndexOfChatDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "chatDataType");
          // Sized to the row count so the list never has to grow. An empty table gives an empty
          // list, not null.
          final List<ChatModel> _result = new ArrayList<ChatModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _tmpUserId;
            // getString returns null for a NULL column, so nullable text round-trips as null. The
            // primitive getters below read NULL as 0 instead.
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpMessageId;
            _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
            final String _tmpMessageText;
            _tmpMessageText = _cursor.getString(_cursorIndexOfMessageText);
            final long _tmpTimeStamp;
            _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
            final int _tmpMessageType;
            _tmpMessageType = _cursor.getInt(_cursorIndexOfMessageType);
            final String _tmpMediaUrl;
            _tmpMediaUrl = _cursor.getString(_cursorIndexOfMediaUrl);
            final String _tmpChatGroupId;
            _tmpChatGroupId = _cursor.getString(_cursorIndexOfChatGroupId);
            final String _tmpTitleName;
            _tmpTitleName = _cursor.getString(_cursorIndexOfTitleName);
            final String _tmpMediaUrlThumb;
            _tmpMediaUrlThumb = _cursor.getString(_cursorIndexOfMediaUrlThumb);
            final String _tmpContent_type;
            _tmpContent_type = _cursor.getString(_cursorIndexOfContentType);
            final String _tmpSubject_id;
            _tmpSubject_id = _cursor.getString(_cursorIndexOfSubjectId);
            final String _tmpService_name;
            _tmpService_name = _cursor.getString(_cursorIndexOfServiceName);
            final String _tmpExtraData1;
            _tmpExtraData1 = _cursor.getString(_cursorIndexOfExtraData1);
            final String _tmpExtraData2;
            _tmpExtraData2 = _cursor.getString(_cursorIndexOfExtraData2);
            final String _tmpExtraData3;
            _tmpExtraData3 = _cursor.getString(_cursorIndexOfExtraData3);
            final String _tmpClass_id;
            _tmpClass_id = _cursor.getString(_cursorIndexOfClassId);
            final String _tmpCustom_board_id;
            _tmpCustom_board_id = _cursor.getString(_cursorIndexOfCustomBoardId);
            final String _tmpBoard_id;
            _tmpBoard_id = _cursor.getString(_cursorIndexOfBoardId);
            final String _tmpService_id;
            _tmpService_id = _cursor.getString(_cursorIndexOfServiceId);
            final String _tmpLeaf_rack_name;
            _tmpLeaf_rack_name = _cursor.getString(_cursorIndexOfLeafRackName);
            final String _tmpClass_name;
            _tmpClass_name = _cursor.getString(_cursorIndexOfClassName);
            final String _tmpContent_id;
            _tmpContent_id = _cursor.getString(_cursorIndexOfContentId);
            final String _tmpService_type;
            _tmpService_type = _cursor.getString(_cursorIndexOfServiceType);
            final String _tmpGroup_id;
            _tmpGroup_id = _cursor.getString(_cursorIndexOfGroupId);
            final String _tmpContainer_id;
            _tmpContainer_id = _cursor.getString(_cursorIndexOfContainerId);
            final String _tmpGroup_name;
            _tmpGroup_name = _cursor.getString(_cursorIndexOfGroupName);
            final String _tmpSubject_name;
            _tmpSubject_name = _cursor.getString(_cursorIndexOfSubjectName);
            final boolean _tmpMenter_click;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfMenterClick);
            // Any nonzero stored value reads as true, which matches the 1 the insert writes for
            // true.
            _tmpMenter_click = _tmp != 0;
            final int _tmpMenter_clickNew;
            _tmpMenter_clickNew = _cursor.getInt(_cursorIndexOfMenterClickNew);
            final int _tmpFeed_back_done;
            _tmpFeed_back_done = _cursor.getInt(_cursorIndexOfFeedBackDone);
            final int _tmpStill_doubt;
            _tmpStill_doubt = _cursor.getInt(_cursorIndexOfStillDoubt);
            final List<ChatMultiDataModelDetails> _tmpChatMultiDataModelDetails;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfChatMultiDataModelDetails);
            // Reverses the ListToString step of the insert and turns the stored text back into the
            // list type the model holds.
            _tmpChatMultiDataModelDetails = DataTypeConverter.stringToList(_tmp_1);
            final int _tmpChatDataType;
            _tmpChatDataType = _cursor.getInt(_cursorIndexOfChatDataType);
            // The arguments follow the ChatModel constructor's own order, not the column order.
            // messageId comes before userId, and the list comes before chatDataType and the int
            // flags. Any change to that constructor's parameters means editing every call like
            // this one in the class.
            final ChatModel _item = new ChatModel(_tmpMessageId,_tmpMessageText,_tmpTimeStamp,_tmpMessageType,_tmpMediaUrl,_tmpUserId,_tmpChatGroupId,_tmpTitleName,_tmpMediaUrlThumb,_tmpContent_type,_tmpSubject_id,_tmpSubject_name,_tmpService_name,_tmpExtraData1,_tmpExtraData2,_tmpExtraData3,_tmpClass_id,_tmpCustom_board_id,_tmpBoard_id,_tmpService_id,_tmpLeaf_rack_name,_tmpClass_name,_tmpContent_id,_tmpService_type,_tmpGroup_id,_tmpContainer_id,_tmpGroup_name,_tmpChatMultiDataModelDetails,_tmpChatDataType,_tmpMenter_click,_tmpMenter_clickNew,_tmpFeed_back_done,_tmpStill_doubt);
            // _id is not a constructor argument, so it is set afterwards from the cursor.
            _item.set_id(_cursor.getLong(_cursorIndexOfId));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled query only when this Callable is garbage collected, not after each run.
      // Every re-run of call() reuses the same bound query, so it must outlive all of them.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Works like getAllChat but keeps only rows whose feed_back_done equals feebBackStatus. The
  // argument is bound once, when the LiveData is created, and every later re-run keeps using that
  // value, so watching a different status needs a new call. For example, getAllStarChat(1) lists
  // the rows that updatechatRowfeed(1, id) has set and drops a row as soon as it is set to 0.
  @Override
  public LiveData<List<ChatModel>> getAllStarChat(final int feebBackStatus) {
    final String _sql = "SELECT * FROM chatmodel where feed_back_done = ?";
    // Pooled query with one argument slot, filled just below before the LiveData is created.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, feebBackStatus);
    return __db.getInvalidationTracker().createLiveData(new String[]{"chatmodel"}, false, new Callable<List<ChatModel>>() {
      @Override
      public List<ChatModel> call() throws Exception {
        // Same cursor handling as getAllChat: no copy and no cancellation signal, and the cursor
        // is closed in finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indices are resolved by name, so the mapping does not depend on the column order that
          // SELECT * produces.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
          final int _cursorIndexOfMessageText = CursorUtil.getColumnIndexOrThrow(_cursor, "messageText");
          final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
          final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
          final int _cursorIndexOfMediaUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaUrl");
          final int _cursorIndexOfChatGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatGroupId");
          final int _cursorIndexOfTitleName = CursorUtil.getColumnIndexOrThrow(_cursor, "titleName");
          final int _cursorIndexOfMediaUrlThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaUrlThumb");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
          final int _cursorIndexOfSubjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "subject_id");
          final int _cursorIndexOfServiceName = CursorUtil.getColumnIndexOrThrow(_cursor, "service_name");
          final int _cursorIndexOfExtraData1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extraData1");
          final int _cursorIndexOfExtraData2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extraData2");
          final int _cursorIndexOfExtraData3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extraData3");
          final int _cursorIndexOfClassId = CursorUtil.getColumnIndexOrThrow(_cursor, "class_id");
          final int _cursorIndexOfCustomBoardId = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_board_id");
          final int _cursorIndexOfBoardId = CursorUtil.getColumnIndexOrThrow(_cursor, "board_id");
          final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "service_id");
          final int _cursorIndexOfLeafRackName = CursorUtil.getColumnIndexOrThrow(_cursor, "leaf_rack_name");
          final int _cursorIndexOfClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "class_name");
          final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
          final int _cursorIndexOfServiceType = CursorUtil.getColumnIndexOrThrow(_cursor, "service_type");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
          final int _cursorIndexOfContainerId = CursorUtil.getColumnIndexOrThrow(_cursor, "container_id");
          final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "group_name");
          final int _cursorIndexOfSubjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "subject_name");
          final int _cursorIndexOfMenterClick = CursorUtil.getColumnIndexOrThrow(_cursor, "menter_click");
          final int _cursorIndexOfMenterClickNew = CursorUtil.getColumnIndexOrThrow(_cursor, "menter_clickNew");
          final int _cursorIndexOfFeedBackDone = CursorUtil.getColumnIndexOrThrow(_cursor, "feed_back_done");
          final int _cursorIndexOfStillDoubt = CursorUtil.getColumnIndexOrThrow(_cursor, "still_doubt");
          final int _cursorIndexOfChatMultiDataModelDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "chatMultiDataModelDetails");
          final int _cursorIndexOfChatDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "chatDataType");
          // An empty result, for example when no row has the requested status, gives an empty
          // list.
          final List<ChatModel> _result = new ArrayList<ChatModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpMessageId;
            _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
            final String _tmpMessageText;
            _tmpMessageText = _cursor.getString(_cursorIndexOfMessageText);
            final long _tmpTimeStamp;
            _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
            final int _tmpMessageType;
            _tmpMessageType = _cursor.getInt(_cursorIndexOfMessageType);
            final String _tmpMediaUrl;
            _tmpMediaUrl = _cursor.getString(_cursorIndexOfMediaUrl);
            final String _tmpChatGroupId;
            _tmpChatGroupId = _cursor.getString(_cursorIndexOfChatGroupId);
            final String _tmpTitleName;
            _tmpTitleName = _cursor.getString(_cursorIndexOfTitleName);
            final String _tmpMediaUrlThumb;
            _tmpMediaUrlThumb = _cursor.getString(_cursorIndexOfMediaUrlThumb);
            final String _tmpContent_type;
            _tmpContent_type = _cursor.getString(_cursorIndexOfContentType);
            final String _tmpSubject_id;
            _tmpSubject_id = _cursor.getString(_cursorIndexOfSubjectId);
            final String _tmpService_name;
            _tmpService_name = _cursor.getString(_cursorIndexOfServiceName);
            final String _tmpExtraData1;
            _tmpExtraData1 = _cursor.getString(_cursorIndexOfExtraData1);
            final String _tmpExtraData2;
            _tmpExtraData2 = _cursor.getString(_cursorIndexOfExtraData2);
            final String _tmpExtraData3;
            _tmpExtraData3 = _cursor.getString(_cursorIndexOfExtraData3);
            final String _tmpClass_id;
            _tmpClass_id = _cursor.getString(_cursorIndexOfClassId);
            final String _tmpCustom_board_id;
            _tmpCustom_board_id = _cursor.getString(_cursorIndexOfCustomBoardId);
            final String _tmpBoard_id;
            _tmpBoard_id = _cursor.getString(_cursorIndexOfBoardId);
            final String _tmpService_id;
            _tmpService_id = _cursor.getString(_cursorIndexOfServiceId);
            final String _tmpLeaf_rack_name;
            _tmpLeaf_rack_name = _cursor.getString(_cursorIndexOfLeafRackName);
            final String _tmpClass_name;
            _tmpClass_name = _cursor.getString(_cursorIndexOfClassName);
            final String _tmpContent_id;
            _tmpContent_id = _cursor.getString(_cursorIndexOfContentId);
            final String _tmpService_type;
            _tmpService_type = _cursor.getString(_cursorIndexOfServiceType);
            final String _tmpGroup_id;
            _tmpGroup_id = _cursor.getString(_cursorIndexOfGroupId);
            final String _tmpContainer_id;
            _tmpContainer_id = _cursor.getString(_cursorIndexOfContainerId);
            final String _tmpGroup_name;
            _tmpGroup_name = _cursor.getString(_cursorIndexOfGroupName);
            final String _tmpSubject_name;
            _tmpSubject_name = _cursor.getString(_cursorIndexOfSubjectName);
            final boolean _tmpMenter_click;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfMenterClick);
            // Nonzero reads as true, as in getAllChat.
            _tmpMenter_click = _tmp != 0;
            final int _tmpMenter_clickNew;
            _tmpMenter_clickNew = _cursor.getInt(_cursorIndexOfMenterClickNew);
            final int _tmpFeed_back_done;
            _tmpFeed_back_done = _cursor.getInt(_cursorIndexOfFeedBackDone);
            final int _tmpStill_doubt;
            _tmpStill_doubt = _cursor.getInt(_cursorIndexOfStillDoubt);
            final List<ChatMultiDataModelDetails> _tmpChatMultiDataModelDetails;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfChatMultiDataModelDetails);
            // Decodes the list column with the same converter the insert used to encode it.
            _tmpChatMultiDataModelDetails = DataTypeConverter.stringToList(_tmp_1);
            final int _tmpChatDataType;
            _tmpChatDataType = _cursor.getInt(_cursorIndexOfChatDataType);
            // Same constructor argument order as in getAllChat, so a change to the constructor
            // must be applied here too.
            final ChatModel _item = new ChatModel(_tmpMessageId,_tmpMessageText,_tmpTimeStamp,_tmpMessageType,_tmpMediaUrl,_tmpUserId,_tmpChatGroupId,_tmpTitleName,_tmpMediaUrlThumb,_tmpContent_type,_tmpSubject_id,_tmpSubject_name,_tmpService_name,_tmpExtraData1,_tmpExtraData2,_tmpExtraData3,_tmpClass_id,_tmpCustom_board_id,_tmpBoard_id,_tmpService_id,_tmpLeaf_rack_name,_tmpClass_name,_tmpContent_id,_tmpService_type,_tmpGroup_id,_tmpContainer_id,_tmpGroup_name,_tmpChatMultiDataModelDetails,_tmpChatDataType,_tmpMenter_click,_tmpMenter_clickNew,_tmpFeed_back_done,_tmpStill_doubt);
            // _id is again set separately, because the constructor has no parameter for it.
            _item.set_id(_cursor.getLong(_cursorIndexOfId));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Gives the pooled query back only when the Callable itself is collected, since each refresh
      // reuses the bound status value.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Live list of rows with the given subject_name whose feed_back_done is 1. A null subject binds
  // NULL. In SQL, a comparison with NULL using = is never true, so a null subject always produces
  // an empty list.
  @Override
  public LiveData<List<ChatModel>> getStarChatForSubject(final String subject) {
    // Unlike getAllStarChat, the value 1 is written into the SQL here rather than passed as an
    // argument.
    final String _sql = "SELECT * FROM chatmodel where subject_name = ? AND feed_back_done = 1 ORDER BY subject_name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // bindString rejects null, so the NULL branch is needed here too.
    if (subject == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subject);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"chatmodel"}, false, new Callable<List<ChatModel>>() {
      @Override
      public List<ChatModel> call() throws Exception {
        // The cursor handling and per-column mapping match getAllChat, with the cursor closed in
        // finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up once per run. A schema that lacks any of these names makes the
          // run throw.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
          final int _cursorIndexOfMessageText = CursorUtil.getColumnIndexOrThrow(_cursor, "messageText");
          final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
          final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
          final int _cursorIndexOfMediaUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaUrl");
          final int _cursorIndexOfChatGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatGroupId");
          final int _cursorIndexOfTitleName = CursorUtil.getColumnIndexOrThrow(_cursor, "titleName");
          final int _cursorIndexOfMediaUrlThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaUrlThumb");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
          final int _cursorIndexOfSubjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "subject_id");
          final int _cursorIndexOfServiceName = CursorUtil.getColumnIndexOrThrow(_cursor, "service_name");
          final int _cursorIndexOfExtraData1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extraData1");
          final int _cursorIndexOfExtraData2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extraData2");
          final int _cursorIndexOfExtraData3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extraData3");
          final int _cursorIndexOfClassId = CursorUtil.getColumnIndexOrThrow(_cursor, "class_id");
          final int _cursorIndexOfCustomBoardId = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_board_id");
          final int _cursorIndexOfBoardId = CursorUtil.getColumnIndexOrThrow(_cursor, "board_id");
          final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "service_id");
          final int _cursorIndexOfLeafRackName = CursorUtil.getColumnIndexOrThrow(_cursor, "leaf_rack_name");
          final int _cursorIndexOfClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "class_name");
          final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
          final int _cursorIndexOfServiceType = CursorUtil.getColumnIndexOrThrow(_cursor, "service_type");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
          final int _cursorIndexOfContainerId = CursorUtil.getColumnIndexOrThrow(_cursor, "container_id");
          final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "group_name");
          final int _cursorIndexOfSubjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "subject_name");
          final int _cursorIndexOfMenterClick = CursorUtil.getColumnIndexOrThrow(_cursor, "menter_click");
          final int _cursorIndexOfMenterClickNew = CursorUtil.getColumnIndexOrThrow(_cursor, "menter_clickNew");
          final int _cursorIndexOfFeedBackDone = CursorUtil.getColumnIndexOrThrow(_cursor, "feed_back_done");
          final int _cursorIndexOfStillDoubt = CursorUtil.getColumnIndexOrThrow(_cursor, "still_doubt");
          final int _cursorIndexOfChatMultiDataModelDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "chatMultiDataModelDetails");
          final int _cursorIndexOfChatDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "chatDataType");
          // No match, or a null subject, gives an empty list.
          final List<ChatModel> _result = new ArrayList<ChatModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpMessageId;
            _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
            final String _tmpMessageText;
            _tmpMessageText = _cursor.getString(_cursorIndexOfMessageText);
            final long _tmpTimeStamp;
            _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
            final int _tmpMessageType;
            _tmpMessageType = _cursor.getInt(_cursorIndexOfMessageType);
            final String _tmpMediaUrl;
            _tmpMediaUrl = _cursor.getString(_cursorIndexOfMediaUrl);
            final String _tmpChatGroupId;
            _tmpChatGroupId = _cursor.getString(_cursorIndexOfChatGroupId);
            final String _tmpTitleName;
            _tmpTitleName = _cursor.getString(_cursorIndexOfTitleName);
            final String _tmpMediaUrlThumb;
            _tmpMediaUrlThumb = _cursor.getString(_cursorIndexOfMediaUrlThumb);
            final String _tmpContent_type;
            _tmpContent_type = _cursor.getString(_cursorIndexOfContentType);
            final String _tmpSubject_id;
            _tmpSubject_id = _cursor.getString(_cursorIndexOfSubjectId);
            final String _tmpService_name;
            _tmpService_name = _cursor.getString(_cursorIndexOfServiceName);
            final String _tmpExtraData1;
            _tmpExtraData1 = _cursor.getString(_cursorIndexOfExtraData1);
            final String _tmpExtraData2;
            _tmpExtraData2 = _cursor.getString(_cursorIndexOfExtraData2);
            final String _tmpExtraData3;
            _tmpExtraData3 = _cursor.getString(_cursorIndexOfExtraData3);
            final String _tmpClass_id;
            _tmpClass_id = _cursor.getString(_cursorIndexOfClassId);
            final String _tmpCustom_board_id;
            _tmpCustom_board_id = _cursor.getString(_cursorIndexOfCustomBoardId);
            final String _tmpBoard_id;
            _tmpBoard_id = _cursor.getString(_cursorIndexOfBoardId);
            final String _tmpService_id;
            _tmpService_id = _cursor.getString(_cursorIndexOfServiceId);
            final String _tmpLeaf_rack_name;
            _tmpLeaf_rack_name = _cursor.getString(_cursorIndexOfLeafRackName);
            final String _tmpClass_name;
            _tmpClass_name = _cursor.getString(_cursorIndexOfClassName);
            final String _tmpContent_id;
            _tmpContent_id = _cursor.getString(_cursorIndexOfContentId);
            final String _tmpService_type;
            _tmpService_type = _cursor.getString(_cursorIndexOfServiceType);
            final String _tmpGroup_id;
            _tmpGroup_id = _cursor.getString(_cursorIndexOfGroupId);
            final String _tmpContainer_id;
            _tmpContainer_id = _cursor.getString(_cursorIndexOfContainerId);
            final String _tmpGroup_name;
            _tmpGroup_name = _cursor.getString(_cursorIndexOfGroupName);
            final String _tmpSubject_name;
            _tmpSubject_name = _cursor.getString(_cursorIndexOfSubjectName);
            final boolean _tmpMenter_click;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfMenterClick);
            // Stored 1 and 0 map to true and false, and any other nonzero value also maps to true.
            _tmpMenter_click = _tmp != 0;
            final int _tmpMenter_clickNew;
            _tmpMenter_clickNew = _cursor.getInt(_cursorIndexOfMenterClickNew);
            final int _tmpFeed_back_done;
            _tmpFeed_back_done = _cursor.getInt(_cursorIndexOfFeedBackDone);
            final int _tmpStill_doubt;
            _tmpStill_doubt = _cursor.getInt(_cursorIndexOfStillDoubt);
            final List<ChatMultiDataModelDetails> _tmpChatMultiDataModelDetails;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfChatMultiDataModelDetails);
            // The converter result becomes the model's list field unchanged.
            _tmpChatMultiDataModelDetails = DataTypeConverter.stringToList(_tmp_1);
            final int _tmpChatDataType;
            _tmpChatDataType = _cursor.getInt(_cursorIndexOfChatDataType);
            // Uses the same constructor argument order as the other readers. Keep them in step.
            final ChatModel _item = new ChatModel(_tmpMessageId,_tmpMessageText,_tmpTimeStamp,_tmpMessageType,_tmpMediaUrl,_tmpUserId,_tmpChatGroupId,_tmpTitleName,_tmpMediaUrlThumb,_tmpContent_type,_tmpSubject_id,_tmpSubject_name,_tmpService_name,_tmpExtraData1,_tmpExtraData2,_tmpExtraData3,_tmpClass_id,_tmpCustom_board_id,_tmpBoard_id,_tmpService_id,_tmpLeaf_rack_name,_tmpClass_name,_tmpContent_id,_tmpService_type,_tmpGroup_id,_tmpContainer_id,_tmpGroup_name,_tmpChatMultiDataModelDetails,_tmpChatDataType,_tmpMenter_click,_tmpMenter_clickNew,_tmpFeed_back_done,_tmpStill_doubt);
            // _id is restored after construction.
            _item.set_id(_cursor.getLong(_cursorIndexOfId));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled query once this Callable is collected. The subject stays bound for
      // every refresh until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Live list of the distinct subject_name values among rows whose feed_back_done is 1. Each value
  // can be passed back to getStarChatForSubject. Rows with a NULL subject_name collapse into a
  // single null entry, because DISTINCT treats NULLs as equal. Passing that null back returns an
  // empty list, since that query then binds NULL.
  @Override
  public LiveData<List<String>> getAllStarChatSubjects() {
    final String _sql = "SELECT DISTINCT subject_name FROM chatmodel WHERE feed_back_done = 1";
    // The query has no arguments, so it is fully prepared here. It is still shared across every
    // refresh.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"chatmodel"}, false, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        // Same query path as the other readers, but only one column comes back.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // An empty result, for example before any row has feed_back_done set to 1, gives an
          // empty list.
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
            // The result has exactly one column, so index 0 is subject_name and no lookup by name
            // is needed.
            _item = _cursor.getString(0);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled query when the Callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Live single row whose messageId matches. It emits null when nothing matches, for example after
  // deleteAllFromTable or when messageId is null. If several rows share the messageId, only the
  // first row the cursor returns is used. The SQL has no ORDER BY, so which row that is is not
  // fixed.
  @Override
  public LiveData<ChatModel> getChatByMessageId(final String messageId) {
    final String _sql = "SELECT * FROM chatmodel where messageId = ?";
    // One argument slot for messageId, filled just below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL. Since = NULL never matches, the LiveData then always emits null.
    if (messageId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, messageId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"chatmodel"}, false, new Callable<ChatModel>() {
      @Override
      public ChatModel call() throws Exception {
        // Same cursor handling as the list readers, but at most one row is read.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indices are resolved even when no row comes back, so a missing column fails the
          // run even for an empty result.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
          final int _cursorIndexOfMessageText = CursorUtil.getColumnIndexOrThrow(_cursor, "messageText");
          final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
          final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
          final int _cursorIndexOfMediaUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaUrl");
          final int _cursorIndexOfChatGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatGroupId");
          final int _cursorIndexOfTitleName = CursorUtil.getColumnIndexOrThrow(_cursor, "titleName");
          final int _cursorIndexOfMediaUrlThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaUrlThumb");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
          final int _cursorIndexOfSubjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "subject_id");
          final int _cursorIndexOfServiceName = CursorUtil.getColumnIndexOrThrow(_cursor, "service_name");
          final int _cursorIndexOfExtraData1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extraData1");
          final int _cursorIndexOfExtraData2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extraData2");
          final int _cursorIndexOfExtraData3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extraData3");
          final int _cursorIndexOfClassId = CursorUtil.getColumnIndexOrThrow(_cursor, "class_id");
          final int _cursorIndexOfCustomBoardId = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_board_id");
          final int _cursorIndexOfBoardId = CursorUtil.getColumnIndexOrThrow(_cursor, "board_id");
          final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "service_id");
          final int _cursorIndexOfLeafRackName = CursorUtil.getColumnIndexOrThrow(_cursor, "leaf_rack_name");
          final int _cursorIndexOfClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "class_name");
          final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
          final int _cursorIndexOfServiceType = CursorUtil.getColumnIndexOrThrow(_cursor, "service_type");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
          final int _cursorIndexOfContainerId = CursorUtil.getColumnIndexOrThrow(_cursor, "container_id");
          final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "group_name");
          final int _cursorIndexOfSubjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "subject_name");
          final int _cursorIndexOfMenterClick = CursorUtil.getColumnIndexOrThrow(_cursor, "menter_click");
          final int _cursorIndexOfMenterClickNew = CursorUtil.getColumnIndexOrThrow(_cursor, "menter_clickNew");
          final int _cursorIndexOfFeedBackDone = CursorUtil.getColumnIndexOrThrow(_cursor, "feed_back_done");
          final int _cursorIndexOfStillDoubt = CursorUtil.getColumnIndexOrThrow(_cursor, "still_doubt");
          final int _cursorIndexOfChatMultiDataModelDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "chatMultiDataModelDetails");
          final int _cursorIndexOfChatDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "chatDataType");
          final ChatModel _result;
          // moveToFirst returns false on an empty result, which leads to the null branch below.
          if(_cursor.moveToFirst()) {
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpMessageId;
            _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
            final String _tmpMessageText;
            _tmpMessageText = _cursor.getString(_cursorIndexOfMessageText);
            final long _tmpTimeStamp;
            _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
            final int _tmpMessageType;
            _tmpMessageType = _cursor.getInt(_cursorIndexOfMessageType);
            final String _tmpMediaUrl;
            _tmpMediaUrl = _cursor.getString(_cursorIndexOfMediaUrl);
            final String _tmpChatGroupId;
            _tmpChatGroupId = _cursor.getString(_cursorIndexOfChatGroupId);
            final String _tmpTitleName;
            _tmpTitleName = _cursor.getString(_cursorIndexOfTitleName);
            final String _tmpMediaUrlThumb;
            _tmpMediaUrlThumb = _cursor.getString(_cursorIndexOfMediaUrlThumb);
            final String _tmpContent_type;
            _tmpContent_type = _cursor.getString(_cursorIndexOfContentType);
            final String _tmpSubject_id;
            _tmpSubject_id = _cursor.getString(_cursorIndexOfSubjectId);
            final String _tmpService_name;
            _tmpService_name = _cursor.getString(_cursorIndexOfServiceName);
            final String _tmpExtraData1;
            _tmpExtraData1 = _cursor.getString(_cursorIndexOfExtraData1);
            final String _tmpExtraData2;
            _tmpExtraData2 = _cursor.getString(_cursorIndexOfExtraData2);
            final String _tmpExtraData3;
            _tmpExtraData3 = _cursor.getString(_cursorIndexOfExtraData3);
            final String _tmpClass_id;
            _tmpClass_id = _cursor.getString(_cursorIndexOfClassId);
            final String _tmpCustom_board_id;
            _tmpCustom_board_id = _cursor.getString(_cursorIndexOfCustomBoardId);
            final String _tmpBoard_id;
            _tmpBoard_id = _cursor.getString(_cursorIndexOfBoardId);
            final String _tmpService_id;
            _tmpService_id = _cursor.getString(_cursorIndexOfServiceId);
            final String _tmpLeaf_rack_name;
            _tmpLeaf_rack_name = _cursor.getString(_cursorIndexOfLeafRackName);
            final String _tmpClass_name;
            _tmpClass_name = _cursor.getString(_cursorIndexOfClassName);
            final String _tmpContent_id;
            _tmpContent_id = _cursor.getString(_cursorIndexOfContentId);
            final String _tmpService_type;
            _tmpService_type = _cursor.getString(_cursorIndexOfServiceType);
            final String _tmpGroup_id;
            _tmpGroup_id = _cursor.getString(_cursorIndexOfGroupId);
            final String _tmpContainer_id;
            _tmpContainer_id = _cursor.getString(_cursorIndexOfContainerId);
            final String _tmpGroup_name;
            _tmpGroup_name = _cursor.getString(_cursorIndexOfGroupName);
            final String _tmpSubject_name;
            _tmpSubject_name = _cursor.getString(_cursorIndexOfSubjectName);
            final boolean _tmpMenter_click;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfMenterClick);
            // Stored flags map to boolean the same way as in the list readers.
            _tmpMenter_click = _tmp != 0;
            final int _tmpMenter_clickNew;
            _tmpMenter_clickNew = _cursor.getInt(_cursorIndexOfMenterClickNew);
            final int _tmpFeed_back_done;
            _tmpFeed_back_done = _cursor.getInt(_cursorIndexOfFeedBackDone);
            final int _tmpStill_doubt;
            _tmpStill_doubt = _cursor.getInt(_cursorIndexOfStillDoubt);
            final List<ChatMultiDataModelDetails> _tmpChatMultiDataModelDetails;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfChatMultiDataModelDetails);
            // Decodes the list column the same way as the list readers.
            _tmpChatMultiDataModelDetails = DataTypeConverter.stringToList(_tmp_1);
            final int _tmpChatDataType;
            _tmpChatDataType = _cursor.getInt(_cursorIndexOfChatDataType);
            // Same constructor order as the list readers. Only the first row is built.
            _result = new ChatModel(_tmpMessageId,_tmpMessageText,_tmpTimeStamp,_tmpMessageType,_tmpMediaUrl,_tmpUserId,_tmpChatGroupId,_tmpTitleName,_tmpMediaUrlThumb,_tmpContent_type,_tmpSubject_id,_tmpSubject_name,_tmpService_name,_tmpExtraData1,_tmpExtraData2,_tmpExtraData3,_tmpClass_id,_tmpCustom_board_id,_tmpBoard_id,_tmpService_id,_tmpLeaf_rack_name,_tmpClass_name,_tmpContent_id,_tmpService_type,_tmpGroup_id,_tmpContainer_id,_tmpGroup_name,_tmpChatMultiDataModelDetails,_tmpChatDataType,_tmpMenter_click,_tmpMenter_clickNew,_tmpFeed_back_done,_tmpStill_doubt);
            // _id is set after construction, as everywhere else in this class.
            _result.set_id(_cursor.getLong(_cursorIndexOfId));
          } else {
            // Observers receive null rather than an exception when no row matches.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled query once the Callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Live list of rows whose messageType is 3 or 5; rows with any other value are left out. Both
  // values are written into the SQL, so changing which types are included means editing this
  // query. The insert binds messageType as a plain int, so a row matches only when it stored
  // exactly one of those integers.
  @Override
  public LiveData<List<ChatModel>> getAllChatForFreemium() {
    final String _sql = "SELECT * FROM chatmodel WHERE messageType IN(3,5)";
    // No arguments, because the filter values are literals in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"chatmodel"}, false, new Callable<List<ChatModel>>() {
      @Override
      public List<ChatModel> call() throws Exception {
        // Same cursor handling as getAllChat, with the cursor closed in finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are resolved by name once per run, as in the other readers.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
          final int _cursorIndexOfMessageText = CursorUtil.getColumnIndexOrThrow(_cursor, "messageText");
          final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
          final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
          final int _cursorIndexOfMediaUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaUrl");
          final int _cursorIndexOfChatGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatGroupId");
          final int _cursorIndexOfTitleName = CursorUtil.getColumnIndexOrThrow(_cursor, "titleName");
          final int _cursorIndexOfMediaUrlThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaUrlThumb");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
          final int _cursorIndexOfSubjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "subject_id");
          final int _cursorIndexOfServiceName = CursorUtil.getColumnIndexOrThrow(_cursor, "service_name");
          final int _cursorIndexOfExtraData1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extraData1");
          final int _cursorIndexOfExtraData2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extraData2");
          final int _cursorIndexOfExtraData3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extraData3");
          final int _cursorIndexOfClassId = CursorUtil.getColumnIndexOrThrow(_cursor, "class_id");
          final int _cursorIndexOfCustomBoardId = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_board_id");
          final int _cursorIndexOfBoardId = CursorUtil.getColumnIndexOrThrow(_cursor, "board_id");
          final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "service_id");
          final int _cursorIndexOfLeafRackName = CursorUtil.getColumnIndexOrThrow(_cursor, "leaf_rack_name");
          final int _cursorIndexOfClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "class_name");
          final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
          final int _cursorIndexOfServiceType = CursorUtil.getColumnIndexOrThrow(_cursor, "service_type");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
          final int _cursorIndexOfContainerId = CursorUtil.getColumnIndexOrThrow(_cursor, "container_id");
          final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "group_name");
          final int _cursorIndexOfSubjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "subject_name");
          final int _cursorIndexOfMenterClick = CursorUtil.getColumnIndexOrThrow(_cursor, "menter_click");
          final int _cursorIndexOfMenterClickNew = CursorUtil.getColumnIndexOrThrow(_cursor, "menter_clickNew");
          final int _cursorIndexOfFeedBackDone = CursorUtil.getColumnIndexOrThrow(_cursor, "feed_back_done");
          final int _cursorIndexOfStillDoubt = CursorUtil.getColumnIndexOrThrow(_cursor, "still_doubt");
          final int _cursorIndexOfChatMultiDataModelDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "chatMultiDataModelDetails");
          final int _cursorIndexOfChatDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "chatDataType");
          // No matching rows gives an empty list.
          final List<ChatModel> _result = new ArrayList<ChatModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpMessageId;
            _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
            final String _tmpMessageText;
            _tmpMessageText = _cursor.getString(_cursorIndexOfMessageText);
            final long _tmpTimeStamp;
            _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
            final int _tmpMessageType;
            _tmpMessageType = _cursor.getInt(_cursorIndexOfMessageType);
            final String _tmpMediaUrl;
            _tmpMediaUrl = _cursor.getString(_cursorIndexOfMediaUrl);
            final String _tmpChatGroupId;
            _tmpChatGroupId = _cursor.getString(_cursorIndexOfChatGroupId);
            final String _tmpTitleName;
            _tmpTitleName = _cursor.getString(_cursorIndexOfTitleName);
            final String _tmpMediaUrlThumb;
            _tmpMediaUrlThumb = _cursor.getString(_cursorIndexOfMediaUrlThumb);
            final String _tmpContent_type;
            _tmpContent_type = _cursor.getString(_cursorIndexOfContentType);
            final String _tmpSubject_id;
            _tmpSubject_id = _cursor.getString(_cursorIndexOfSubjectId);
            final String _tmpService_name;
            _tmpService_name = _cursor.getString(_cursorIndexOfServiceName);
            final String _tmpExtraData1;
            _tmpExtraData1 = _cursor.getString(_cursorIndexOfExtraData1);
            final String _tmpExtraData2;
            _tmpExtraData2 = _cursor.getString(_cursorIndexOfExtraData2);
            final String _tmpExtraData3;
            _tmpExtraData3 = _cursor.getString(_cursorIndexOfExtraData3);
            final String _tmpClass_id;
            _tmpClass_id = _cursor.getString(_cursorIndexOfClassId);
            final String _tmpCustom_board_id;
            _tmpCustom_board_id = _cursor.getString(_cursorIndexOfCustomBoardId);
            final String _tmpBoard_id;
            _tmpBoard_id = _cursor.getString(_cursorIndexOfBoardId);
            final String _tmpService_id;
            _tmpService_id = _cursor.getString(_cursorIndexOfServiceId);
            final String _tmpLeaf_rack_name;
            _tmpLeaf_rack_name = _cursor.getString(_cursorIndexOfLeafRackName);
            final String _tmpClass_name;
            _tmpClass_name = _cursor.getString(_cursorIndexOfClassName);
            final String _tmpContent_id;
            _tmpContent_id = _cursor.getString(_cursorIndexOfContentId);
            final String _tmpService_type;
            _tmpService_type = _cursor.getString(_cursorIndexOfServiceType);
            final String _tmpGroup_id;
            _tmpGroup_id = _cursor.getString(_cursorIndexOfGroupId);
            final String _tmpContainer_id;
            _tmpContainer_id = _cursor.getString(_cursorIndexOfContainerId);
            final String _tmpGroup_name;
            _tmpGroup_name = _cursor.getString(_cursorIndexOfGroupName);
            final String _tmpSubject_name;
            _tmpSubject_name = _cursor.getString(_cursorIndexOfSubjectName);
            final boolean _tmpMenter_click;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfMenterClick);
            // Nonzero reads as true.
            _tmpMenter_click = _tmp != 0;
            final int _tmpMenter_clickNew;
            _tmpMenter_clickNew = _cursor.getInt(_cursorIndexOfMenterClickNew);
            final int _tmpFeed_back_done;
            _tmpFeed_back_done = _cursor.getInt(_cursorIndexOfFeedBackDone);
            final int _tmpStill_doubt;
            _tmpStill_doubt = _cursor.getInt(_cursorIndexOfStillDoubt);
            final List<ChatMultiDataModelDetails> _tmpChatMultiDataModelDetails;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfChatMultiDataModelDetails);
            // Decodes the list column with the converter the insert encoded it with.
            _tmpChatMultiDataModelDetails = DataTypeConverter.stringToList(_tmp_1);
            final int _tmpChatDataType;
            _tmpChatDataType = _cursor.getInt(_cursorIndexOfChatDataType);
            // Same constructor order as the other readers.
            final ChatModel _item = new ChatModel(_tmpMessageId,_tmpMessageText,_tmpTimeStamp,_tmpMessageType,_tmpMediaUrl,_tmpUserId,_tmpChatGroupId,_tmpTitleName,_tmpMediaUrlThumb,_tmpContent_type,_tmpSubject_id,_tmpSubject_name,_tmpService_name,_tmpExtraData1,_tmpExtraData2,_tmpExtraData3,_tmpClass_id,_tmpCustom_board_id,_tmpBoard_id,_tmpService_id,_tmpLeaf_rack_name,_tmpClass_name,_tmpContent_id,_tmpService_type,_tmpGroup_id,_tmpContainer_id,_tmpGroup_name,_tmpChatMultiDataModelDetails,_tmpChatDataType,_tmpMenter_click,_tmpMenter_clickNew,_tmpFeed_back_done,_tmpStill_doubt);
            // _id is restored after construction.
            _item.set_id(_cursor.getLong(_cursorIndexOfId));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled query when this Callable is collected, not after each refresh.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}

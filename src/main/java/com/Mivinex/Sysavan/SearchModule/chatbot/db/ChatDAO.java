package com.Mivinex.Sysavan.SearchModule.chatbot.db;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

/** The chatbot's messages (ChatModel table); ChatDAO_Impl is Room's implementation. */
@Dao
public interface ChatDAO {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertChatRow(ChatModel chatModel);

    @Query("UPDATE chatmodel SET menter_clickNew=:menterClick WHERE _id = :id")
    void updatechatRow(int menterClick, long id);

    @Query("DELETE FROM chatmodel")
    void deleteAllFromTable();

    @Query("UPDATE chatmodel SET feed_back_done=:feedBackStatus WHERE _id = :id")
    void updatechatRowfeed(int feedBackStatus, long id);

    @Query("UPDATE chatmodel SET chatMultiDataModelDetails=:chatMultiDataModelDetails WHERE _id = :id")
    void updatechatinerModel(String chatMultiDataModelDetails, long id);

    @Query("UPDATE chatmodel SET still_doubt=:still_doubt WHERE _id = :id")
    void updatechatRowstill_doubt(int still_doubt, long id);

    @Query("SELECT * FROM chatmodel")
    LiveData<List<ChatModel>> getAllChat();

    @Query("SELECT * FROM chatmodel where feed_back_done = :feebBackStatus")
    LiveData<List<ChatModel>> getAllStarChat(int feebBackStatus);

    @Query("SELECT * FROM chatmodel where subject_name = :subject AND feed_back_done = 1 ORDER BY subject_name")
    LiveData<List<ChatModel>> getStarChatForSubject(String subject);

    @Query("SELECT DISTINCT subject_name FROM chatmodel WHERE feed_back_done = 1")
    LiveData<List<String>> getAllStarChatSubjects();

    @Query("SELECT * FROM chatmodel where messageId = :messageId")
    LiveData<ChatModel> getChatByMessageId(String messageId);

    @Query("SELECT * FROM chatmodel WHERE messageType IN(3,5)")
    LiveData<List<ChatModel>> getAllChatForFreemium();
}

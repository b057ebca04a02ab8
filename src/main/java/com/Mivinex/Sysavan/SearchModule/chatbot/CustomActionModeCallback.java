/*
 * Drives the text-selection action bar for one chat message. onCreateActionMode replaces the menu
 * with the menu_custom items and titles the star item from the message's current flag.
 * onPrepareActionMode strips other entries and publishes the mode in PPUConstants.actionModeChat,
 * which onDestroyActionMode sets back to null, so that static field holds the mode only while it
 * is open. onActionItemClicked handles star, copy and lookup by flipping the star flag or reading
 * the TextView selection, then hands the result to the hosting TextActivity. fromScreen picks the
 * data source: 0 uses the single ChatModel, 1 uses the list entry at position.
 */
package com.Mivinex.Sysavan.SearchModule.chatbot;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.TextView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.SearchModule.chatbot.db.ChatModel;
import com.Mivinex.Sysavan.SearchModule.chatbot.db.ChatMultiDataModelDetails;

import java.util.ArrayList;
import java.util.List;

public class CustomActionModeCallback implements ActionMode.Callback {

    /**
     * Cast to TextActivity for savemsg and showMeaning on every star and lookup click, so it must
     * be that activity or the cast throws.
     */
    private final Context context;
    /**
     * Item ids of menu_custom in inflation order, filled in onCreateActionMode and read in
     * onPrepareActionMode to decide which items survive.
     */
    private List<Integer> validResIdList = new ArrayList<>();
    TextView textView;
    ChatModel chatModel;
    List<ChatMultiDataModelDetails> chatMultiDataModelDetails;
    /**
     * 0 sends the single chatModel to savemsg; 1 rebuilds a ChatModel from the list entry at
     * position; any other value saves nothing but still closes the mode.
     */
    int fromScreen;
    int position;
    /**
     * Copied into set_id of the ChatModel built for the fromScreen 1 path.
     */
    long ids;

    public CustomActionModeCallback(Context context, TextView textView, ChatModel chatModel, List<ChatMultiDataModelDetails> chatMultiDataModelDetails, int fromScreen, int position, long ids) {
        this.context = context;
        this.textView = textView;
        this.chatModel = chatModel;
        this.chatMultiDataModelDetails = chatMultiDataModelDetails;
        this.position = position;
        this.fromScreen = fromScreen;
        this.ids = ids;
    }

    /**
     * Builds the custom menu and titles the star item "Unstar" when the message is already
     * flagged, else "Star". chatModel takes priority; the list is consulted only when chatModel is
     * null, and an empty or null list falls back to "Star".
     */
    @Override
    public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
        System.out.println("CustomActionModeCallback.onCreateActionMode ");
        menu.clear();
        // Cleared so that a repeated create does not append a second copy of the ids and shift the
        // indices read in onPrepareActionMode.
        validResIdList.clear();

        // Replace the menu with the custom items and remember their ids
        MenuInflater inflater = actionMode.getMenuInflater();
        inflater.inflate(R.menu.menu_custom, menu);
        for (int i = 0; i < menu.size(); i++) {
            validResIdList.add(menu.getItem(i).getItemId());
        }
        // R.id.custom_star must exist in menu_custom, since findItem's result is used without a
        // null check on every branch.
        if (chatModel != null) {
            if (chatModel.getFeed_back_done() == 1) {
                menu.findItem(R.id.custom_star).setTitle("Unstar");
            } else {
                menu.findItem(R.id.custom_star).setTitle("Star");
            }
        } else {
            if (chatMultiDataModelDetails != null && chatMultiDataModelDetails.size() > 0) {
                // position must be a valid index into the list once it is non-empty, or get
                // throws.
                if (chatMultiDataModelDetails.get(position).getFeedback_set() == 1) {
                    menu.findItem(R.id.custom_star).setTitle("Unstar");
                } else {
                    menu.findItem(R.id.custom_star).setTitle("Star");
                }
            } else {
                menu.findItem(R.id.custom_star).setTitle("Star");
            }
        }

        // Drops the framework's own copy entry so only the custom copy action remains.
        menu.removeItem(android.R.id.copy);

        return true;
    }

    /**
     * Stores the live mode in the static PPUConstants.actionModeChat, then drops every item whose
     * id is not one of the first three recorded custom ids.
     */
    @Override
    public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
        System.out.println("CustomActionModeCallback.onPrepareActionMode");
        PPUConstants.actionModeChat = actionMode;
        // Remove default menu items
        List<Integer> list = new ArrayList<>();
        for (int index = 0; index < menu.size(); index++) {
            menu.removeItem(4);
            // Reads indices 0 to 2 of validResIdList, so menu_custom must inflate at least three
            // items or get throws.
            if (menu.getItem(index).getItemId() != validResIdList.get(0) && menu.getItem(index).getItemId() != validResIdList.get(1) && menu.getItem(index).getItemId() != validResIdList.get(2)) {
                list.add(menu.getItem(index).getItemId());
            }
        }
        // Removes the collected ids once the scan ends.
        for (int i : list) {
            menu.removeItem(i);
        }

        return false;
    }

    /**
     * Dispatches on the clicked id; each handled action finishes the mode and returns true, an
     * unknown id returns false without closing the mode.
     */
    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.custom_star) {
            // Target flag for fromScreen 0: 1 when the message is currently unflagged, 0 when
            // flagged, so a click always toggles. With no chatModel and an empty list it defaults
            // to 1.
            int new_data_found = 0;
            if (chatModel != null) {
                if (chatModel.getFeed_back_done() == 1) {
                    new_data_found = 0;
                } else {
                    new_data_found = 1;
                }
            } else {
                if (chatMultiDataModelDetails != null && chatMultiDataModelDetails.size() > 0) {
                    if (chatMultiDataModelDetails.get(position).getFeedback_set() == 1) {
                        new_data_found = 0;
                    } else {
                        new_data_found = 1;
                    }
                } else {
                    new_data_found = 1;
                }
            }
            if (fromScreen == 0) {
                ((TextActivity) context).savemsg(chatModel, new_data_found);
            } else if (fromScreen == 1) {
                // The list entry is changed in place before the list is attached to the new
                // ChatModel, so the list passed to savemsg already carries the new flag.
                ChatMultiDataModelDetails chatMultiDataModelDetail = chatMultiDataModelDetails.get(position);
                // Flag 0 becomes 1 and the model is saved with code 2; flag 1 becomes 0 and is
                // saved with code 0. Both branches copy the same fields from the entry.
                if (chatMultiDataModelDetail.getFeedback_set() == 0) {
                    chatMultiDataModelDetails.get(position).setFeedback_set(1);
                    ChatModel chatModelSave = new ChatModel();
                    chatModelSave.set_id(ids);
                    chatModelSave.setBoard_id(chatMultiDataModelDetail.getBoard_id());
                    chatModelSave.setChatDataType(chatMultiDataModelDetail.getChatDataType());
                    chatModelSave.setChatGroupId(chatMultiDataModelDetail.getChatGroupId());
                    chatModelSave.setClass_id(chatMultiDataModelDetail.getClass_id());
                    chatModelSave.setUserId(chatMultiDataModelDetail.getUserId());
                    chatModelSave.setChatMultiDataModelDetails(chatMultiDataModelDetails);
                    chatModelSave.setTitleName(chatMultiDataModelDetail.getTitleName());
                    chatModelSave.setTimeStamp(chatMultiDataModelDetail.getTimeStamp());
                    chatModelSave.setSubject_name(chatMultiDataModelDetail.getSubject_name());
                    chatModelSave.setSubject_id(chatMultiDataModelDetail.getSubject_id());
                    chatModelSave.setService_type(chatMultiDataModelDetail.getService_type());
                    chatModelSave.setService_name(chatMultiDataModelDetail.getService_name());
                    chatModelSave.setService_id(chatMultiDataModelDetail.getService_id());
                    chatModelSave.setMessageType(chatMultiDataModelDetail.getMessageType());
                    chatModelSave.setMessageText(chatMultiDataModelDetail.getMessageText());
                    chatModelSave.setMessageId(chatMultiDataModelDetail.getMessageId());
                    chatModelSave.setMediaUrlThumb(chatMultiDataModelDetail.getMediaUrlThumb());
                    chatModelSave.setMediaUrl(chatMultiDataModelDetail.getMediaUrl());
                    chatModelSave.setLeaf_rack_name(chatMultiDataModelDetail.getLeaf_rack_name());
                    chatModelSave.setGroup_name(chatMultiDataModelDetail.getGroup_name());
                    chatModelSave.setGroup_id(chatMultiDataModelDetail.getGroup_id());
                    chatModelSave.setExtraData3(chatMultiDataModelDetail.getExtraData3());
                    chatModelSave.setExtraData2(chatMultiDataModelDetail.getExtraData2());
                    chatModelSave.setExtraData1(chatMultiDataModelDetail.getExtraData1());
                    chatModelSave.setCustom_board_id(chatMultiDataModelDetail.getCustom_board_id());
                    chatModelSave.setContent_type(chatMultiDataModelDetail.getContent_type());
                    chatModelSave.setContent_id(chatMultiDataModelDetail.getContent_id());
                    chatModelSave.setContainer_id(chatMultiDataModelDetail.getContainer_id());
                    chatModelSave.setClass_name(chatMultiDataModelDetail.getClass_name());
                    ((TextActivity) context).savemsg(chatModelSave, 2);
                } else {
                    chatMultiDataModelDetail.setFeedback_set(0);
                    ChatModel chatModelSave = new ChatModel();
                    chatModelSave.set_id(ids);
                    chatModelSave.setBoard_id(chatMultiDataModelDetail.getBoard_id());
                    chatModelSave.setChatDataType(chatMultiDataModelDetail.getChatDataType());
                    chatModelSave.setChatGroupId(chatMultiDataModelDetail.getChatGroupId());
                    chatModelSave.setClass_id(chatMultiDataModelDetail.getClass_id());
                    chatModelSave.setUserId(chatMultiDataModelDetail.getUserId());
                    chatModelSave.setChatMultiDataModelDetails(chatMultiDataModelDetails);
                    chatModelSave.setTitleName(chatMultiDataModelDetail.getTitleName());
                    chatModelSave.setTimeStamp(chatMultiDataModelDetail.getTimeStamp());
                    chatModelSave.setSubject_name(chatMultiDataModelDetail.getSubject_name());
                    chatModelSave.setSubject_id(chatMultiDataModelDetail.getSubject_id());
                    chatModelSave.setService_type(chatMultiDataModelDetail.getService_type());
                    chatModelSave.setService_name(chatMultiDataModelDetail.getService_name());
                    chatModelSave.setService_id(chatMultiDataModelDetail.getService_id());
                    chatModelSave.setMessageType(chatMultiDataModelDetail.getMessageType());
                    chatModelSave.setMessageText(chatMultiDataModelDetail.getMessageText());
                    chatModelSave.setMessageId(chatMultiDataModelDetail.getMessageId());
                    chatModelSave.setMediaUrlThumb(chatMultiDataModelDetail.getMediaUrlThumb());
                    chatModelSave.setMediaUrl(chatMultiDataModelDetail.getMediaUrl());
                    chatModelSave.setLeaf_rack_name(chatMultiDataModelDetail.getLeaf_rack_name());
                    chatModelSave.setGroup_name(chatMultiDataModelDetail.getGroup_name());
                    chatModelSave.setGroup_id(chatMultiDataModelDetail.getGroup_id());
                    chatModelSave.setExtraData3(chatMultiDataModelDetail.getExtraData3());
                    chatModelSave.setExtraData2(chatMultiDataModelDetail.getExtraData2());
                    chatModelSave.setExtraData1(chatMultiDataModelDetail.getExtraData1());
                    chatModelSave.setCustom_board_id(chatMultiDataModelDetail.getCustom_board_id());
                    chatModelSave.setContent_type(chatMultiDataModelDetail.getContent_type());
                    chatModelSave.setContent_id(chatMultiDataModelDetail.getContent_id());
                    chatModelSave.setContainer_id(chatMultiDataModelDetail.getContainer_id());
                    chatModelSave.setClass_name(chatMultiDataModelDetail.getClass_name());
                    ((TextActivity) context).savemsg(chatModelSave, 0);
                }
            }
            mode.finish(); // Action picked, so close the CAB
            return true;
        } else if (item.getItemId() == R.id.custom_copy) {
            ClipData clip;
            int min = 0;
            // Defaults to the whole text when the view has no focus.
            int max = textView.getText().length();
            if (textView.isFocused()) {
                final int selStart = textView.getSelectionStart();
                final int selEnd = textView.getSelectionEnd();

                // Orders the ends because a selection made backwards has start after end: selStart
                // 7, selEnd 3 gives min 3, max 7. A -1 from no selection is clamped to 0.
                min = Math.max(0, Math.min(selStart, selEnd));
                max = Math.max(0, Math.max(selStart, selEnd));
            }
            // Puts the chosen range on the system clipboard as plain text labelled "text".
            clip = ClipData.newPlainText("text", textView.getText().subSequence(min, max).toString());
            ClipboardManager clipBoard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            clipBoard.setPrimaryClip(clip);

            mode.finish(); // Action picked, so close the CAB
            return true;
        } else if (item.getItemId() == R.id.custom_lookup) {
            // Same range rule as copy: whole text when unfocused, otherwise the ordered, clamped
            // selection.
            int min = 0;
            int max = textView.getText().length();
            if (textView.isFocused()) {
                final int selStart = textView.getSelectionStart();
                final int selEnd = textView.getSelectionEnd();

                min = Math.max(0, Math.min(selStart, selEnd));
                max = Math.max(0, Math.max(selStart, selEnd));
            }
            String text = textView.getText().subSequence(min, max).toString();
            ((TextActivity) context).showMeaning(text);
            mode.finish(); // Action picked, so close the CAB
            return true;
        } else {
            return false;
        }
    }

    /**
     * Clears the shared static reference set in onPrepareActionMode once the bar closes.
     */
    @Override
    public void onDestroyActionMode(ActionMode actionMode) {
        System.out.println("CustomActionModeCallback.onDestroyActionMode");
        PPUConstants.actionModeChat = null;
    }

    public static void shareText(String chatMessage, String name) {

    }
}

/*
 * Binds a shared list of ChatMessage objects to a RecyclerView, using each message's int type (0
 * to 9) both as the view type and as the key that picks a layout, a holder class and how the row
 * is filled. Holders with a menu button open a themed popup whose items lead either to a confirm
 * dialog and a JSON command sent through VCNativeActivity.chatSession.client, or to the
 * PrivateMessageListener. Deleting a message here rewrites the list entry in place, while
 * markMessageDeleted applies a deletion that arrives by uuid. Image rows open a fullscreen,
 * rotatable PhotoView preview.
 */
package app.janus;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.github.chrisbanes.photoview.PhotoView;
import com.privitia.lecturecapturelib.activities.VCNativeActivity;
import com.privitia.lecturecapturelib.models.UserProfile;
import com.privitia.lecturecapturelib.utils.PrivitiaTextView;

import app.resources2.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The viewer's own profile: its user id goes into outgoing commands as professorid, and a user
     * type of 6 removes the block and delete menu items and hides menu buttons on messages whose
     * author is also type 6.
     */
    UserProfile userProfile;
    /**
     * Sent as roomid in every block and delete command.
     */
    int roomId;

    private ChatCallbacks callbacks;
    /**
     * Holds the list object passed to the constructor, so deleteChat and markMessageDeleted change
     * the caller's list too; any change the caller makes to it must be followed by a notify call
     * on this adapter.
     */
    public List<ChatMessage> messages;
    Context context;
    /**
     * Receives the tapped message when the private message menu item is chosen; it is called at
     * once, with no confirm dialog.
     */
    PrivateMessageListener privateMessageListener;


    public ChatAdapter(int roomId, String roomName, ChatViewModel model, UserProfile userProfile, List<ChatMessage> messages, final Context context,
                       ChatCallbacks chat, PrivateMessageListener privateMessageListener, final RecyclerView recyclerView) {
        new SpannableString("This message has been deleted");
        new StyleSpan(Typeface.ITALIC);
        this.messages = messages;
        this.context = context;
        this.callbacks = chat;
        this.userProfile = userProfile;
        this.roomId = roomId;
        this.privateMessageListener=privateMessageListener;
    }

    /**
     * Handles a click in the popup for one row; position is fixed when the popup is built in
     * showPopupMenu and is read again by the dialog listeners below, so it indexes messages as
     * they stand when OK is tapped.
     */
    class MessageMenuListener implements PopupMenu.OnMenuItemClickListener {
        final ChatAdapter adapter;
        final int position;

        MessageMenuListener(ChatAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }

        /**
         * Every branch returns false. Block and delete only open a dialog that cannot be dismissed
         * by back or an outside touch; the action runs from its OK listener, and CANCEL just
         * closes it.
         */
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            AlertDialog.Builder alert;
            if (item.getItemId() == R.id.block_user) {
                android.util.Log.d("ChatAdapter", "block User");
                alert = new AlertDialog.Builder(adapter.context);
                alert.setTitle("Confirm").setMessage("This user will be blocked and will not be able to send any chat messages.").setCancelable(false).setPositiveButton("OK", new BlockUserListener(this)).setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
                alert.create().show();
            } else if (item.getItemId() == R.id.private_message){
                android.util.Log.d("ChatAdapter", "private Message");
                adapter.privateMessageListener.onPrivateMessage(adapter.messages.get(this.position));
                return false;

            }else if (item.getItemId() == R.id.delete_message){
                android.util.Log.d("ChatAdapter", "delete_message");
                alert = new AlertDialog.Builder(adapter.context);
                alert.setTitle("Confirm").setMessage("Are you sure?").setCancelable(false).setPositiveButton("OK", new DeleteMessageListener(this)).setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
                alert.create().show();
            }
            return false;
        }

        /**
         * OK handler of the block dialog: builds the block-user command for the stored position,
         * sends it over the chat session client, then closes the dialog.
         */
        class BlockUserListener implements DialogInterface.OnClickListener{
            final MessageMenuListener menuListener;

            BlockUserListener(MessageMenuListener menuListener) {
                this.menuListener = menuListener;
            }

            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                String toServer = null;

                try{
                    toServer = menuListener.adapter.buildBlockUserJson(menuListener.position);
                }catch (JSONException e){
                    e.printStackTrace();
                }

                // send toServer to server
                VCNativeActivity.chatSession.client.sendMessage(toServer);
                dialogInterface.dismiss();
            }
        }

        /**
         * OK handler of the delete dialog: delegates to deleteChat, which both updates the list
         * and sends the command, then closes the dialog.
         */
        class DeleteMessageListener implements DialogInterface.OnClickListener{
            final MessageMenuListener menuListener;

            DeleteMessageListener(MessageMenuListener menuListener){
                this.menuListener = menuListener;
            }

            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                menuListener.adapter.deleteChat(menuListener.position);
                dialogInterface.dismiss();
            }
        }
    }

    /**
     * Builds the block command from the row author's id. Example with author 42, room 7 and viewer
     * id 3: a JSON object with t=chat, s=block-user, blockedUserId=42, roomid=7 and professorid=3.
     */
    final String buildBlockUserJson(int position) throws JSONException{
        JSONObject blockMessage = new JSONObject();
        blockMessage.put("t", "chat");
        blockMessage.put("s", "block-user");
        blockMessage.put("blockedUserId", messages.get(position).userId);
        blockMessage.put("roomid", roomId);
        blockMessage.put("professorid", userProfile.getUserId());

        return blockMessage.toString();
    }

    /**
     * Rows with an empty uuid are skipped entirely: no list change and nothing is sent.
     */
    final void deleteChat(int position){
        String uuid = messages.get(position).uuid;

        if(!uuid.equals("")) {
            JSONObject msg = new JSONObject();

            try {
                msg.put("t", "chat");
                msg.put("s", "delete-chat");
                msg.put("uuid", uuid);
                msg.put("roomid", roomId);
                msg.put("professorid", userProfile.getUserId());

                // The replacement is a type 7 row that keeps the author id, subtitle and time but
                // has empty text and an empty uuid, so a second delete on the same row stops at
                // the check above and markMessageDeleted can no longer find it by the old uuid.
                ChatMessage chatMsg = messages.get(position);
                ChatMessage dltMsg = new ChatMessage(chatMsg.userId, "", 7, null, chatMsg.subtitle, chatMsg.time, "", true, "", userProfile.getUserType());

                // Removing and adding at the same index keeps the list size and every other row's
                // position, so one notifyItemChanged is enough; since the view type becomes 7, the
                // row is rebound with a SystemMessageHolder showing subtitle and time.
                messages.remove(position);
                messages.add(position, dltMsg);
                notifyItemChanged(position);

                // The command goes out only after the local list is updated; any exception in the
                // block is printed and stops the remaining steps.
                VCNativeActivity.chatSession.client.sendMessage(msg.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Row for type 0: message text and time.
     */
    public static class PlainTextHolder extends RecyclerView.ViewHolder {
        PrivitiaTextView messageText;
        PrivitiaTextView timeText;

        public PlainTextHolder(View v) {
            super(v);
            messageText = v.findViewById(R.id.message_text);
            timeText = v.findViewById(R.id.time_text);
        }
    }

    /**
     * Row for type 5, inflated from chat_item_text_other; same two fields as PlainTextHolder.
     */
    public static class TextHolder extends RecyclerView.ViewHolder {
        PrivitiaTextView messageText;
        PrivitiaTextView timeText;

        public TextHolder(View v) {
            super(v);
            messageText = v.findViewById(R.id.message_text);
            timeText = v.findViewById(R.id.time_text);
        }
    }

    /**
     * Row for type 6, showing the subtitle as the name; an inner class so its click handler can
     * reach this adapter's showPopupMenu.
     */
    private class PrivateTextHolder extends RecyclerView.ViewHolder {
        PrivitiaTextView nameText;
        PrivitiaTextView messageText;
        PrivitiaTextView timeText;
        ImageButton menuButton;

        public PrivateTextHolder(View v) {
            super(v);
            nameText = v.findViewById(R.id.name_text);
            messageText = v.findViewById(R.id.named_message_text);
            timeText = v.findViewById(R.id.time_text);
            menuButton = v.findViewById(R.id.text_menu_button);

            menuButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    android.util.Log.d("ChatAdapter", "dropdown clicked");
                    // getAdapterPosition is NO_POSITION while the row is being removed or its
                    // position is not yet known, so the click is ignored then instead of opening a
                    // menu for a wrong index.
                    if (getAdapterPosition() != RecyclerView.NO_POSITION) getAdapter().showPopupMenu(getAdapterPosition(), menuButton);
                }
            });
        }
        final ChatAdapter getAdapter() {
            return ChatAdapter.this;
        }
    }

    /**
     * Row for type 2: name, text, time and a menu button whose visibility onBindViewHolder
     * decides.
     */
    public class TextMenuHolder extends RecyclerView.ViewHolder {
        PrivitiaTextView nameText;
        PrivitiaTextView messageText;
        PrivitiaTextView timeText;
        ImageButton menuButton;

        public TextMenuHolder(View v) {
            super(v);
            nameText = v.findViewById(R.id.name_text);
            messageText = v.findViewById(R.id.named_message_text);
            timeText = v.findViewById(R.id.time_text);
            menuButton = v.findViewById(R.id.text_menu_button);

            menuButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    android.util.Log.d("ChatAdapter", "dropdown clicked");
                    if (getAdapterPosition() != RecyclerView.NO_POSITION) getAdapter().showPopupMenu(getAdapterPosition(), menuButton);
                }
            });
        }
        final ChatAdapter getAdapter() {
            return ChatAdapter.this;
        }
    }

    /**
     * Row for type 4: text only, no time.
     */
    public static class JoinedHolder extends RecyclerView.ViewHolder {
        PrivitiaTextView messageText;
        public JoinedHolder(View v) {
            super(v);
            messageText = v.findViewById(R.id.joinee_text);

        }
    }

    /**
     * Row for type 7, used for deleted messages; its messageText field points at the view with id
     * name_text and is filled with the subtitle.
     */
    public class SystemMessageHolder extends RecyclerView.ViewHolder {
        PrivitiaTextView messageText;
        PrivitiaTextView timeText;

        public SystemMessageHolder(View v) {
            super(v);
            messageText = v.findViewById(R.id.name_text);
            timeText = v.findViewById(R.id.time_text);
        }
    }

    /**
     * Row for type 3: image, name, time and a menu button whose visibility depends on both user
     * types.
     */
    public class ImageMenuTimeHolder extends RecyclerView.ViewHolder {
        ImageView image;

        public ImageButton menuButton;
        PrivitiaTextView timeText;
        PrivitiaTextView nameText;

        public ImageMenuTimeHolder(View v,ChatCallbacks callbacks) {
            super(v);
            image = v.findViewById(R.id.chat_image);
            menuButton = v.findViewById(R.id.image_menu_button);
            timeText = v.findViewById(R.id.image_time_text);
            nameText = v.findViewById(R.id.name_text);

            menuButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    android.util.Log.d("ChatAdapter", "dropdown clicked");
                    if (getAdapterPosition() != RecyclerView.NO_POSITION) getAdapter().showPopupMenu(getAdapterPosition(), menuButton);
                }
            });
        }
        final ChatAdapter getAdapter() {
            return ChatAdapter.this;
        }
    }
    /**
     * Row for type 8: like ImageMenuTimeHolder, but onBindViewHolder never changes its menu button
     * visibility.
     */
    public class ImageMenuHolder extends RecyclerView.ViewHolder {
        ImageView image;

        public ImageButton menuButton;
        TextView timeText;
        TextView nameText;

        public ImageMenuHolder(View v,ChatCallbacks callbacks) {
            super(v);
            image = v.findViewById(R.id.chat_image);
            menuButton = v.findViewById(R.id.image_menu_button);
            timeText = v.findViewById(R.id.image_time_text);
            nameText = v.findViewById(R.id.name_text);

            menuButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    android.util.Log.d("ChatAdapter", "dropdown clicked");
                    if (getAdapterPosition() != RecyclerView.NO_POSITION) getAdapter().showPopupMenu(getAdapterPosition(), menuButton);
                }
            });
        }
        final ChatAdapter getAdapter() {
            return ChatAdapter.this;
        }
    }

    /**
     * Row for type 9: image, upload progress bar and time.
     */
    public class ProgressImageHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public ImageView image;
        public ProgressBar progress;


        public ProgressImageHolder(View v,ChatCallbacks callbacks) {
            super(v);
            image = v.findViewById(R.id.sent_image);
            progress = v.findViewById(R.id.upload_progress);
            timeText = v.findViewById(R.id.sent_image_time_text);
        }
    }

    /**
     * Row for type 1: same views as ProgressImageHolder, inflated from chat_item_image_upload.
     */
    public class UploadingImageHolder extends RecyclerView.ViewHolder {
        public PrivitiaTextView timeText;
        public ImageView image;
        public ProgressBar progress;

        public UploadingImageHolder(View v,ChatCallbacks callbacks) {
            super(v);
            image = v.findViewById(R.id.sent_image);
            progress = v.findViewById(R.id.upload_progress);
            timeText = v.findViewById(R.id.sent_image_time_text);
        }
    }

    /**
     * Shows the message bitmap in a fullscreen dialog with a zoomable PhotoView; the casts assume
     * dialog_image_preview holds those view types under these ids.
     */
    private void showImageDialog(final ChatMessage message) {
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.setContentView(R.layout.dialog_image_preview);

        final PhotoView photoView = (PhotoView) dialog.findViewById(R.id.photo_view);
        ImageButton rotBtn = (AppCompatImageButton) dialog.findViewById(R.id.rotate_button);
        ImageButton closeBtn = (AppCompatImageButton) dialog.findViewById(R.id.close_button);

        photoView.setImageBitmap(message.image);
        rotBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rotation accumulates without wrapping: four taps give 360 degrees, eight give
                // 720, both drawn like 0.
                photoView.setRotation(photoView.getRotation() + 90);
            }
        });

        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void showPopupMenu(final int position, final View view) {
        // We wanna hide the keyboard, if open
        InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

        // The popup is built on a context wrapped with PopupMenuTheme so the menu takes that style
        // rather than the activity theme.
        final ContextThemeWrapper ctx = new ContextThemeWrapper(context, R.style.PopupMenuTheme);
        final PopupMenu popup = new PopupMenu(ctx, view);

        popup.getMenuInflater().inflate(R.menu.chat_message_menu, popup.getMenu());
        Menu menu = popup.getMenu();

        // Block and delete are removed when the viewer has user type 6 or the row's author has
        // user type 2, leaving only the other menu items for such rows.
        if(userProfile.getUserType() == 6 || messages.get(position).userType == 2){
            Log.d("removeItem", "at student side");
                menu.removeItem(R.id.block_user);
                 menu.removeItem(R.id.delete_message);

        }
        // A new listener per popup captures this row's position.
        popup.setOnMenuItemClickListener(new MessageMenuListener(this, position));

        // Force the popup to show the menu item icons
        try {
            // Reads PopupMenu's private field "mPopup" and calls setForceShowIcon(true) on it. If
            // the field or method is not found, the exception is only logged. The finally block
            // shows the popup either way, without icons in that case.
            Field f = PopupMenu.class.getDeclaredField("mPopup");
            f.setAccessible(true);
            Object menuPopupHelper = f.get(popup);
            // getDeclaredMethod matches parameter types exactly, so the primitive boolean.class is
            // required; Boolean.class would not find a setForceShowIcon(boolean) method.
            Class<?>[] types = new Class[] { boolean.class };
            Method setForceIcons = menuPopupHelper.getClass().getDeclaredMethod("setForceShowIcon", types);
            setForceIcons.invoke(menuPopupHelper, true);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            popup.show();
        }
    }

    /**
     * The view type is the message's own type when it lies in 0 to 9, and -1 otherwise; the
     * empty-list check returns -1 before any get call is made.
     */
    @Override
    public int getItemViewType(int position) {
        if(messages.size() == 0) {
            return -1;
        }

        int type = messages.get(position).type;
        if (type < 0 || type > 9) {
            return -1;
        }
        return type;
    }

    /**
     * A null list counts as zero rows.
     */
    @Override
    public int getItemCount() {
        if(messages != null) {
            return messages.size();
        } else {
            return 0;
        }
    }

    /**
     * Each of the ten types 0 to 9 has its own layout and holder, checked in an order that differs
     * from the numbers; a new type needs a branch here, a holder, a bind branch in
     * onBindViewHolder and a wider range in getItemViewType.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.d("ChatAdapter", " onCreateViewHolder");
        if (viewType == 0) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_item_text, parent, false);
            return new PlainTextHolder(v);
        } else if (viewType == 9) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_item_image_progress, parent, false);
            return new ProgressImageHolder(v,callbacks);
        } else if (viewType == 3) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_item_image_with_name, parent, false);
            return new ImageMenuTimeHolder(v,callbacks);
        }else if(viewType == 8){
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_item_image_with_menu, parent, false);
            return new ImageMenuHolder(v,callbacks);
        } else if(viewType == 2){
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_item_text_with_name, parent, false);
            return new TextMenuHolder(v);
        }else if(viewType == 5){
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_item_text_other, parent, false);
            return new TextHolder(v);
        }else if(viewType == 4){
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_item_new_joinee, parent, false);
            return new JoinedHolder(v);
        }
        else if(viewType == 6){
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_item_private_text, parent, false);
            return new PrivateTextHolder(v);
        } else if (viewType == 1) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_item_image_upload, parent, false);
            return new UploadingImageHolder(v, callbacks);
        } else if(viewType == 7){
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_item_system_message, parent, false);
            return new SystemMessageHolder(v);
        }
        return null;
    }

    /**
     * Formats the time once, then picks the branch by message.type and casts the holder; the cast
     * holds because getItemViewType returned the same type when this holder was created.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final ChatMessage message = messages.get(position);

        android.util.Log.d("ChatAdaptertime", message.time + " " +message.text);
        String istTime = message.time;
        // lastIndexOf with an int argument searches for the character with that code; everything
        // from its last occurrence on is cut off below, so the time must contain it or
        // substring(0, -1) throws StringIndexOutOfBoundsException.
        int startSecondsIndex = istTime.lastIndexOf(58);

        String time2;
        // The marker is found in the original string by a case-sensitive search, pm before am, and
        // re-added in capitals after the cut; a time holding uppercase PM gets no marker, only a
        // trailing space.
        if (istTime.contains("pm")) {
            time2 = "PM";
        } else if (istTime.contains("am")) {
            time2 = "AM";
        } else {
            time2 = "";
        }
        String ist = istTime.substring(0, startSecondsIndex) + " " + time2;

        // For types 1 and 9 the progress bar is visible when uploaded is true and gone when it is
        // false.
        if (message.type == 1) {
            Log.d("ChatAdapter", "we are in ImageView " + message.sender);
            UploadingImageHolder vc = (UploadingImageHolder) holder;
            vc.image.setImageBitmap(message.image);
            vc.timeText.setText(ist);
            Log.d("BindVC", "jordan");

            if (!message.uploaded) {
                Log.d("BindVC", "jordanif");
                vc.progress.setVisibility(View.GONE);
            } else {
                Log.d("BindVC", "jordanelse");
                vc.progress.setVisibility(View.VISIBLE);
            }

            // Listeners are set again on every bind so a recycled view opens the bitmap of the
            // message it now shows, not the one it showed before.
            vc.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showImageDialog(message);
                }
            });
        }else if (message.type == 9) {
            Log.d("ChatAdapter", "we are in ImageView " + message.sender);
            ProgressImageHolder vc = (ProgressImageHolder) holder;
            vc.image.setImageBitmap(message.image);
            vc.timeText.setText(ist);
            Log.d("BindVC", "jordan");

            if (!message.uploaded) {
                Log.d("BindVC", "jordanif");
                vc.progress.setVisibility(View.GONE);
            } else {
                Log.d("BindVC", "jordanelse");
                vc.progress.setVisibility(View.VISIBLE);
            }

            vc.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showImageDialog(message);
                }
            });
        } else if (message.type == 0) {
            Log.d("ChatAdapter", "we are in TextView");
            PlainTextHolder vh = (PlainTextHolder) holder;
            vh.messageText.setText(message.text);
            vh.timeText.setText(ist);
        }
        else if(message.type == 4){
            Log.d("ChatAdapter", "we are in newJoinee");
            JoinedHolder vh = (JoinedHolder) holder;
            vh.messageText.setText(message.text);
        }
        else if (message.type == 6) {
            PrivateTextHolder vh = (PrivateTextHolder) holder;
            vh.messageText.setText(message.text);
            vh.timeText.setText(ist);
            vh.nameText.setText(message.subtitle);
        }
        else if (message.type == 5) {
            TextHolder vh = (TextHolder) holder;
            vh.messageText.setText(message.text);
            vh.timeText.setText(ist);
        }else if (message.type == 7) {
            SystemMessageHolder vh = (SystemMessageHolder) holder;
            vh.timeText.setText(ist);
            vh.messageText.setText(message.subtitle);
        } else if (message.type == 3) {
            Log.d("ChatAdapter", "we are in ImageView");
            ImageMenuTimeHolder vh = (ImageMenuTimeHolder) holder;
            vh.image.setImageBitmap(message.image);
            vh.timeText.setText(ist);
            vh.nameText.setText(message.subtitle);

            // The menu button is hidden only when viewer and author both have user type 6;
            // INVISIBLE here keeps the button's space in the layout, while the type 2 branch below
            // uses GONE, which removes that space.
            if(userProfile.getUserType() == 6 && message.userType == 6){
                vh.menuButton.setVisibility(View.INVISIBLE);

            }else {
                vh.menuButton.setVisibility(View.VISIBLE);
            }

            vh.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.d("ChatAdapter", "ImageClick");
                    showImageDialog(message);
                }
            });
        } else if (message.type == 2) {
            Log.d("ChatAdapter", "we are in TextView " + message.sender + " " + message.userType);
            TextMenuHolder vh = (TextMenuHolder) holder;
            vh.nameText.setText(message.subtitle);
            vh.messageText.setText(message.text);
            vh.timeText.setText(ist);

            if(userProfile.getUserType() == 6 && message.userType == 6){
                vh.menuButton.setVisibility(View.GONE);

            }else {
                vh.menuButton.setVisibility(View.VISIBLE);
            }
        } else if (message.type == 8) {
            Log.d("ChatAdapter", "we are in ImageView");
            ImageMenuHolder vh = (ImageMenuHolder) holder;
            vh.image.setImageBitmap(message.image);
            vh.timeText.setText(ist);
            vh.nameText.setText(message.subtitle);

            vh.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.d("ChatAdapter", "ImageClick");
                    showImageDialog(message);
                }
            });
        }
    }

    /**
     * Applies a deletion that arrives by uuid: the first row whose uuid matches ignoring case gets
     * the fixed deleted text and is redrawn; its type, image and other fields stay as they were,
     * and a uuid with no match changes nothing.
     */
    public void markMessageDeleted(String uuid){
        Log.d("ChatAdapter", " deleteMessage");
        for(int i=0;i<messages.size();i++){
            if(messages.get(i).uuid.equalsIgnoreCase(uuid)){
                Log.d("ChatAdapter", " deleted");
                messages.get(i).text="This message has been deleted";
                notifyItemChanged(i);
                return;
            }
        }
    }

    /**
     * Has no methods; instances are only passed into the image holders' constructors.
     */
    public interface ChatCallbacks {
    }
    public interface PrivateMessageListener{
        void onPrivateMessage(ChatMessage message);
    }
}

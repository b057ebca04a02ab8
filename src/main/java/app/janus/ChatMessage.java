/*
 * Mutable record of one chat entry: author id and user type, text or bitmap, display subtitle,
 * time string, uuid, upload flag, and an int type that ChatAdapter uses directly as the row's view
 * type. All fields are public and are changed in place by the adapter.
 */
package app.janus;

import android.graphics.Bitmap;
import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;

public class ChatMessage {
    public int userId;
    public int userType;
    public String text;
    public Bitmap image;
    public String subtitle;
    public String time;
    public String sender;
    public int type;
    public boolean uploaded;
    public String uuid;

    public ChatMessage() {
    }

    /**
     * The last argument is stored as userType, which ChatAdapter compares with the viewer's type
     * to show or hide menu items.
     */
    public ChatMessage(int userId, String text, int type, Bitmap image, String subtitle,
                       String time, String sender, boolean uploaded, String uuid,int professorId) {
        Log.d("ChatDataModel", "object created");

        this.userId = userId;
        this.sender = sender;
        this.time = time;
        this.text = text;
        this.type = type;
        this.image = image;
        this.subtitle = subtitle;
        this.uploaded = uploaded;
        this.uuid = uuid;
        this.userType = professorId;
    }

    /**
     * Lowercases and strips only pm; for example 03:20:10 PM becomes 03:20:10 with a trailing
     * space, while am stays in place.
     */
    public String getNormalizedTime(){
        String normalizedTime = this.time.toLowerCase();
        normalizedTime = normalizedTime.replace("pm", "");
        return normalizedTime;
    }

    static {
        new Comparator<ChatMessage>() {
            @Override
            public int compare(ChatMessage e1, ChatMessage e2) {
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
                Date date1 = new Date();
                Date date2 = new Date();
                try {
                    date1 = sdf.parse(e1.getNormalizedTime());
                    date2 = sdf.parse(e2.getNormalizedTime());
                    return date1.compareTo(date2);

                } catch (ParseException e) {
                    e.printStackTrace();
                }
                return 0;
            }
        };
    }

    /**
     * Unboxes the argument, so passing null throws NullPointerException.
     */
    public void setUploaded(Boolean b) {
        this.uploaded = b;
    }

}

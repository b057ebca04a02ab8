/*
 * Static helpers for chat and dialog UI: building dialog views whose text carries clickable links,
 * producing one-line chat-list summaries of messages, and turning URLs and phone numbers inside
 * text into clickable spans. The summary path starts from a session id or session and resolves the
 * sender through the messenger. It then picks text by message type and finally applies end-to-end,
 * forwarding-restriction and deleted-thread overrides. The linkify path collects phone-number
 * matches with findPhoneNumbers and merges them with a second pattern pass. It then replaces
 * URLSpans already on the TextView with spans that report clicks to a LinkClickListener, and links
 * what is left; highlightUrls works separately, marking tokens that contain an http or https
 * prefix with SafeUrlSpan and a colour.
 */
package com.belrozo.videobox.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.ptapp.ChatProtos;
import com.belrozo.videobox.ptapp.IMProtos;
import com.belrozo.videobox.ptapp.PTApp;
import com.belrozo.videobox.ptapp.mm.BuddyNameUtil;
import com.belrozo.videobox.ptapp.mm.GroupAction;
import com.belrozo.videobox.ptapp.mm.RevokeAction;
import com.belrozo.videobox.ptapp.mm.ZoomBuddy;
import com.belrozo.videobox.ptapp.mm.ZoomChatSession;
import com.belrozo.videobox.ptapp.mm.ZoomGroup;
import com.belrozo.videobox.ptapp.mm.ZoomMessage;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;
import com.belrozo.videobox.utils.im.IMUtils;
import com.belrozo.videobox.view.mm.MMZoomFile;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.utils.ZmAccessibilityUtils;
import us.zoom.libtools.utils.ZmDisplayUtils;
import us.zoom.libtools.utils.ZmLinkUtils;
import us.zoom.libtools.utils.ZmStringUtils;
import us.zoom.proguard.LinkClickListener;
import us.zoom.proguard.MeetingCardPostInfo;
import us.zoom.proguard.MeetingCardSummaryInfo;
import us.zoom.proguard.MeetingTimeUtils;
import us.zoom.proguard.WebViewLauncher;
import us.zoom.proguard.ZmCollectionsUtils;
import us.zoom.proguard.ZmRegionUtils;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class ViewUtil {

    private static final String LOG_TAG = "ZmViewUtil";

    public static final List<String> URL_PREFIXES = Arrays.asList("http://", "https://");

    /**
     * One phone-number hit in the TextView's text; start and end come from the Matcher, so end is
     * exclusive, and later steps compare these ranges against URL spans and against each other.
     */
    static class MatchedText {
        int start;
        int end;
        // 原始匹配的内容，没有任何处理
        String rawText;
        // 电话号码将连字符和空格处理后的内容。
        String plainText;
    }

    private static int findLastUrlPrefixIndex(String text) {
        if (TextUtils.isEmpty(text)) {
            return -1;
        }

        int newStartPos = -1;
        for (String prefix : URL_PREFIXES) {
            int startPos = text.lastIndexOf(prefix);
            if (startPos == -1) {
                continue;
            }

            // The first prefix found sets the result; a later prefix only replaces it when it
            // starts further right.
            if (newStartPos >= 0) {
                newStartPos = Math.max(startPos, newStartPos);
            } else {
                newStartPos = startPos;
            }
        }

        return newStartPos;
    }

    /**
     * Walks from the view to its FragmentActivity via ZmDisplayUtils and returns it only if it is
     * a ZMActivity, otherwise null, so callers must handle null.
     */
    public static ZMActivity getActivityFromView(View view) {
        FragmentActivity activity = ZmDisplayUtils.getFragmentActivity(view);
        if (activity instanceof ZMActivity) {
            return (ZMActivity) activity;
        }
        return null;
    }

    public static View createPrivacyPolicyView(ZMActivity context, int textResId) {
        if (context == null) {
            return null;
        }
        // Chooses one of two URL types by whether the region is the US, then builds the linked
        // view with that URL formatted into the string resource and the privacy-policy title.
        String url = ZmStringUtils.safeString(PTApp.getInstance().getURLByType(ZmRegionUtils.isUsRegion() ? 20 : 21));
        return createLinkedTextView(context, textResId, url, context.getString(R.string.zm_title_privacy_policy));
    }

    /**
     * Inflates the link layout in a dialog-themed context and fills its message view; strResId
     * must be a format string taking the URL as its first argument. Returns null when context is
     * null.
     */
    public static View createLinkedTextView(ZMActivity context, int strResId, String url, String title) {
        if (context == null) {
            return null;
        }

        Context wrappedContext = new ContextThemeWrapper(context, R.style.ZMDialog_Material);
        View view = View.inflate(wrappedContext, R.layout.zm_real_name_layout, null);

        String content = context.getString(strResId, url);

        TextView textView = (TextView) view.findViewById(R.id.txtMsgContent);
        // LinkMovementMethod is what lets taps on the spans from buildLinkText reach the click
        // listener; without it the links render but do not respond.
        textView.setMovementMethod(LinkMovementMethod.getInstance());

        textView.setText(ZmLinkUtils.buildLinkText(context, content, new ZmLinkUtils.OnLinkClickListener() {
            @Override
            public void onLinkClick(View widget, String text, String url) {
                // The clicked link's text, not the url argument, is passed to WebViewLauncher
                // here, together with the caller's title.
                WebViewLauncher.showWebPage(context, text, title);
            }
        }, R.color.zm_v2_txt_action));

        textView.setContentDescription(context.getString(R.string.zm_accessibility_link_99842, textView.getText()));

        // With accessibility on, the whole view becomes one click target that passes url and title
        // to WebViewLauncher, matching the content description that presents the text as a link;
        // otherwise any view-level listener is cleared so only span taps act.
        if (ZmAccessibilityUtils.isAccessibilityEnabled(context)) {
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WebViewLauncher.showWebPage(context, url, title);
                }
            });
        } else {
            textView.setOnClickListener(null);
        }

        return view;
    }

    /**
     * Inflates the message-with-link layout: message goes into the top text, which keeps its
     * layout text when message is empty, and urlText, if any, appears as an underlined button.
     * When linkMessage is true, spans inside message become clickable. Returns null when context
     * is null.
     */
    public static View createMessageWithLinkView(ZMActivity context, CharSequence message, String urlText,
            String url, boolean linkMessage) {
        if (context == null) {
            return null;
        }

        Context wrappedContext = new ContextThemeWrapper(context, R.style.ZMDialog_Material);
        View view = View.inflate(wrappedContext, R.layout.zm_link_layout, null);
        TextView txtMessage = (TextView) view.findViewById(R.id.txtMessage);
        TextView btnPolicy = (TextView) view.findViewById(R.id.btnPolicy);
        if (!ZmStringUtils.isEmptyText(message)) {
            txtMessage.setText(message);
        }
        if (linkMessage) {
            txtMessage.setMovementMethod(LinkMovementMethod.getInstance());
        }

        if (!ZmStringUtils.isEmptyOrNull(urlText)) {
            btnPolicy.setVisibility(View.VISIBLE);
            btnPolicy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 下划线
            // Paint.setFlags replaces the whole flag set, so anti-aliasing has to be turned back
            // on after setting the underline flag.
            btnPolicy.getPaint().setAntiAlias(true);
            btnPolicy.setText(urlText);

            btnPolicy.setContentDescription(context.getString(R.string.zm_accessibility_link_99842, urlText));
            // Without a url the button is still shown and labelled, but no click listener is
            // attached.
            if (!ZmStringUtils.isEmptyOrNull(url)) {
                btnPolicy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WebViewLauncher.showWebPage(context, url, urlText);
                    }
                });
            }
        } else {
            btnPolicy.setVisibility(View.GONE);
        }

        return view;
    }

    /**
     * Shortcut for the session-id form with isSend false.
     */
    public static CharSequence getChatMessageSummary(Context context, String sessionId,
            ZoomMessage msg, boolean couldForward) {
        return getChatMessageSummary(context, sessionId, msg, false, couldForward);
    }

    /**
     * Resolves the session from sessionId through the app's messenger and defers to the
     * session-based overload. Returns null when the id is empty, context is null, or the messenger
     * or session cannot be found.
     */
    public static CharSequence getChatMessageSummary(Context context, String sessionId,
            ZoomMessage msg, boolean isSend, boolean couldForward) {
        if (ZmStringUtils.isEmptyOrNull(sessionId) || context == null) {

            return null;
        }
        ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
        if (zoomMessenger == null) {
            return null;
        }

        ZoomChatSession session = zoomMessenger.getSessionById(sessionId);
        if (session == null) {
            return null;
        }

        return getChatMessageSummary(context, session, msg, zoomMessenger, isSend, couldForward);

    }

    /**
     * Same as the full overload with isSend false.
     */
    public static CharSequence getChatMessageSummary(Context context, ZoomChatSession session,
            ZoomMessage msg, ZoomMessenger zoomMessenger, boolean couldForward) {
        return getChatMessageSummary(context, session, msg, zoomMessenger, false, couldForward);
    }


    /**
     * Builds the one-line text shown for msg in a chat list. isSend lets the current user's own
     * messages still carry a sender prefix and changes the deleted-thread text; couldForward
     * replaces file and picture summaries with a restriction notice. Returns null when the current
     * user cannot be resolved, and for message types the switch does not handle.
     */
    public static CharSequence getChatMessageSummary(Context context, ZoomChatSession session,
            ZoomMessage msg, ZoomMessenger zoomMessenger, boolean isSend, boolean couldForward) {

        String senderID = msg.getSenderID();
        ZoomBuddy buddy = zoomMessenger.getBuddyWithJID(senderID);
        boolean isGroup = session.isGroup();
        boolean isMeetingGroup = ChatSessionHelper.isMeetingGroup(session.getSessionId());
        boolean isMySend = false;
        String nickName = "";

        ZoomBuddy myself = zoomMessenger.getMyself();
        if (myself == null) {
            return null;
        }

        // Messages from the current user use the display name of myself; an unknown sender leaves
        // nickName empty, so every prefix becomes just ": ".
        if (ZmStringUtils.isSameString(senderID, myself.getJid())) {
            isMySend = true;
            nickName = BuddyNameUtil.getBuddyDisplayName(myself, null, false);
        } else if (buddy != null) {
            nickName = BuddyNameUtil.getBuddyDisplayName(buddy, null);
        } else {
            ZMLog.e(LOG_TAG, "cannnot get sender buddy with jid: %s", senderID);
        }
        CharSequence summary = null;
        // The sender prefix appears only in group sessions, and on the current user's own messages
        // only when isSend is true. Examples: a group message from someone else gives true; an own
        // group message with isSend false gives false; any one-to-one session gives false.
        boolean showSender = (!isMySend || isSend) && isGroup;
        // show message by type
        if (msg.couldReallySupport()) {
            // couldReallySupport gates the switch; unsupported messages return early in the else
            // branch and so skip the deleted-thread override.
            switch (msg.getMessageType()) {
            case 0:
                if (showSender) {
                    summary = TextUtils.concat(nickName, ": ", msg.getBody());
                } else {
                    summary = msg.getBody();
                }

                // For end-to-end messages whose state fails isEncryptedMessageType, the body is
                // replaced by the decrypt-failed text, keeping the sender prefix; several cases
                // below repeat this same override.
                if (msg.isE2EMessage() && !isEncryptedMessageType(msg.getMessageState())) {
                    summary = (showSender ? nickName + ": " : "") + context.getResources().getString(
                            R.string.zm_msg_e2e_chatslist_decrypt_failed);
                }
                break;
            // This type summarises the body together with its attached files, counting image files
            // separately from the rest and remembering the first file name of each kind; null
            // entries are skipped.
            case 17:
                CharSequence body = msg.getBody();
                boolean bHasBody = !TextUtils.isEmpty(body);
                List<MMZoomFile> mmFiles = msg.getAllMMZoomFiles();
                int picCount = 0;
                int fileCount = 0;
                String firstpicfileName = "";
                String fileName = "";
                if (mmFiles != null) {
                    for (MMZoomFile mmfile : mmFiles) {
                        if (mmfile == null) {
                            continue;
                        }

                        if (IMUtils.isImageFileType(mmfile.getFileType())) {
                            if (ZmStringUtils.isEmptyOrNull(firstpicfileName)) {
                                firstpicfileName = mmfile.getFileName();
                            }
                            picCount++;
                        } else {
                            if (ZmStringUtils.isEmptyOrNull(fileName)) {
                                fileName = mmfile.getFileName();
                            }
                            fileCount++;
                        }
                    }
                }

                CharSequence fileContent = null;
                // With a body, the text is the body plus a plural suffix: pictures alone are
                // counted as pictures, otherwise all attachments are counted as files. Example:
                // body "hi" with 2 pictures and 0 files appends the pictures plural for 2; 1
                // picture and 2 files append the files plural for 3.
                if (bHasBody) {
                    String strFileDesc = "";
                    int withControValue = picCount + fileCount;
                    if (withControValue > 0) {
                        if (fileCount == 0) {
                            strFileDesc = context.getResources().getQuantityString(
                                    R.plurals.zm_mm_lbl_message_text_and_x_pictures_137127,
                                    picCount,
                                    picCount);
                        } else {
                            strFileDesc = context.getResources().getQuantityString(
                                    R.plurals.zm_mm_lbl_message_text_and_x_files_137127,
                                    withControValue,
                                    withControValue);
                        }
                    }
                    fileContent = body + strFileDesc;
                } else {
                    // Without a body, pictures only give the single-picture text for 1 or the
                    // count text otherwise, including 0. With any file, the first non-image file
                    // name is shown, plus the remaining count when there is more than one
                    // attachment. Example: 1 picture and 2 files give the first file name and 2.
                    if (fileCount == 0) {
                        if (picCount == 1) {
                            fileContent = context.getString(R.string.zm_mm_lbl_message_picture_137127);
                        } else {
                            fileContent = context.getString(R.string.zm_mm_lbl_message_x_pictures_137127, picCount);
                        }
                    } else {
                        int withCount = picCount + fileCount;
                        if (withCount > 1) {
                            fileContent = context.getString(R.string.zm_mm_lbl_message_more_files_137127, fileName,
                                    withCount - 1);
                        } else {
                            fileContent = fileName;
                        }
                    }
                }

                if (showSender) {
                    fileContent = TextUtils.concat(nickName, ": ", fileContent);
                }

                if (msg.isE2EMessage() && !isEncryptedMessageType(msg.getMessageState())) {
                    fileContent = ((showSender ? nickName + ": " : "") + context.getResources().getString(
                            R.string.zm_msg_e2e_chatslist_decrypt_failed));
                }

                // The forwarding restriction notice overrides both the file text and the
                // decrypt-failed text, still keeping the sender prefix.
                if (couldForward) {
                    if (showSender) {
                        fileContent = TextUtils.concat(
                                nickName,
                                ": ",
                                context.getResources().getString(R.string.zm_mm_retriction_latest_message_311833));
                    } else {
                        fileContent = context.getResources().getString(R.string.zm_mm_retriction_latest_message_311833);
                    }

                }

                summary = fileContent;

                break;
            // These types show the string formatted with the audio length from getAudioLength(0L),
            // prefixed for groups, then the usual decrypt-failed override.
            case 2:
            case 7:
                String audio = context.getString(R.string.zm_mm_lbl_message_voice_with_time_137127,
                        IMUtils.formatAudioLength(
                                msg.getAudioLength(0L)));
                if (showSender) {
                    summary = TextUtils.concat(
                            nickName,
                            ": ",
                            audio);
                } else {
                    summary = audio;
                }

                if (msg.isE2EMessage() && !isEncryptedMessageType(msg.getMessageState())) {
                    summary = ((showSender ? nickName + ": " : "") + context.getResources().getString(
                            R.string.zm_msg_e2e_chatslist_decrypt_failed));
                }

                break;
            case 60:
                // A start time of 0 selects the recurring text that carries only the topic;
                // otherwise date, start and end times and a time-zone label are formatted through
                // DateUtils using the device's locale settings. A missing meeting info gives an
                // empty summary, with no prefix.
                IMProtos.ScheduleMeetingInfo scheduleMeetingInfo = msg.getScheduleMeetingInfo();
                if (scheduleMeetingInfo != null) {
                    CharSequence topic = "";
                    if (scheduleMeetingInfo.getTopic() != null) {
                        topic = scheduleMeetingInfo.getTopic();
                    }
                    if (scheduleMeetingInfo.getStartTime() == 0L) {
                        summary = context.getString(R.string.zm_lbl_schedule_meeting_des_in_recurring_pin_311995,
                                topic);
                    } else {
                        String date = DateUtils.formatDateTime(context, scheduleMeetingInfo.getStartTime(),
                                DateUtils.FORMAT_SHOW_DATE);
                        String startTime = DateUtils.formatDateTime(context, scheduleMeetingInfo.getStartTime(),
                                DateUtils.FORMAT_SHOW_TIME);
                        String endTime = DateUtils.formatDateTime(context, scheduleMeetingInfo.getEndTime(),
                                DateUtils.FORMAT_SHOW_TIME);
                        String timeZone = MeetingTimeUtils.getTimeZoneLabel(context, scheduleMeetingInfo.getStartTime(),
                                scheduleMeetingInfo.getEndTime());
                        summary = context.getString(R.string.zm_lbl_schedule_meeting_des_in_pin_311995,
                                topic, date, startTime, endTime, timeZone);
                    }
                    if (showSender) {
                        summary = TextUtils.concat(nickName, ": ", summary);
                    }
                } else {
                    summary = "";
                }
                break;
            case 11:
            case 14:
                // Only the sender's name is used here; the body is ignored and neither a prefix
                // nor the decrypt-failed override applies.
                summary = context.getString(R.string.zm_msg_webhoot_new_notification, nickName);
                break;
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
                // The body is parsed as a GroupAction; when parsing yields null the raw body stays
                // as the summary.
                CharSequence postBody = msg.getBody();
                summary = postBody;
                GroupAction gA =
                        GroupAction.loadFromString(postBody == null ? null : postBody.toString());
                if (gA != null) {
                    summary = gA.toMessage(context);
                }
                break;
            case 80:
                // A parsed RevokeAction supplies its own text. Otherwise the body is read as a
                // JID: the current user's JID gives the deleted-by-me text, a known buddy's gives
                // the deleted-by-other text with their name, and anything else leaves the body. An
                // empty result becomes "".
                summary = msg.getBody();
                RevokeAction ra =
                        RevokeAction.loadFromString(summary == null ? null : summary.toString());
                if (ra != null) {
                    summary = ra.toMessage(context);
                } else {
                    String id = (String) msg.getBody();
                    if (ZmStringUtils.isSameString(id, myself.getJid())) {
                        summary = context.getString(R.string.zm_msg_delete_by_me_24679);
                    } else if (!ZmStringUtils.isEmptyOrNull(id)) {
                        ZoomBuddy tempBuddy = zoomMessenger.getBuddyWithJID(id);
                        if (tempBuddy != null) {
                            nickName = BuddyNameUtil.getBuddyDisplayName(tempBuddy, null);
                            summary = context.getString(R.string.zm_msg_delete_by_other_24679, nickName);
                        }
                    }
                }
                if (ZmStringUtils.isEmptyText(summary)) {
                    summary = "";
                }
                break;
            case 88:
                // The body is shown as it is, with no sender prefix.
                summary = msg.getBody();
                break;
            case 4:
                if (showSender) {
                    summary = TextUtils.concat(nickName, ": ",
                            context.getString(R.string.zm_mm_lbl_message_meeting_invitation));
                } else {
                    summary = context.getString(R.string.zm_mm_lbl_message_meeting_invitation);
                }
                break;
            case 70:
                // The sender's name goes in as a format argument rather than as a prefix, in group
                // and one-to-one sessions alike.
                summary = context.getString(R.string.zm_msg_e2e_get_invite, nickName);
                break;
            case 71:
                summary = context.getString(R.string.zm_msg_e2e_invite_accepted, nickName);
                break;
            case 50:
            case 51:
            case 52:
            case 53:
            case 54:
                // These types format the body into a call-list string; if Resources is null the
                // case leaves the summary null.
                Resources res = context.getResources();
                if (res == null) {
                    break;
                }

                summary = res.getString(R.string.zm_mm_call_session_list_format, msg.getBody());
                break;
            case 55:
                // Fixed text, independent of sender and body.
                summary = context.getString(R.string.zm_msg_calling_out_54639);
                break;
            case 10:
                // Uses the first file info; when file transfer is disabled a generic file text
                // replaces the name and no sender prefix is added. A missing file info leaves null
                // unless the decrypt-failed or forwarding override sets text.
                ZoomMessage.FileInfo fileMsgInfo = msg.getFileInfo(0L);
                CharSequence fileMsgContent = null;
                if (fileMsgInfo != null) {
                    if (PTApp.getInstance().isFileTransferDisabled()) {
                        fileMsgContent = context.getString(R.string.zm_msg_message_file_86061);
                    } else if (showSender) {
                        fileMsgContent = nickName + ": " + fileMsgInfo.name;
                    } else {
                        fileMsgContent = fileMsgInfo.name;
                    }
                }

                if (msg.isE2EMessage() && !isEncryptedMessageType(msg.getMessageState())) {
                    fileMsgContent = ((showSender ? nickName + ": " : "") + context.getResources().getString(
                            R.string.zm_msg_e2e_chatslist_decrypt_failed));
                }

                if (couldForward) {
                    if (showSender) {
                        fileMsgContent = TextUtils.concat(
                                nickName,
                                ": ",
                                context.getResources().getString(R.string.zm_mm_retriction_latest_message_311833));
                    } else {
                        fileMsgContent = context.getResources().getString(R.string.zm_mm_retriction_latest_message_311833);
                    }
                }

                summary = fileMsgContent;
                break;
            case 15:
                // Shows the shared integration file's name, prefixed for groups, followed by the
                // same decrypt-failed and forwarding overrides as the other file types.
                ChatProtos.FileIntegrationShareInfo integrationInfo = msg.getFileIntegrationShareInfo();
                CharSequence fileContent2 = null;
                if (integrationInfo != null) {
                    if (showSender) {
                        fileContent2 = TextUtils.concat(nickName, ": ", integrationInfo.getFileName()).toString();
                    } else {
                        fileContent2 = integrationInfo.getFileName();
                    }
                }

                if (msg.isE2EMessage() && !isEncryptedMessageType(msg.getMessageState())) {
                    fileContent2 = ((showSender ? nickName + ": " : "") + context.getResources().getString(
                            R.string.zm_msg_e2e_chatslist_decrypt_failed));
                }

                if (couldForward) {
                    if (showSender) {
                        fileContent2 = TextUtils.concat(
                                nickName,
                                ": ",
                                context.getResources().getString(R.string.zm_mm_retriction_latest_message_311833));
                    } else {
                        fileContent2 = context.getResources().getString(R.string.zm_mm_retriction_latest_message_311833);
                    }
                }

                summary = fileContent2;
                break;
            case 13:
                String strFileName = null;
                ZoomMessage.FileInfo fileInfo = msg.getFileInfo(0L);
                if (fileInfo != null) {
                    strFileName = fileInfo.name;
                    if (!TextUtils.isEmpty(strFileName)) {
                        // The file name is cut to its first two dot-separated parts, so
                        // "main.test.java" becomes "main.test", while "app.kt" and names without a
                        // dot are kept. An empty or missing name falls back to a default label
                        // before being wrapped in the snippet string.
                        String nameArr[] = strFileName.split("\\.");
                        StringBuilder builder = new StringBuilder();
                        if (nameArr.length > 1) {
                            builder.append(nameArr[0]).append(".").append(nameArr[1]);
                            strFileName = builder.toString();
                        }
                    }
                }

                if (ZmStringUtils.isEmptyOrNull(strFileName)) {
                    strFileName = context.getString(R.string.zm_mm_lbl_message_code_snippet_31945);
                }

                if (showSender) {
                    // In the group case the snippet format is applied before the prefix, so the
                    // name ends up inside the formatted string and the nickname before it.
                    strFileName = context.getString(R.string.zm_mm_lbl_message_code_snippet_137127, strFileName);
                    summary = TextUtils.concat(nickName, ": ", strFileName);
                } else {
                    summary = context.getString(R.string.zm_mm_lbl_message_code_snippet_137127, strFileName);
                }

                if (msg.isE2EMessage() && !isEncryptedMessageType(msg.getMessageState())) {
                    summary = ((showSender ? nickName + ": " : "") + context.getResources().getString(
                            R.string.zm_msg_e2e_chatslist_decrypt_failed));
                }

                break;
            case 1:
            case 5:
            case 6:
            case 12:
                // These types all show the single-picture label; couldForward replaces it outright
                // with the restriction notice, which also discards any decrypt-failed text.
                String strPictureLabel = context.getString(R.string.zm_mm_lbl_message_picture_137127);
                if (showSender) {
                    strPictureLabel = nickName + ": " + strPictureLabel;
                }
                if (msg.isE2EMessage() && !isEncryptedMessageType(msg.getMessageState())) {
                    strPictureLabel = ((showSender ? nickName + ": " : "") + context.getResources().getString(
                            R.string.zm_msg_e2e_chatslist_decrypt_failed));
                }
                if (couldForward) {
                    if (showSender) {
                        summary = TextUtils.concat(
                                nickName,
                                ": ",
                                context.getResources().getString(R.string.zm_mm_retriction_latest_message_311833));
                    } else {
                        summary = context.getResources().getString(R.string.zm_mm_retriction_latest_message_311833);
                    }

                } else {
                    summary = strPictureLabel;
                }
                break;
            case 19:
                // In meeting group sessions the summary describes where the meeting card was
                // posted; elsewhere it shows the card's title. msgType 2 starts out as a channel,
                // and a resolved target then overrides that: a group uses its room flag and a
                // buddy forces false.
                int msgType = msg.getMeetCardChatType();
                if (isMeetingGroup) {
                    String label = "";
                    String toJid = null;
                    MeetingCardPostInfo postInfo = msg.getMeetingCardPostInfo();
                    if (postInfo != null) {
                        toJid = postInfo.toJid;
                    }

                    boolean isChannel = msgType == 2;
                    if (!ZmStringUtils.isEmptyOrNull(toJid)) {
                        ZoomGroup group = zoomMessenger.getGroupById(toJid);
                        if (group != null) {
                            label = group.getGroupDisplayName(context);
                            isChannel = group.isRoom();
                        } else {
                            ZoomBuddy buddy2 = zoomMessenger.getBuddyWithJID(toJid);
                            if (buddy2 != null) {
                                label = BuddyNameUtil.getBuddyDisplayName(buddy2, null);
                                isChannel = false;
                            }

                        }
                    }

                    String content;
                    // Card state 1 gives the confirm-post text, or the pop-post title for msgType
                    // 1. A break inside these branches leaves the switch directly, so the HTML
                    // conversion at the end of this branch is skipped for them.
                    if (msg.getMeetingCardState() == 1) {
                        if (msgType == 1) {
                            summary = context.getResources().getString(R.string.zm_lbl_meeting2chat_pop_post_title_283901);
                            break;
                        }
                        content = isChannel ?
                                context.getResources().getString(R.string.zm_lbl_meeting2chat_confirm_post_channel_283901, label) :
                                context.getResources().getString(R.string.zm_lbl_meeting2chat_confirm_post_muc_283901, label);

                    } else if (msgType == 1 && ZmStringUtils.isEmptyOrNull(label)) {
                        // Reached for msgType 1 when no group or buddy name was found. The name
                        // and session type stored in the post info are used instead, with type 3
                        // treated as a channel; with no name at all a generic group-chat text is
                        // used.
                        if (postInfo != null) {
                            label = postInfo.toName;
                            isChannel = postInfo.toSessionType == 3;
                        }

                        if (ZmStringUtils.isEmptyOrNull(label)) {
                            summary = context.getResources().getString(R.string.zm_lbl_meeting2chat_pop_post_group_chat_283901);
                            break;
                        }
                        if (isChannel) {
                            content = context.getResources().getString(R.string.zm_lbl_meeting2chat_channel_posted_283901, label);
                        } else {
                            content = context.getResources().getString(R.string.zm_lbl_meeting2chat_posted_283901, label);
                        }
                    } else {
                        if (isChannel) {
                            content = context.getResources().getString(R.string.zm_lbl_meeting2chat_channel_posted_283901, label);
                        } else {
                            content = context.getResources().getString(R.string.zm_lbl_meeting2chat_posted_283901, label);
                        }
                    }
                    // The chosen string is parsed as HTML and reduced to plain text, dropping any
                    // markup and styling spans.
                    summary = Html.fromHtml(content).toString();
                } else {
                    // Outside meeting groups, the summary info's title wins over the body, and a
                    // null body leaves the title empty. msgType 1 shows the pop-post title,
                    // prefixed for groups; other types format the title into the assets text
                    // without a prefix.
                    MeetingCardSummaryInfo summaryInfo = msg.getMeetingCardSummaryInfo();
                    String summaryTitle = null;
                    if (summaryInfo != null) {
                        summaryTitle = summaryInfo.title;
                    }

                    CharSequence title = "";
                    if (ZmStringUtils.isEmptyText(summaryTitle)) {
                        CharSequence tempTitle = msg.getBody();
                        if (tempTitle != null) {
                            title = tempTitle;
                        }
                    } else {
                        title = summaryTitle;
                    }

                    if (msgType == 1) {
                        if (showSender) {
                            summary = TextUtils.concat(nickName, ": ",
                                    context.getString(R.string.zm_lbl_meeting2chat_pop_post_title_283901));
                        } else {
                            summary = context.getString(R.string.zm_lbl_meeting2chat_pop_post_title_283901);
                        }
                    } else {
                        summary = context.getString(R.string.zm_lbl_meeting2chat_assets_283901, title);
                    }
                }
                break;
            }
        } else {

            // Own messages viewed with isSend false get the bare unsupported text; all others get
            // it after the nickname, even in one-to-one sessions.
            if (isMySend && !isSend) {
                return context.getString(R.string.zm_msg_unsupport_message_13802);
            }
            return TextUtils.concat(
                    nickName,
                    ": ",
                    context.getString(R.string.zm_msg_unsupport_message_13802));
        }

        // A deleted thread overrides whatever the switch produced. With isSend the nickname is
        // always prefixed, even outside groups; otherwise the bare text is used.
        if (msg.IsDeletedThread()) {
            if (isSend) {
                summary = TextUtils.concat(
                        nickName,
                        ": ",
                        context.getString(R.string.zm_lbl_msg_deleted_thread_88133));
            } else {
                summary = context.getResources().getString(R.string.zm_lbl_msg_deleted_thread_88133);
            }
        }

        return summary;
    }

    // States in which an E2E message can be shown; others show the decrypt-failed text.
    private static boolean isEncryptedMessageType(int type) {
        return type == 7 || type == 4 || type == 1 || type == 2;
    }

    /**
     * Character range of one detected URL in the original text, starting at its http prefix and
     * ending, exclusive, at the end of its token.
     */
    static class LinkRange {
        public int start;
        public int end;
    }

    public static CharSequence highlightUrls(CharSequence existingText) {
        if (TextUtils.isEmpty(existingText)) {
            return existingText;
        }

        String existingTextLowerCase = existingText.toString().toLowerCase();

        // split existingText into blocks separated by whitespace.
        final String[] lines = existingTextLowerCase.split("[^\\x00-\\x7F]|[\n, \r]");
        if (lines == null) {
            return existingText;
        }

        // Tokens are split at any non-ASCII character, newline, carriage return, comma or space,
        // so a detected URL always ends at the first such character.
        ArrayList<LinkRange> linksInRanges = new ArrayList<LinkRange>();

        int startsFrom = 0;

        for (String line : lines) {
            if (TextUtils.isEmpty(line)) {
                continue;
            }

            int startPoint = findLastUrlPrefixIndex(line);
            if (startPoint == -1) {
                continue;
            }

            int startAt = existingTextLowerCase.indexOf(line, startsFrom);
            int endAt = startAt + line.length();

            if (startAt < 0) {
                continue;
            }

            // Handles the duplicates.
            startsFrom = endAt;

            LinkRange range = new LinkRange();

            range.start = startAt + startPoint;
            range.end = endAt;

            // Adds the range to the high light list.
            linksInRanges.add(range);
        }

        CharSequence newSpan;

        String text = existingText.toString();

        SpannableStringBuilder s = new SpannableStringBuilder(existingText);

        // url 字体颜色
        int urlColor = VideoBoxApplication.getNonNullInstance().getResources().getColor(R.color.zm_v2_txt_action);

        for (LinkRange r : linksInRanges) {
            // Ranges outside the text are skipped; end is exclusive, so an end equal to the length
            // is allowed.
            if (r.start < r.end && r.end <= text.length()) {
                newSpan = text.substring(r.start, r.end);

                // Sets url format and link jump
                s.setSpan(new SafeUrlSpan(normalizeUrlPrefix(newSpan.toString())), r.start, r.end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                s.setSpan(new ForegroundColorSpan(urlColor), r.start, r.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        return s;
    }

    public static String normalizeUrlPrefix(String link) {
        if (ZmStringUtils.isEmptyOrNull(link)) {
            return "";
        }
        for (String prefix : URL_PREFIXES) {
            if (link.toLowerCase().startsWith(prefix)) {
                link = prefix + link.substring(prefix.length());
                break;
            }
        }
        return link;
    }

    /**
     * urlspan 打开页面不存在，会出崩溃
     */
    static class SafeUrlSpan extends URLSpan {
        public SafeUrlSpan(String url) {
            super(url);
        }

        @Override
        public void onClick(View widget) {
            // Only ActivityNotFoundException, thrown when no app handles the URL, is swallowed, so
            // the tap then does nothing; any other exception still propagates.
            try {
                super.onClick(widget);
            } catch (ActivityNotFoundException e) {
                // Ignore
            }
        }
    }

    /**
     * Scans the TextView's text for phone-number shapes and returns, in text order, each match
     * that does not lie wholly inside an existing URLSpan; a null view gives an empty list.
     */
    private static List<MatchedText> findPhoneNumbers(TextView textView) {
        List<MatchedText> results = new ArrayList<>();
        if (textView == null) {
            return results;
        }

        String subString = "";
        int start = 0;
        int end = 0;
        CharSequence text = textView.getText();
        final Spannable spannable;
        // Non-Spannable text is wrapped only so that span positions can be queried; the wrapper is
        // not set back on the view.
        if (!(text instanceof Spannable)) {
            spannable = new SpannableString(text);
        } else {
            spannable = (Spannable) text;
        }

        // Five alternatives: '+'-led digits, commas, 9-11 digits and '#', optionally followed by
        // another comma- and '#'-separated group; '+' with 1-3 digits then a 3-3-4 grouping; an
        // optionally parenthesised 3-4 digit group, 3-4 digits and 4 digits; a 3-4 plus 4 digit
        // pair; and, only at the start of the text, a 0-led prefix then 7-8 digits. Whitespace
        // separators may not begin with a line break, and a dash is allowed only before the final
        // four digits.
        final String regex = "\\+*\\d{6,13}(,+)\\d{9,11}#((,+)\\d+?#(,+)\\d{6,11}#)?|\\+\\d{1,3}(?![\\r\\n])\\s*\\(?"
                + "\\d{3}\\)?(?![\\r\\n])\\s*\\d{3}(?:(?![\\r\\n])\\s*|-)\\d{4}|\\(?\\d{3,4}\\)?(?![\\r\\n])\\s*\\d{3,4}" +
                "(?:(?![\\r\\n])\\s*|-)\\d{4}|\\d{3,4}(?:(?![\\r\\n])\\s*|-)\\d{4}|(?<!\\d)(?:^0\\d{2,3}(?:(?![\\r\\n])\\s*|-)\\d{7,8})(?<!\\d)";
        final Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(text);
        URLSpan[] spans = textView.getUrls();
        boolean hasUrls = spans != null && spans.length > 0;
        while (matcher.find()) {
            start = matcher.start();
            end = matcher.end();

            boolean interSect = false;

            if (hasUrls) {
                for (int i = 0; i < spans.length; i++) {
                    int spanStart = spannable.getSpanStart(spans[i]);
                    int spanEnd = spannable.getSpanEnd(spans[i]);
                    // A match counts as inside a URL only when it is fully contained in the span;
                    // a partial overlap is still reported as a phone number.
                    if (start >= spanStart && end <= spanEnd) {
                        interSect = true;
                        break;
                    }
                }
            }

            if (interSect) {
                continue;
            }

            subString = matcher.group();

            MatchedText matched = new MatchedText();
            matched.rawText = subString;
            String plainText = subString;
            // plainText drops dashes, spaces and parentheses but keeps '+', ',' and '#': "+1 (212)
            // 555-0100" becomes "+12125550100".
            matched.plainText = plainText.replace("-", "").replace(" ", "").replace("(", "").replace(")", "");;
            matched.start = start;
            matched.end = end;
            results.add(matched);
        }

        return results;
    }

    /**
     * 超链接显示
     */
    public static void linkifyPhoneAndUrls(TextView textView, Set<String> phoneAllowList,
            LinkClickListener listener) {
        // Links phone numbers and rewires existing URL spans on textView so that every tap goes to
        // listener instead of the default URLSpan action. phoneAllowList decides which bare
        // three-digit numbers are linked; null links none of them.
        if (textView == null) {
            return;
        }

        CharSequence text = textView.getText();

        // Matches from the broader pattern come first; the pattern below only adds hits that are
        // not wholly contained in one of them.
        List<MatchedText> mattedUrls = findPhoneNumbers(textView);

        // Each alternative is bounded by non-digits: a 9-11 digit run; 3-3-(3 to 5) or 3-4-(3 or
        // 4) digit groups joined by dashes or by single spaces; or exactly three digits.
        String regex = "(?<!\\d)(?:([0-9]{9,11}))(?!\\d)|"
                + "(?<!\\d)(?:([0-9]{3})-([0-9]{3})-([0-9]{3,5}))(?!\\d)|"
                + "(?<!\\d)(?:([0-9]{3}) ([0-9]{3}) ([0-9]{3,5}))(?!\\d)|"
                + "(?<!\\d)(?:([0-9]{3})-([0-9]{4})-([0-9]{3,4}))(?!\\d)|"
                + "(?<!\\d)(?:([0-9]{3}) ([0-9]{4}) ([0-9]{3,4}))(?!\\d)|"
                + "(?<!\\d)(?:([0-9]{3}))(?!\\d)";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(text);

        ArrayList<MatchedText> matchedUrls = new ArrayList<>();
        while (m.find()) {
            boolean intersect = false;
            for (MatchedText href : mattedUrls) {
                if (m.start() >= href.start && m.end() <= href.end) {
                    intersect = true;
                    break;
                }
            }

            if (intersect) {
                continue;
            }

            MatchedText matched = new MatchedText();
            matched.end = m.end();
            matched.start = m.start();
            matched.rawText = m.group();
            matched.plainText = m.group().replace("-", "").replace(" ", "");
            // Only the bare three-digit alternative yields a 3-character match, since every other
            // alternative is at least 9 characters long. Such matches are kept only if listed in
            // phoneAllowList, so "123" is linked only when the set contains "123".
            if (matched.rawText.length() == 3) {
                if (phoneAllowList == null || !phoneAllowList.contains(matched.rawText)) {
                    continue;
                }
            }
            matchedUrls.add(matched);
        }
        // One list now holds both passes, with the second pass's matches first and
        // findPhoneNumbers' matches after them.
        matchedUrls.addAll(mattedUrls);

        // Spans can only be attached to Spannable text, so plain text is wrapped and set on the
        // view first; text then points at the wrapper so the block below runs.
        if (matchedUrls.size() > 0 && !(text instanceof Spannable)) {
            SpannableString spanText = new SpannableString(text);
            textView.setText(spanText);
            text = spanText;
        }
        if (text instanceof Spannable) {
            Spannable span = (Spannable) text;
            URLSpan[] spans = textView.getUrls();
            // With no URL spans and no phone matches there is nothing to link or rewire, so the
            // text is left as it is.
            if ((spans == null || spans.length < 1) && matchedUrls.size() == 0) {
                return;
            }
            if (spans != null && spans.length > 0) {
                for (int i = 0; i < spans.length; i++) {
                    URLSpan fromSpan = spans[i];
                    String url = fromSpan.getURL();
                    if (url.startsWith("http://" + "https://") || url.startsWith("http://" + "http://")) {
                        url = url.substring(7);
                    } else if (url.startsWith("tel:")) {
                        url = url.substring(4);
                    }
                    String finalUrl = url;

                    URLSpan urlSpan = null;
                    int start = -1;
                    int end = -1;
                    int flags = -1;
                    // Each kind of link gets a URLSpan subclass whose click goes to the matching
                    // listener method instead of the default action. The replacement keeps the
                    // original range and flags, and is skipped when the original span has no valid
                    // range. The checks run in order, so a URL counted as internal is never
                    // treated as a phone number.
                    if (IMUtils.isInternalLink(url)) {
                        urlSpan = new URLSpan(url) {
                            @Override
                            public void onClick(View widget) {
                                if (listener != null) {
                                    listener.onClickInternalLink(finalUrl);
                                }
                            }
                        };

                        start = span.getSpanStart(fromSpan);
                        end = span.getSpanEnd(fromSpan);
                        flags = span.getSpanFlags(fromSpan);
                        if (start >= 0 && end > start) {
                            span.removeSpan(fromSpan);
                            span.setSpan(urlSpan, start, end, flags);
                        }
                    } else if (IMUtils.isPhoneNumber(url)) {
                        urlSpan = new URLSpan(url) {
                            @Override
                            public void onClick(View widget) {
                                if (listener != null) {
                                    listener.onClickPhoneNumber(finalUrl);
                                }
                            }
                        };

                        start = span.getSpanStart(fromSpan);
                        end = span.getSpanEnd(fromSpan);
                        flags = span.getSpanFlags(fromSpan);
                        if (start >= 0 && end > start) {
                            span.removeSpan(fromSpan);
                            span.setSpan(urlSpan, start, end, flags);
                        }
                    } else if (IMUtils.isExternalLink(url)) {
                        urlSpan = new URLSpan(url) {
                            @Override
                            public void onClick(View widget) {
                                if (listener != null) {
                                    listener.onClickExternalLink(finalUrl);
                                }
                            }
                        };

                        start = span.getSpanStart(fromSpan);
                        end = span.getSpanEnd(fromSpan);
                        flags = span.getSpanFlags(fromSpan);
                        if (start >= 0 && end > start) {
                            span.removeSpan(fromSpan);
                            span.setSpan(urlSpan, start, end, flags);
                        }
                    } else {
                        // Links of no known kind keep their original span and do not remove any
                        // phone matches.
                        continue;
                    }

                    // 清掉相同位置的额外号码格式
                    removeRangesWithin(matchedUrls, start, end);
                }
            }

            // Each remaining match links its plainText form, so a tap reports the digits without
            // separators; the span covers start up to the exclusive end.
            for (MatchedText phone : matchedUrls) {
                String finalPhoneNumber = phone.plainText;
                URLSpan phoneSpan = new URLSpan(finalPhoneNumber) {
                    @Override
                    public void onClick(View widget) {
                        if (listener != null) {
                            listener.onClickPhoneNumber(finalPhoneNumber);
                        }
                    }
                };
                if (phone.start >= 0 && phone.end > phone.start) {
                    span.setSpan(phoneSpan, phone.start, phone.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
    }

    /**
     * 超链接显示
     */
    public static void linkifyPhoneNumbers(TextView textView, LinkClickListener listener) {
        // Same as linkifyPhoneAndUrls with no allow list, so bare three-digit numbers are never
        // linked.
        linkifyPhoneAndUrls(textView, null, listener);
    }

    /**
     * Keeps a link only when the whole trimmed message is that one URL. Spans that differ from the
     * message are removed. The first matching span, if it is internal, is replaced with one that
     * reports to listener, and the method then returns; colour spans are stripped only when every
     * URL span was removed.
     */
    public static void linkifyTextUrls(TextView textView, LinkClickListener listener) {
        if (textView == null) {
            return;
        }

        CharSequence msg = textView.getText();
        if (ZmStringUtils.isEmptyText(msg)) {
            return;
        }

        final Spannable spannable;
        if (!(msg instanceof Spannable)) {
            spannable = new SpannableString(msg);
        } else {
            spannable = (Spannable) msg;
        }

        URLSpan[] spans = textView.getUrls();
        if (spans == null || spans.length < 1) {
            return;
        }

        String fullUrl;
        for (int i = 0; i < spans.length; i++) {
            URLSpan fromSpan = spans[i];
            fullUrl = fromSpan.getURL();
            String url = fullUrl;
            // The same doubled-prefix trim as in linkifyPhoneAndUrls; there is no "tel:" handling
            // here.
            if (url.startsWith("http://" + "https://") || url.startsWith("http://" + "http://")) {
                url = url.substring(7);
            }
            String finalUrl = url;
            URLSpan urlSpan = null;

            if (!TextUtils.equals(msg.toString().trim(), url.trim())) {
                spannable.removeSpan(fromSpan);
                continue;
            }
            if (IMUtils.isInternalLink(url)) {
                urlSpan = new URLSpan(url) {
                    @Override
                    public void onClick(View widget) {
                        if (listener != null) {
                            listener.onClickInternalLink(finalUrl);
                        }
                    }
                };

                int start = spannable.getSpanStart(fromSpan);
                int end = spannable.getSpanEnd(fromSpan);
                int flags = spannable.getSpanFlags(fromSpan);
                if (start >= 0 && end > start) {
                    spannable.removeSpan(fromSpan);
                    spannable.setSpan(urlSpan, start, end, flags);
                }
            }
            // Returns after the first span that matches the message, whether or not it was
            // internal, leaving later spans and colour spans untouched.
            return;
        }

        // Reached only when every URL span was removed above; any colour spans are then removed
        // too, leaving unstyled text.
        ForegroundColorSpan[] colorSpans = spannable.getSpans(0, spannable.length(), ForegroundColorSpan.class);
        if (colorSpans == null) {
            return;
        }

        for (ForegroundColorSpan span : colorSpans) {
            spannable.removeSpan(span);
        }
    }

    /**
     * Drops every match lying wholly within start..end; an invalid range or an empty list leaves
     * the list unchanged.
     */
    private static void removeRangesWithin(List<MatchedText> mattedUrls, int start, int end) {
        if (ZmCollectionsUtils.isListEmpty(mattedUrls)) {
            return;
        }

        if (start < 0 || start >= end) {
            return;
        }

        for (int i = 0; i < mattedUrls.size(); i++) {
            MatchedText mattedUrl = mattedUrls.get(i);
            if (mattedUrl.start >= start && mattedUrl.end <= end) {
                mattedUrls.remove(i);
                // Stepping back after a removal keeps the element that shifted into index i from
                // being skipped.
                i--;
            }
        }
    }

    public static void setPrivacyPolicyLink(ZMActivity context, TextView textView, int resId) {
        // Same URL choice as createPrivacyPolicyView, applied to an existing TextView; context is
        // used for getString before setLinkedText's checks, so it has to be non-null.
        String url = ZmStringUtils.safeString(PTApp.getInstance().getURLByType(ZmRegionUtils.isUsRegion() ?
                20 : 21));
        setLinkedText(context, textView, resId, context.getString(R.string.zm_title_privacy_policy), url);
    }

    public static void setLinkedText(ZMActivity context, TextView textView, int resId, String title,
            String url) {
        // Fills textView with resId formatted with url, with links marked by buildLinkText. Does
        // nothing when context or textView is null or resId is 0.
        if (context == null || textView == null || resId == 0) {
            return;
        }

        textView.setMovementMethod(LinkMovementMethod.getInstance());

        textView.setText(ZmLinkUtils.buildLinkText(context, context.getString(resId, url), new ZmLinkUtils.OnLinkClickListener() {
                    @Override
                    public void onLinkClick(View widget, String text, String url) {
                        // Here the second argument is the listener's own url parameter, which
                        // shadows the method's url, so the clicked link's text and url go to
                        // WebViewLauncher rather than title.
                        WebViewLauncher.showWebPage(context, text, url);
                    }
                },
                R.color.zm_v2_txt_action));

        textView.setContentDescription(context.getString(
                R.string.zm_accessibility_link_99842,
                textView.getText()));

        // With accessibility on, a tap on the whole view passes url and title to WebViewLauncher.
        // Otherwise the listener is cleared, which matters because this TextView is passed in and
        // may already hold one from an earlier call.
        if (ZmAccessibilityUtils.isAccessibilityEnabled(context)) {
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WebViewLauncher.showWebPage(context, url, title);
                }
            });

            textView.setContentDescription(context.getString(
                    R.string.zm_accessibility_link_99842,
                    textView.getText()));
        } else {
            textView.setOnClickListener(null);
        }
    }

    public static void setSingleLineInput(EditText view) {
        // Replaces all existing input filters on view with one that strips newline characters from
        // typed or pasted text, keeping the field on a single line.
        view.setFilters(new InputFilter[] {
                new InputFilter() {
                    @Override
                    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart,
                            int dend) {
                        // When source has no newline, returning null tells the framework to accept
                        // it unchanged. Otherwise only the characters between newlines in
                        // start..end are copied, so typing "ab", a newline and "cd" yields "abcd";
                        // SpannableStringBuilder.append keeps any spans in the copied pieces.
                        if (source.toString().indexOf('\n') >= 0) {
                            SpannableStringBuilder ssb = new SpannableStringBuilder();
                            int p = start;
                            int e = start;
                            while (e < end) {
                                char c = source.charAt(e);
                                if (c == '\n') {
                                    if (e != p) {
                                        ssb.append(source.subSequence(p, e));
                                    }
                                    p = e + 1;
                                }
                                e++;
                            }
                            if (p < end) {
                                ssb.append(source.subSequence(p, end));
                            }
                            return ssb;
                        }
                        return null;
                    }
                }
        });
    }

    /**
     * Set gradient color to text view.
     * @param context the context associated with the ui.
     * @param textView the text view to be set.
     */
    public static void applyGradientText(Context context, TextView textView) {
        // Colours the text with a three-stop diagonal gradient set as the paint's shader; the
        // gradient size is estimated as text size times character count rather than measured.
        int[] colors = new int[] {
                context.getResources().getColor(R.color.zm_color_FF6666),
                context.getResources().getColor(R.color.zm_color_9A98FF),
                context.getResources().getColor(R.color.zm_color_6FAFFF)
        };
        float[] positions = new float[] {0.0f, 0.4f, 1.0f};
        // Example: text size 40 px and 5 characters give a gradient from (0,0) to (200,40), with
        // the middle colour at 40% of that line; CLAMP repeats the end colours past it.
        float width = textView.getPaint().getTextSize() * textView.getText().length();
        float height = textView.getPaint().getTextSize();

        LinearGradient linearGradient = new LinearGradient(0, 0, width,
                height, colors, positions, Shader.TileMode.CLAMP);
        textView.getPaint().setShader(linearGradient);
        // invalidate forces a redraw so the new shader shows; the shader stays on the view's paint
        // until it is replaced.
        textView.invalidate();
    }
}

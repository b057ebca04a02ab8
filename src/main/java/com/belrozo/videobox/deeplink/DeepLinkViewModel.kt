/*
 * Turns the chat protocol events that follow a submitted link into LiveData streams of actions,
 * errors and resolved links for a screen to observe. A caller adds the chat listener and submits a
 * URL through the link repository. Each incoming event goes through launch-error mapping and a
 * time debounce; an activate-session event then starts a coroutine that waits for the chat info
 * repository and checks access, chat and message. Results that need a second step are parked in
 * companion fields: a join action waits for checkSession, and a message action waits for
 * resumeLastAction to resolve the message and post the link. Stored timestamps under two keys
 * decide whether the user counts as new.
 */
package com.belrozo.videobox.deeplink

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belrozo.videobox.listener.CallbackResult
import com.belrozo.videobox.ptapp.ChatProtEventType
import com.belrozo.videobox.ptapp.PTUI
import com.belrozo.videobox.ptapp.UrlLaunchErrorCode
import com.belrozo.videobox.ptapp.mm.ZoomBuddy
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Date
import us.zoom.proguard.ChatInfoRepository
import us.zoom.proguard.ChatLookupResult
import us.zoom.proguard.DeepLinkParams
import us.zoom.proguard.DeepLinkRepository
import us.zoom.proguard.DeepLinkResult
import us.zoom.proguard.DeepLinkStorage
import us.zoom.proguard.ValueEvent

/**
 * ViewModel for deep links
 * Submits links and turns chat protocol events into actions and errors
 */
class DeepLinkViewModel(
    private val deepLinkRepository: DeepLinkRepository,
    private val chatInfoRepository: ChatInfoRepository,
    private val deepLinkStorageRepository: DeepLinkStorage
) : ViewModel() {

    /**
     * The companion object is held once per process and shared by every instance of this
     * ViewModel, so an action stored by one instance can be read or cleared by another, and it
     * outlives onCleared.
     */
    companion object {
        // Storage keys for tracking user state
        private const val FIRST_SHOW_KEY = "DEEPLINK_NEW_FIRST_SHOW"
        /**
         * Holds the date of the first established link; within this class only recordFirstSeen
         * writes it, and only when no date is stored yet.
         */
        private const val FIRST_ESTABLISH_KEY = "DEEPLINK_NEW_FIRST_ESTABLISH"

        // Time intervals for user classification
        private const val ONE_WEEK_MILLIS = 7 * 24 * 60 * 60 * 1000L
        /**
         * Both intervals are in milliseconds because they are compared against differences of
         * Date.time values.
         */
        private const val ONE_DAY_MILLIS = 24 * 60 * 60 * 1000L

        // Static state management
        private var lastAction: Action? = null
        /**
         * Set by setSavedAction, then posted and cleared by the next addChatListener call.
         */
        private var savedAction: Action? = null
        /**
         * A join-public-channel action waiting for checkSession to turn it into lastAction;
         * cleared on every chat protocol event and after a successful checkSession.
         */
        private var pendingAction: Action? = null
        /**
         * Set while a resumeLastAction resolve is in flight; the callback that finds it set clears
         * it before posting, so one resume posts at most one link.
         */
        private var pendingSessionId: String? = null

        // Debounce intervals
        private var minSubmitIntervalSeconds = 1L
        /**
         * Both windows are whole seconds compared with <= against System.currentTimeMillis()
         * truncated to seconds, so a window of N drops anything stamped up to N seconds after the
         * last accepted time.
         */
        private var eventDebounceSeconds = 2L
    }

    /**
     * Deep link action types
     */
    enum class ActionType {
        /**
         * Chosen in processForActiveSession: a join action when the user is not in the session,
         * chat actions when no message lookup is done, message actions when the lookup does not
         * report the message as missing.
         */
        OpenAddContact,
        OpenJoinPublicChannel,
        OpenGroupChat,
        OpenChat,
        OpenGroupMessage,
        OpenMessage
    }

    /**
     * Data class representing a deep link action
     */
    data class Action(
        val actionType: ActionType,
        val sessionId: String? = null,
        val messageId: String? = null,
        val targetEmail: String? = null,
        val serverTime: Long = 0L,
        val groupName: String? = null,
        val zoomBuddy: ZoomBuddy? = null,
        val noMessage: Boolean = false
    )

    /**
     * Error types for deep link operations
     */
    enum class ErrorType {
        /**
         * BrokenLink, NoChat, InvalidLink and Unknown come from launch codes and events;
         * NoChannel, NoChat and InvalidLink also come from the session and chat lookups.
         */
        InvalidLink,
        OtherAccount,
        NoChannel,
        NoChat,
        InvalidParameter,
        BrokenLink,
        Unknown
    }

    // State management
    private val actionLiveData = MutableLiveData<ValueEvent<Action>>()
    /**
     * Each result is wrapped in a new ValueEvent; postValue may be called from any thread, and
     * values posted again before the main thread delivers them replace the earlier ones.
     */
    private val errorLiveData = MutableLiveData<ValueEvent<ErrorType>>()
    private val linkLiveData = MutableLiveData<ValueEvent<DeepLinkResult>>()

    // Public observables
    val actionResult: LiveData<ValueEvent<Action>> = actionLiveData
    val errorResult: LiveData<ValueEvent<ErrorType>> = errorLiveData
    val linkResult: LiveData<ValueEvent<DeepLinkResult>> = linkLiveData

    // Internal state
    private var chatListener: PTUI.SinkChatProtListener? = null
    /**
     * Both are seconds since the epoch and zero until first set, so the first submit and the first
     * accepted event always pass their debounce check.
     */
    private var lastSubmitTime: Long = 0L
    private var lastEventTime: Long = 0L

    /**
     * Handle launch error and map to appropriate error type
     */
    private fun handleLaunchError(params: DeepLinkParams?, errorCode: UrlLaunchErrorCode): UrlLaunchErrorCode {
        // Only OK returns OK; every other code posts exactly one error and is returned unchanged,
        // which tells onChatProtEvent to stop. E.g. SessionNotFound posts NoChat and returns
        // SessionNotFound.
        when (errorCode) {
            UrlLaunchErrorCode.UrlLaunchError_OK -> return UrlLaunchErrorCode.UrlLaunchError_OK
            UrlLaunchErrorCode.UrlLaunchError_InValidProtocol,
            UrlLaunchErrorCode.UrlLaunchError_InValidNonce,
            UrlLaunchErrorCode.UrlLaunchError_WebRequestFailed,
            UrlLaunchErrorCode.UrlLaunchError_UrlParse -> {
                errorLiveData.postValue(ValueEvent(ErrorType.BrokenLink))
            }
            UrlLaunchErrorCode.UrlLaunchError_SessionNotFound -> {
                errorLiveData.postValue(ValueEvent(ErrorType.NoChat))
            }
            UrlLaunchErrorCode.UrlLaunchError_MessageNotFound -> {
                errorLiveData.postValue(ValueEvent(ErrorType.InvalidLink))
            }
            else -> {
                errorLiveData.postValue(ValueEvent(ErrorType.Unknown))
            }
        }
        return errorCode
    }

    /**
     * Process deep link for active session
     */
    private fun processForActiveSession(params: DeepLinkParams?): Job = viewModelScope.launch {
        // Polls readiness every 500 ms; the counter reaches 11 on the eleventh not-ready check, so
        // after ten waits, about five seconds, the loop breaks and Unknown is posted below.
        var retryCount = 0
        val maxRetries = 10
        val retryDelayMs = 500L

        // Every path through the ready branch ends in return@launch, so the loop repeats only
        // while the repository is not ready.
        while (true) {
            if (!chatInfoRepository.isReady()) {
                retryCount++
                if (retryCount > maxRetries) {
                    break
                }
                delay(retryDelayMs)
            } else {
                // Null params, a null or empty session id, and an unverified user each post
                // InvalidLink without any lookup.
                if (params != null) {
                    val sessionId = params.sessionId
                    if (!sessionId.isNullOrEmpty()) {
                        if (chatInfoRepository.isVerifiedUser(sessionId)) {
                            val hasMessage = !params.messageId.isNullOrEmpty()
                            // The callback may run after the coroutine has returned, so its
                            // results leave only through LiveData and the companion fields, not
                            // through the Job.
                            chatInfoRepository.checkSessionAccess(sessionId) { status, extra ->
                                when (status) {
                                    // A failed access check reports InvalidLink for a message link
                                    // and NoChannel for a session-only link.
                                    DeepLinkSessionAccessStatus.CheckError -> {
                                        val errorType = if (hasMessage) ErrorType.InvalidLink else ErrorType.NoChannel
                                        errorLiveData.postValue(ValueEvent(errorType))
                                    }

                                    DeepLinkSessionAccessStatus.NotInSession -> {
                                        chatInfoRepository.lookupChat(params.sessionId) { result: ChatLookupResult?, lookupExtra ->
                                            if (lookupExtra == CallbackResult.ERROR) {
                                                // A message link gives InvalidLink, a known
                                                // non-channel gives NoChat, and a channel or a null
                                                // result gives NoChannel.
                                                val errorType = when {
                                                    hasMessage -> ErrorType.InvalidLink
                                                    result?.isChannel == false -> ErrorType.NoChat
                                                    else -> ErrorType.NoChannel
                                                }
                                                errorLiveData.postValue(ValueEvent(errorType))
                                            } else {
                                                val action = Action(
                                                    actionType = ActionType.OpenJoinPublicChannel,
                                                    sessionId = params.sessionId,
                                                    messageId = params.messageId,
                                                    serverTime = params.serverTime,
                                                    groupName = result?.groupName ?: ""
                                                )
                                                // Parked so a later checkSession can turn it into a
                                                // group message action; the group name falls back to
                                                // empty when the lookup returned no result.
                                                pendingAction = action
                                                actionLiveData.postValue(ValueEvent(action))
                                            }
                                        }
                                    }

                                    else -> {
                                        // Session access confirmed, process based on session type
                                        val isGroupSession = chatInfoRepository.isGroup(params.sessionId)
                                        // Group flag and buddy are read before the message lookup,
                                        // so its callback uses the values seen when access was
                                        // confirmed.
                                        val zoomBuddy = chatInfoRepository.getZoomBuddy(params.sessionId)

                                        // A lookup needs both a message id and a non-zero server
                                        // time; a message id with server time 0 takes the plain
                                        // chat branch and opens the chat without the message.
                                        if (hasMessage && params.serverTime != 0L) {
                                            chatInfoRepository.lookupMessage(
                                                params.sessionId,
                                                params.messageId,
                                                params.serverTime
                                            ) { messageFound: Boolean?, messageExtra ->
                                                if (messageFound == false) {
                                                    // Only an explicit false is an error; a null answer
                                                    // still opens the message with noMessage true, since
                                                    // !(null ?: false) is true, while true gives
                                                    // noMessage false.
                                                    errorLiveData.postValue(ValueEvent(ErrorType.InvalidLink))
                                                } else {
                                                    val actionType = if (isGroupSession) ActionType.OpenGroupMessage else ActionType.OpenMessage
                                                    val action = Action(
                                                        actionType = actionType,
                                                        sessionId = params.sessionId,
                                                        messageId = params.messageId,
                                                        serverTime = params.serverTime,
                                                        zoomBuddy = zoomBuddy,
                                                        noMessage = !(messageFound ?: false)
                                                    )
                                                    // Stored so resumeLastAction can later resolve the
                                                    // message and post the link.
                                                    lastAction = action
                                                    actionLiveData.postValue(ValueEvent(action))
                                                }
                                            }
                                        } else {
                                            // Clearing it makes a later resumeLastAction return
                                            // null for chat-only links.
                                            lastAction = null
                                            val actionType = if (isGroupSession) ActionType.OpenGroupChat else ActionType.OpenChat
                                            val action = Action(
                                                actionType = actionType,
                                                sessionId = params.sessionId,
                                                zoomBuddy = zoomBuddy
                                            )
                                            actionLiveData.postValue(ValueEvent(action))
                                        }
                                    }
                                }
                            }
                        } else {
                            errorLiveData.postValue(ValueEvent(ErrorType.InvalidLink))
                        }
                    } else {
                        errorLiveData.postValue(ValueEvent(ErrorType.InvalidLink))
                    }
                } else {
                    errorLiveData.postValue(ValueEvent(ErrorType.InvalidLink))
                }
                return@launch
            }
        }
        // Max retries reached
        errorLiveData.postValue(ValueEvent(ErrorType.Unknown))
    }

    /**
     * Process Chat Protocol event
     */
    private fun onChatProtEvent(type: ChatProtEventType?, params: DeepLinkParams?, errorCode: UrlLaunchErrorCode?) {
        // Both parked actions are cleared first, so they are lost even when this event is then
        // rejected as an error or debounced.
        lastAction = null
        pendingAction = null

        // A null code posts InvalidLink without going through handleLaunchError.
        if (errorCode == null) {
            errorLiveData.postValue(ValueEvent(ErrorType.InvalidLink))
            return
        }

        // Events with an error code return before lastEventTime is updated, so they never start or
        // extend the debounce window.
        val processedErrorCode = handleLaunchError(params, errorCode)
        if (processedErrorCode != UrlLaunchErrorCode.UrlLaunchError_OK) {
            return
        }

        val previousEventTime = lastEventTime
        // The time is saved before the check, so each dropped event restarts the window: events at
        // 10, 12 and 14 s keep only the first, as each gap of 2 is not more than
        // eventDebounceSeconds.
        lastEventTime = System.currentTimeMillis() / 1000L

        // Debounce rapid consecutive events
        if (lastEventTime - previousEventTime <= eventDebounceSeconds) {
            return
        }

        // A null type falls to else and posts Unknown.
        when (type) {
            // The returned Job is not kept; the coroutine is cancelled only when viewModelScope is
            // cancelled on clear.
            ChatProtEventType.PT_CHATPROTOCOL_ACTIVATESESSION -> processForActiveSession(params)

            ChatProtEventType.PT_CHATPROTOCOL_SHOWLOGINUI,
            ChatProtEventType.PT_CHATPROTOCOL_SWITCHACCOUNTDLG -> {
                // Nothing to do for these events
            }

            ChatProtEventType.PT_CHATPROTOCOL_URLLAUNCHFAILED -> {
                errorLiveData.postValue(ValueEvent(ErrorType.BrokenLink))
            }

            else -> {
                errorLiveData.postValue(ValueEvent(ErrorType.Unknown))
            }
        }
    }

    /**
     * Submit deep link URL for processing
     */
    fun submitLink(url: String?) {
        // A null URL is ignored without touching lastSubmitTime.
        if (url == null) return

        // Example: a submit at second 100 blocks later submits stamped 100 or 101 and accepts 102;
        // a rejected submit does not move lastSubmitTime, unlike the event debounce.
        val currentTime = System.currentTimeMillis() / 1000L
        if (currentTime - lastSubmitTime <= minSubmitIntervalSeconds) {
            return
        }

        lastSubmitTime = currentTime
        deepLinkRepository.submitLink(url)
    }

    /**
     * Fetch the session and turn the pending join action into a message action
     */
    fun checkSession(sessionId: String?) {
        // Nothing changes unless a join action is pending; an error from fetchSession leaves
        // pendingAction in place.
        if (sessionId == null) return

        chatInfoRepository.fetchSession(sessionId) { result: String?, extra ->
            if (extra != CallbackResult.ERROR && pendingAction != null) {
                // acceptSession runs only for a non-null fetched string, but the message action
                // below is built either way.
                result?.let { chatInfoRepository.acceptSession(it) }

                // The new action keeps session, message and server time from the join action and
                // becomes lastAction, so the next resumeLastAction resolves it as a group message.
                lastAction = Action(
                    actionType = ActionType.OpenGroupMessage,
                    sessionId = pendingAction?.sessionId,
                    messageId = pendingAction?.messageId,
                    serverTime = pendingAction?.serverTime ?: 0L,
                    noMessage = pendingAction?.noMessage ?: true
                )
                pendingAction = null
            }
        }
    }

    /**
     * Record first-time user interaction with deep link feature
     */
    fun recordFirstSeen() {
        // The establish date is stored only if none exists and the first-show date is missing or
        // at most a week old; a gap of exactly ONE_WEEK_MILLIS still records, since the check uses
        // >.
        val currentDate = Date()
        val firstShowDate = deepLinkStorageRepository.getStoredDateTime(FIRST_SHOW_KEY)

        firstShowDate?.let {
            // Don't record if the feature was first shown more than a week ago
            if (currentDate.time - it.time > ONE_WEEK_MILLIS) {
                return
            }
        }

        val firstEstablishDate = deepLinkStorageRepository.getStoredDateTime(FIRST_ESTABLISH_KEY)
        // An existing establish date is never overwritten, so the first call that passes the week
        // check fixes it.
        if (firstEstablishDate == null) {
            deepLinkStorageRepository.setStoredDateTime(FIRST_ESTABLISH_KEY, currentDate)
        }
    }

    /**
     * Store action for later processing
     */
    fun setSavedAction(action: Action?) {
        savedAction = action
    }

    /**
     * Determine if user is new based on first interaction timestamps
     */
    fun isNewUser(): Boolean {
        // Not read-only: the first call stores the current time under FIRST_SHOW_KEY and returns
        // true.
        val firstShowDate = deepLinkStorageRepository.getStoredDateTime(FIRST_SHOW_KEY)
        val firstEstablishDate = deepLinkStorageRepository.getStoredDateTime(FIRST_ESTABLISH_KEY)
        val currentDate = Date()

        if (firstShowDate == null) {
            deepLinkStorageRepository.setStoredDateTime(FIRST_SHOW_KEY, currentDate)
            return true
        }

        // After that, the user is new for under a week from first show, and only while no link is
        // established or the first one is under a day old; shown three days ago and established
        // two days ago gives false.
        return currentDate.time - firstShowDate.time < ONE_WEEK_MILLIS &&
               (firstEstablishDate == null || currentDate.time - firstEstablishDate.time < ONE_DAY_MILLIS)
    }

    /**
     * Resume last deep link action
     */
    fun resumeLastAction(): Action? {
        // Any call that finds a lastAction consumes it, even if it then returns null, so the next
        // call returns null until a new action is parked.
        val action = lastAction ?: return null
        lastAction = null
        pendingSessionId = null

        // A null message id returns null with pendingSessionId cleared, which stops posting from a
        // resolve still running for an earlier resume.
        if (action.messageId == null) {
            return null
        }

        pendingSessionId = action.sessionId

        chatInfoRepository.resolveMessage(
            action.sessionId,
            action.messageId,
            action.serverTime
        ) { result: DeepLinkResult?, extra ->
            if (extra != CallbackResult.ERROR && result != null) {
                // When the resolved id differs from the target id, the target must also resolve
                // before a link is posted; failure there posts InvalidLink instead.
                if (result.messageId != result.targetMessageId) {
                    chatInfoRepository.resolveMessage(
                        action.sessionId,
                        result.targetMessageId,
                        action.serverTime
                    ) { secondResult: DeepLinkResult?, secondExtra ->
                        if (secondExtra != CallbackResult.ERROR && secondResult != null) {
                            // On success the result from the first resolve is posted, and only
                            // while pendingSessionId is still set.
                            if (pendingSessionId != null) {
                                pendingSessionId = null
                                linkLiveData.postValue(ValueEvent(result))
                            }
                        } else {
                            errorLiveData.postValue(ValueEvent(ErrorType.InvalidLink))
                        }
                    }
                } else {
                    if (pendingSessionId != null) {
                        pendingSessionId = null
                        linkLiveData.postValue(ValueEvent(result))
                    }
                }
            } else {
                errorLiveData.postValue(ValueEvent(ErrorType.InvalidLink))
            }
        }

        // The action is returned without waiting for the resolve callbacks; the link or error
        // arrives later through linkResult or errorResult.
        return action
    }

    /**
     * Remove chat protocol listener
     */
    fun removeChatListener() {
        // A second call does nothing, as the field is null after the first.
        chatListener?.let { listener ->
            deepLinkRepository.removeChatListener(listener)
        }
        chatListener = null
    }

    /**
     * Add chat protocol listener and restore saved action
     */
    fun addChatListener() {
        // Routes each event to onChatProtEvent on this instance until removeChatListener or
        // onCleared detaches it.
        val listener = PTUI.SinkChatProtListener { eventType, params, errorCode ->
            onChatProtEvent(eventType, params, errorCode)
        }
        chatListener = listener
        deepLinkRepository.addChatListener(listener)

        // The saved action, possibly set through another instance because the field is shared, is
        // posted once and cleared, so a second call does not repeat it.
        savedAction?.let { action ->
            actionLiveData.postValue(ValueEvent(action))
        }
        savedAction = null
    }

    /**
     * Clean up resources when ViewModel is cleared
     */
    override fun onCleared() {
        super.onCleared()
        // Detaches the listener on clear, so later events no longer reach this instance's
        // LiveData.
        removeChatListener()
    }
}

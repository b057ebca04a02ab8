/*
 * Shows the files, images or whiteboards shared in one chat session, or the contents of one
 * storage folder, as a refreshable list backed by MMSessionFilesViewModel. The companion's
 * openSession packs the session id, mode and optional folder and opens the screen either in the
 * tablet panel or in a SimpleActivity. onCreateView binds the views and reads those arguments,
 * onViewCreated creates the view model, hands it the folder, mode and session id, starts the first
 * load and observes its LiveData and sort flow. setupRecyclerView builds the adapter whose click
 * callbacks lead to the file viewer, external URLs, the share picker or the long-press menu. The
 * viewer, share picker and filter screens report back through onActivityResult, keyed by the
 * request codes below.
 */
package com.belrozo.videobox.view.mm

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.belrozo.videobox.SimpleActivity
import com.belrozo.videobox.VideoBoxApplication
import com.belrozo.videobox.fragment.ChatFileShareLauncher
import com.belrozo.videobox.fragment.IMSearchTabFragment
import com.belrozo.videobox.fragment.tablet.chats.TabletChatLauncher
import com.belrozo.videobox.fragment.tablet.chats.TabletSessionLauncher
import com.belrozo.videobox.model.ZmFolder
import com.belrozo.videobox.ptapp.PTApp
import com.belrozo.videobox.ptapp.SearchContentResultSortType
import com.belrozo.videobox.ptapp.ZoomLogEventTracking
import com.belrozo.videobox.repository.other.ResourceState
import com.belrozo.videobox.repository.other.Status
import com.belrozo.videobox.util.ChatSessionHelper
import com.belrozo.videobox.util.DialogUtils
import com.belrozo.videobox.util.TimeIntervalFormatter
import com.belrozo.videobox.util.fileintegration.FileIntegrationUtils
import com.belrozo.videobox.utils.im.IMUtils
import com.belrozo.videobox.view.ZMSearchBar
import com.belrozo.videobox.view.adapter.FileListAdapter
import com.belrozo.videobox.view.mm.message.SortMenuDialog
import com.belrozo.videobox.viewmodel.MMFileStorageViewModel
import com.belrozo.videobox.viewmodel.MMSessionFilesViewModel
import java.util.ArrayList
import java.util.Arrays
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import us.zoom.libtools.storage.PreferenceUtil
import us.zoom.libtools.utils.TabletUtils
import us.zoom.libtools.utils.ZmMimeTypeUtils
import us.zoom.libtools.utils.ZmStringUtils
import us.zoom.proguard.ClipboardUtils
import us.zoom.proguard.CommonUtils
import us.zoom.proguard.SearchFilterNavigator
import us.zoom.proguard.SortOption
import us.zoom.proguard.SpaceItemDecoration
import us.zoom.proguard.ZmOptionAdapter
import us.zoom.uicommon.adapter.ZMMenuAdapter
import us.zoom.uicommon.dialog.ZoomAlertDialog
import us.zoom.uicommon.fragment.ZmBaseFragment
import us.zoom.uicommon.widget.ToastUtils
import us.zoom.videomeetings.R

class MMSessionFilesFragment : ZmBaseFragment() {
        companion object {
            /**
             * Key shared by the share-picker arguments and its result bundle; onActivityResult
             * reads the chosen file id back under the same key.
             */
            const val SHARE_FILE_ID = "shareFileId"
            const val WB_LINK = "wblink"
            const val SESSION_ID = "sessionId"
            const val FILE_MODE = "fileMode"
            const val FILE_STORAGE_INFO = "fileStorageInfo"
            /**
             * Each request code is distinct so onActivityResult can tell which screen returned;
             * REQUEST_CODE_FORWARD is handed to FileForwarder.
             */
            const val REQUEST_CODE_VIEW_FILE: Int = 3001

            const val REQUEST_CODE_SELECT_CHAT_ITEM = 2014
            const val REQUEST_CODE_FORWARD = 2015
            const val REQUEST_CODE_FILTERS = 2016

        /**
         * Opens the session files screen, on tablets in the side panel.
         * @param fileMode 0 files, 1 images, 2 whiteboards
         */
        fun openSession(
            fragment: Fragment,
            sessionId: String,
            fileMode: Int,
            requestCode: Int,
            folder: ZmFolder? = null
        ) {
            // A blank session id returns before any navigation, so no screen is opened.
            if (sessionId.isBlank()) {
                return
            }
            val args = Bundle()
            args.putString(SESSION_ID, sessionId)
            args.putInt(FILE_MODE, fileMode)
            // The folder is stored only when given, so a plain session view reads null for
            // FILE_STORAGE_INFO in onCreateView.
            if (folder != null) {
                args.putSerializable(FILE_STORAGE_INFO, folder)
            }

            // On tablets the values go straight to TabletSessionLauncher and the args bundle is
            // not used; only the phone path passes it to SimpleActivity.
            if (TabletUtils.isTablet(VideoBoxApplication.getNonNullInstance())) {
                TabletSessionLauncher.show(
                    fragment.parentFragmentManager,
                    sessionId,
                    fileMode,
                    folder,
                    requestCode
                )
            } else {
                SimpleActivity.show(
                    fragment,
                    MMSessionFilesFragment::class.java.name,
                    args,
                    requestCode,
                    true, 1
                )
            }
        }
    }

    /**
     * Rebuilt on every setupRecyclerView call, so any reference to it always reaches the adapter
     * currently attached to mRecyclerView.
     */
    private lateinit var adapter: FileListAdapter
    private lateinit var mSwipeRefreshLayout: SwipeRefreshLayout
    private lateinit var mRecyclerView: RecyclerView
    private lateinit var mTxtTitle: TextView
    private lateinit var mEdtSearch: ZMSearchBar
    private lateinit var mTxtLoadingError: TextView
    private lateinit var mTxtEmpty: TextView
    private lateinit var mSortByButton: TextView
    private lateinit var mFilterButton: Button
    private lateinit var mAuthFileStorageButton: TextView
    private lateinit var mAuthenticateFileStorageLayout: ConstraintLayout
    private lateinit var mAuthTypeTextView: TextView
    private lateinit var mSortFilterView: ConstraintLayout
    private lateinit var mPanelTimedChatHint: View
    private lateinit var txtTimedChatHintMsg: TextView
    /**
     * Held so a second sort menu can be closed before a new one opens and so onPause can close it.
     */
    private var mSortMenu: SortMenuDialog? = null

    private lateinit var mSessionId: String
    /**
     * These three ids are written to the saved state bundle and read back in onCreateView when the
     * fragment is recreated.
     */
    private var mClickFileId: String? = null
    private var fileMode: Int = 0
    /**
     * Non-null only when the screen was opened for a storage folder; it hides the search bar,
     * replaces the title and stops onFolderChanged from overriding the folder id.
     */
    private var mStorageFolder: ZmFolder? = null
    private var isMyNotes: Boolean = false
    private var mUnshareReqId: String? = null
    private var mShareReqId: String? = null
    private lateinit var viewModel: MMSessionFilesViewModel

    /**
     * One shared instance, so removeItemDecoration in setupRecyclerView finds the same object it
     * added earlier and never stacks two decorations.
     */
    private val itemDecoration = SpaceItemDecoration(10, 10)

    private var authTypeText: String = ""
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val v = inflater.inflate(R.layout.zm_mm_file_content, container, false)
        mSortByButton = v.findViewById(R.id.sort_by_button)
        mSwipeRefreshLayout = v.findViewById(R.id.swipeRefreshLayout)
        mRecyclerView = v.findViewById(R.id.rvItems)
        mTxtTitle = v.findViewById(R.id.txtTitle)
        mEdtSearch = v.findViewById(R.id.edtSearch)
        mFilterButton = v.findViewById(R.id.filters_btn)
        mAuthFileStorageButton = v.findViewById(R.id.authFileStorageButton)
        mAuthenticateFileStorageLayout = v.findViewById(R.id.authenticateFileStorageLayout)
        mAuthTypeTextView = v.findViewById(R.id.authTypeTextView)
        mSortFilterView = v.findViewById(R.id.panel_listview_content_title)
        mPanelTimedChatHint = v.findViewById(R.id.panelTimedChatHint)
        txtTimedChatHintMsg = v.findViewById(R.id.txtTimedChatHintMsg)
        mTxtLoadingError = v.findViewById(R.id.txtLoadingError)
        // The error label is parsed as HTML so its markup shows as styled text; tapping it
        // triggers a reload through onErrorRetryClick.
        mTxtLoadingError.text = HtmlCompat.fromHtml(
            getString(R.string.zm_lbl_content_load_error),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        mTxtEmpty = v.findViewById(R.id.txtEmptyView)

        val bundle = arguments
        if (bundle != null) {
            mSessionId = bundle.getString(SESSION_ID) ?: ""
            fileMode = bundle.getInt(FILE_MODE, 0)
            // A missing FILE_STORAGE_INFO entry gives null here, which leaves the screen in plain
            // session mode.
            mStorageFolder = bundle.getSerializable(FILE_STORAGE_INFO) as ZmFolder?
        }
        var isGroup = false
        var isRoom = false
        val messenger = PTApp.getInstance().zoomMessenger
        // The group lookup only runs with a messenger and a non-empty id; otherwise isGroup stays
        // false and the "chat" wording of the empty text is used.
        if (messenger != null && !ZmStringUtils.isEmptyOrNull(mSessionId)) {
            isGroup = messenger.getSessionById(mSessionId)?.isGroup ?: false
        }

        isMyNotes = ChatSessionHelper.isMyNotesSession(mSessionId)

        // The room flag is only looked up for group sessions, so a one-to-one chat always counts
        // as not a room.
        if (isGroup && messenger != null) {
            isRoom = messenger.getGroupById(mSessionId)?.isRoom ?: false
        }
        // Mode 0 keeps the sort and filter panel visible; modes 1 and 2 hide it. Any other mode
        // leaves the title, empty text and panel as the layout defines them.
        when (fileMode) {
            0 -> {
                mSortFilterView.visibility = View.VISIBLE
                mTxtTitle.setText(R.string.zm_mm_lbl_group_files)
                mTxtEmpty.setText(
                    if (!isRoom) R.string.zm_lbl_session_content_no_result_for_file_in_chat_209757
                    else R.string.zm_lbl_session_content_no_result_for_file_in_channel_209757
                )
            }
            1 -> {
                mSortFilterView.visibility = View.GONE
                mTxtTitle.setText(R.string.zm_mm_lbl_group_images)
                mTxtEmpty.setText(
                    if (!isRoom) R.string.zm_lbl_session_content_no_result_for_image_in_chat_209757
                    else R.string.zm_lbl_session_content_no_result_for_image_in_channel_209757
                )
            }
            2 -> {
                mSortFilterView.visibility = View.GONE
                mTxtTitle.setText(R.string.zm_mm_lbl_group_whiteboards_194181)
                mTxtEmpty.setText(
                    if (!isRoom) R.string.zm_lbl_session_content_no_result_for_whiteboard_in_chat_209757
                    else R.string.zm_lbl_session_content_no_result_for_whiteboard_in_channel_209757
                )
            }
        }
        mSessionId?.let { sessionId ->
            if (!sessionId.isBlank()) {
                // Restores the ids saved in onSaveInstanceState; this only happens for a non-blank
                // session id.
                if (savedInstanceState != null) {
                    mUnshareReqId = savedInstanceState.getString("mUnshareReqId")
                    mShareReqId = savedInstanceState.getString("mShareReqId")
                    mClickFileId = savedInstanceState.getString("mClickFileId")
                }
                // In folder mode the search bar is hidden and, when the folder has a name, that
                // name replaces the mode title set above.
                if (mStorageFolder != null) {
                    mEdtSearch.visibility = View.GONE
                }

                mStorageFolder?.let {
                    it.name?.let { name -> mTxtTitle.text = name }
                }
                // LinkMovementMethod makes the links in the HTML hint text tappable.
                txtTimedChatHintMsg.movementMethod = LinkMovementMethod.getInstance()
                updateTimedChatHint()
                setupClickListeners(v)
                // On tablets a close button replaces the back arrow, and the title bar gets a
                // white background with primary text colour.
                if (TabletUtils.isTablet(VideoBoxApplication.getNonNullInstance())) {
                    v.findViewById<Button>(R.id.btnClose).visibility = View.VISIBLE
                    v.findViewById<ImageButton>(R.id.btnBack).visibility = View.GONE
                    v.findViewById<LinearLayout>(R.id.panelTitleBar).setBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(), R.color.zm_white
                        )
                    )
                    mTxtTitle.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.zm_v2_txt_primary
                        )
                    )
                }
            } else {
                // A blank session id closes the screen at once, but the inflated view is still
                // returned below.
                finishFragment(false)
            }
        }
        return v
    }

    /**
     * Method references bind each view to a small private handler. Several handlers call
     * viewModel, which only exists after onViewCreated, so a click must not arrive before that.
     */
    private fun setupClickListeners(root: View) {
        root.findViewById<ImageButton>(R.id.btnBack)
            .setOnClickListener(::onBackClick)
        root.findViewById<Button>(R.id.btnClose)
            .setOnClickListener(::onCloseClicked)
        root.findViewById<ImageButton>(R.id.btnTimedChatHintClose)
            .setOnClickListener(::onTimedChatHintCloseClick)

        mTxtLoadingError.setOnClickListener(::onErrorRetryClick)
        mEdtSearch.setOnClickListener(::onSearchClick)
        mSortByButton.setOnClickListener(::onSortClick)
        mFilterButton.setOnClickListener(::onFilterClick)
        mAuthFileStorageButton.setOnClickListener(::onAuthClick)
        mSwipeRefreshLayout.setOnRefreshListener(::onRefresh)
    }

    private fun onCloseClicked(view: View) {
        finishFragment(true)
    }

    private fun onBackClick(view: View) {
        finishFragment(true)
    }

    private fun onTimedChatHintCloseClick(view: View) {
        dismissTimedChatHint()
    }

    private fun onErrorRetryClick(view: View) {
        // Reloads with true, the same flag the first load and swipe-to-refresh use; only the
        // end-of-list load passes false.
        viewModel.loadFiles("on error loading click", true)
    }

    private fun onSearchClick(view: View) {
        startSessionSearch()
    }

    private fun onSortClick(view: View) {
        // The current sort value is read from the view model flow; showSortMenu does nothing if it
        // is null.
        showSortMenu(viewModel.sortType().value)
    }

    private fun onFilterClick(view: View) {
        openFilter()
    }

    private fun onAuthClick(view: View) {
        onAuthFileStorageClick()
    }

    private fun onRefresh() {
        viewModel.loadFiles("on refresh", true)
    }

    /**
     * Routes each returned result by request code. Results that are not OK or carry no data are
     * ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {

            REQUEST_CODE_VIEW_FILE -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // The viewer sends back an action code and the file's web id; handleFileAction
                    // ignores blank ids and acts only on code 1.
                    val action = data.getIntExtra("action", 0)
                    val fileWebId = data.getStringExtra("zoomFileWebId")
                    handleFileAction(action, fileWebId)
                }
            }

            REQUEST_CODE_SELECT_CHAT_ITEM -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // The share picker result must carry both a file id under SHARE_FILE_ID and a
                    // non-empty "selectedItem" session id before anything is forwarded.
                    val bundle = data.extras ?: return
                    val fileId = bundle.getString(SHARE_FILE_ID)
                    bundle.getString(WB_LINK)
                    if (fileId.isNullOrEmpty()) return
                    val chatSessionId = data.getStringExtra("selectedItem")

                    if (chatSessionId.isNullOrEmpty()) {
                        return
                    }
                    // The single chosen session is wrapped in a list because forwardToChats takes
                    // a list of target sessions.
                    val sessionIds = ArrayList<String>()
                    sessionIds.add(chatSessionId)

                    if (sessionIds.size > 0) {
                        forwardToChats(sessionIds, fileId)
                    }
                }
            }
            REQUEST_CODE_FILTERS -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    (data.getSerializableExtra("filters_serializable") as? MMSearchFilterParams)?.let {
                        // A filter result with fileType 2 switches the list to the image grid; any
                        // other type returns to the linear list. The adapter is rebuilt before the
                        // filters are handed to the view model.
                        setupRecyclerView(it.fileType == 2)
                        viewModel.applyFilters(it)
                    }
                }
            }


        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is scoped to this fragment, so it survives configuration changes. The
        // folder, mode and session id must be set before the first loadFiles call uses them.
        viewModel = ViewModelProvider(this).get(MMSessionFilesViewModel::class.java)
        mStorageFolder?.let { viewModel.setStorageFolder(it) }
        viewModel.setFileMode(fileMode)
        viewModel.setSessionId(mSessionId)
        viewModel.loadFiles("onViewCreated", true)

        viewModel.currentFolder().observe(viewLifecycleOwner, ::onFolderChanged)
        viewModel.authType().observe(viewLifecycleOwner, ::onAuthTypeChanged)

        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle collects the sort flow only while the view is at least STARTED,
            // and starts collecting again from the current value after each restart.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each sort type updates both the visible label and the content description of the
                // sort button; CommonUtils.exhaustive makes the when cover every enum value.
                viewModel.sortType().collect {
                    when (it) {
                        SearchContentResultSortType.MOST_RELEVANT -> {
                            mSortByButton.text =
                                getString(R.string.zm_lbl_search_sort_by_relevant_119637)

                            mSortByButton.contentDescription =
                                getString(R.string.zm_lbl_search_sort_by_relevant_acc_text_212356)
                        }

                        SearchContentResultSortType.MOST_RECENTLY_ADDED -> {
                            mSortByButton.text = getString(R.string.zm_search_sort_by_most_recently_added_212554)
                            mSortByButton.contentDescription =
                                getString(R.string.zm_search_sort_by_most_recently_added_acc_button_212554)
                        }
                        SearchContentResultSortType.NAME_A_TO_Z -> {
                            mSortByButton.text = getString(R.string.zm_search_sort_by_alphabetical_212554)
                            mSortByButton.contentDescription =
                                getString(R.string.zm_search_sort_by_alphabetical_acc_button_212554)
                        }
                    }.run { CommonUtils.exhaustive(this) }
                }
            }
        }

        // Each observer is tied to viewLifecycleOwner, so updates stop when the view is destroyed
        // even if the fragment remains.
        viewModel.authUrl().observe(viewLifecycleOwner, ::updateAuthLayout)
        viewModel.filterParams().observe(viewLifecycleOwner, ::onFilterParamsChanged)
        viewModel.commonError().observe(viewLifecycleOwner, ::onStorageErrorChanged)
        viewModel.isRefreshing().observe(viewLifecycleOwner, ::onRefreshingChanged)
        viewModel.fileList().observe(viewLifecycleOwner, ::onFileListStateChanged)
        // The first layout is the image grid only in mode 1; modes 0 and 2 start with the linear
        // list.
        setupRecyclerView(fileMode == 1)
    }


    override fun onPause() {
        super.onPause()
        // The sort dialog is closed when the fragment pauses, so none is left open across a pause.
        dismissSortMenu()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // These keys must match the ones read in onCreateView, or the ids are lost on recreation.
        outState.putString("mUnshareReqId", mUnshareReqId)
        outState.putString("mShareReqId", mShareReqId)
        outState.putString("mClickFileId", mClickFileId)
    }



    /**
     * `which` is the clicked position in the menu adapter. The item's action code is passed to
     * onFileMenuAction, whose cases must match the codes used in buildFileMenu.
     */
    private fun onFileMenuItemClick(
        adapter: ZMMenuAdapter<MMContentFilesListView.FileMenuItem>,
        file: MMZoomFile,
        dialog: DialogInterface,
        which: Int
    ) {
        onFileMenuAction(adapter.getItem(which)!!.action, file)
    }

    private fun onDeleteConfirmed(webId: String, dlg: DialogInterface, which: Int) {
        viewModel.deleteFile(webId)
    }


    /**
     * Opens the chat picker for sharing one file. The picker's result returns to onActivityResult
     * under REQUEST_CODE_SELECT_CHAT_ITEM, with the file id under SHARE_FILE_ID.
     */
    private fun openShareSelector(file: MMZoomFile) {
        val args = Bundle()
        args.putString(SHARE_FILE_ID, file.webID)
        args.putString(SESSION_ID, mSessionId)


        // true when myNotesGetOption returns 1. It is passed to both launchers below.
        val isMyNoteOnly = PTApp.getInstance().zoomMessenger?.myNotesGetOption() == 1
        ZoomLogEventTracking.eventTrackIntegrationFileShare(
            file.fileIntegrationType,
            false,
            file.fileIntegrationThirdFileStorage
        )

        // The tablet and phone launchers get the same flags. The last argument is true only for
        // files that are neither an integration type nor in third-party storage.
        if (TabletUtils.isTablet(VideoBoxApplication.getNonNullInstance())) {
            TabletChatLauncher.show(
                getFragmentManagerByType(1),
                MMSessionFilesFragment::class.java.name,
                args,
                false,
                false,
                isMyNoteOnly,
                0,
                file.isIntegrationType,
                REQUEST_CODE_SELECT_CHAT_ITEM,
                !file.isIntegrationType && !file.fileIntegrationThirdFileStorage
            )
        } else {
            ChatFileShareLauncher.show(
                this,
                args,
                false,
                false,
                isMyNoteOnly,
                0,
                file.isIntegrationType,
                REQUEST_CODE_SELECT_CHAT_ITEM,
                !file.isIntegrationType && !file.fileIntegrationThirdFileStorage
            )

        }
    }

    private fun copyWhiteboardLink(file: MMZoomFile) {
        // The confirmation toast appears only when copyToClipboard returns true.
        if (ZmMimeTypeUtils.copyToClipboard(context, file.whiteboardLink)) {
            ToastUtils.showToast(
                context,
                getString(R.string.zm_msg_link_copied_to_clipboard_91380),
                Toast.LENGTH_LONG,
                Gravity.CENTER
            )
        }
    }

    /**
     * Forwards the file from this session to the given sessions through FileForwarder, passing
     * this fragment and REQUEST_CODE_FORWARD for its result.
     */
    private fun forwardToChats(sessions: ArrayList<String>, fileId: String?) {
        FileForwarder.forward(
            getFragmentManagerByType(1),
            sessions,
            fileId,
            "",
            mSessionId,
            null,
            this,
            REQUEST_CODE_FORWARD
        )
    }


    /**
     * Paging is triggered only when a fling comes to rest (SETTLING then IDLE). A drag released
     * straight to IDLE does not load more, because lastScrollState would then be DRAGGING.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                if (lastScrollState == RecyclerView.SCROLL_STATE_SETTLING) {
                    loadMoreIfAtEnd(recyclerView)
                }
            }
            lastScrollState = newState
        }
    }

    /**
     * Starts at -1, which matches no scroll state, so the first IDLE event never counts as the end
     * of a fling.
     */
    private var lastScrollState = -1

    /**
     * Finds the last visible adapter position for whichever layout manager is attached. For a
     * staggered grid the per-span positions are sorted and the largest is taken; for example spans
     * reporting [19, 18] give 19.
     */
    fun loadMoreIfAtEnd(recyclerView: RecyclerView) {
        val lm = recyclerView.layoutManager ?: return
        var lastItemPos = -1
        when (lm) {
            is GridLayoutManager -> {
                lastItemPos = lm.findLastVisibleItemPosition()
            }
            is StaggeredGridLayoutManager -> {
                val inPositions = IntArray(lm.spanCount)
                lm.findLastVisibleItemPositions(inPositions)
                Arrays.sort(inPositions)
                lastItemPos = inPositions[inPositions.size - 1]
            }
            else -> {
                // Any manager other than the two grid types is cast to LinearLayoutManager.
                // createLayoutManager only ever builds a grid or a linear manager.
                lastItemPos = (lm as LinearLayoutManager).findLastVisibleItemPosition()
            }
        }
        val childCount = lm.childCount
        val itemCount = lm.itemCount
        // Loading more needs a list that overflows the screen and a visible last item. With 20
        // items, 8 attached children and last visible position 19, 19 >= 19 requests the next
        // page. With 8 items and 8 children nothing is requested.
        if (childCount > 0 && itemCount > childCount) {
            if (lastItemPos >= itemCount - 1) {
                viewModel.loadFiles("reach end load more", false)
            }
        }
    }

    private fun createLayoutManager(isImageList: Boolean = false): RecyclerView.LayoutManager {
        return if (isImageList) {

            val res = resources
            // The row width in cells comes from a resource integer and so can differ by device
            // configuration.
            val nMaxImagesPic = res.getInteger(R.integer.zm_content_max_images_each_line)
            val layoutManager = GridLayoutManager(context, nMaxImagesPic).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {

                    // image items take one cell, all other items fill the whole row
                    override fun getSpanSize(position: Int): Int =
                        if (adapter.getItemViewType(position) == 1) {
                            1
                        } else {
                            nMaxImagesPic
                        }
                }
            }
            layoutManager
        } else {
            LinearLayoutManager(context)
        }

    }

    /**
     * Creates a new FileListAdapter and layout manager each time, so switching between grid and
     * list resets the list. The view model must already exist because the avatar path is read from
     * it; a null path becomes an empty string.
     */
    private fun setupRecyclerView(isLoadingImages: Boolean = false) {
        val avatarPath = viewModel.avatarPath() ?: ""
        adapter = FileListAdapter(
            avatarPath,
            isLoadingImages,
            object : FileListAdapter.FileItemListener {

                // A tapped folder opens a nested instance of this screen in mode 0 with request
                // code 0, passing the folder so the child starts in folder mode.
                override fun onFolderClick(folder: ZmFolder) {
                    openSession(
                        this@MMSessionFilesFragment,
                        mSessionId,
                        0,
                        0,
                        folder
                    )
                }

                override fun onFileClick(file: MMZoomFile) {

                    // Files whose fileStorageSource is not 0 are opened through their location
                    // link. When the view model has a non-blank auth URL, a confirmation dialog
                    // comes first, and its positive button opens the same location link.
                    if (file.fileStorageSource != 0) {
                        val authText =
                            viewModel.authUrl().value
                        if (authText.isNullOrBlank()) {
                            onZoomFileIntegrationClicked(file.locationLink, true)
                        } else {
                            val authType =
                                viewModel.authType().value

                            // A null auth type falls back to 1 for the name lookup, and a missing
                            // name resource gives an empty string in the dialog texts.
                            val types =
                                FileIntegrationUtils.getAuthTypeNameRes(authType ?: 1)
                                    ?.let { getString(it) } ?: ""
                            var txtMessage = getString(R.string.zm_You_need_to_authenticate_to_212554, types)
                            var txtTitle = getString(R.string.zm_authenticate_to_212554, types)

                            val dlg2 = ZoomAlertDialog.Builder(requireContext())
                                .setMessage(txtMessage)
                                .setTitle3(txtTitle)
                                .setNegativeButton(R.string.zm_btn_cancel_160917, null)
                                .setPositiveButton(
                                    R.string.zm_search_authenticate_212554,
                                    { _, _ ->
                                        onZoomFileIntegrationClicked(file.locationLink, true)
                                    })
                                .create()
                            dlg2.show()
                            // The positive button gets its own accessibility description after
                            // show(), since getButton is used only after the dialog has been
                            // shown.
                            dlg2.getButton(DialogInterface.BUTTON_POSITIVE)?.let {
                                it.contentDescription =
                                    getString(R.string.zm_search_authenticate_link_212554)
                            }
                        }
                        return
                    }

                    // Type 7 opens the integration URL without unescaping. Whiteboard previews go
                    // to ClipboardUtils.handleLink with their link. All other files open the
                    // in-app viewer.
                    if (file.fileType == 7) {
                        onZoomFileIntegrationClicked(file.fileIntegrationUrl, false)
                    } else if (file.isWhiteboardPreview) {
                        ClipboardUtils.handleLink(context, file.whiteboardLink)
                        trackWhiteboardPreview()
                    }
                    else {
                        openFileViewer(file.webID)
                    }
                }

                override fun onFolderLongClick(folder: ZmFolder): Boolean {
                    // Returning true consumes the long press on a folder; no menu is shown for
                    // folders.
                    return true
                }

                override fun onFileLongClick(file: MMZoomFile): Boolean {
                    buildFileMenu(file)
                    return true
                }
            })

        mRecyclerView.layoutManager = createLayoutManager(isLoadingImages)
        mRecyclerView.adapter = adapter
        if (isLoadingImages) {
            // The decoration is removed before it is added again, so repeated calls on image lists
            // never stack spacing. The scroll listener is handled the same way below.
            mRecyclerView.removeItemDecoration(itemDecoration)
            mRecyclerView.addItemDecoration(itemDecoration)
        } else {
            mRecyclerView.removeItemDecoration(itemDecoration)
        }
        mRecyclerView.removeOnScrollListener(scrollListener)
        mRecyclerView.addOnScrollListener(scrollListener)
    }

    /**
     * Handles the action code returned by the file viewer. Only code 1 does anything, passing the
     * web id to viewModel.removeFile; blank ids and other codes are ignored.
     */
    private fun handleFileAction(action: Int, webId: String?) {
        if (webId.isNullOrBlank()) {
            return
        }

        when (action) {

            1 -> {
                viewModel.removeFile(webId)
            }
            else -> {
            }
        }.run { CommonUtils.exhaustive(this) }
    }

    private fun trackOpenContent() {
        // The tracking event needs the session's group flag. If the messenger or the session is
        // missing, nothing is logged.
        val zoomMessenger = PTApp.getInstance().zoomMessenger ?: return
        val sessionId = zoomMessenger.getSessionById(mSessionId) ?: return
        ZoomLogEventTracking.eventTrackOpenContent(sessionId.isGroup)
    }

    private fun trackWhiteboardPreview() {
        ZoomLogEventTracking.eventTrackWhiteboardPreview(
            9,
            171
        )
    }

    /**
     * Builds a two-entry menu. The first entry is alphabetical when the view model sorts by name
     * and relevance otherwise; the second is always most recently added. Each option stores its
     * enum ordinal as its action, and the entry equal to currentSort is marked selected.
     */
    private fun showSortMenu(currentSort: SearchContentResultSortType?) {
        val context = context ?: return
        currentSort ?: return
        val sortMenuAdapter = ZmOptionAdapter<SortOption>(context)
        val items = mutableListOf<SortOption>()
        val isSortByName = viewModel.isSortByName()
        items.add(
            if (isSortByName) {
                SortOption(
                    getString(R.string.zm_search_sort_by_alphabetical_212554),
                    SearchContentResultSortType.NAME_A_TO_Z.ordinal,
                    currentSort == SearchContentResultSortType.NAME_A_TO_Z,
                    getString(R.string.zm_msg_selected_292937)
                )
            } else {
                SortOption(
                    getString(R.string.zm_lbl_search_sort_by_relevant_119637),
                    SearchContentResultSortType.MOST_RELEVANT.ordinal,
                    currentSort == SearchContentResultSortType.MOST_RELEVANT,
                    getString(R.string.zm_msg_selected_292937)
                )
            }
        )
        items.add(
            SortOption(
                getString(R.string.zm_search_sort_by_most_recently_added_212554),
                SearchContentResultSortType.MOST_RECENTLY_ADDED.ordinal,
                currentSort == SearchContentResultSortType.MOST_RECENTLY_ADDED,
                getString(R.string.zm_msg_selected_292937)
            )
        )
        sortMenuAdapter.addAll(items)
        // Any earlier menu is dismissed first, so only one sort dialog exists at a time.
        dismissSortMenu()
        mSortMenu =
            SortMenuDialog.builder(context)
                .setHeader(DialogUtils.createMenuTitleView(context, null, getString(R.string.zm_lbl_sort_by_119637)))
                .setMenuAdapter(sortMenuAdapter, SortMenuListener(sortMenuAdapter, this))
                .build()
        mSortMenu?.show(activity?.supportFragmentManager)
    }

    private fun dismissSortMenu() {
        mSortMenu?.dismiss()
        mSortMenu = null
    }

    private fun applySortOption(option: SortOption) {
        // Turns the stored ordinal back into the enum through values(). This depends on the
        // ordinals written in showSortMenu; for example, an action equal to NAME_A_TO_Z.ordinal
        // gives NAME_A_TO_Z.
        val sort = when (SearchContentResultSortType.values()[option.action]) {
            SearchContentResultSortType.MOST_RELEVANT -> {
                SearchContentResultSortType.MOST_RELEVANT
            }
            SearchContentResultSortType.MOST_RECENTLY_ADDED -> {
                SearchContentResultSortType.MOST_RECENTLY_ADDED
            }
            SearchContentResultSortType.NAME_A_TO_Z -> {
                SearchContentResultSortType.NAME_A_TO_Z
            }
        }.run {
            CommonUtils.exhaustive(this)
        }
        viewModel.setSortType(sort)
    }

    /**
     * Holds the option adapter and the fragment so a menu click can be turned into a sort change.
     * The number passed to onContextMenuClick is used as a position in that adapter, and a null
     * item is ignored.
     */
    private class SortMenuListener(
        private val optionAdapter: ZmOptionAdapter<SortOption>,
        private val fragment: MMSessionFilesFragment
    ) :
        SortMenuDialog.ContextMenuListener {
        override fun onContextMenuClick(view: View, action: Int) {
            val option = optionAdapter.getItem(action) ?: return
            fragment.applySortOption(option)
        }

        override fun onItemSelected(position: Int) {}
        override fun onItemClick(
            view: View?,
            position: Int,
            text: CharSequence?,
            data: Any?
        ) {
        }
    }
    

    /**
     * Opens the filter screen with the current filter parameters, which may be null. The chosen
     * filters return through onActivityResult under REQUEST_CODE_FILTERS.
     */
    private fun openFilter() {
        val params = viewModel.filterParams().value
        SearchFilterNavigator.showFilters(
            this, REQUEST_CODE_FILTERS, 0, mSessionId, params,
            MMSessionFilesFragment::class.java.name
        )
    }

    private fun onFilterParamsChanged(params: MMSearchFilterParams) {
        mFilterButton.text = params.filtersCountText
    }

    private fun startSessionSearch() {
        val app = PTApp.getInstance()
        // Search needs web sign-on and a non-empty session id; otherwise the tap does nothing.
        if (!app.isWebSignedOn) {
            return
        }
        if (mSessionId.isEmpty()) {
            return
        }
        IMSearchTabFragment.show(this, 0, mSessionId)
    }

   

    /**
     * The hint stays hidden once dismissed, and My Notes and other chats are tracked under
     * separate preference keys. Otherwise it is shown only when the messenger reports a storage
     * interval. When the messenger itself is null, visibility is left as it was.
     */
    private fun updateTimedChatHint() {
        if (isMyNotes && PreferenceUtil.readBooleanValue("timed_chat_mynote", false)) {
            mPanelTimedChatHint.visibility = View.GONE
            return
        }
        if (!isMyNotes && PreferenceUtil.readBooleanValue("timed_chat", false)) {
            mPanelTimedChatHint.visibility = View.GONE
            return
        }

        val context = context ?: return
        val strSettings = getString(R.string.zm_zoom_change_settings)
        val strLearnMore = getString(R.string.zm_zoom_learn_more)
        val zoomMessenger = PTApp.getInstance().zoomMessenger
        if (zoomMessenger != null) {
            val ti = zoomMessenger.getStorageTimeInterval(isMyNotes)
            if (ti != null) {
                val strTimeInterval = TimeIntervalFormatter.format(context, ti.year, ti.month, ti.day)
                // the hint is only shown for storage periods of at most about a month
                if (ti.year <= 0L && ti.month <= 1L && ti.day <= 30L) {
                    // Option 1 selects the message that also contains the settings text; any other
                    // value uses the shorter message with only the learn-more text.
                    if (zoomMessenger.editIMSettingGetOption() == 1) {
                        txtTimedChatHintMsg.text = Html.fromHtml(
                            getString(R.string.zm_mm_msg_timed_chat_215559, strTimeInterval, strSettings, strLearnMore)
                        )
                    } else {
                        txtTimedChatHintMsg.text = Html.fromHtml(
                            getString(R.string.zm_mm_msg_timed_chat2_215559, strTimeInterval, strLearnMore)
                        )
                    }
                    mPanelTimedChatHint.visibility = View.VISIBLE
                    return
                }
            }
            mPanelTimedChatHint.visibility = View.GONE
        }
    }

    private fun dismissTimedChatHint() {
        mPanelTimedChatHint.visibility = View.GONE
        // Writes the same key that updateTimedChatHint checks, so the hint stays hidden on later
        // visits for this kind of session.
        PreferenceUtil.saveBooleanValue(if (isMyNotes) "timed_chat_mynote" else "timed_chat", true)
    }

    private fun showDeleteFileDialog(fileId: String) {
        if (ZmStringUtils.isEmptyOrNull(fileId)) {
            return
        }
        // The positive button passes the captured file id to onDeleteConfirmed, which asks the
        // view model to delete it; cancel just closes the dialog.
        val alertDialog = ZoomAlertDialog.Builder(requireContext())
            .setNegativeButtonText(R.string.zm_msg_delete_file_confirm_89710)
            .setMessageRes(R.string.zm_msg_delete_file_warning_89710)
            .setNegativeButton(R.string.zm_btn_cancel, null)
            .setPositiveButton(
                R.string.zm_btn_delete,
                { click, which -> onDeleteConfirmed(fileId, click, which) }
            )
            .create()
        alertDialog.show()
    }

    /**
     * Action codes 5, 1 and 6 are the ones buildFileMenu assigns to share, delete and copy link.
     * Any other code does nothing.
     */
    private fun onFileMenuAction(action: Int, file: MMZoomFile) = when (action) {
        5 -> openShareSelector(file)
        1 -> showDeleteFileDialog(file.webID)
        6 -> copyWhiteboardLink(file)
        else -> {
        }
    }.run { CommonUtils.exhaustive(this) }

    /**
     * Shows the long-press menu, but returns without one if the file has a tracked pending
     * request, a manager or the current user is missing, the content manager has no file for this
     * web id, or file transfer is disabled.
     */
    private fun buildFileMenu(file: MMZoomFile) {
        val context = context ?: return
        if (file.isPending && PendingRequestTracker.getInstance().isPending(file.reqId)) {
            return
        }
        val contentMgr = PTApp.getInstance().zoomFileContentMgr ?: return
        val zoomMessenger = PTApp.getInstance().zoomMessenger ?: return
        val buddy = zoomMessenger.myself ?: return
        val contentFile = contentMgr.getFileWithWebFileID(file.webID) ?: return
        // The content-manager lookup only decides whether a menu is shown; the object it returns
        // is passed straight to destroyFileObject and not used afterwards.
        contentMgr.destroyFileObject(contentFile)
        if (PTApp.getInstance().isFileTransferDisabled) {
            return
        }

        val adapter = ZMMenuAdapter<MMContentFilesListView.FileMenuItem>(context, false)
        val items = mutableListOf<MMContentFilesListView.FileMenuItem>()
        if (!file.webID.isNullOrEmpty()) {
            items.add(
                MMContentFilesListView.FileMenuItem(
                    getString(R.string.zm_btn_share),
                    5
                ).apply {
                    webFileId = file.webID
                }
            )
        }
        // Delete is offered only for the user's own file (owner jid equals the user's jid) with
        // fileStorageSource 0. For example, another user's whiteboard preview gets only Share and
        // Copy link.
        if (!file.webID.isNullOrEmpty() && ZmStringUtils.isSameString(
                buddy.jid,
                file.ownerJid
            ) && file.fileStorageSource == 0
        ) {
            items.add(
                MMContentFilesListView.FileMenuItem(
                    getString(R.string.zm_btn_delete),
                    1
                ).apply {
                    webFileId = file.webID
                }
            )
        }

        if (file.isWhiteboardPreview) {
            items.add(MMContentFilesListView.FileMenuItem(
                getString(R.string.zm_mm_copy_link_68764),
                6
            ))
        }
        // With no entries, no dialog is shown at all.
        if (items.size == 0) {
            return
        }
        adapter.addAll(items)
        ZoomAlertDialog.Builder(context)
            .setAdapter(adapter) { dialog, which -> onFileMenuItemClick(adapter, file, dialog, which) }
            .create()
            .show()
    }

    /**
     * Opens the URL through IMUtils; blank URLs are ignored. Location links are unescaped by the
     * view model first, while integration URLs of type-7 files are opened as they are.
     */
    private fun onZoomFileIntegrationClicked(url: String?, needUnescapeUrl: Boolean = false) {
        if (url.isNullOrBlank()) {
            return
        }
        var realUrl = url
        if (needUnescapeUrl) {
            realUrl = viewModel.unescapeUrl(url)
        }
        IMUtils.openUrl(activity, realUrl)
    }

    /**
     * Uses the auth URL held in the view model. The banner showing this button is visible only
     * while that URL is non-blank.
     */
    private fun openAuthFileStorageUrl() {
        val url = viewModel.authUrl().value
        if (url.isNullOrBlank()) {
            return
        }
        val context = context ?: return
        IMUtils.openUrl(context, url)
    }

    private fun onAuthFileStorageClick() {
        openAuthFileStorageUrl()
    }

    /**
     * An auth type with no name resource inserts an empty string into the banner text.
     */
    private fun onAuthTypeChanged(authType: Int) {
        authTypeText = FileIntegrationUtils.getAuthTypeNameRes(authType)?.let { getString(it) } ?: ""
        mAuthTypeTextView.text =
            getString(R.string.zm_search_authenticate_to_view_212554, authTypeText)
    }

    /**
     * The same authUrl value decides here whether the banner is visible and in onFileClick whether
     * storage files need the confirmation dialog first.
     */
    private fun updateAuthLayout(url: String?) {
        mAuthenticateFileStorageLayout.visibility =
            if (url.isNullOrBlank()) View.GONE else View.VISIBLE
    }

    /**
     * Takes the id of the view model's current folder only when this screen was not opened for a
     * specific folder. A folder flagged for normal search without third-party integration clears
     * the id instead; because of the "== true" test, a null flag does neither.
     */
    private fun onFolderChanged(folder: ZmFolder?) {
        if (folder == null) {
            return
        }
        if (!folder.id.isBlank() && mStorageFolder == null) {
            viewModel.setFolderId(folder.id)
        } else if (folder.isZoomNormalSearchWithout3rdPartyFileIntegration == true) {
            viewModel.setFolderId(null)
        }
    }

    /**
     * Empty ids, or files IMUtils.canOpenFile rejects, open nothing. Otherwise the viewer is shown
     * with REQUEST_CODE_VIEW_FILE and the open is tracked; the viewer's result comes back to
     * handleFileAction.
     */
    private fun openFileViewer(webId: String) {
        if (webId.isEmpty()) {
            return
        }

        if (!IMUtils.canOpenFile(activity, webId)) {
            return
        }

        MMContentFileViewerFragment.show(
            this,
            mSessionId,
            "",
            "",
            0L,
            webId,
            REQUEST_CODE_VIEW_FILE
        )
        trackOpenContent()
    }

    /**
     * A toast appears only for error codes that map to a message resource; the current auth type
     * is passed in to build the message.
     */
    private fun onStorageErrorChanged(code: MMFileStorageViewModel.Companion.CommonErrorType) {
        FileIntegrationUtils.getErrorMessageRes(code)?.let {
            ToastUtils.showToast(
                context,
                FileIntegrationUtils.getErrorMessage(requireContext(), it, viewModel.authType().value),
                Toast.LENGTH_LONG,
                Gravity.CENTER
            )
        }
    }

    /**
     * A null value leaves the spinner as it is. onFileListStateChanged also sets the spinner
     * directly for each list state.
     */
    private fun onRefreshingChanged(refreshing: Boolean?) {
        refreshing?.let {
            mSwipeRefreshLayout.isRefreshing = it
        }
    }

    /**
     * LOADING shows the spinner and any data already present, and shows the empty label while that
     * data is null or empty. SUCCESS stops the spinner and shows the data. ERROR stops the
     * spinner, shows a toast and the tappable retry label, and leaves the adapter's previous data
     * in place.
     */
    private fun onFileListStateChanged(state: ResourceState<List<Any>>) = when (state.status) {
        Status.LOADING -> {
            mSwipeRefreshLayout.isRefreshing = true
            state.data?.let { adapter.setData(it) }
            mTxtLoadingError.visibility = View.GONE
            mTxtEmpty.visibility =
                if (state.data.isNullOrEmpty()) View.VISIBLE else View.GONE
        }

        Status.SUCCESS -> {
            mSwipeRefreshLayout.isRefreshing = false
            state.data?.let { adapter.setData(it) }

            mTxtEmpty.visibility =
                if (state.data.isNullOrEmpty()) View.VISIBLE else View.GONE
            mTxtLoadingError.visibility = View.GONE
        }

        Status.ERROR -> {
            mSwipeRefreshLayout.isRefreshing = false
            ToastUtils.showToast(
                context,
                getString(R.string.zm_msg_error_message_unknown_error_212554),
                Toast.LENGTH_LONG,
                Gravity.CENTER
            )
            mTxtLoadingError.visibility = View.VISIBLE
            mTxtEmpty.visibility = View.GONE
        }
    }.run { CommonUtils.exhaustive(this) }

}

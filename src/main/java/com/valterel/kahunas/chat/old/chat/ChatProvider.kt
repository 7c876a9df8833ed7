/*
 * Runs one chat conversation screen: on construction it builds the presenter and the attachment
 * and audio helpers, opens a socket.io connection, wires every UI listener and loads the first
 * page of messages. Messages arrive through ApiClient.chat into viewModel.messages and the
 * presenter's adapter. Sends go through ApiClient.sendMessage and are then relayed to the other
 * side with a socket "message-room" emit. Incoming socket events "get-message" and
 * "remove-message" add or remove messages in the same list and adapter. The shared state is
 * viewModel.messages, viewModel.pagination, viewModel.attachmentsArray and the companion's
 * searchText.
 */
package com.valterel.kahunas.chat.old.chat

import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.documentfile.provider.DocumentFile
import com.valterel.kahunas.chat.old.chat.audioRecorder.AudioRecordView
import com.valterel.kahunas.chat.old.chat.custom.OnAvatarClickListener
import com.valterel.kahunas.coach.clientView.ClientViewActivity
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.model.KIOChat
import com.valterel.kahunas.supportingFiles.model.KIOFileType
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.github.nkzawa.socketio.client.IO
import com.github.nkzawa.socketio.client.Socket
import com.google.gson.Gson
import org.json.JSONArray
import org.json.JSONObject

/**
 * Holds the fragment and view model for its whole life and reaches every view through the
 * presenter, so the presenter must exist before any listener is attached.
 */
class ChatProvider(var controller: ChatFragment, var viewModel: ChatViewModel) {
    lateinit var presenter: ChatPresenter
    private var mSocket: Socket? = null
    var attachmentsHelper: ChatAttachmentsHelper? = null
    var audioReplyHelper: ChatAudioReplyHelper? = null

    /**
     * The order matters: the helpers receive the presenter, initTargets reads presenter views, and
     * the socket is opened before the first page is requested.
     */
    init {
        // searchText lives in the companion object, so it is shared by every instance; clearing it
        // keeps a filter left by an earlier chat screen from carrying over.
        searchText = ""
        presenter = ChatPresenter(controller)
        attachmentsHelper = ChatAttachmentsHelper(controller, viewModel, presenter)
        audioReplyHelper = ChatAudioReplyHelper(controller, presenter)
        presenter.initAttachments()
        initSocket()
        initTargets()
        loadLatestMessages()
    }

    private fun initTargets() {
        initPayload()
        initAudioRecorder()

        controller.binding.headerView.backButton.setOnClickListener {
            controller.activity?.onBackPressed()
        }

        // Sets the title from fullName; every successful loadData later replaces it with the
        // receiver username from the response.
        viewModel.currentUser.observe(controller.viewLifecycleOwner) { user ->
            presenter.setTitle(user?.fullName)
        }

        viewModel.attachmentsArray.observe(controller.viewLifecycleOwner) {
            presenter.reloadAttachments(it)
        }

        presenter.inputView?.setAttachmentsListener {
            presenter.showAttachmentsMenu { type ->
                attachmentsHelper?.didSelectAttachment(type)
            }
        }

        controller.binding.headerView.titleTextView.setOnClickListener {
            openClient()
        }

        presenter.inputView?.inputEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                presenter.reloadSendButton()
            }
        })

        presenter.inputView?.setInputListener { input ->
            sendMessage(input.toString())
            true
        }

        // Pages beyond the first are loaded only while pagination reports nextpage above 1; with
        // no pagination the value falls back to 0 and nothing loads. For example, nextpage 3 calls
        // loadData(3) and appends its messages to the end.
        presenter.adapter?.setLoadMoreListener { _, _ ->
            if ( (viewModel.pagination.value?.nextpage ?: 0) > 1) {
                loadData(viewModel.pagination.value?.nextpage ?: 1) {
                    presenter.adapter?.addToEnd(it, false)
                }
            }
        }

        presenter.adapter?.setOnMessageClickListener { message ->
            didClickMessage(message as KIOChat)
        }

        presenter.searchButton?.setOnClickListener {
            presenter.searchView?.visibility = View.VISIBLE
            presenter.searchButton?.visibility = View.GONE
        }



        // Searches on every keystroke; the IME search action and the clear button below call
        // search as well.
        presenter.searchTextField?.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                search(presenter.searchTextField?.text.toString())
            }

            override fun afterTextChanged(p0: Editable?) {}

        })

        presenter.searchTextField?.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    search(presenter.searchTextField?.text.toString())
                    controller.activity?.let { it1 ->
                        Extensions.closeSoftKeyboard(
                            it1,
                            presenter.searchTextField
                        )
                    }

                }
                // Returning false lets the editor's default action handling run after the search.
                return false
            }

        })

        presenter.clearButton?.setOnClickListener {
            presenter.searchView?.visibility = View.GONE
            presenter.searchButton?.visibility = View.VISIBLE
            presenter.searchTextField?.setText("")
            controller.activity?.let { it1 ->
                Extensions.closeSoftKeyboard(
                    it1,
                    presenter.searchTextField
                )
            }

            search("")
        }

        // Only messages whose sender_uuid matches the signed-in user's uuid offer the delete
        // dialog; long clicks on other messages do nothing.
        presenter.adapter?.setOnMessageLongClickListener { message ->

            if (message.sender_uuid == DataManager.shared.currentUser?.uuid){

            controller.context?.let {
                Extensions.getActivity(it)?.let { activity ->

                    Extensions.showAlert(
                        activity,
                        "Delete message?",
                        onPositiveClickListener = { dialog, _ ->
                            deleteMessage(message)
                            dialog.dismiss()
                        },
                        onNegativeClickListener = { dialog, _ ->
                            dialog.dismiss()
                        },
                        positiveTitle = "Delete",
                        negativeTitle = "Cancel"
                    )
                }
                }
            }
        }

    }



    /**
     * Only a coach can open the client view, and only once the chat partner is loaded into the
     * view model.
     */
    fun openClient() {


        if (DataManager.shared.currentUser?.isCoach == true) {
            println("TAB_ON_USER_NAME ${controller.viewModel.currentUser.value}")
            (controller.viewModel.currentUser.value)?.let {
                ClientViewActivity.start(controller.requireContext(), it)
            }
        }


    }

    private fun initPayload() {
        presenter.payload?.setAvatarClickListener(object : OnAvatarClickListener {
            override fun onAvatarClick(url: String?) {
                attachmentsHelper?.openPhoto(url)
            }
        })
    }

    fun initAudioRecorder() {
        presenter.audioRecordView?.setRecordingListener(
            object : AudioRecordView.RecordingListener {

                override fun onRecordButtonClick() {

                    audioReplyHelper?.hasPermissions()
                    // The hint is shown for 2500 ms, and the hide is posted on the looper of the
                    // thread that handles the click.
                    controller.binding.recorderHint?.visibility = View.VISIBLE

                    Handler().postDelayed({
                        controller.binding.recorderHint?.visibility = View.GONE
                    }, 2500)
                }
                // run with an empty block discards the helper's result, so the override returns
                // Unit.
                override fun onRecordingStarted() = audioReplyHelper?.newAudioReply().run { }
                override fun onRecordingCompleted() {


                    audioReplyHelper?.stopRecording()
                    // Passing empty text makes sendMessage pick up the recording path and label
                    // the message as a voice note.
                    sendMessage("")
                }
                override fun onRecordingLocked() {}
                override fun onRecordingCanceled() {
                    audioReplyHelper?.stopRecording()
                    audioReplyHelper?.deleteRecording()
                }
                override fun canStartRecording(): Boolean {
                    return audioReplyHelper?.hasPermissions() ?: false
                }
            }
        )
    }

    /**
     * Only stores the text in the companion and redraws the adapter; the text is not handed to the
     * adapter directly.
     */
    fun search(text:String){
        searchText = text
            presenter.adapter?.notifyDataSetChanged()
    }

    /**
     * Page 1 replaces the adapter's contents instead of appending.
     */
    fun loadLatestMessages() {
        controller.binding.noMessagesView?.visibility = View.GONE
        loadData(1){
            presenter.adapter?.clear(true)
            presenter.adapter?.addToEnd(it, false)
        }
    }

    /**
     * Does nothing, and never calls completion, when the chat partner or its uuid is not loaded
     * yet.
     */
    fun loadData(page: Int = 1, completion: (ArrayList<KIOChat>) -> Unit){
        controller.binding.noMessagesView?.visibility = View.GONE

        (viewModel.currentUser.value)?.uuid?.let{ userId ->

            ApiClient.chat(userId, page, "", object : ApiHelper.ApiRequestCallback {
                override fun onResponse(response: ApiResponse?) {

                    try {

                        // Pagination is stored first so the load-more listener sees the next page
                        // even if parsing below fails.
                        viewModel.pagination.value = response?.pagination

                        val messages = ArrayList(
                            Gson()
                                .fromJson(response?.data?.asJsonArray, Array<KIOChat>::class.java)
                                .asList()
                        )

                        val _messages = arrayListOf<KIOChat>()

                        // Each server message is flattened: its attachmentsMessages come first,
                        // then the message itself only if it has text. For example, a message with
                        // two attachments and text "hi" yields 3 entries, and with empty text it
                        // yields 2.
                        messages.forEach { m ->
                            _messages.addAll(m.attachmentsMessages)
                            if (!m.message.isNullOrEmpty()) {
                                _messages.add(m)
                            }
                        }

                        // A first-page load replaces the view model's list, while later pages are
                        // appended after it.
                        if (page <= 1) {
                            viewModel.messages.clear()
                        }

                        viewModel.messages.addAll(_messages)

                        // completion runs before username and profile are updated, so the title
                        // below is set after the adapter is filled.
                        completion.invoke(_messages)

                        (viewModel.currentUser.value)?.username =
                            if(response?.reciver != null && response.reciver.get("reciver_username") != null){
                                response.reciver.get("reciver_username").asString
                            }else{
                                null
                            }

                        // The title becomes null when the response has no reciver object or no
                        // reciver_username.
                        presenter.setTitle((viewModel.currentUser.value)?.username)

                        (viewModel.currentUser.value)?.profile =
                            if(response?.reciver != null && response.reciver.get("reciver_profile") != null){
                                response.reciver.get("reciver_profile").asString
                                }else{
                                null
                                }




                    } catch (ex: Exception) {
                        // Any parse failure, such as data that is not an array, is swallowed; if
                        // it happens before completion, the adapter is left unchanged.
                        ex.printStackTrace()
                    }
                }
                // A failure message containing "found" is treated as an empty conversation and
                // shows the empty view only for the first page; any other message is shown to the
                // user.
                override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                    if (message?.contains("found") == true) {
                        if (page <= 1) {
                            controller.binding.noMessagesView?.visibility = View.VISIBLE
                        }
                    } else {
                        controller.activity?.let {
                            Extensions.showFailureMessage(it, message)
                        }
                    }
                }
            })
        }
    }

    fun sendMessage(text: String) {

        // return@let below leaves only this block, so the early exit skips the request without
        // affecting the caller.
        viewModel.currentUser.value.let { user ->
            user?.uuid?.let {
                presenter.showLoading(true)

                val imagesPath = arrayListOf<String>()
                val attachmentsPath = arrayListOf<DocumentFile>()

                // One attachment can add both a media path and a document, so it may count twice
                // in the totals below.
                viewModel.attachmentsArray.value?.forEach {

                    if (it.miMedia?.mediaPath != null){
                        imagesPath.add(it.miMedia.mediaPath!!)
                    }

                    if (it.document != null){
                        attachmentsPath.add(it.document!!)
                    }
                }

                val hasVoiceNote = !audioReplyHelper?.recordingPath.isNullOrEmpty()

                if (hasVoiceNote) {
                    imagesPath.add(audioReplyHelper?.recordingPath.let { it ?: "" }.replace("file://", "", false))
                }

                // A voice note takes priority for the label; otherwise the total is counted. For
                // example, 2 media paths plus 1 document with empty text gives "3 files uploaded".
                val messageText = text.ifEmpty {
                    if (hasVoiceNote) {
                        "1 Voice note uploaded"
                    } else {
                        if ((imagesPath.count() + attachmentsPath.count()) == 1) {
                            "1 file uploaded"
                        } else
                            "${imagesPath.count() + attachmentsPath.count()} files uploaded"
                    }
                }

                // With no text, no voice note and no files, the computed label would read "0 files
                // uploaded", so the request is skipped and an error is shown.
                if(text.isEmpty() && !hasVoiceNote && imagesPath.count() + attachmentsPath.count() == 0){
                    presenter.showLoading(false)
                    controller.activity?.let {
                        Extensions.showFailureMessage(
                            activity = it,
                            message = "There was an error while uploading files.\nPlease contact support for help"
                        )
                    }
                    return@let
                }

                ApiClient.sendMessage(
                    controller.requireContext(),
                    it,
                    messageText,
                    imagesPath,
                    attachmentsPath,
                    object : ApiHelper.ApiRequestCallback {

                        override fun onResponse(response: ApiResponse?) {

                            // Pending attachments and the recording are cleared as soon as the
                            // server answers, before the response is parsed.
                            presenter.showLoading(false)
                            viewModel.attachmentsArray.value = arrayListOf()
                            audioReplyHelper?.deleteRecording()

                            try {

                                val message =
                                    Gson().fromJson(response?.data, KIOChat::class.java)
                                viewModel.messages.add(message)

                                // The server-assigned socket_id goes into the relayed payload, or
                                // an empty string when the response lacks one.
                                emitMessage(message, response?.data?.asJsonObject?.get("socket_id")?.asString ?: "")

                                // The first page is reloaded whether or not parsing succeeds, so
                                // the list ends up matching the server.
                                loadLatestMessages()

                            } catch (ex: Exception) {
                                loadLatestMessages()
                            }
                        }

                        override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                            presenter.showLoading(false)

                            controller.activity?.let {
                                Extensions.showFailureMessage(
                                    activity = it,
                                    message = message
                                )
                            }
                        }
                    })
            }
        }
    }

    /**
     * Messages without an attachment type ignore taps; Other and Document both open as documents.
     */
    private fun didClickMessage(message: KIOChat) {
        when (message.attachmentType) {
            null -> {
                return
            }
            KIOFileType.Photo -> {
                attachmentsHelper?.openPhoto(message)
            }
            KIOFileType.Video -> {
                attachmentsHelper?.playVideo(message)
            }
            KIOFileType.Other -> {
                attachmentsHelper?.openDoc(message)

            }
            KIOFileType.Document -> {
                attachmentsHelper?.openDoc(message)
            }
        }
    }

    fun deleteMessage(message: KIOChat){
        // A message without a message_id cannot be deleted and is ignored silently.
        message.message_id?.let {

            ApiClient.deleteMessage(it, object : ApiHelper.ApiRequestCallback{
                override fun onResponse(response: ApiResponse?) {

                    // The local copies are removed only after the server confirms, and then the
                    // deletion is relayed over the socket.
                    viewModel.messages.removeIf { it.message_id == message.message_id }
                    presenter.adapter?.deleteById(message.message_id)

                    emitDeleteMessage(message,response?.socket_id.let { it ?: "" })

                }
                override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {

                    controller.activity?.let {
                        Extensions.showFailureMessage(
                            activity = it,
                            message = message
                        )
                    }
                }

            })
        }

    }

    // Socket

    companion object {
        /**
         * Shared by every ChatProvider instance because it sits in the companion object.
         */
        var searchText : String = ""

        /** The chat socket's server (setting app.socket.url); null means the API's own server (ApiClient.BASE_URL). */
        var socketUrl: String? = System.getProperty("app.socket.url")
    }

    /**
     * Disconnects any earlier socket before creating a new one, so calling this again replaces
     * mSocket. The connection uses a fixed socket.io path and the websocket transport only.
     */
    fun initSocket() {
        try {
            deinitSocket()
            val opts = IO.Options()
            opts.path = "/chatsocket/chatsocket/socket.io"
            opts.transports = arrayOf("websocket")

            mSocket = IO.socket(socketUrl ?: ApiClient.BASE_URL.url, opts)
            // The user id is read once here, so later connect events announce the same id; it is
            // empty when nobody is signed in.
            val userId = DataManager.shared.currentUser?.uuid.let { it ?: "" }

            mSocket?.connect()?.apply {
                // Runs on every connect event and registers this user with a "user-connection"
                // emit.
                on(Socket.EVENT_CONNECT) {
                    Log.d("Socket", "EVENT_CONNECT ${mSocket?.connected().toString()}")
                    val jsonObject = JSONObject()
                    jsonObject.put("userId", userId)
                    mSocket?.emit("user-connection", jsonObject)
                }.on(Socket.EVENT_CONNECT_ERROR) {
                    Log.d("Socket", "EVENT_CONNECT_ERROR ${it.firstOrNull().toString()}")
                }.on(Socket.EVENT_DISCONNECT) {
                    Log.d("Socket", "EVENT_DISCONNECT ${mSocket?.connected().toString()}")
                }.on("message-room"){
                    Log.d("Socket", "message-room")
                }.on("get-message"){
                    // The payload is expected as a JSONObject holding a "message" object; any
                    // other shape is skipped, and errors are only printed.
                    Log.d("Socket", "get-message $it")
                    try {
                        val first = it.firstOrNull()
                        (first as? JSONObject)?.getJSONObject("message")?.let { json ->
                            getMessage(json)
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }.on("remove-message"){
                    // The view model list is changed on the socket callback's thread, while the
                    // adapter change is posted with runOnUiThread.
                    Log.d("Socket", "remove-message $it")
                    try {
                        val first = it.firstOrNull()
                        (first as? JSONObject)?.getJSONObject("message")?.get("message_id")?.toString()?.let { id ->

                            viewModel.messages.removeIf { it.message_id == id }
                            controller.activity?.runOnUiThread {
                                presenter.adapter?.deleteById(id)
                            }
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Accepts a socket message only when it is addressed to the signed-in user and comes from this
     * chat's partner; all others are dropped. A missing key makes get throw, and the caller's
     * catch handles it.
     */
    fun getMessage(json: JSONObject) {

        if (json.get("reciver_id")
                .toString() == (DataManager.shared.currentUser?.uuid) &&
            json.get("sender_id").toString() == (viewModel.currentUser.value)?.uuid
        ) {

            val message = KIOChat()
            message.date = (json.get("time".toString())).toString()
            message.sender_uuid = json.get("sender_id").toString()
            message.receiver_uuid = json.get("reciver_id").toString()
            // The avatar comes from the loaded partner, not from the payload.
            message.profile = viewModel.currentUser.value?.profile
            message.username = json.get("username".toString()).toString()
            message.message = json.get("message").toString()
            message.message_id = json.get("id").toString()

            if (json.has("attachment") && json.get("attachment") is JSONArray) {
                message.attachment = arrayListOf()
                val arr = json.getJSONArray("attachment")
                for (i in 0 until arr.length()) {
                    val fileName = arr.getString(i)
                    // Absolute http(s) names are kept as they are, while bare file names get the
                    // chats upload path under ApiClient.BASE_URL as a prefix; emitMessage strips
                    // that same prefix when sending.
                    val local = if (fileName.startsWith("http", ignoreCase = true)) {
                        fileName
                    } else {
                        "${ApiClient.BASE_URL}/assets/uploads/chats/${arr.getString(i)}"
                    }
                    message.attachment?.add(local)
                }
            }

            viewModel.messages.add(message)

            controller.activity?.runOnUiThread {
                // New socket messages are added at the start of the adapter, where loaded pages
                // begin with the first page.
                presenter.adapter?.addToStart(message, true)
            }
        }
    }

    /**
     * Builds the same keys that getMessage reads, wrapped under "message", with a fixed type of
     * "reciver" and time "just now". Attachment URLs lose the chats upload prefix so the receiver
     * can rebuild them.
     */
    fun emitMessage(message: KIOChat, socketId: String) {

        val json = JSONObject()
        json.put("id", message.message_id.let { it ?: "" })
        json.put("username", DataManager.shared.currentUser?.fullName.let { it ?: "" })
        json.put("type", "reciver")
        json.put("time", "just now")
        json.put("sender_id", message.sender_uuid)
        json.put("reciver_id", message.receiver_uuid)
        json.put("message", message.message)
        json.put("socket_id", socketId)

        if (!message.attachment.isNullOrEmpty()) {
            val attachment = JSONArray()
            message.attachment?.forEach {
                attachment.put(it.replace("${ApiClient.BASE_URL}/assets/uploads/chats/", "", false))
            }
            json.put("attachment", attachment)
        }

        val jsonObject = JSONObject(mapOf("message" to json))
        mSocket?.emit("message-room", jsonObject)
    }

    /**
     * The relayed payload carries message_id for the receiver's remove-message handler, with the
     * socket id under "id".
     */
    fun emitDeleteMessage(message: KIOChat, socketId: String){

        val json = JSONObject()
        json.put("message_id", message.message_id.let { it ?: "" })
        json.put("sender_id", message.sender_uuid)
        json.put("reciver_id", message.receiver_uuid)
        json.put("id", socketId)


        val jsonObject = JSONObject(mapOf("message" to json))
        mSocket?.emit("remove-message", jsonObject)
    }

    /**
     * Only disconnects; the socket reference and its listeners stay until initSocket creates a new
     * one.
     */
    fun deinitSocket() {
        mSocket?.disconnect()
    }
}

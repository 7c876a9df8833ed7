/*
 * Shows one Stream chat channel, chosen by the channel id in the launching intent. It binds
 * Stream's header, list and composer view models to their views through one shared factory. It
 * adds back and search icons to the header in code and limits the composer to a single attachment
 * whose format is not blocked. It opens videos and multi-image messages in its own viewers and
 * asks the server to delete attachment media when a message is deleted. Back from the header
 * icons, the system or a NavigateUp state goes through handleBackPressed, which leaves an open
 * thread first and otherwise finishes. A separate UserDataViewModel, built from the cid, uuid and
 * back flag, supplies the user that a coach opens when tapping a user.
 */
package com.valterel.kahunas.chat.newChat.activity

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Resources
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bumptech.glide.Glide
import com.valterel.kahunas.R
import com.valterel.kahunas.chat.newChat.BlockedFormats
import com.valterel.kahunas.chat.newChat.ChatConstants
import com.valterel.kahunas.chat.newChat.ChatHelper
import com.valterel.kahunas.chat.newChat.extenstions.getFileExtensionFromName
import com.valterel.kahunas.chat.newChat.factories.CustomMessageListItemViewHolderFactory
import com.valterel.kahunas.chat.newChat.factories.CustomMessageOptionItemFactory
import com.valterel.kahunas.chat.newChat.fragment.CustomChannelListFragment
import com.valterel.kahunas.chat.newChat.fragment.dpToPx
import com.valterel.kahunas.coach.clientView.ClientViewActivity
import com.valterel.kahunas.databinding.ActivityMessageListBinding
import com.valterel.kahunas.supportingFiles.AttachmentsHelper
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.google.android.material.snackbar.Snackbar
import com.stfalcon.imageviewer.StfalconImageViewer
import io.getstream.chat.android.client.utils.attachment.isImage
import io.getstream.chat.android.client.utils.attachment.isVideo
import io.getstream.chat.android.models.Attachment
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User
import io.getstream.chat.android.ui.common.state.messages.Edit
import io.getstream.chat.android.ui.common.state.messages.MessageMode
import io.getstream.chat.android.ui.common.state.messages.Reply
import io.getstream.chat.android.ui.feature.messages.header.MessageListHeaderView
import io.getstream.chat.android.ui.feature.messages.list.MessageListView
import io.getstream.chat.android.ui.viewmodel.messages.MessageComposerViewModel
import io.getstream.chat.android.ui.viewmodel.messages.MessageComposerViewModelBinding
import io.getstream.chat.android.ui.viewmodel.messages.MessageListHeaderViewModel
import io.getstream.chat.android.ui.viewmodel.messages.MessageListHeaderViewModelBinding
import io.getstream.chat.android.ui.viewmodel.messages.MessageListViewModel
import io.getstream.chat.android.ui.viewmodel.messages.MessageListViewModelBinding
import io.getstream.chat.android.ui.viewmodel.messages.MessageListViewModelFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MessageListActivity : AppCompatActivity() {
    /**
     * Runs when the activity object is constructed, before onCreate, so the chat connection call
     * and the opened-chat flags happen before any view or view model exists.
     */
    init {
        ChatHelper.initConnection()
        updateChatFlags()
    }


    lateinit var binding: ActivityMessageListBinding
    lateinit var userDataViewModel: UserDataViewModel

    /**
     * Lazy so the intent is read only when a Stream view model is first touched, which happens in
     * onCreate. requireNotNull throws if the cid extra is missing. maxAttachmentCount = 1 matches
     * the one-attachment checks in the composer listener.
     */
    private val factory by lazy {
        MessageListViewModelFactory(
            applicationContext,
            requireNotNull(intent.getStringExtra(EXTRA_CID)),
            maxAttachmentCount = 1
        )
    }

    /**
     * Registered as a field initializer, so registration happens before the activity is started,
     * as the result API requires. A null result is ignored; otherwise the list scrolls to the
     * returned message.
     */
    private val searchResultLauncher =
        registerForActivityResult(SearchResultContract()) { message ->
            if (message != null) {
                binding.messageListView.scrollToMessage(message)
            }
        }

    /**
     * All three view models come from the same lazy factory, so they share one channel id.
     */
    private val messageListHeaderViewModel: MessageListHeaderViewModel by viewModels { factory }
    private val messageListViewModel: MessageListViewModel by viewModels { factory }
    private val messageComposerViewModel: MessageComposerViewModel by viewModels { factory }
    /**
     * Set by the enter-thread listener and cleared in handleBackPressed; it decides whether back
     * closes a thread or the activity.
     */
    private var isUserEnteredThread = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMessageListBinding.inflate(layoutInflater)
        addCustomBackButton(binding.messageListHeaderView)
        addCustomSearchButton(binding.messageListHeaderView)
        setContentView(binding.root)

        // Both extras are required and a missing one throws, ending the launch; createIntent
        // always sets both.
        val cid = requireNotNull(intent.getStringExtra(EXTRA_CID))

        val uuid = requireNotNull(intent.getStringExtra(EXTRA_UUID))

        // The "back_only" key must match the literal written in createIntent; it defaults to false
        // when absent.
        val shallUseBackStack = intent.getBooleanExtra("back_only", false)

        // This local factory shadows the lazy Stream factory field and is used only for
        // UserDataViewModel.
        val factory = UserDataViewModelFactory(cid, uuid, shallUseBackStack)
        userDataViewModel = ViewModelProvider(this, factory).get(UserDataViewModel::class.java)
        MessageListHeaderViewModelBinding.bind(
            messageListHeaderViewModel,
            binding.messageListHeaderView,
            this
        )
        MessageListViewModelBinding.bind(messageListViewModel, binding.messageListView, this)
        MessageComposerViewModelBinding.bind(
            messageComposerViewModel,
            binding.messageComposerView,
            this,
            attachmentSelectionListener = { attachments ->
                if (messageComposerViewModel.selectedAttachments.value.isNotEmpty()) {
                    // An attachment is already selected, so any new pick is rejected. This keeps
                    // the composer at one attachment; for example, picking a second photo shows
                    // the snackbar and adds nothing.
                    showAttachmentErrorMessage(getString(R.string.attachments_count_1_exceeded))
                    return@bind
                }

                if (attachments.size > 1) {
                    // A multi-item pick is rejected as a whole, not trimmed to its first item.
                    showAttachmentErrorMessage(getString(R.string.attachments_count_1_exceeded))
                } else {
                    val fileChecked = attachments.firstOrNull()?.name?.let { it.getFileExtensionFromName(it) }

                    if (BlockedFormats.checkIsFormatBlocked(fileChecked ?: "")) {
                        showAttachmentErrorMessage(this.getString(R.string.unsupported_format))
                    } else {
                        messageComposerViewModel.addSelectedAttachments(attachments)
                    }
                }
            }
        )

        // Custom view holders and message option items replace the list's default ones.
        binding.messageListView.setMessageViewHolderFactory(CustomMessageListItemViewHolderFactory())
        binding.messageListView.setMessageOptionItemsFactory(CustomMessageOptionItemFactory.defaultFactory(this))

        // Store whether the user entered a thread
        binding.messageListView.setOnEnterThreadListener {
            // Only records that a thread was entered, so the next back press closes the thread
            // instead of the screen.
            isUserEnteredThread = true // Mark thread entry
            true
        }

        // Returning true marks the click as handled; returning false leaves it to the list's
        // default attachment handling.
        binding.messageListView.setOnAttachmentClickListener(object : MessageListView.OnAttachmentClickListener {
            override fun onAttachmentClick(message: Message, attachment: Attachment): Boolean {
                when {
                    attachment.isVideo() -> {
                        // Prefers url over assetUrl and falls back to "". Every "original" is
                        // replaced, so ".../clip/original" becomes ".../clip/playlist.m3u8", and
                        // that playlist address is what gets played.
                        val url = attachment.url ?: attachment.assetUrl ?: ""
                        val newUrl = if (url.contains("original")) {
                            url.replace("original", "playlist.m3u8")
                        } else {
                            url
                        }
                        newUrl?.let { AttachmentsHelper.playVideo(it, this@MessageListActivity) }
                        return true
                    }

                    // Single-image messages fall through to the default handling. A message with
                    // one image and one file also lands here, and its viewer shows just that one
                    // image.
                    attachment.isImage() && message.attachments.size > 1 -> {
                        val listOfImages = message.attachments.filter { it.isImage() }

                        val imageViewer = StfalconImageViewer.Builder(this@MessageListActivity, listOfImages) { imageView, imagesAttachment ->
                            val kahunasImageUrl = ApiHelper().getUrlWithHeaders(imagesAttachment.imageUrl)

                            Glide.with(imageView.context)
                                .load(kahunasImageUrl)
                                .into(imageView)

                            imageView.setOnLongClickListener {
                                val imageUrl = imagesAttachment.imageUrl
                                if (imageUrl != null) {
                                    AttachmentsHelper.sharePhoto(imageUrl, imageView.context)
                                }
                                true
                            }
                        }.withStartPosition(listOfImages.indexOf(attachment).coerceAtLeast(0))
                        imageViewer.show()
                        return true
                    }

                    else -> return false
                }
            }
        })

        // Listen for message list mode changes, to handle UI changes according to selected Mode
        messageListViewModel.mode.observe(this) { mode ->
            if (mode is MessageMode.MessageThread) {
                // Update the parent message in MessageListHeaderViewModel
                messageListHeaderViewModel.setActiveThread(mode.parentMessage)
                // Switch the MessageComposer into a Thread mode
                messageComposerViewModel.setMessageMode(MessageMode.MessageThread(mode.parentMessage))
            } else if (mode is MessageMode.Normal) {
                // Reset the Thread state in MessageListHeaderViewModel
                messageListHeaderViewModel.resetThread()
                // Return to the normal MessageComposer state
                messageComposerViewModel.leaveThread()
            }
        }

        // Allow to handle message reply option click and pass the data to the Composer
        binding.messageListView.setMessageReplyHandler { _, message ->
            messageComposerViewModel.performMessageAction(Reply(message))
        }

        // Handle edit message option, and pass it to the Composer
        binding.messageListView.setMessageEditHandler { message ->
            messageComposerViewModel.performMessageAction(Edit(message))
        }

        // Handle message deletion
        binding.messageListView.setMessageDeleteHandler { message ->
            messageListViewModel.onEvent(MessageListViewModel.Event.DeleteMessage(message, true))
            // After the delete event is sent, each attachment that has a non-null url gets its own
            // IO coroutine to delete its media. These coroutines belong to lifecycleScope, so they
            // are cancelled if the activity is destroyed.
            if (message.attachments.isNotEmpty()) {
                for (attachment in message.attachments) {
                    attachment.url?.let {
                        lifecycleScope.launch(Dispatchers.IO) {
                            ApiClient.deleteChatMedia(it)
                        }
                    }
                }
            }
        }

        lifecycleScope.launch {
            // CREATED keeps collecting until the activity is destroyed. Each emission replaces the
            // user click listener, so the listener always holds the latest user data.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                userDataViewModel.userData.collect {kioUser ->
                    binding.messageListView.setOnUserClickListener(object : MessageListView.OnUserClickListener {
                        override fun onUserClick(user: User): Boolean {

                            // Opens ClientViewActivity with the collected user, whichever user was
                            // tapped, but only when that data is non-null and the current user is
                            // a coach. Every other case returns false and leaves the default
                            // behavior.
                            if (kioUser != null) {
                                val isCoach = DataManager.shared.currentUser?.isCoach() ?: false
                                if (isCoach) {
                                    ClientViewActivity.start(this@MessageListActivity, kioUser)
                                    return true
                                }
                                // Reached only when user data exists but the current user is not a
                                // coach.
                                Log.e("Chat Helper", "User data is not available")
                            }

                            return false
                        }
                    })
                }
            }
        }


        // A NavigateUp state takes the same route as the back buttons, so an open thread is closed
        // before the screen is.
        messageListViewModel.state.observe(this) { state ->
            if (state is MessageListViewModel.State.NavigateUp) {
                handleBackPressed()
            }
        }

        val backHandler: () -> Unit = {
            handleBackPressed()
        }

        binding.messageListHeaderView.setBackButtonClickListener(backHandler)

        // The callback is always enabled, so system back never finishes the activity directly; it
        // always goes through handleBackPressed.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                backHandler()
            }
        })
    }

    // Method to dynamically add the custom back button to MessageListHeaderView
    private fun addCustomBackButton(messageListHeaderView: MessageListHeaderView) {
        // Create the back button dynamically
        val backButton = ImageView(messageListHeaderView.context).apply {
            id = View.generateViewId()  // Generate a unique ID for the back button
            isClickable = true
            isFocusable = true
            setImageResource(R.drawable.ic_arrow_back)
            scaleType = ImageView.ScaleType.CENTER_INSIDE
            setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
            contentDescription = "Back button"

            // If the accent color lookup throws Resources.NotFoundException, the error is logged
            // and the icon keeps the drawable's own color.
            val accentColor = try {
                KIOThemeManager.shared.accentColor()
            } catch (e: Resources.NotFoundException) {
                Log.d(CustomChannelListFragment::class.java.name, e.stackTraceToString())
                null
            }

            if (accentColor != null) ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(accentColor))

            // Makes a 25dp square pinned to the header's top-start corner, with 16dp margins from
            // the start and top.
            layoutParams = FrameLayout.LayoutParams(
                dpToPx(25, context), dpToPx(25, context)
            ).apply {
                gravity = Gravity.START or Gravity.TOP
                marginStart = dpToPx(16, context)
                topMargin = dpToPx(16, context)
            }
        }

        messageListHeaderView.addView(backButton)

        backButton.setOnClickListener {
            // The same path as system back and NavigateUp.
            handleBackPressed() // Call when the back button is clicked
        }

        // Refresh the view layout to make sure the new button is visible
        messageListHeaderView.requestLayout()
    }

    // Method to handle logic when the back button or system back is pressed
    private fun handleBackPressed() {
        // BackButtonPressed makes the list view model leave the thread, and the mode observer then
        // resets the header and composer. Clearing the flag means that entering a thread and
        // pressing back twice closes the thread first and then the activity.
        if (isUserEnteredThread) {
            // Inform the MessageListViewModel that the user has pressed back
            messageListViewModel.onEvent(MessageListViewModel.Event.BackButtonPressed)
            isUserEnteredThread = false // Reset the flag after handling the navigation
        } else {
            // Otherwise, close the activity
            finish()
        }
    }

    /**
     * Mirrors addCustomBackButton but places the icon at the top-end corner and opens search.
     */
    private fun addCustomSearchButton(messageListHeaderView: MessageListHeaderView) {
        val searchButton = ImageView(messageListHeaderView.context).apply {
            id = View.generateViewId()
            isClickable = true
            isFocusable = true
            setImageResource(R.drawable.ic_search)
            scaleType = ImageView.ScaleType.CENTER_INSIDE
            setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
            contentDescription = "Search button"

            val accentColor = try {
                KIOThemeManager.shared.accentColor()
            } catch (e: Resources.NotFoundException) {
                Log.d(CustomChannelListFragment::class.java.name, e.stackTraceToString())
                null
            }

            if (accentColor != null) ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(accentColor))

            layoutParams = FrameLayout.LayoutParams(
                dpToPx(25, context), dpToPx(25, context)
            ).apply {
                gravity = Gravity.END or Gravity.TOP
                marginEnd = dpToPx(16, context)
                topMargin = dpToPx(16, context)
            }
        }

        messageListHeaderView.addView(searchButton)
        searchButton.setOnClickListener { openSearch() }
        messageListHeaderView.requestLayout()
    }

    /**
     * LENGTH_INDEFINITE keeps the message visible until the OK action is tapped; the empty action
     * only dismisses it. It is anchored to the composer view.
     */
    private fun showAttachmentErrorMessage(message: String) {
        Snackbar.make(binding.messageComposerView, message, Snackbar.LENGTH_INDEFINITE)
            .setAction("OK", {})
            .show()
    }

    /**
     * Called from init. The coach flag takes precedence over the client flag. When there is no
     * current user, or the user is neither a coach nor a client, nothing is saved.
     */
    private fun updateChatFlags() {
        val isCoach = DataManager.shared.currentUser?.isCoach() ?: false

        if (isCoach) {
            DataManager.shared.saveBoolean(ChatConstants.isCoachOpenedGetStreamChat(), true)
        } else if (DataManager.shared.currentUser?.isClient() == true) {
            DataManager.shared.saveBoolean(ChatConstants.isClientOpenedGetStreamChat(), true)
        }
    }

    private fun openSearch() {
        // Sends the channel id to the search contract; the picked message comes back to
        // searchResultLauncher.
        searchResultLauncher.launch(intent.getStringExtra(EXTRA_CID))
    }

    companion object {
        const val EXTRA_CID = "extra_cid"
        const val EXTRA_UUID = "user_uuid"

        /**
         * Builds the intent with both required extras. shallUseBackStack is stored under the
         * literal "back_only" key that onCreate reads.
         */
        fun createIntent(context: Context, cid: String, uuid: String, shallUseBackStack: Boolean = false): Intent =
            Intent(context, MessageListActivity::class.java).apply {
                putExtra(EXTRA_CID, cid)
                putExtra(EXTRA_UUID, uuid)
                putExtra("back_only", shallUseBackStack)
            }
    }
}

/*
 * Adapts a list of vault items to tiles. Each item is sorted into a Kind once per bind, and that
 * Kind picks both its icon and what a tap does. A tap goes through open, which needs the fragment
 * and callbacks handed over by init. Folders and audio go back to those callbacks, videos go to
 * AttachmentsHelper, text navigates to the text screen with the item's name and content, and other
 * files are handed to Extensions.openDoc.
 */
package com.valterel.kahunas.vault

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.R
import com.valterel.kahunas.databinding.ItemVaultItemBinding
import com.valterel.kahunas.supportingFiles.AttachmentsHelper
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.Extensions.getFileType
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.KIOFileType
import com.valterel.kahunas.supportingFiles.model.KIOVaultItem

/**
 * The vault's items as tiles with their name and date. A folder opens (openFolder), an audio file
 * plays in the screen's player (playAudio), a video plays, a text opens on the text screen and any
 * other file opens in the app that shows it.
 */
class VaultAdapter : RecyclerView.Adapter<VaultAdapter.VaultItemViewHolder>() {

    private var array: ArrayList<KIOVaultItem> = ArrayList()
    /**
     * Set only by init; until then, taps do nothing because open returns at once.
     */
    private var controller: VaultViewFragment? = null
    private var playAudio: ((KIOVaultItem) -> Unit)? = null
    private var openFolder: ((KIOVaultItem) -> Unit)? = null

    fun init(controller: VaultViewFragment, playAudio: (KIOVaultItem) -> Unit, openFolder: (KIOVaultItem) -> Unit) {
        this.controller = controller
        this.playAudio = playAudio
        this.openFolder = openFolder
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateItems(newItems: ArrayList<KIOVaultItem>?) {
        // Copies the given list; null gives an empty list.
        array = ArrayList(newItems ?: emptyList())
        notifyDataSetChanged()
    }

    private enum class Kind { Folder, Text, Audio, Video, File }

    private fun kindOf(item: KIOVaultItem): Kind {
        // Lower-cased so the comparisons match any case, for example "Folder".
        val type = item.vault_type?.lowercase()
        val file = item.vault_file
        // Order matters: a folder or video type wins over any file. With no file, an item is Text
        // when typed text or when it carries content (no type and content "hi" gives Text);
        // otherwise it is File. With a file, its type comes from getFileType, and anything not
        // audio or video is File.
        return when {
            type == "folder" -> Kind.Folder
            type == "video" -> Kind.Video
            file.isNullOrEmpty() -> if (type == "text" || !item.vault_content.isNullOrEmpty()) Kind.Text else Kind.File
            else -> when (file.getFileType()) {
                KIOFileType.Audio -> Kind.Audio
                KIOFileType.Video -> Kind.Video
                else -> Kind.File
            }
        }
    }

    private fun open(item: KIOVaultItem, kind: Kind) {
        val fragment = controller ?: return
        // A fragment that is no longer attached has no context, so the tap is ignored.
        val context = fragment.context ?: return
        when (kind) {
            Kind.Folder -> openFolder?.invoke(item)
            Kind.Audio -> playAudio?.invoke(item)
            // Plays vault_file, falling back to vault_content only when the file is null; an empty
            // value plays nothing.
            Kind.Video -> (item.vault_file ?: item.vault_content)?.takeIf { it.isNotEmpty() }?.let {
                AttachmentsHelper.playVideo(it, context)
            }
            // Opens the text screen on the top navigation controller with the name and content,
            // each empty when missing.
            Kind.Text -> Extensions.getActivity(context)?.let { activity ->
                Extensions.navigateTo(
                    Extensions.topNavController(activity),
                    R.id.textViewFragment,
                    bundleOf("title" to (item.vault_name ?: ""), "text" to (item.vault_content ?: ""))
                )
            }
            // Only a non-empty file link can be opened.
            Kind.File -> item.vault_file?.takeIf { it.isNotEmpty() }?.let { url ->
                Extensions.getActivity(context)?.let { Extensions.openDoc(it, url, item.vault_name) }
            }
        }
    }

    inner class VaultItemViewHolder(private val itemBinding: ItemVaultItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(item: KIOVaultItem) {
            val kind = kindOf(item)
            itemBinding.titleTextView.text = item.vault_name ?: ""
            itemBinding.dateTextView.text = item.created_on ?: ""
            itemBinding.dateTextView.visibility = if (item.created_on.isNullOrEmpty()) View.GONE else View.VISIBLE
            itemBinding.iconImage.setImageResource(
                when (kind) {
                    Kind.Folder -> R.drawable.ic_vault
                    Kind.Text -> R.drawable.ic_notes
                    Kind.Audio -> R.drawable.ic_play
                    Kind.Video -> R.drawable.ic_video_lib
                    Kind.File -> R.drawable.ic_list
                }
            )
            KIOThemeManager.shared.accentColor()?.let {
                itemBinding.iconImage.imageTintList = ColorStateList.valueOf(it)
            }
            // Reuses the kind found in bind, so kindOf runs once per bind rather than per tap.
            itemBinding.root.setOnClickListener { open(item, kind) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VaultItemViewHolder {
        val binding = ItemVaultItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VaultItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: VaultItemViewHolder, position: Int) {
        holder.bind(array[position])
    }

    override fun getItemCount() = array.size
}

/*
 * Shows a document fetched from the URL held in TextViewViewModel. PDFs are drawn in the embedded
 * viewer, while DOC and DOCX files are handed back to the previous navigation entry as a local
 * file path. onViewCreated fills the view model from arguments and classifies the URL before
 * loadPdf runs, because loadPdf picks both the mime type and the way to show the file from
 * documentType. loadPdf first looks in the cache directory, and otherwise downloads with OkHttp on
 * a background thread, posting every view change back to the main looper. The inProgress flag
 * blocks a second load until the current one ends.
 */
package com.valterel.kahunas.textView

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.URLUtil
import androidx.core.net.toFile
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.FragmentPDFViewBinding
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.KIODocumentType
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class PDFViewFragment : BaseFragment<FragmentPDFViewBinding>(
    FragmentPDFViewBinding::inflate
) {

    private var inProgress: Boolean = false
    private var viewModel: TextViewViewModel? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this).get(TextViewViewModel::class.java)
        // Arguments fill docUrl and title only when the view model holds nothing, so values kept
        // across a configuration change are not overwritten.
        if (viewModel?.docUrl.isNullOrEmpty()) {
            viewModel?.apply {
                docUrl = arguments?.getString("docUrl") ?: ""
            }
        }
        if (viewModel?.title.isNullOrEmpty()) {
            viewModel?.apply {
                title = arguments?.getString("title") ?: ""
            }
        }

        // Must run before loadPdf, which reads documentType to choose the mime type and the
        // display path.
        getFileType()
        setData()

        loadPdf()
        setTheme()
        setOptionButton()
        binding.headerView.backBtn.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    fun setData() {
        binding.headerView.headerMainTitle.text = viewModel?.title ?: ""
    }

    private fun setOptionButton() {
        // PDFs of this one coach are not offered for download
        if ((viewModel?.docUrl ?: "").contains("pdf") && KIOThemeManager.shared.coachId == "f20f4211-a338-4b11-bc4d-df9deabfd5f0") {
            binding.headerView.downloadButton.visibility = View.GONE
        } else {
            binding.headerView.downloadButton.visibility = View.VISIBLE
            // The button opens docUrl with an ACTION_VIEW intent and leaves the choice of app to
            // the system; a failure to start it, such as no matching activity, is only printed.
            binding.headerView.downloadButton.setOnClickListener {
                try {
                    val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(viewModel?.docUrl ?: ""))
                    context?.startActivity(browserIntent)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }
    }

    fun setTheme() {
        KIOThemeManager.shared.accentColor()
    }

    private fun setPDF(uri: Uri) {
        try {
            // toFile accepts only file-scheme Uris, and both callers build theirs with
            // Uri.fromFile. Any viewer exception is printed and the view stays empty.
            binding.activityMainPdfView.fromFile(uri.toFile()).show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun loadPdf() {
        // The flag is cleared on every path that finishes: cache hit, network failure,
        // unsuccessful response, copy error and success. Calls made in between return here.
        if (inProgress) {
            return
        }
        inProgress = true
        // Example: documentType DOCX gives "application/docx"; any other type, including null,
        // falls back to "application/pdf".
        val fileMimeType = when (viewModel?.documentType) {
            KIODocumentType.DOC -> "application/doc"
            KIODocumentType.DOCX -> "application/docx"
            else -> "application/pdf"
        }

        // The guessed name serves as both the cache key and the download target, so the same URL
        // maps to the same cache file on every call.
        val fileName = URLUtil.guessFileName(viewModel?.docUrl ?: "", null, fileMimeType)
        val pdfFile = File(context?.cacheDir, fileName)
        if (pdfFile.exists() && pdfFile.canRead()) {
            when (viewModel?.documentType) {
                KIODocumentType.PDF -> {
                    setPDF(Uri.fromFile(pdfFile))
                }
                KIODocumentType.DOC,
                KIODocumentType.DOCX -> {
                    // For DOC and DOCX this fragment is popped, and that pop is posted with a 500
                    // ms delay instead of running inside onViewCreated.
                    Handler(Looper.getMainLooper()).postDelayed({
                        openDocFile(pdfFile)
                    }, 500)

                }
                else -> {}
            }
            inProgress = false
            return
        }
        binding.progressBar.visibility = View.VISIBLE
        // A new client is built for each download.
        val client = OkHttpClient.Builder().build()
        val request = Request.Builder()
            .url(viewModel?.docUrl ?: "")
            .build()
        client.newCall(request)
            .enqueue(object : Callback {
                // On a network failure the flag is cleared and the spinner is hidden on the main
                // thread; no message is shown.
                override fun onFailure(call: Call, e: IOException) {
                    Handler(Looper.getMainLooper()).post {
                        inProgress = false
                        binding.progressBar.visibility = View.GONE
                    }

                }

                override fun onResponse(call: Call, response: Response) {
                    if (!response.isSuccessful) {
                        Handler(Looper.getMainLooper()).post {
                            inProgress = false
                            binding.progressBar.visibility = View.GONE
                        }
                        return
                    }
                    // Resolves to the same path as pdfFile, which the main-thread block below
                    // reads.
                    val downloadFile = File(context?.cacheDir, fileName)
                    // The body is written to a ".part" sibling and renamed only after a full copy.
                    // A broken download therefore never leaves a file under the final name for the
                    // cache check above to accept. Example: "report.pdf" is first written as
                    // "report.pdf.part".
                    val partFile = File(context?.cacheDir, "$fileName.part")
                    try {
                        response.body!!.byteStream().buffered().use { bodyInputStream ->
                            FileOutputStream(partFile).use { outputStream ->
                                bodyInputStream.copyTo(outputStream)
                                outputStream.flush()
                            }
                        }
                        // renameTo reports failure by returning false, not by throwing, so it is
                        // turned into an IOException that reaches the same cleanup as a copy
                        // error.
                        if (!partFile.renameTo(downloadFile)) {
                            throw IOException("Could not move downloaded file into place")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // The partial file is deleted so no half-written data is left in the
                        // cache, and the response is closed before returning.
                        partFile.delete()
                        response.close()
                        Handler(Looper.getMainLooper()).post {
                            inProgress = false
                            binding.progressBar.visibility = View.GONE
                        }
                        return
                    }
                    response.body!!.close()
                    // View work is posted to the main looper because onResponse runs on an OkHttp
                    // worker thread.
                    Handler(Looper.getMainLooper()).post {
                        when (viewModel?.documentType) {
                            KIODocumentType.PDF -> {
                                setPDF(Uri.fromFile(pdfFile))
                            }
                            KIODocumentType.DOC -> {
                                openDocFile(pdfFile)
                            }
                            KIODocumentType.DOCX -> {
                                openDocFile(pdfFile)
                            }
                            else -> {}
                        }
                        inProgress = false
                        try {
                            binding.progressBar.visibility = View.GONE
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }
                }
            })
    }

    private fun getFileType() {
        viewModel?.apply {
            // The type is derived from the URL string alone; an empty string is passed when docUrl
            // is null.
            documentType = Extensions.getDocumentType(docUrl ?: "")
        }
    }

    private fun openDocFile(file: File) {
        // The local path is stored under "RESULT_FROM_PDF_FRAGMENT" in the previous back stack
        // entry's savedStateHandle before popping, so that entry can read it once it is shown
        // again. With no previous entry the path is dropped, but the pop still happens.
        findNavController().previousBackStackEntry?.savedStateHandle?.set(
            "RESULT_FROM_PDF_FRAGMENT",
            file.path
        )
        findNavController().popBackStack()
    }
}

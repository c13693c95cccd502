/*
 * Asks for storage access when the request button is tapped and stores the outcome in liveFlag of
 * the activity-scoped LiveFlagViewModel, so other fragments on the same activity read the same
 * flag. On Android 11 (API R) and newer it launches an intent whose data ends with this app's
 * package name, and when that returns it re-checks isExternalStorageManager. On older versions it
 * goes through oo0OOoO_2 and stores whatever value its subscription emits.
 */
package app.ui.storage

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.strings.codec.StringDecoder
import com.xxz.sjzhfd.R
import app.core.DebugLog
import app.crypto2.Decryptor
import app.databinding.LiveFlagViewModel
import app.ui.storage.StoragePermissionBinding
import app.ui.base.BaseBindingFragment
import app.ui.view.ClickUtils
import o00O0o00.o00O0Ooo.o0OOo0O.oo0OOoO_2

class StoragePermissionFragment :
    app.ui.base.BaseBindingFragment<app.ui.storage.StoragePermissionBinding, app.databinding.LiveFlagViewModel>(
        R.layout.hd0
    ) {

    /**
     * Registered as a field so it exists before the fragment is started, which the Activity Result
     * API requires.
     */
    private val settingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        onSettingsResult(result)
    }

    override fun initViews() {
    }

    override fun onPostViewCreated() {
        ClickUtils.onClick(binding.requestButton) {
            requestStoragePermission()
        }
    }

    override fun createViewModel(): app.databinding.LiveFlagViewModel {
        return ViewModelProvider(requireActivity())[app.databinding.LiveFlagViewModel::class.java]
    }

    @SuppressLint("CheckResult")
    private fun requestStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Nothing is launched when access is already granted, so liveFlag keeps its current
            // value in that case.
            if (!Environment.isExternalStorageManager()) {
                val intent =
                    Intent(Decryptor.decode(byteArrayOf(), 181)).apply {
                        data = Uri.parse(
                            StringDecoder.decode(byteArrayOf(), 46) + requireActivity().packageName
                        )
                    }
                settingsLauncher.launch(intent)
            }
        } else {
            oo0OOoO_2(this)
                .oOOO0OOo(
                    StringDecoder.decode(byteArrayOf(), 0),
                    Decryptor.decode(byteArrayOf(), 240)
                )
                .subscribe {
                    viewModel.liveFlag = it
                }
        }
    }

    private fun onSettingsResult(result: ActivityResult) {
        val data = result.data
        val resultCode = result.resultCode
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // The decision ignores the result code and reads access again from the system, since
            // the returned screen can close without any change; below API R nothing is stored
            // here.
            viewModel.liveFlag = Environment.isExternalStorageManager()
        }
        DebugLog.logVerbose("$data${Decryptor.decode(byteArrayOf(), 3)}$resultCode")
    }
}

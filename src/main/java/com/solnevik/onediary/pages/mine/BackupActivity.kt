/*
 * Screen for signing in to a Google account, signing out, and running a backup or restore through
 * BackupHelper. At start and after each successful sign-in or sign-out, refreshLoginState sets the
 * whole screen from whether an account is present: login button or logout row, the shown email,
 * and the colour and enabled flag of the backup and restore entries. Backup and restore each show
 * a loading dialog, run BackupHelper on the IO dispatcher inside lifecycleScope, then switch to
 * Main to dismiss it. Restore first requests storage write permission and runs only when every
 * requested permission is granted.
 */
package com.solnevik.onediary.pages.mine

import android.Manifest
import android.content.res.ColorStateList
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope
import com.hjq.permissions.XXPermissions
import com.solnevik.common.ui.BaseFrameActivity
import com.solnevik.onediary.R
import com.solnevik.onediary.databinding.ActivityBackupBinding
import com.solnevik.onediary.dialog.LoadingDialog
import com.solnevik.onediary.widget.backup.BackupHelper
import app.ext.setClickListener
import app.ext.showShortFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import theme.resolveColorAttr
import com.solnevik.common.R as CommonR

class BackupActivity : BaseFrameActivity<ActivityBackupBinding>() {
    override fun initContent(savedInstanceState: Bundle?) {
        // The starting state comes from the last cached account, so a user who is already signed
        // in sees the signed-in layout straight away.
        refreshLoginState(GoogleSignIn.getLastSignedInAccount(context))
        binding.ivClose.setClickListener {
            finish()
        }
        binding.tvLogin.setClickListener {
            launchSignIn()
        }
        binding.logoutLayout.setClickListener {
            signOut()
        }
        binding.backupLayout.setClickListener {
            // The dialog cannot be closed by back or an outside touch, so it stays up until the
            // coroutine below dismisses it.
            val loading = LoadingDialog(context)
                .withCancelable(false)
                .withCanceledOnTouchOutside(false)
                .show()
            // Running in lifecycleScope ties the work to this activity's lifecycle. Dismissing the
            // dialog is view work, so it switches back to Main.
            lifecycleScope.launch(Dispatchers.IO) {
                val backupHelper = BackupHelper(context)
                backupHelper.backup()
                withContext(Dispatchers.Main) {
                    loading.dismiss()
                }
            }
        }
        binding.restoreLayout.setClickListener {
            XXPermissions.with(context)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request { permissions, all ->
                    if (all) {
                        val loading = LoadingDialog(context)
                            .withCancelable(false)
                            .withCanceledOnTouchOutside(false)
                            .show()
                        lifecycleScope.launch(Dispatchers.IO) {
                            val backupHelper = BackupHelper(context)
                            backupHelper.restore()
                            withContext(Dispatchers.Main) {
                                loading.dismiss()
                            }
                        }
                    }
                }
        }
    }

    private fun launchSignIn() {
        val loading = LoadingDialog(context).show()
        // Besides the default profile, sign-in requests the email and the full Google Drive scope.
        val gso: GoogleSignInOptions =
            GoogleSignInOptions
                .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestScopes(Scope("https://www.googleapis.com/auth/drive"))
                .build()
        val googleSignInClient = GoogleSignIn.getClient(context, gso)
        val signInIntent = googleSignInClient.signInIntent
        // The loading dialog is dismissed for any result. A result other than RESULT_OK, such as
        // the user cancelling, ends without a toast or a state change.
        launchForResult(signInIntent) { result ->
            loading.dismiss()
            if (result.resultCode == RESULT_OK) {
                // The account is read from the returned intent asynchronously, and only a
                // successful task updates the screen.
                GoogleSignIn.getSignedInAccountFromIntent(result.data).addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        refreshLoginState(task.result)
                        R.string.login_success.showShortFormat()
                    } else {
                        R.string.login_failed.showShortFormat()
                    }
                }
            }
        }
    }

    private fun signOut() {
        val loading = LoadingDialog(context).show()
        val gso: GoogleSignInOptions =
            GoogleSignInOptions
                .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .build()
        val googleSignInClient = GoogleSignIn.getClient(context, gso)
        // The screen is reset only when sign-out succeeds. On failure the signed-in layout stays
        // as it was.
        googleSignInClient.signOut().addOnCompleteListener { task ->
            loading.dismiss()
            if (task.isSuccessful) {
                refreshLoginState(null)
                R.string.logout_success.showShortFormat()
            } else {
                R.string.logout_failed.showShortFormat()
            }
        }
    }

    /**
     * 刷新登录状态
     */
    private fun refreshLoginState(account: GoogleSignInAccount?) {
        binding.tvLogin.isVisible = account == null
        binding.logoutLayout.isVisible = account != null
        binding.tvEmail.text = account?.email
        // Secondary text colour marks backup and restore as unavailable while signed out. The same
        // colour tints their compound drawables so that icon and label match.
        val color = if (account == null) {
            context.resolveColorAttr(CommonR.attr.textSecondary)
        } else {
            context.resolveColorAttr(CommonR.attr.textPrimary)
        }
        TextViewCompat.setCompoundDrawableTintList(binding.tvBackup, ColorStateList.valueOf(color))
        TextViewCompat.setCompoundDrawableTintList(binding.tvRestore, ColorStateList.valueOf(color))
        binding.tvBackup.setTextColor(color)
        binding.tvRestore.setTextColor(color)
        // Disabled views do not deliver clicks, so backup and restore can only be reached once an
        // account is present.
        binding.backupLayout.isEnabled = account != null
        binding.restoreLayout.isEnabled = account != null
    }


}

package com.solnevik.onediary.pages.mine

/**
 * Step of SetPasscodeDialog: the first entry, then its confirmation.
 */
enum class PasscodeType { SetPasscode, ConfirmSetPasscode }

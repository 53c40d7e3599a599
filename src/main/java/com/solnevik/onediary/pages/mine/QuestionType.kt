package com.solnevik.onediary.pages.mine

/**
 * Why SetSecurityQuestionDialog is open: with a new passcode, to change the question, or to
 * answer it after a forgotten passcode.
 */
enum class QuestionType { SetPasscode, UpdateQuestion, ForgetPasscode }

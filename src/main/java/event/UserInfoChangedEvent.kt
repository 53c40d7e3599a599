package event

/**
 * Posted after the user was registered or logged in and the stored UserInfo changed.
 */
class UserInfoChangedEvent

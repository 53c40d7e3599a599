package event

/**
 * Posted when an AI letter was read, so the unread-letter count is fetched again.
 */
class LettersNumChangedEvent
